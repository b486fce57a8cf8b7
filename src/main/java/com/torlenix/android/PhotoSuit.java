package com.torlenix.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bramerel.sharekit.RecyclerTouchListener;
import com.torlenix.android.adapters.StickersAdapter;
import com.torlenix.android.databinding.PhotosuitBinding;
import com.torlenix.android.sticker.StickerView;
import com.torlenix.android.utils.AppUtils;
import com.torlenix.android.utils.RealPathUtil;
import com.torlenix.android.utils.ResizeImage;

import helpers.ImageSaver;

/**
 * Puts a bridal overlay (AppUtils.earRings, picked from the earThumb list) over the photo at
 * "imagePath". The overlay moves, scales and rotates like a sticker and its opacity follows the
 * seekbar. Done saves photo and overlay as one image and returns result 9 with its Uri as data;
 * cancel returns RESULT_CANCELED.
 */
public class PhotoSuit extends InterstitalAds {
    /**
     * The last saved result, for AccessoriesActivity to delete: its file path below API 29, its
     * MediaStore Uri from 29 on.
     */
    public static String resultPath;
    public static Uri imageUriQ;

    private PhotosuitBinding binding;
    private Bitmap photo;
    private ImageView photoView;
    private StickerView overlayView;
    private int opacity = 255;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhotosuitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // Same size as AccessoriesActivity's photo, so the result fits its frame.
            photo = new ResizeImage().getScaledBitamp(getIntent().getStringExtra("imagePath"),
                    (int) (getResources().getDisplayMetrics().widthPixels / 1.2f));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "unsupported image file", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        photoView = new ImageView(this);
        photoView.setImageBitmap(photo);
        binding.zoomView.addView(photoView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewGroup.LayoutParams params = binding.zoomView.getLayoutParams();
        params.width = photo.getWidth();
        params.height = photo.getHeight();
        binding.zoomView.setLayoutParams(params);
        // A tap beside the overlay hides its frame.
        binding.zoomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (overlayView != null) {
                    overlayView.disableAll();
                }
            }
        });

        binding.photosuitRecyclerView.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.photosuitRecyclerView.setAdapter(new StickersAdapter(this, AppUtils.earThumb, true));
        binding.photosuitRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this,
                (view, position) -> showOverlay(position)));

        binding.opacitySeekbar.setProgress(binding.opacitySeekbar.getMax());
        binding.opacitySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                opacity = seekBar.getMax() > 0 ? progress * 255 / seekBar.getMax() : 255;
                if (overlayView != null) {
                    overlayView.setOpacity(opacity);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.doneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        binding.cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        showOverlay(0);
    }

    /**
     * Shows overlay number position. The first one is fitted into the photo; later ones keep the
     * current placement.
     */
    private void showOverlay(int position) {
        // Decoded at its pixel size: it is fitted to the photo anyway.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        Bitmap overlay = BitmapFactory.decodeResource(getResources(), AppUtils.earRings[position], options);
        if (overlay == null) {
            return;
        }
        int width = overlay.getWidth();
        int height = overlay.getHeight();
        if (overlayView == null) {
            float scale = Math.min((float) photo.getWidth() / width, (float) photo.getHeight() / height);
            Matrix fit = new Matrix();
            fit.postScale(scale, scale);
            fit.postTranslate((photo.getWidth() - width * scale) / 2f, (photo.getHeight() - height * scale) / 2f);
            overlayView = new StickerView(this, fit);
            overlayView.setOpacity(opacity);
            binding.zoomView.addView(overlayView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        overlayView.addSticker(overlay);
    }

    /**
     * Draws the overlay as shown (placement and opacity) into a copy of the photo, saves it and
     * returns its Uri.
     */
    private void done() {
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        if (overlayView != null) {
            overlayView.disableAll();
            // view coordinates to photo pixels: invert the ImageView's bitmap-to-view mapping
            Matrix photoToView = new Matrix(photoView.getImageMatrix());
            Drawable shown = photoView.getDrawable();
            photoToView.preScale((float) shown.getIntrinsicWidth() / photo.getWidth(),
                    (float) shown.getIntrinsicHeight() / photo.getHeight());
            photoToView.postTranslate(photoView.getPaddingLeft(), photoView.getPaddingTop());
            Matrix viewToPhoto = new Matrix();
            photoToView.invert(viewToPhoto);
            Canvas canvas = new Canvas(result);
            canvas.concat(viewToPhoto);
            overlayView.draw(canvas);
        }
        Uri uri = new ImageSaver(this).saveImage(result, true);
        if (uri == null) {
            Toast.makeText(getApplicationContext(), "Could not save the image", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageUriQ = uri;
        } else {
            resultPath = RealPathUtil.getRealPath(this, uri);
        }
        Intent data = new Intent();
        data.setData(uri);
        setResult(9, data);
        finish();
    }
}
