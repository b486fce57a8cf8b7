/*
 * Shows the image Uri from the launching intent, shares it through a chooser on the share button,
 * and closes on the back button. When an ad unit id is passed and the preference allows it, a
 * native ad is loaded into the screen's container.
 */
package com.bramerel.sharekit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.torlenix.android.R;

import ads.NativeAdHelper;

/**
 * Shows the saved image given as the intent's data and shares it through the chooser. The native
 * ad unit comes in the "NativeAdId" extra ("AdmobAdId" when that one is missing); it loads while
 * the "native_share" preference is "1".
 */
public class Photoshare extends AppCompatActivity {

    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoshare);
        // The data may be null. Then no image is shown and shareImage returns without doing
        // anything.
        imageUri = getIntent().getData();
        if (imageUri != null) {
            ((ImageView) findViewById(R.id.photoshareImage)).setImageURI(imageUri);
        }
        findViewById(R.id.photoshareShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });
        findViewById(R.id.photoshareBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String nativeAdId = getIntent().getStringExtra("NativeAdId");
        if (nativeAdId == null) {
            nativeAdId = getIntent().getStringExtra("AdmobAdId");
        }
        // An unset preference counts as "1", so the ad loads by default. The listener is null, so
        // ad clicks are not reported anywhere.
        if (nativeAdId != null && PreferenceManager.getDefaultSharedPreferences(this)
                .getString("native_share", "1").equals("1")) {
            new NativeAdHelper(this, (LinearLayout) findViewById(R.id.photoshareNativeAdContainer),
                    nativeAdId, null).load();
        }
    }

    private void shareImage() {
        if (imageUri == null) {
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Lets the app the user picks read the content Uri, which it could not open otherwise.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser is shown on every share, even when the user has a default app.
        startActivity(Intent.createChooser(share, "Share image"));
    }
}
