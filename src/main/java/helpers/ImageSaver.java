package helpers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.torlenix.android.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves bitmaps as PNG where the app keeps its images and returns a content Uri other screens
 * and apps can read.
 */
public class ImageSaver {

    private final Context context;

    public ImageSaver(Context context) {
        this.context = context;
    }

    /**
     * From API 29 the image goes into MediaStore under Pictures/GirlsWedding Dress. Below 29 it is
     * written to the app folder and registered in MediaStore by its path: temporary images (the
     * picked copy, PhotoSuit's result) to AppUtils.Pictures, which leaving AccessoriesActivity
     * deletes, the others to AppUtils.FOLDER_NAME. Returns null for a null bitmap or a failed save.
     */
    public Uri saveImage(Bitmap bitmap, boolean temporary) {
        if (bitmap == null) {
            return null;
        }
        String name = "GirlsWedding_" + System.currentTimeMillis() + ".png";
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        Uri uri = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + File.separator + "GirlsWedding Dress");
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return null;
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        throw new java.io.IOException("Could not write " + uri);
                    }
                }
                return uri;
            }
            File file = new File(temporary ? AppUtils.Pictures : AppUtils.FOLDER_NAME, name);
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            values.put(MediaStore.MediaColumns.DATA, file.getPath());
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            return uri != null ? uri : Uri.fromFile(file);
        } catch (Exception e) {
            e.printStackTrace();
            if (uri != null) {
                try {
                    resolver.delete(uri, null, null);
                } catch (Exception ignored) {
                }
            }
            return null;
        }
    }
}
