/*
 * Resolves a Uri in stages: a file Uri returns its own path, and a content Uri is resolved by its
 * document authority or by querying its _data column. Any result that is missing or can't be read
 * is replaced by a cache copy from copyToCache. getDataColumn and copyToCache catch their own
 * failures and return null. So getRealPath returns null only for a null Uri, a scheme other than
 * file or content, or a failed copy.
 */
package com.torlenix.android.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Finds a readable file path for an image Uri: file Uris, MediaStore rows (their _data column),
 * document Uris of external storage, downloads and media. When no readable path is found (the
 * photo picker, scoped storage) the content is copied into the cache and that copy's path is
 * returned. Null when the Uri can't be read at all.
 */
public class RealPathUtil {

    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // The limit of 2 keeps any later colons in the second part, e.g. primary:DCIM/a:b.jpg
            // gives primary and DCIM/a:b.jpg; an id with no colon gives one element.
            String[] split = docId.split(":", 2);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Only the primary volume is mapped; other volume ids leave path null and fall
                // through to the cache copy.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A raw: id already carries the file path after its four-character prefix.
                if (docId.startsWith("raw:")) {
                    path = docId.substring(4);
                } else {
                    try {
                        // Other download ids are parsed as numeric row ids; a non-numeric id
                        // throws NumberFormatException, which leaves path null for the cache copy.
                        path = getDataColumn(context, ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
                    } catch (NumberFormatException ignored) {
                    }
                }
            } else if ("com.android.providers.media.documents".equals(authority) && split.length > 1) {
                // The part after the colon is looked up as an _ID in the external images table.
                path = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
        } else {
            // A content Uri that is not a document, such as a MediaStore row, is asked for its
            // _data column directly.
            path = getDataColumn(context, uri, null, null);
        }
        // A path that exists but can't be read is treated the same as no path and replaced by a
        // copy.
        if (path == null || !new File(path).canRead()) {
            path = copyToCache(context, uri);
        }
        return path;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor; any failure, including a missing _data column from
        // getColumnIndexOrThrow, ends in null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Copies the Uri's content into the cache under its display name (a timestamp name when it has
     * none).
     */
    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        if (name == null || name.isEmpty()) {
            name = "image_" + System.currentTimeMillis();
        }
        // getName keeps only the last segment of the display name and drops any directories in it;
        // a later Uri with the same name overwrites the earlier copy.
        File output = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(output)) {
            if (in == null) {
                // Thrown so that the catch below deletes the empty file that FileOutputStream has
                // already created.
                throw new java.io.IOException("No stream for " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // Removes the partial or empty file and reports the failure as null.
            output.delete();
            return null;
        }
        return output.getPath();
    }
}
