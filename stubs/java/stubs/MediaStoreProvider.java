/*
 * Stand-in for Android's MediaStore provider (authority "media"), which Robolectric lacks. A run
 * registers it with Robolectric.setupContentProvider(MediaStoreProvider.class, "media"). Rows are
 * kept in memory, all volumes and media types in one table; each inserted row gets a real, empty
 * file at its _data path (given, or RELATIVE_PATH/DISPLAY_NAME under the external storage
 * directory, Pictures by default). An item Uri is the collection Uri plus the row id. Selections
 * may only be "column = ?" terms joined by AND, one argument each.
 */
package stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {

    private static final String[] DEFAULT_PROJECTION = {BaseColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE};

    private final Map<Long, ContentValues> rows = new LinkedHashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        long id = nextId++;
        String path = row.getAsString(MediaStore.MediaColumns.DATA);
        if (path == null) {
            String relativePath = row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            String name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            // A missing RELATIVE_PATH falls back to Pictures for every collection, while the real
            // provider picks the default folder by media type, such as Movies for video.
            File directory = new File(Environment.getExternalStorageDirectory(),
                    relativePath != null ? relativePath : Environment.DIRECTORY_PICTURES);
            path = new File(directory, name != null ? name : String.valueOf(id)).getPath();
            row.put(MediaStore.MediaColumns.DATA, path);
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        row.put(BaseColumns._ID, id);
        rows.put(id, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        // sortOrder is ignored and rows come back in insertion order, whereas the real provider
        // sorts them with the given ORDER BY.
        String[] columns = projection != null ? projection : DEFAULT_PROJECTION;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : matching(uri, selection, selectionArgs)) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = MediaStore.MediaColumns.SIZE.equals(columns[i])
                        ? new File(row.getAsString(MediaStore.MediaColumns.DATA)).length()
                        : row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<ContentValues> found = matching(uri, selection, selectionArgs);
        for (ContentValues row : found) {
            Long id = row.getAsLong(BaseColumns._ID);
            // A new DISPLAY_NAME or RELATIVE_PATH only changes the row and leaves the file at its
            // old _data path, whereas the real provider moves the file.
            row.putAll(values);
            row.put(BaseColumns._ID, id);
        }
        return found.size();
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        List<ContentValues> found = matching(uri, selection, selectionArgs);
        for (ContentValues row : found) {
            rows.remove(row.getAsLong(BaseColumns._ID));
            new File(row.getAsString(MediaStore.MediaColumns.DATA)).delete();
        }
        return found.size();
    }

    @Override
    public synchronized String getType(Uri uri) {
        Long id = itemId(uri);
        ContentValues row = id != null ? rows.get(id) : null;
        return row != null ? row.getAsString(MediaStore.MediaColumns.MIME_TYPE) : null;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Long id = itemId(uri);
        ContentValues row = id != null ? rows.get(id) : null;
        if (row == null) {
            throw new FileNotFoundException("No media item at " + uri);
        }
        return ParcelFileDescriptor.open(new File(row.getAsString(MediaStore.MediaColumns.DATA)),
                ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * The row id an item Uri ends in, or null for a collection Uri.
     */
    private static Long itemId(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? Long.valueOf(last) : null;
    }

    private List<ContentValues> matching(Uri uri, String selection, String[] selectionArgs) {
        Long id = itemId(uri);
        String[] terms = selection == null || selection.trim().isEmpty()
                ? new String[0] : selection.trim().split("(?i)\\s+and\\s+");
        String[] columns = new String[terms.length];
        for (int i = 0; i < terms.length; i++) {
            if (!terms[i].matches("\\w+\\s*=\\s*\\?")) {
                throw new IllegalArgumentException("Selection not supported by the stand-in: " + selection);
            }
            columns[i] = terms[i].substring(0, terms[i].indexOf('=')).trim();
        }
        List<ContentValues> found = new ArrayList<>();
        for (ContentValues row : rows.values()) {
            boolean matches = id == null || id.equals(row.getAsLong(BaseColumns._ID));
            for (int i = 0; i < columns.length && matches; i++) {
                matches = selectionArgs[i] != null && selectionArgs[i].equals(row.getAsString(columns[i]));
            }
            if (matches) {
                found.add(row);
            }
        }
        return found;
    }
}
