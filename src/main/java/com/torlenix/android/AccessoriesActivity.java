package com.torlenix.android;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenix.android.adapters.StickersAdapter;
import com.torlenix.android.sticker.StickerView;
import com.torlenix.android.utils.AdDialogDissmiss;
import com.torlenix.android.utils.AppUtils;
import com.torlenix.android.utils.ResizeImage;
import com.torlenix.android.utils.ScanFile;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.bramerel.sharekit.Photoshare;
import com.bramerel.sharekit.RecyclerTouchListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

import ads.AdHelper;
import ads.NativeAdHelper;
import helpers.ImageSaver;

/**
 * All category, close, save, done and popup views send their clicks here through onClick;
 * disMissLoadingAd from AdDialogDissmiss is implemented with an empty body.
 */
public class AccessoriesActivity extends InterstitalAds implements View.OnClickListener, AdDialogDissmiss {
    AdRequest adRequest;
    /**
     * Static so that showToast can cancel whatever toast is on screen, even one shown by an
     * earlier instance, before it shows the next.
     */
    private static Toast toast;
    /**
     * Scaled input image built in onCreate; it stays null when scaling fails, which makes init
     * skip all setup and onResume finish the activity.
     */
    private Bitmap sourceBitmap;
    /**
     * Set by GetImageImageRemaker to the uri of the last image returned from PhotoSuit.
     */
    public Uri imageuri = null;
    /**
     * intent is the share-screen intent built on Android Q and later; the share interstitial's
     * callbacks launch intent on Q and later and editorintent below Q.
     */
    Intent intent, editorintent;
    /**
     * The sticker layer currently inside stickersView; a thumbnail tap replaces it with a new
     * instance.
     */
    StickerView stickerView;
    /**
     * Logs and tracks the paid events reported by both interstitials.
     */
    private AdHelper commonMethods;
    /**
     * Runs mRunnable, the delayed back-press action; the loading dialog's back key removes that
     * runnable from this handler.
     */
    private Handler mHandler;
    private Runnable mRunnable;
    private Runnable dismissDialogRunnable;
    /**
     * loadingdialog covers the back-press ad wait and loadingdialog1 covers the share ad wait;
     * each is recreated every time it is shown.
     */
    Dialog loadingdialog, loadingdialog1;


    /**
     * Preference value read in onCreate and again each time the share screen returns; only "1"
     * turns on the share interstitial.
     */
    String interstitial_share;
    private RecyclerView stickersGallery;

    /**
     * Resource ids of the full-size stickers for the current category; the thumbnail strip's
     * positions index into this array, so both arrays must hold the same items in the same order.
     */
    private int[] stickers;

    private StickersAdapter stickersAdapter;

    private LinearLayout stickersLayout;

    /**
     * Blocks repeat taps on the done button; a runnable posted on the button clears it one second
     * after it is set.
     */
    private boolean isClicked = false;
    /**
     * Bitmap of the sticker being placed; it is recycled once done, close or save has finished
     * with it.
     */
    private Bitmap bmp = null;

    /**
     * Frame that holds the photo and the sticker layer; its size is set to the bitmap's pixel size
     * so that its drawing cache matches the image.
     */
    private FrameLayout stickersView;
    private ImageView srcImageView;
    /**
     * The composed image: first the scaled source, then each flattened result or the image
     * returned from PhotoSuit.
     */
    private Bitmap resultBitmap = null;
    /**
     * Picker panel with the thumbnail strip; it is shown while a category is open and hidden again
     * together with the category bar in stickersLayout.
     */
    private RelativeLayout bottomLayout;
    private RelativeLayout accessoriesRelative;

    /**
     * Tints applied to the selected and the unselected category icons and labels.
     */
    private int activeColor;
    private int deactiveColor;

    private LinearLayout closeSticker;
    private LinearLayout saveSticker;

    private Display display;
    private Context context;

    private TextView titleTextView;

    private LinearLayout headpieceLayout;
    private LinearLayout weddingLayout;
    private LinearLayout crownLayout;
    private LinearLayout accessoriesDone;

    private ImageView headpieceImageView;
    private ImageView earringsImageView;
    private ImageView crownImageView;
    private ImageView necklaceImageView;
    private ImageView bindiImageView;
    private TextView headpieceTextView;
    private TextView earringsTextView;
    private TextView crownTextView;
    private TextView necklaceTextView;
    private TextView bindiTextView;
    private LinearLayout necklaceLayout;
    private LinearLayout bindiLayout;
    Animation animation;
    LinearLayout layoutContainer;
    private LinearLayout requestPopup;
    ImageView popUpImageView;


    boolean isHairPattern = true;
    /**
     * Initial placement matrix handed to each new StickerView; a thumbnail tap reads it back from
     * the old sticker so the replacement keeps the same position and scale.
     */
    private Matrix sizeMatrix = new Matrix();
    /**
     * Request code for the share screen; onActivityResult loads a new share interstitial on return.
     */
    private int INTERSTITIAL_AD_RESULT = 30;
    /**
     * Share-flow interstitial, loaded by loadAndShowInterstitialAd and shown two seconds after the
     * done button is tapped.
     */
    private InterstitialAd interstitial;
    private InterstitialAd interstitialAdBackup;
    /**
     * Back-press interstitial, loaded in onCreate only when the back preference is "1"; while it
     * is null, onBackPressed falls back to the inherited showInterstitial.
     */
    private InterstitialAd interstitialBack;
    private SharedPreferences preferences;
    private boolean IsEarSelected = false;
    /**
     * True while the native ad container is open; onClick ignores every click and the thumbnail
     * strip ignores taps, and the value is also passed to the sticker view.
     */
    private boolean IsNativeAdVisible = false;
    /**
     * Last native ad delivered to refreshAdPopUp; isNativeInstall becomes true once one has
     * arrived and allows the popup to inflate the ad.
     */
    private NativeAd adviewNative;
    boolean isNativeInstall;
    private String DefaultFolderName = "GirlsWedding Dress";

    /**
     * Deletes a file or a whole tree depth first: each child is removed, then its media store
     * entry or file is dropped through deleteFromGallery, and the entry passed in is deleted last
     * without a media store lookup.
     */
    private void DeleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                DeleteRecursive(child);
                deleteFromGallery(child.getPath());

            }
        }
        // Runs after the loop, so a directory is already empty when it is deleted; File.delete
        // fails on a non-empty directory.
        fileOrDirectory.delete();

    }
    /**
     * Decodes the full bitmap behind the uri in the result intent through the media store and
     * records that uri in imageuri; a missing uri or any exception returns null.
     */
    private Bitmap GetImageImageRemaker(Intent data)
    {
        Bitmap gallerySelectedImage = null;
        try {
                Uri Selectedimageuri = data.getData();
                if (Selectedimageuri != null)
                {
                    gallerySelectedImage = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Selectedimageuri);
                    imageuri = Selectedimageuri;

                }
        }
        catch (Exception e)
        {

        }
        return gallerySelectedImage;
    }
    /**
     * Each of the five active methods sets the title to one category's string, tints that
     * category's icon and label with activeColor and the other four with deactiveColor.
     */
    private void activeHeadpiece() {
        this.titleTextView.setText(getText(R.string.HeadSet));
        this.headpieceImageView.setColorFilter(this.activeColor);
        this.crownImageView.setColorFilter(this.deactiveColor);
        this.earringsImageView.setColorFilter(this.deactiveColor);
        this.necklaceImageView.setColorFilter(this.deactiveColor);
        this.bindiImageView.setColorFilter(this.deactiveColor);
        this.headpieceTextView.setTextColor(this.activeColor);
        this.crownTextView.setTextColor(this.deactiveColor);
        this.earringsTextView.setTextColor(this.deactiveColor);
        this.necklaceTextView.setTextColor(this.deactiveColor);
        this.bindiTextView.setTextColor(this.deactiveColor);
    }
    /**
     * Build.VERSION.SDK_INT captured in onCreate and passed to ScanFile.refreshGallery.
     */
    int currentapiVersion;

    /**
     * Highlights the earrings icon and label under the Wedding title.
     */
    private void activeEarrings() {
        this.titleTextView.setText(getText(R.string.Wedding));
        this.necklaceImageView.setColorFilter(this.deactiveColor);
        this.bindiImageView.setColorFilter(this.deactiveColor);
        this.headpieceImageView.setColorFilter(this.deactiveColor);
        this.crownImageView.setColorFilter(this.deactiveColor);
        this.earringsImageView.setColorFilter(this.activeColor);
        this.headpieceTextView.setTextColor(this.deactiveColor);
        this.crownTextView.setTextColor(this.deactiveColor);
        this.earringsTextView.setTextColor(this.activeColor);
        this.necklaceTextView.setTextColor(this.deactiveColor);
        this.bindiTextView.setTextColor(this.deactiveColor);
    }

    /**
     * Highlights the bindi icon and label.
     */
    private void activeBindi() {
        this.titleTextView.setText(getText(R.string.bindhi));
        this.necklaceImageView.setColorFilter(this.deactiveColor);
        this.bindiImageView.setColorFilter(this.activeColor);
        this.headpieceImageView.setColorFilter(this.deactiveColor);
        this.crownImageView.setColorFilter(this.deactiveColor);
        this.earringsImageView.setColorFilter(this.deactiveColor);
        this.headpieceTextView.setTextColor(this.deactiveColor);
        this.crownTextView.setTextColor(this.deactiveColor);
        this.earringsTextView.setTextColor(this.deactiveColor);
        this.necklaceTextView.setTextColor(this.deactiveColor);
        this.bindiTextView.setTextColor(this.activeColor);
    }

    /**
     * Highlights the necklace icon and label.
     */
    private void activeNecklace() {
        this.titleTextView.setText(getText(R.string.Necklace));
        this.necklaceImageView.setColorFilter(this.activeColor);
        this.bindiImageView.setColorFilter(this.deactiveColor);
        this.headpieceImageView.setColorFilter(this.deactiveColor);
        this.crownImageView.setColorFilter(this.deactiveColor);
        this.earringsImageView.setColorFilter(this.deactiveColor);
        this.headpieceTextView.setTextColor(this.deactiveColor);
        this.crownTextView.setTextColor(this.deactiveColor);
        this.earringsTextView.setTextColor(this.deactiveColor);
        this.necklaceTextView.setTextColor(this.activeColor);
        this.bindiTextView.setTextColor(this.deactiveColor);
    }

    /**
     * Highlights the crown icon and label.
     */
    private void activewCrown() {
        this.titleTextView.setText(getText(R.string.crown));
        this.headpieceImageView.setColorFilter(this.deactiveColor);
        this.necklaceImageView.setColorFilter(this.deactiveColor);
        this.bindiImageView.setColorFilter(this.deactiveColor);
        this.crownImageView.setColorFilter(this.activeColor);
        this.earringsImageView.setColorFilter(this.deactiveColor);
        this.headpieceTextView.setTextColor(this.deactiveColor);
        this.crownTextView.setTextColor(this.activeColor);
        this.earringsTextView.setTextColor(this.deactiveColor);
        this.necklaceTextView.setTextColor(this.deactiveColor);
        this.bindiTextView.setTextColor(this.deactiveColor);
    }

    /**
     * Looks up the media store row whose DATA column equals the path; when one exists, deleting
     * through its content uri lets the provider drop the entry. Otherwise the file is deleted
     * directly and ScanFile is asked to refresh the gallery for that path.
     */
    private void deleteFromGallery(String delete_path_file) {
        String[] projection = new String[]{MediaStore.Images.Media._ID};
        String selection = MediaStore.Images.Media.DATA + " = ?";
        String[] selectionArgs = new String[]{delete_path_file};
        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(queryUri, projection, selection, selectionArgs, null);

        // moveToFirst returns false when the query matched no rows.
        if (cursor.moveToFirst()) {
            // delete the file from the media content provider
            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);
        } else {
            // File not found in media store DB
            new File(delete_path_file).delete();
            // tell the media scanner the file was deleted
            ScanFile scan = new ScanFile();
            scan.refreshGallery(this, delete_path_file, currentapiVersion);
        }
        cursor.close();
    }

    /**
     * Wires the editing screen; it does nothing when sourceBitmap is null and must run after
     * setContentView, since every field here comes from findViewById.
     */
    private void init() {
        if (this.sourceBitmap != null) {


            this.stickersView = findViewById(R.id.stickersView);
            this.stickersView.setOnClickListener(this);

            this.srcImageView = findViewById(R.id.sourceImageView);
            this.srcImageView.setImageBitmap(this.sourceBitmap);

            // Sizes the frame to the bitmap in pixels, for example 900 by 1200, so the bitmap that
            // saveSticker captures has the same dimensions as the image.
            ViewGroup.LayoutParams params = this.stickersView.getLayoutParams();
            params.width = this.sourceBitmap.getWidth();
            params.height = this.sourceBitmap.getHeight();
            this.stickersView.setLayoutParams(params);

            // Color lookups must precede the active methods, which read these two fields.
            this.activeColor = getResources().getColor(R.color.drawable_active);
            this.deactiveColor = getResources().getColor(R.color.drawable_deactive);
            this.headpieceLayout = findViewById(R.id.headpieceLayout);
            this.weddingLayout = findViewById(R.id.weddingLayout);
            this.crownLayout = findViewById(R.id.crownLayout);
            this.accessoriesDone = findViewById(R.id.accessoriesDone);
            this.stickersLayout = findViewById(R.id.stickersLayout);

            this.necklaceLayout = findViewById(R.id.necklaceLayout);
            this.bindiLayout = findViewById(R.id.bindiLayout);
            this.headpieceLayout.setOnClickListener(this);
            this.weddingLayout.setOnClickListener(this);
            this.crownLayout.setOnClickListener(this);
            this.accessoriesDone.setOnClickListener(this);
            this.necklaceLayout.setOnClickListener(this);
            this.bindiLayout.setOnClickListener(this);

            this.headpieceImageView = findViewById(R.id.img_headpiece);
            this.earringsImageView = findViewById(R.id.img_earrings);
            this.crownImageView = findViewById(R.id.img_crown);
            this.necklaceImageView = findViewById(R.id.img_necklace);
            this.bindiImageView = findViewById(R.id.img_bindi);

            this.headpieceTextView = findViewById(R.id.txt_headpiece);
            this.earringsTextView = findViewById(R.id.txt_earrings);
            this.crownTextView = findViewById(R.id.txt_crown);
            this.necklaceTextView = findViewById(R.id.txt_necklace);
            this.bindiTextView = findViewById(R.id.txt_bindi);

            this.titleTextView = findViewById(R.id.txt_Accessories);
            // One asset typeface is applied to the title and all five category labels.
            Typeface face = Typeface.createFromAsset(getAssets(), AppUtils.FONT_STYLE);
            this.headpieceTextView.setTypeface(face);
            this.earringsTextView.setTypeface(face);
            this.crownTextView.setTypeface(face);
            this.titleTextView.setTypeface(face);
            this.necklaceTextView.setTypeface(face);
            this.titleTextView.setText(getText(R.string.Accessories));
            this.bindiTextView.setTypeface(face);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                    false);
            this.stickersGallery = findViewById(R.id.stickersRecyclerView);
            this.stickersGallery.setLayoutManager(linearLayoutManager);

            // The screen opens on the headpiece set, and this first adapter is given the full-size
            // array rather than a thumbnail array.
            this.stickers = AppUtils.headpiece;
            this.stickersAdapter = new StickersAdapter(this.context, this.stickers, true);
            this.stickersGallery.setAdapter(this.stickersAdapter);

            // On a tap at position, unless the native ad is open, the current sticker's matrix is
            // saved, its view is removed, and a new StickerView is built from that matrix with
            // stickers[position] drawn into bmp. For example, tapping the third thumbnail adds
            // stickers[2] at the spot where the old sticker was left.
            this.stickersGallery.addOnItemTouchListener(new RecyclerTouchListener(this.context, (view, position) -> {
                    if (!IsNativeAdVisible) {
                        // replace the current sticker, keeping its placement
                        sizeMatrix = stickerView.savedMatrix();
                        stickersView.removeView(stickerView);
                        stickerView = new StickerView(context, sizeMatrix);
                            bmp = convertToBitmap(getResources().getDrawable(stickers[position]));
                            stickerView.addSticker(bmp);

                        // Runs after stickerView is reassigned, so disableAll applies to the new
                        // layer before it is added.
                        disableall();
                        stickersView.addView(stickerView);
                    }
            }));

            this.closeSticker = findViewById(R.id.closeSticker);
            this.closeSticker.setOnClickListener(this);

            this.saveSticker = findViewById(R.id.saveSticker);
            this.saveSticker.setOnClickListener(this);

            this.bottomLayout = findViewById(R.id.bottomLayout);
            this.accessoriesRelative = findViewById(R.id.accessoriesrelative);
            // A tap anywhere on the outer layout deselects the sticker.
            this.accessoriesRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

// disable all on touch of screen

                    AccessoriesActivity.this.disableall();

                }
            });
        }
    }
    /**
     * Full-screen transparent loading_ad dialog for the share flow; the share interstitial's
     * callbacks or the two-second runnable in onClick dismiss it.
     */
    public void showLoadingAdDialog1() {
        Log.e("TAGLoading", "showLoadingAdDialog1 called");

        loadingdialog1 = new Dialog(this, R.style.AppTheme);
        loadingdialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        loadingdialog1.setContentView(R.layout.loading_ad);

        TextView textView = loadingdialog1.findViewById(R.id.textloading);
        textView.setText("Loading ad");

        loadingdialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingdialog1.setCancelable(true);
        loadingdialog1.show();

        Log.e("TAGLoading", "Loading dialog is showing: " + loadingdialog1.isShowing());
    }
    /**
     * Loads an interstitial with INTERSTITIAL_AD_ID2 into interstitial without showing it; the
     * done button shows it after a two-second delay. When the ad is dismissed or fails to show,
     * the callbacks start the share screen with INTERSTITIAL_AD_RESULT, close loadingdialog1 and
     * clear AdHelper.isAdShowing. onActivityResult calls this again after each share so that a new
     * ad is ready for the next one.
     */
    private void loadAndShowInterstitialAd() {
        // Load interstitial ad
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, AppUtils.INTERSTITIAL_AD_ID2, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e("AdLoad", "Failed to load interstitial ad. Error: " + loadAdError.toString());
                // A null field makes the delayed runnable in onClick skip the ad and open the
                // share screen at once.
                interstitial = null;
                if (loadingdialog1 != null && loadingdialog1.isShowing()) {
                    loadingdialog1.dismiss();
                }
                AdHelper.isAdShowing = false;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                interstitial = interstitialAd;
                // Set paid event listener
                interstitial.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        commonMethods.logPaidEvent(adValue, AppUtils.INTERSTITIAL_AD_ID2);
                        commonMethods.trackAdValue(adValue);
                    }
                });

                // Set full screen content callback
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Chooses the intent field to match onClick, which stores the share intent
                        // in intent on Q and later.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            startActivityForResult(intent, INTERSTITIAL_AD_RESULT);
                        } else {

                            startActivityForResult(editorintent, INTERSTITIAL_AD_RESULT);
                        }
                        if (loadingdialog1 != null && loadingdialog1.isShowing()) {
                            loadingdialog1.dismiss();
                        }
                        AdHelper.isAdShowing = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            startActivityForResult(intent, INTERSTITIAL_AD_RESULT);
                        } else {
                            startActivityForResult(editorintent, INTERSTITIAL_AD_RESULT);
                        }
                        if (loadingdialog1 != null && loadingdialog1.isShowing()) {
                            loadingdialog1.dismiss();
                        }
                        AdHelper.isAdShowing = false;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        if (loadingdialog1 != null && loadingdialog1.isShowing()) {
                            loadingdialog1.dismiss();
                        }
                        // Static flag that stays true while this ad covers the screen.
                        AdHelper.isAdShowing = true;
                    }
                });

                // Do not show the interstitial ad here; it will be shown after the loading dialog
                Log.e("TAGLoading", "Context before dialog: " + context);
            }
        });
    }

    /**
     * Runs only while a network is connected; on success it stores the native ad, shows its icon
     * on the popup button and starts the scale animation. A failed load calls this method again,
     * which retries at once as long as the device is still connected.
     */
    private void refreshAdPopUp() {
        if (isConnectedToInternet()) {
            AdLoader.Builder builder = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000001");
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    isNativeInstall = true;
                    Bitmap bm_appInstall_icon = null;

                    try {
                        // The fallback drawable is used when there is no icon; when an icon exists
                        // without a drawable, the bitmap stays null and the popup image is
                        // cleared.
                        if (nativeAd.getIcon() != null) {

                            if (nativeAd.getIcon().getDrawable() != null)
                                bm_appInstall_icon = ((BitmapDrawable) nativeAd.getIcon().getDrawable()).getBitmap();
                        } else {
                            bm_appInstall_icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_ads);
                        }
                    } catch (Exception e) {
                        bm_appInstall_icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_ads);
                    }
                    popUpImageView.setImageBitmap(bm_appInstall_icon);

                    adviewNative = nativeAd;
                    requestPopup.setVisibility(View.VISIBLE);

                    requestPopup.setEnabled(true);
                    requestPopup.startAnimation(animation);

                }


            });

            // Video in the native ad starts muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    refreshAdPopUp();

                }
            });


            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }
    /**
     * Writes resultBitmap as a JPEG at quality 100 to AppUtils.FOLDER_NAME followed by the current
     * millisecond count and ".jpg", with no separator added here, and creates the parent directory
     * first. Write errors are only printed, and the path is returned either way.
     */
    private String saveBitmap() {
        String outPath = AppUtils.FOLDER_NAME + String.valueOf(System.currentTimeMillis()) + ".jpg";
        File saveFile = new File(outPath);
        if (!saveFile.getParentFile().exists()) {
            saveFile.getParentFile().mkdirs();
        }
        try {
            FileOutputStream fos = new FileOutputStream(outPath);
            this.resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return outPath;
    }
    /**
     * Only on Android Q and later: inserts a media store row named name plus ".jpg" under
     * Pictures/folderName, streams the JPEG into it and returns its uri. Below Q the result is
     * null; if an exception occurs after the insert, the inserted uri is still returned.
     */
    private Uri
    saveImagetoGallery(String folderName, Bitmap bitmap, String name) {
        Uri contentUri = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put
                        (MediaStore.MediaColumns.DISPLAY_NAME, name + ".jpg");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES
                        + File.separator + folderName);
                contentUri =
                        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                Objects.requireNonNull(contentUri);
                FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(contentUri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos
                );
                Objects.requireNonNull(fos);
                return contentUri;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return contentUri;

    }
    /**
     * Flattens the sticker into the image: the layer is deselected first so it is drawn in that
     * state, the frame's drawing cache is copied into resultBitmap before the cache is destroyed,
     * and the image view then shows that result. The sticker view is removed so that the next
     * sticker starts on a fresh layer.
     */
    private void saveSticker() {
        this.disableall();
        this.stickersView.refreshDrawableState();
        this.stickersView.setDrawingCacheEnabled(true);
        this.resultBitmap = Bitmap.createBitmap(this.stickersView.getDrawingCache());

        this.srcImageView.setImageBitmap(this.resultBitmap);
        this.stickersView.removeView(this.stickerView);
        this.stickersView.destroyDrawingCache();
    }

    /**
     * postScale also scales the earlier translation, so the sticker starts at a quarter of the
     * bitmap's center at quarter size. For an 801 by 1000 bitmap, the integer halves 400 and 500
     * become an offset of 100 by 125.
     */
    private void setSizeMatrix() {
        this.sizeMatrix.reset();
        float transX = (float) (this.resultBitmap.getWidth() / 2);
        float transY = (float) (this.resultBitmap.getHeight() / 2);
        this.sizeMatrix.postTranslate(transX, transY);
        this.sizeMatrix.postScale(0.25f, 0.25f);
    }

    /**
     * Cancels the previous toast first, so rapid messages replace each other rather than queue.
     */
    private void showToast(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap; a drawable with no
     * intrinsic size reports -1, and createBitmap throws for that.
     */
    public Bitmap convertToBitmap(Drawable drawable) {

        Bitmap mutableBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return mutableBitmap;
    }
    /**
     * On Android Q and later, takes the numeric id at the end of the uri and deletes the row with
     * that _ID from the external_primary images collection; on lower versions it does nothing.
     */
    public void deleteImageWithUri(Uri imageUri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // the image is deleted by its id

            String idSelection = String.valueOf(ContentUris.parseId(imageUri));
            String[] selectionArgs = {idSelection};

            Uri fileLocationUri = MediaStore.Images.Media.getContentUri("external_primary");

            int result = getContentResolver().delete(fileLocationUri, MediaStore.Images.Media._ID + "=?"
                    , selectionArgs);
            Log.d("TAG12", imageUri.getEncodedPath());
            Log.d("TAG12", imageUri.getPath());

        }
    }

    /**
     * check internet connection whether it is connected or not.
     *
     * @return true if internet is connected else false.
     */

    public boolean isConnectedToInternet() {
        try {
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conMgr != null) {
                NetworkInfo[] netInfoAll = conMgr.getAllNetworkInfo();
                if (netInfoAll != null) {
                    for (int i = 0; i < netInfoAll.length; i++) {
                        if (netInfoAll[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Handles three returns: the share screen reloads the share interstitial when its preference
     * is "1"; PhotoSuit with request 6 and result code 9 replaces resultBitmap with the image it
     * returned; and PhotoSuit cancelled puts resultBitmap back into the image view.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INTERSTITIAL_AD_RESULT) {
            // Read again on every return so a preference change takes effect for the next share.
            interstitial_share = preferences.getString("interstitial_share", "1");
            if (interstitial_share.equals("1")) {
                loadAndShowInterstitialAd();
            }
        } else if (requestCode == 6 && resultCode == 9) {
            // The old result is recycled before it is replaced to free its pixels.
            if (this.resultBitmap != null && !this.resultBitmap.isRecycled()) {
                this.resultBitmap.recycle();
                this.resultBitmap = null;
                System.gc();
            }
            this.resultBitmap = GetImageImageRemaker(data);
            this.srcImageView.setImageBitmap(this.resultBitmap);
            // The frame is resized to the new image so later captures match its pixel size.
            ViewGroup.LayoutParams params = this.stickersView.getLayoutParams();
            params.width = this.resultBitmap.getWidth();
            params.height = this.resultBitmap.getHeight();
            this.stickersView.setLayoutParams(params);
        }
        // On cancel the view is set back to the current result bitmap.
        if (requestCode == 6 && resultCode == RESULT_CANCELED) {
            this.srcImageView.setImageBitmap(this.resultBitmap);
        }
    }

    /**
     * First removes PhotoSuit's output, by uri on Q and later or as a file tree below Q. If the
     * native ad is open, back only closes it. Otherwise, with the back preference "1", a loading
     * dialog is shown and leaving is delayed four seconds so the ad can show first. The
     * AppUtils.Pictures tree is deleted at the end, before any delayed runnable fires.
     */
    @Override
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (PhotoSuit.imageUriQ != null) {
               deleteImageWithUri(PhotoSuit.imageUriQ);
            }

        } else {
            try {
                File delete_file = new File(PhotoSuit.resultPath);

                if (delete_file.exists()) {
                    DeleteRecursive(delete_file);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The native ad container takes priority: clearing it and telling the sticker view ends
        // this back press without leaving the screen.
        if (layoutContainer.getVisibility() == View.VISIBLE) {
            layoutContainer.removeAllViews();
            layoutContainer.setVisibility(View.GONE);
            IsNativeAdVisible = false;
            stickerView.checkadVisibility(IsNativeAdVisible);
            return;
        }
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        if (interstitialBack != null) {
            // Check if the interstitial ad should be shown based on shared preferences
            String showInterstitial = preferences.getString("back_from_accessories_interstitial", "1");
            if (showInterstitial.equals("1")) {
                showLoadingAdDialog();
                mRunnable = new Runnable() {
                    @Override
                    public void run() {
                        interstitialBack.show(AccessoriesActivity.this);
                        AccessoriesActivity.super.onBackPressed();
                    }
                };
                // The dialog closes at three seconds and the ad shows and the activity leaves at
                // four; a back key on the dialog removes mRunnable and leaves at once.
                mHandler.postDelayed(mRunnable, 4000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("MONDAY", "run:-MAIN ");
                        loadingdialog.dismiss();
                    }
                }, 3000);

            }
        } else {
            // With no back ad loaded, the runnable defers to the inherited showInterstitial and
            // then leaves.
            String showInterstitialUp = preferences.getString("back_from_accessories_interstitial", "1");
            if (showInterstitialUp.equals("1")) {
                showLoadingAdDialog();
                // Set a Runnable to handle the back action if the ad isn't loaded within the timeout
                mRunnable = new Runnable() {
                    @Override
                    public void run() {
                        Log.d("MONDAY", "run:-BACKUP ");

                        loadingdialog.dismiss();
                        showInterstitial();

                        AccessoriesActivity.super.onBackPressed();


                    }
                };

                mHandler.postDelayed(mRunnable, 4000);
            } else
                super.onBackPressed();

        }
        try {


            File delete_file = new File(AppUtils.Pictures);

            if (delete_file.exists()) {
                DeleteRecursive(delete_file);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dispatches on the view id and does nothing while the native ad is open; any exception in a
     * branch ends with the "Could not find face..." toast.
     */
    @Override
    public void onClick(View v) {
        if (IsNativeAdVisible)
            return;
        try {
            switch (v.getId()) {


            case R.id.accessoriesDone:
                // The reset is posted on the clicked view, one second later.
                if (isClicked) return; // Prevent multiple clicks
                isClicked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isClicked = false;
                    }
                }, 1000); // Reset after 1 second
                // Flattening first ensures the bitmap read from srcImageView below includes the
                // placed sticker.
                saveSticker();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    // setImageBitmap wraps the bitmap in a BitmapDrawable, which makes this cast
                    // valid after saveSticker.
                    Bitmap bitmap = ((BitmapDrawable) srcImageView.getDrawable()).getBitmap();
                    ImageSaver imageSaver = new ImageSaver(this);
                    Uri uri = imageSaver.saveImage(bitmap, false);
                    intent = new Intent(AccessoriesActivity.this, Photoshare.class);
                    intent.setData(uri);
                    intent.putExtra("NativeAdId", "ca-app-pub-0000000000000000/0000000002");
                    intent.putExtra("AdmobAdId", "ca-app-pub-0000000000000000/0000000002");
                    // With the share ad enabled, the loading dialog waits two seconds; a loaded ad
                    // is shown and its callbacks from loadAndShowInterstitialAd open the share
                    // screen, otherwise the screen opens directly.
                    if (interstitial_share.equals("1")) {
                        showLoadingAdDialog1();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (interstitial != null) {
                                    interstitial.show(AccessoriesActivity.this);
                                } else {
                                    Log.e("TAGLoading", "Dismissing loading dialog");
                                    if (loadingdialog1 != null && loadingdialog1.isShowing()) {
                                        loadingdialog1.dismiss();
                                    }
                                    startActivityForResult(intent, INTERSTITIAL_AD_RESULT);
                                }
                            }
                        }, 2000);

                    } else {

                        startActivityForResult(intent, INTERSTITIAL_AD_RESULT);

                    }
                } else {
                    Log.i("InterstitialValue", "Value of interstitial_share: " + interstitial_share);
                    // Below Q the share screen opens only when ImageSaver returned a uri; the
                    // local final editorintent is what the delayed runnable captures.
                    Bitmap bitmap = ((BitmapDrawable) srcImageView.getDrawable()).getBitmap();
                    ImageSaver imageSaver = new ImageSaver(this);
                    Uri uri = imageSaver.saveImage(bitmap, false);
                    if (uri != null) {
                        final Intent editorintent = new Intent(AccessoriesActivity.this, Photoshare.class);
                        editorintent.setData(uri);
                        editorintent.putExtra("NativeAdId", "ca-app-pub-0000000000000000/0000000002");
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        if (interstitial_share.equals("1")) {
                            showLoadingAdDialog1();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (interstitial != null) {
                                            interstitial.show(AccessoriesActivity.this);
                                            // Set right after show, this callback replaces the one
                                            // from loadAndShowInterstitialAd, so dismissing or
                                            // failing launches this local editorintent.
                                            interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                @Override
                                                public void onAdDismissedFullScreenContent() {

                                                    if (loadingdialog1 != null && loadingdialog1.isShowing()) {
                                                        loadingdialog1.dismiss();
                                                    }
                                                    startActivityForResult(editorintent, INTERSTITIAL_AD_RESULT);
                                                }

                                                @Override
                                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                    // Ad failed to show, handle the error and start the next activity
                                                    Log.e("TAGLoading", "Ad failed to show: " + adError.getMessage());
                                                    if (loadingdialog1 != null && loadingdialog1.isShowing()) {
                                                        loadingdialog1.dismiss();
                                                    }
                                                    startActivityForResult(editorintent, INTERSTITIAL_AD_RESULT);
                                                }

                                                @Override
                                                public void onAdShowedFullScreenContent() {
                                                    // Ad is showing on the screen
                                                }
                                            });

                                        } else {
                                            Log.e("TAGLoading", "Dismissing loading dialog");
                                            if (loadingdialog1 != null && loadingdialog1.isShowing()) {
                                                loadingdialog1.dismiss();
                                            }
                                            startActivityForResult(editorintent, INTERSTITIAL_AD_RESULT);
                                        }
                                    }
                                }, 2000);
                        } else {
                            startActivityForResult(editorintent, INTERSTITIAL_AD_RESULT);

                        }
                    }
                }
                // Runs as soon as the click is handled, while the share screen may still be
                // waiting on the delayed ad.
                if (this.bmp != null) {
                    this.bmp.recycle();
                    this.bmp = null;
                }
                this.bottomLayout.setVisibility(View.GONE);
                this.stickersLayout.setVisibility(View.VISIBLE);
                break;

            // Each category branch points stickers at the full-size array and the adapter at the
            // matching thumbnail array, highlights the category, and opens the picker panel while
            // hiding the category bar and the done button.
            case R.id.bindiLayout:
                this.IsEarSelected = false;
                this.isHairPattern = true;
                this.stickers = AppUtils.bindi;
                this.stickersAdapter = new StickersAdapter(this.context, AppUtils.bindiThumb, true);
                this.stickersGallery.setAdapter(this.stickersAdapter);
                activeBindi();
                this.bottomLayout.setVisibility(View.VISIBLE);
                this.stickersLayout.setVisibility(View.INVISIBLE);
                this.accessoriesDone.setVisibility(View.INVISIBLE);
                break;
            // Discards the current sticker layer without flattening it into the image.
            case R.id.closeSticker:
                this.titleTextView.setText(getText(R.string.Accessories));
                this.stickersView.removeView(this.stickerView);
                this.bottomLayout.setVisibility(View.GONE);
                this.stickersLayout.setVisibility(View.VISIBLE);
                this.accessoriesDone.setVisibility(View.VISIBLE);
                if (this.bmp != null) {
                    this.bmp.recycle();
                    this.bmp = null;
                }
                break;
            case R.id.crownLayout:
                this.IsEarSelected = false;
                this.isHairPattern = true;
                this.stickers = AppUtils.crown;
                this.stickersAdapter = new StickersAdapter(this.context, AppUtils.crownThumb, true);
                this.stickersGallery.setAdapter(this.stickersAdapter);
                activewCrown();
                this.bottomLayout.setVisibility(View.VISIBLE);
                this.stickersLayout.setVisibility(View.INVISIBLE);
                this.accessoriesDone.setVisibility(View.INVISIBLE);
                break;
            case R.id.expandLayout:
                this.bottomLayout.setVisibility(View.GONE);
                this.stickersLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.headpieceLayout:
                this.IsEarSelected = false;
                this.isHairPattern = true;
                this.stickers = AppUtils.headpiece;
                this.stickersAdapter = new StickersAdapter(this.context, AppUtils.headpieceThumb, true);
                this.stickersGallery.setAdapter(this.stickersAdapter);
                activeHeadpiece();
                this.bottomLayout.setVisibility(View.VISIBLE);
                this.stickersLayout.setVisibility(View.INVISIBLE);
                this.accessoriesDone.setVisibility(View.INVISIBLE);
                break;
            case R.id.necklaceLayout:
                this.IsEarSelected = false;
                this.isHairPattern = true;
                this.stickers = AppUtils.necklace;
                this.stickersAdapter = new StickersAdapter(this.context, AppUtils.necklaceThumb, true);
                this.stickersGallery.setAdapter(this.stickersAdapter);
                activeNecklace();
                this.bottomLayout.setVisibility(View.VISIBLE);
                this.stickersLayout.setVisibility(View.INVISIBLE);
                this.accessoriesDone.setVisibility(View.INVISIBLE);
                break;

            // Stops the popup animation, hides the button, and opens the ad container; setting
            // IsNativeAdVisible blocks every other click and sticker tap until back closes it. The
            // ad view is inflated only after a native ad has loaded.
            case R.id.popupButton:
                animation.cancel();
                animation.reset();
                requestPopup.clearAnimation();
                requestPopup.setVisibility(View.INVISIBLE);
                requestPopup.setEnabled(false);

                layoutContainer.setVisibility(View.VISIBLE);
                IsNativeAdVisible = true;
                stickerView.checkadVisibility(IsNativeAdVisible);
                if (layoutContainer.getVisibility() == View.VISIBLE && isNativeInstall) {
                    NativeAdView adView
                            = (NativeAdView) getLayoutInflater()
                            .inflate(R.layout.ad_unified, null);
                    populateUnifiedNativeAdView(adviewNative, adView);
                    layoutContainer.removeAllViews();
                    layoutContainer.addView(adView);

                }
                break;

            // Keeps the sticker by flattening it into the image, then returns to the category bar
            // with the done button shown.
            case R.id.saveSticker:
                this.titleTextView.setText(getText(R.string.Accessories));
                this.saveSticker();
                this.bottomLayout.setVisibility(View.GONE);
                this.stickersLayout.setVisibility(View.VISIBLE);
                this.accessoriesDone.setVisibility(View.VISIBLE);
                if (this.bmp != null) {
                    this.bmp.recycle();
                    this.bmp = null;
                }
                break;
            case R.id.stickersView:
                this.disableall();
                break;
            // PhotoSuit receives the original image path, not the current result; its answer
            // arrives in onActivityResult under request code 6.
            case R.id.weddingLayout:
                Intent photoSuit = new Intent(this, PhotoSuit.class);
                photoSuit.putExtra("imagePath", getIntent().getStringExtra("imagePath"));
                startActivityForResult(photoSuit, 6);
                break;

            default:
                break;
        }
        }catch (Exception ex){
            showToast("Could not find face...");
        }

    }
    /**
     * Back-flow loading dialog, shown only when context is set. Its back key dismisses it, removes
     * the pending mRunnable, leaves the activity, and then shows the back ad if one is loaded or
     * the inherited showInterstitial.
     */
    public void showLoadingAdDialog() {
        Log.e("TAG", "showLoadingAdDialog called");

        if (context != null) {
            loadingdialog = new Dialog(context, R.style.AppTheme);
            try {
                loadingdialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                loadingdialog.setContentView(R.layout.loading_ad);

                TextView textView = loadingdialog.findViewById(R.id.textloading);
                textView.setText("Loading ad");

                loadingdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                loadingdialog.setCancelable(true);

                loadingdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            Log.d("TAG", "onKey: Back button pressed");
                            loadingdialog.dismiss();
                            mHandler.removeCallbacks(mRunnable);
                            AccessoriesActivity.super.onBackPressed();
                            if (interstitialBack != null) {
                                interstitialBack.show(AccessoriesActivity.this);
                            } else {
                                showInterstitial();
                            }
                            return true;
                        }
                        return false;
                    }
                });

                loadingdialog.show();
                Log.e("TAGLoading", "Loading dialog is showing: " + loadingdialog.isShowing());
            } catch (Exception e) {
                Log.e("TAGLoading", "Error initializing/loading dialog", e);
            }
        } else {
            Log.e("TAGLoading", "Context is null");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, since window features cannot be
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.context = this;
        this.currentapiVersion = Build.VERSION.SDK_INT;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.display = getWindowManager().getDefaultDisplay();
        ResizeImage resizeImage = new ResizeImage();
        String imagePath = getIntent().getStringExtra("imagePath");
        try {
            // The target width is the screen width divided by 1.2, so a 1080-pixel-wide screen
            // gives (int)(1080 / 1.2f) = 900.
            this.sourceBitmap = resizeImage.getScaledBitamp(imagePath, (int) (displayMetrics.widthPixels / 1.2f));
            this.resultBitmap = this.sourceBitmap;
            // Needs resultBitmap set just above, since the matrix is derived from its size.
            setSizeMatrix();
        } catch (Exception e) {
            showToast("unsupported image file");
            finish();
            return;
        }
        setContentView(R.layout.activity_accessories);
        // Created before init because the thumbnail tap listener reads savedMatrix from the
        // current stickerView.
        this.stickerView = new StickerView(this.context, this.sizeMatrix);
        init();
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        commonMethods = new AdHelper(context);
        mHandler = new Handler();
        interstitial_share = preferences.getString("interstitial_share", "1");

        if (interstitial_share.equals("1")) {

            loadAndShowInterstitialAd();
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        // The caller receives RESULT_OK whenever this activity finishes, unless it is changed
        // later.
        setResult(RESULT_OK);
        String back_from_accessories_interstitial = preferences.getString("back_from_accessories_interstitial", "0");
        Log.i("InterstitialValue", "Value of back_from_accessories_interstitial: " + back_from_accessories_interstitial);

        if (back_from_accessories_interstitial.equals("1")) {
            // Loaded with INTERSTITIAL_AD_ID1 only when the preference, which defaults to "0"
            // here, is "1"; on failure the inherited loadInterstitialAd is tried with the
            // back-press backup id.
            InterstitialAd.load(AccessoriesActivity.this, AppUtils.INTERSTITIAL_AD_ID1, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    interstitialBack = null;
                    AdHelper.isAdShowing = false;
                    loadInterstitialAd(AppUtils.INTERSTITIAL_ACCESS_BACK_PRESS_BACK_UP);

                    Log.e("AdLoad222", "Failed to load interstitial ad: " + loadAdError.toString());

                    Log.e("AdLoad222", "Error message: " + loadAdError.getMessage());
                    Log.e("AdLoad222", loadAdError.toString());
                    Log.e("AdLoad222", loadAdError.getMessage());
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    Log.i("AdLoad222", "Interstitial ad loaded successfully.");
                    interstitialBack = interstitialAd;
                    // The flag is set on load here, not only when the ad shows.
                    AdHelper.isAdShowing = true;
                    interstitialBack.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(@NonNull AdValue adValue) {
                            commonMethods.logPaidEvent(adValue, AppUtils.INTERSTITIAL_AD_ID1);
                            commonMethods.trackAdValue(adValue);
                        }
                    });




                    interstitialBack.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            if (loadingdialog != null) {
                                if(loadingdialog.isShowing()){
                                    loadingdialog.dismiss();
                                }
                            }
                            AdHelper.isAdShowing = false;

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);

                            Log.e("AdLoad222", "Failed to show interstitial ad: " + adError.getMessage());

                            if (loadingdialog != null) {
                                if(loadingdialog.isShowing()){
                                    loadingdialog.dismiss();
                                }
                            }
                            AdHelper.isAdShowing = false;

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();

                            if (loadingdialog != null) {
                                if(loadingdialog.isShowing()){
                                    loadingdialog.dismiss();
                                }
                            }
                            AdHelper.isAdShowing = true;

                        }

                    });


                }
            });
        }
        // Replaces the instance from above with a new one built from the same sizeMatrix; the
        // first thumbnail tap reads its matrix from this one.
        this.stickerView = new StickerView(this.context, this.sizeMatrix);
        requestPopup = findViewById(R.id.popupButton);
        layoutContainer = findViewById(R.id.layoutContainer);
        animation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.scale);
        popUpImageView = findViewById(R.id.popUpImageView);


        // The share drawable only supplies a size: both sides of the popup icon are 1.1 times its
        // width, so a 100-pixel-wide drawable gives a 110 by 110 icon.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.share);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = (int) (1.1 * bm.getWidth());
        params.height = (int) (1.1 * bm.getWidth());

        popUpImageView.setLayoutParams(params);
        // The ad container stays hidden until the popup button is tapped.
        layoutContainer.setVisibility(View.INVISIBLE);


        requestPopup.setOnClickListener(this);
        // Starts the native ad load that reveals the popup button once an ad arrives.
        refreshAdPopUp();

        String interstitial_share = preferences.getString("interstitial_share", "0");
        boolean isInterstitialShare = interstitial_share.equals("1");


    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.sourceBitmap == null) {
            finish();
        }
    }


    /**
     * Sets the media view to a third of the screen height, for example 2400 pixels gives 800, then
     * lets NativeAdHelper.populate fill the rest of the ad view.
     */
    public void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        VideoController vc = nativeAd.getMediaContent().getVideoController();

// The VideoController calls this object's methods when events occur in the video lifecycle.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        int screenHeight = displayMetrics.heightPixels;
        float desiredHeight = screenHeight / 3.0f;
        // Set the media view to a third of the screen height.
        MediaView mediaView = adView.findViewById(R.id.popup_appinstall_image);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        layoutParams.height = (int) desiredHeight;
        mediaView.setLayoutParams(layoutParams);

        NativeAdHelper.populate(nativeAd, adView);
    }


    @Override
    public void disMissLoadingAd() {


    }

    /**
     * Acts on whichever StickerView is current, so after a thumbnail tap it deselects the new
     * layer.
     */
    public void disableall() {
        this.stickerView.disableAll();
    }


}
