/*
 * Lets the user pick a photo from the system photo picker or take one with the camera, checks that
 * it can be used, shows an interstitial ad behind a loading dialog and then opens
 * AccessoriesActivity with the image path. Gallery picks go through the launcher callback, and
 * camera shots go through CameraImagePicker into onImagesChosen; both paths meet in
 * verifyImagePath, which calls ShowAd, which ends in startAccessoriesActivity. ShowAd, the ad
 * callbacks and the loading dialog's Back handler share imageMainFile, openedOnBack, interstitial
 * and loadingdialog, and ShowAd must reset openedOnBack before each image. A native ad and two
 * links to other apps are also shown.
 */
package com.torlenix.android;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.torlenix.android.utils.AppUtils;
import com.torlenix.android.utils.RealPathUtil;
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
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.kbeanie.multipicker.api.CacheLocation;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import ads.AdHelper;
import ads.NativeAdHelper;
import helpers.ImageSaver;

/**
 * Implements View.OnClickListener so onClick handles the four buttons wired in onCreate, and
 * ImagePickerCallback so the multipicker library delivers camera results to onImagesChosen or
 * onError.
 */
public class CategoryActivity extends InterstitalAds implements View.OnClickListener, ImagePickerCallback
{
    /**
     * Built anew by each showLoadingAdDialog call and null until the first one, which is why every
     * ad callback checks it for null before dismissing.
     */
    Dialog loadingdialog;
    /**
     * Request code matched in onRequestPermissionsResult; openSettings also starts the settings
     * screen with 101, but onActivityResult only acts on Picker.PICK_IMAGE_CAMERA.
     */
    private static final int PERMISSIONS_CAMARA = 101;
    Display display;
    /**
     * Request code for the gallery branch of onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_WRITE_EXTERNAL_STORAGE_Gallery = 100;
    static ViewGroup.LayoutParams layoutParams;
    /**
     * Holds the latest loaded interstitial, set both by the preload in requestNewInterstitial and
     * by the fresh load in ShowAd; the loading dialog's Back handler shows it when it is not null.
     */
    private InterstitialAd interstitial;
    /**
     * Screen height in pixels read in onCreate; populateUnifiedNativeAdView reads its own height
     * instead of this field.
     */
    private int height;
    private LayoutInflater inflater;
    private LinearLayout nativeAdContainer;
    private String imageMainFile;
    /**
     * Set when Back on the loading dialog has already opened the next screen for the current
     * image, so the ad callbacks of that image do not open it again.
     */
    private boolean openedOnBack;
    /**
     * Static so showToast can cancel the toast still on screen before showing the next one,
     * keeping messages from queuing up.
     */
    private static Toast toast;
    /**
     * Output file path returned by CameraImagePicker.pickImage; kept across recreation through the
     * "picker_path" key in the instance state.
     */
    String outputPath;
    AdRequest adRequest;
    ProgressDialog dialog;
    ImageView bannerlogo;


    /**
     * The native ad view built in refreshAd is a local variable and is not stored in this field.
     */
    private LinearLayout adView;
    private SharedPreferences preferences;
    private AdHelper commonMethods;

    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Built by each camera click; after a recreation it is null and onActivityResult rebuilds it
     * from outputPath.
     */
    private CameraImagePicker cameraimagePicker;
    private ImagePicker imagePicker;
    private String selectedImagePath;
    private Context context;
    /**
     * Debounce flag: set on a click and cleared by a view callback 1000 ms later, so taps in that
     * window are ignored.
     */
    private boolean IsClicked = false;
    /**
     * Read by the permission-granted callback in permissionGranted to choose between cameraPicker
     * and imagePickVisual.
     */
    private boolean choosenCamera = false;
    private boolean choosenGallery = false;
    /**
     * Created in onCreate on the main thread, so mRunnable, the 2000 ms loading-dialog timeout,
     * runs on the UI thread; the Back handler removes it.
     */
    private Handler mHandler;
    private Runnable mRunnable;
    private NativeAd nativeAd;
    private AdChoicesView adChoicesView;
    private Handler handler;

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the activity reaches STARTED; registering later throws.
     */
    ActivityResultLauncher<PickVisualMediaRequest> launcher = registerForActivityResult(new PickVisualMedia(),
            new ActivityResultCallback<Uri>() {
                @Override
                public void onActivityResult(Uri uri) {
                    // The photo picker returns a null Uri when the user leaves without choosing.
                    if (uri != null) {
                        // This path is only logged; the path passed on comes from the saved copy
                        // below.
                        selectedImagePath =RealPathUtil.getRealPath(context,uri);
                        Log.d("IMAGE_PATH2", selectedImagePath);

                        // Grants read access on the picked Uri to this app's own package before
                        // the content is opened.
                        grantUriPermission(context.getPackageName(), uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Log.d("TAG12", "onActivityResult: "+getBitmapFromUri(context,uri));
                        // The image is decoded to a bitmap, written again through ImageSaver, and
                        // the real path of the returned Uri is what gets checked and passed to the
                        // next screen.
                        ImageSaver imageSaver = new ImageSaver(context);
                        Uri savedUri = imageSaver.saveImage(getBitmapFromUri(CategoryActivity.this,uri), true); // Save the bitmap
                        String filePath = RealPathUtil.getRealPath(context, savedUri);

                        verifyImagePath(filePath);
                    }else {
                        Toast.makeText(CategoryActivity.this, "No image Selected", Toast.LENGTH_SHORT).show();
                    }
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is laid out full screen from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_category);

        context = CategoryActivity.this;
        bannerlogo = findViewById(R.id.bannerLogo);
        bannerlogo.setVisibility(View.VISIBLE);
        findViewById(R.id.gallery).setOnClickListener(this);
        findViewById(R.id.camera).setOnClickListener(this);
        findViewById(R.id.freeImageView).setOnClickListener(this);
        findViewById(R.id.moreImageView).setOnClickListener(this);


        WindowManager wm  = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);
        height = outMetrics.heightPixels;
        //Initialize preferences
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Used later by the interstitial's paid-event listener to log and track ad revenue.
        commonMethods = new AdHelper(context);

        // Must exist before showLoadingAdDialog posts its timeout runnable on it.
        mHandler = new Handler();
        if (preferences.getString("native_start", "1").equals("1"))
        {
            displayNativeAd();
        }
        adRequest = new AdRequest.Builder().build();
        Log.d("ZCV", "onOncreate: ");

        String enterInAccessoriesInterstitial = preferences.getString("enter_in_accessories_interstitial", "1");
        Log.d("accessories_interstiti", "enter_in_accessories_interstitial value: " + enterInAccessoriesInterstitial); // Log the value

        if (enterInAccessoriesInterstitial.equals("1")) {
            // Preloads an interstitial so one may already be held when the user leaves the loading
            // dialog with Back.
            requestNewInterstitial();
        }


        // Gallery-side multipicker setup with thumbnails and metadata turned off; the gallery
        // button itself uses the photo-picker launcher.
        imagePicker = new ImagePicker(this);
        imagePicker.shouldGenerateThumbnails(false);
        imagePicker.shouldGenerateMetadata(false);
        imagePicker.setImagePickerCallback(this);
    }

    /**
     * The path from pickImage() is kept in outputPath so onActivityResult can rebuild the picker if the
     * activity is recreated while the camera is open.
     */
    private void cameraPicker()
    {
        cameraimagePicker = new CameraImagePicker(this);
        cameraimagePicker.setDebugglable(true);
        // Camera output is cached in the app's own directory on external storage.
        cameraimagePicker.setCacheLocation(CacheLocation.EXTERNAL_STORAGE_APP_DIR);
        cameraimagePicker.setImagePickerCallback(this);
        cameraimagePicker.shouldGenerateThumbnails(true);
        cameraimagePicker.shouldGenerateMetadata(true);
        // Launches the camera app; the result comes back through onActivityResult and submit.
        outputPath = cameraimagePicker.pickImage();
        Log.d("CameraPicker", "Generated Path: " + outputPath);
    }

    @Override
    public void onClick(View v)
    {
        // Dispatches on the id of the tapped view, matching the four views given this listener in
        // onCreate.
        switch (v.getId())
        {
            case R.id.gallery:
                // The chosen-source flags are set before the debounce check, so a tap inside the
                // 1000 ms window still updates them but launches nothing.
                choosenCamera = false;
                choosenGallery = true;
                // Example: a tap at 0 ms opens the picker, a tap at 500 ms returns here, and a tap
                // at 1200 ms opens it again.
                if (IsClicked)
                {
                    return;
                }
                IsClicked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        IsClicked = false;
                    }
                }, 1000);
                imagePickVisual();
                break;
            case R.id.camera:
                choosenCamera = true;
                choosenGallery = false;

                cameraPicker();
                if (IsClicked) {
                    return;
                }
                IsClicked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        IsClicked = false;
                    }
                }, 1000);

                break;
            case R.id.freeImageView:
                choosenCamera = false;
                choosenGallery = true;
                if (IsClicked) {
                    return;
                }
                IsClicked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        IsClicked = false;
                    }
                }, 1000);
                // Opens the free-apps link in a viewer, also behind the 1000 ms debounce.
                actionView(AppUtils.FREE_APPS);
                break;
            case R.id.moreImageView:
                // This link has no debounce; each tap calls actionView.
                actionView(AppUtils.MORE_APPS);
                break;
        }
    }
    private boolean hasPermission(String permission) {
        // Below API 23 permissions are granted at install, so the check returns true without
        // asking ContextCompat.
        return !isAboveLollipop() || ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }
    private void imagePickVisual() {
        // Restricts the system photo picker to images; the chosen Uri arrives in the launcher
        // callback.
        launcher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(PickVisualMedia.ImageOnly.INSTANCE)
                .build()
        );

    }

    private void actionView(String url)
    {
        // Without an active connection the link is not opened and a toast is shown instead.
        if (isConnectedToInternet())
        {
            try
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else
        {
            showToast("Please Check Internet Connection..");
        }
    }

    /**
     * Called by the multipicker library after the camera result is submitted; only the first image
     * in the list is used.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> list)
    {
        Log.e("onImagesChosen", "Chosen Image URI: " + list.get(0).getQueryUri());
        Log.e("onImagesChosen", "Original Image Path: " + list.get(0).getOriginalPath());
        Log.e("TAG", "onImagesChosen "+interstitial );
        // If no interstitial is held, another preload starts so one may be ready later.
        if (interstitial == null)
        {
            requestNewInterstitial();
        }

        // Shared flag in AdHelper, cleared here because this image is about to go through ShowAd.
        AdHelper.isInterstitialReady = false;
        try {
            dismissDialog();

            Uri uri = Uri.parse(list.get(0).getQueryUri());

            try {
                // From Android 10 (Q) the picked content is copied into the app's internal storage
                // and that copy's path is checked; on older versions the original file path is
                // used directly.
                verifyImagePath((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ? copyFileToInternalStorage(uri, "ImagePicScope") : list.get(0).getOriginalPath());
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Unsupported file.", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            dismissDialog();
            Toast.makeText(this, "image format not supported", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Copies the content behind uri into a fixed temp.png, so each copy overwrites the last.
     * Example: newDirName "ImagePicScope" gives <filesDir>/ImagePicScope/temp.png; an empty name
     * writes <filesDir>/temp.png.
     */
    private String copyFileToInternalStorage(Uri uri, String newDirName) {
        File output;
        if (!newDirName.equals("")) {
            File dir = new File(getFilesDir() + "/" + newDirName);
            if (!dir.exists()) {
                // mkdir creates only one level, which is enough since getFilesDir() already
                // exists.
                dir.mkdir();
            }
            output = new File(getFilesDir() + "/" + newDirName + "/" + "temp.png");
        } else {
            output = new File(getFilesDir() + "/" + "temp.png");
        }
        // try-with-resources closes both streams even when the copy throws.
        try (InputStream inputStream = getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(output)) {
            int read = 0;
            int bufferSize = 1024;
            byte[] buffers = new byte[bufferSize];
            // Copies in 1 KB chunks until read returns -1 at the end of the stream, writing only
            // the bytes read in each pass.
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }

        } catch (Exception e) {

            Log.e("Exception", e.getMessage());
            // A failed copy gives no path, so an earlier copy left in the file is not used.
            return null;
        }

        return output.getPath();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        Log.d("ZCV", "onPause: ");
    }


    /**
     * imageFile is stored in imageMainFile so the back-key handler in the loading dialog can still
     * open the next screen. A fresh interstitial is loaded on each call. Dismissal, failure to
     * show and failure to load all end in startAccessoriesActivity, so the user always moves on;
     * once Back on the loading dialog has opened the next screen, they open nothing more.
     */
    private void ShowAd(final String imageFile) {
        imageMainFile = imageFile;
        // Cleared for every new image so a Back press on an earlier dialog does not block this
        // image's navigation.
        openedOnBack = false;
        String enterInAccessoriesInterstitial = preferences.getString("enter_in_accessories_interstitial", "1");
        if (enterInAccessoriesInterstitial.equals("1")) {
            // The dialog stays up while the ad loads; its 2000 ms timeout only closes it and does
            // not navigate.
            showLoadingAdDialog();

            // A fresh load with its own callbacks replaces any preloaded ad's callbacks for this
            // image.
            InterstitialAd.load(this, AppUtils.INTERSTITIAL_AD_ID3, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // Back on the loading dialog has moved on without this ad.
                    if (openedOnBack) {
                        return;
                    }
                    // Stored in the field so the Back handler in the loading dialog can show it if
                    // the user presses Back.
                    interstitial = interstitialAd;
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "Ad dismissed");
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                            // Continue to the accessories screen once the ad is dismissed
                            startAccessoriesActivity(imageFile);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            Log.e("TAG", "Ad failed to show: " + adError.getMessage());
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                            startAccessoriesActivity(imageFile);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d("TAG", "Ad is shown");
                        }
                    });
                    // The next screen opens from the dismiss or show-failure callback above, not
                    // here.
                    interstitial.show(CategoryActivity.this);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.e("TAG", "Failed to load ad: " + loadAdError.getMessage());
                    if (loadingdialog != null && loadingdialog.isShowing()) {
                        loadingdialog.dismiss();
                    }
                    startAccessoriesActivity(imageFile);
                }
            });
        } else {
            // With the interstitial switch off, the next screen opens at once with no dialog.
            startAccessoriesActivity(imageFile);
        }
    }

    /**
     * Checks in order: a null path, a GIF suffix, then decodable bounds. Every rejection shows the
     * same toast, and only a path that passes all three reaches ShowAd.
     */
    private void verifyImagePath(String selectedImagePath) {
        Log.d("verifyImagePath", "Selected Image Path: " + selectedImagePath);

        if (selectedImagePath != null) {
            Log.d("verifyImagePath", "Image path is not null.");
            if (dontaccept(selectedImagePath)) {
                Log.d("verifyImagePath", "Image format not supported by dontaccept.");
                // runOnUiThread runs at once when already on the UI thread and posts otherwise, so
                // toasts and the dialog work from any caller.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "Image format not supported..", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Log.d("verifyImagePath", "Image dimensions not supported.");
                if (!verifyImageHeightAndWidth(selectedImagePath)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "Image format not supported..", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Log.d("verifyImagePath", "Image passed all checks.");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // ShowAd builds a dialog and starts ad loads, so it is run on the UI
                            // thread.
                            ShowAd(selectedImagePath);
                        }
                    });
                }
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "Image format not supported..", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * The single entry to the next screen for ad callbacks; it does nothing once Back on the
     * loading dialog has already opened that screen.
     */
    private void startAccessoriesActivity(String imageFile) {
        if (openedOnBack) {
            return;
        }
        Intent intent = new Intent(this, AccessoriesActivity.class);
        // The image path travels as the "imagePath" extra, with request code 74.
        intent.putExtra("imagePath", imageFile);
        startActivityForResult(intent, 74);
    }

    private boolean verifyImageHeightAndWidth(String selectedImagePath)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only the header is read and no pixel memory is allocated.
        options.inJustDecodeBounds = true; //the trick here: the bitmap isn't decoded
        try (FileInputStream in = new FileInputStream(selectedImagePath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A failed decode leaves the bounds at -1, and a file that could not be opened leaves them
        // unset. Example: a 1080x1920 JPEG passes, while a text file named .jpg gives -1 and is
        // rejected.
        if (options.outWidth <= 0 || options.outHeight <= 0)
        {
            return false;
        }
        return true;
    }

    /**
     * Matches only the exact suffixes ".GIF" and ".gif"; the check is by file name, not by
     * content.
     */
    public boolean dontaccept(String name) {
        return (name.endsWith(".GIF") ||
                name.endsWith(".gif"));
    }


    @SuppressLint("ResourceType")
    private void showPermissionDialog(Activity activity, final PermissionToken token) {
        new AlertDialog.Builder(activity).setMessage(R.string.MSG_ASK_PERMISSION)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        token.cancelPermissionRequest();
                    }
                }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                token.continuePermissionRequest();
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                token.cancelPermissionRequest();
            }
        }).show();
    }

    /**
     * Showing Alert Dialog with Settings option
     * */
    private static void showSettingsDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                R.style.myDialog);
        builder.setTitle("Allow GirlsWeddingDress to access camera and photos on your device.");
        builder.setMessage("1. Open Settings\n" +
                "2. Tap permissions\n" +
                "3. Turn on Storage and Camera");
        builder.setPositiveButton("Go To Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings(activity);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    private static void openSettings(Activity activity) {
        // The "package" Uri with this app's package name makes the settings intent open this app's
        // details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 101);
    }

    private boolean isConnectedToInternet()
    {
        try
        {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // No active network or a network that is not connected gives false, and so does any
            // exception from the lookup.
            return info != null && info.isConnected();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    private void showToast(final String message)
    {
        if (toast != null)
        {
            toast.cancel();
        }
        toast = Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Asks for one permission through Dexter. When it is granted, the flow continues to the camera
     * or the photo picker according to choosenCamera; a permanent denial shows the settings
     * dialog; a rationale request shows showPermissionDialog.
     */
    public boolean permissionGranted(Activity context, final String Permission)
    {
        final boolean[] granted = {false};
        Dexter.withActivity(context).withPermission(Permission).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse)
            {
                granted[0] = true;
                Log.e("TAG", "CHOOSEN CAMERA: "+ choosenCamera);
                if (choosenCamera){
                    cameraPicker();
                }
                else{
                    imagePickVisual();
                }
            }
            @Override
            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                if (permissionDeniedResponse.isPermanentlyDenied()) {
                    showSettingsDialog(context);
                }
            }
            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                showPermissionDialog(context, permissionToken);
            }
        }).check();

        return granted[0];
    }

@Override
public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Only the first entry of grantResults is checked, and an empty array counts as a denial.
    switch (requestCode) {
        case PERMISSIONS_WRITE_EXTERNAL_STORAGE_Gallery:
            Log.d("PERMISSION_CHECK", "xxxx");
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                imagePickVisual();
            } else {
                // On denial the request goes to Dexter, which shows the rationale or settings
                // dialog as needed.
                permissionGranted(CategoryActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                Toast.makeText(CategoryActivity.this, "To move forward please grant permissions. ", Toast.LENGTH_SHORT).show();
            }
            break;

        case PERMISSIONS_CAMARA:
            Log.d("PERMISSION_CHECK", "yyyy");
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("PERMISSION_CHECK", "camera1");
                // If the camera cannot be launched, the settings dialog is offered along with the
                // toast.
                try {
                    cameraPicker();
                } catch (Exception e) {
                    showSettingsDialog(CategoryActivity.this);
                    Toast.makeText(CategoryActivity.this, "To move forward please grant permissions. ", Toast.LENGTH_SHORT).show();

                }
            } else {
                permissionGranted(CategoryActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                Toast.makeText(CategoryActivity.this, "To move forward please grant permissions. ", Toast.LENGTH_SHORT).show();
                Log.d("PERMISSION_CHECK", "camera2");
            }
            break;

        default:
            break;
    }
}
    /**
     * Any exception from dismissing, including a null dialog, is ignored so the picker callbacks
     * keep going.
     */
    private void dismissDialog() {
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    private boolean isAboveLollipop() {
        // LOLLIPOP_MR1 is API 22, so this is true from API 23, where runtime permissions start.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }
    @Override
    public void onError(String message) {
        dismissDialog();

        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before super so the camera output path is in the same bundle the system keeps for
        // recreation.
        outState.putString("picker_path", outputPath);
        super.onSaveInstanceState(outState);
        Log.d("CameraPicker", "Saved path: " + outputPath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("picker_path")) {
            // outputPath is restored here so onActivityResult can rebuild the picker with
            // reinitialize.
            outputPath = savedInstanceState.getString("picker_path");
            Log.d("CameraPicker", "Restored path: " + outputPath);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("CameraPicker", "Request Code: " + requestCode + ", Result Code: " + resultCode);

        // Only a successful camera result is handled; results for request codes 74 and 101 reach
        // only super.
        if (resultCode == RESULT_OK) {
            if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                Log.d("CameraPicker", "Data received: " + data);
                // After a recreation the picker field is null, so it is rebuilt and pointed back
                // at the saved output path before the result is submitted.
                if (cameraimagePicker == null) {
                    cameraimagePicker = new CameraImagePicker(this);
                    cameraimagePicker.setImagePickerCallback(this);
                    cameraimagePicker.reinitialize(outputPath);
                }
                // submit processes the shot and ends in onImagesChosen or onError.
                cameraimagePicker.submit(data);
                Log.d("CameraPicker", "Image submitted to CameraImagePicker.");
            }
        } else if (resultCode == RESULT_CANCELED) {
            Log.e("CameraPicker", "Camera activity was canceled.");
        } else {
            Log.e("CameraPicker", "Unexpected result code: " + resultCode);
        }
    }

    /**
     * Returns null when the stream cannot be opened or decoded; the exception is printed and not
     * thrown.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        Bitmap bitmap = null;
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(inputStream);
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    @Override
    public void onStop() {
        super.onStop();

        Log.d("ZCV", "onStop: ");
    }



    public void displayNativeAd() {

        // Must run before refreshAd, whose load callback adds the ad view to this container.
        nativeAdContainer = findViewById(R.id.nativeAdContainer1);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        refreshAd();
    }


    public void refreshAd() {

        // Loads only when online; offline, no request is made and the container stays as it is in
        // the layout.
        if (isConnectedToInternet()) {
            AdLoader.Builder builder = new AdLoader.Builder(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            builder.forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAdss) {

                            // Each loaded ad is inflated from ad_unified and appended to the
                            // container, which becomes visible with a rounded white background.
                            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.ad_unified, null);
                            populateUnifiedNativeAdView(nativeAdss, adView);
                            nativeAdContainer.setVisibility(View.VISIBLE);
                            nativeAdContainer.setBackgroundResource(R.drawable.shape_roundedwhite);
                            nativeAdContainer.addView(adView);
                        }

                    });

            VideoOptions videoOptions =
                    new VideoOptions.Builder().setStartMuted(true).build();

            NativeAdOptions adOptions =
                    new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader =
                    builder
                            .withAdListener(
                                    new AdListener() {
                                        @Override
                                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                            super.onAdFailedToLoad(loadAdError);
                                            // Retry loading the native ad
                                            refreshAd();
                                        }
                                    })
                            .build();

            // Make the request for a single native ad.
            adLoader.loadAd(new AdRequest.Builder().build());


        }
    }

    public void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.
        VideoController mVideoController = nativeAd.getMediaContent().getVideoController();

        mVideoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        // Screen height read here, separate from the height field set in onCreate.
        int height = context.getResources().getDisplayMetrics().heightPixels;

        MediaView mediaView = adView.findViewById(R.id.popup_appinstall_image);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        // The media view gets a quarter of the screen height; for example, 2400 px gives a 600 px
        // tall media view.
        layoutParams.height = (int) (height / 4f);
        mediaView.setLayoutParams(layoutParams);
        // NativeAdHelper.populate fills in the remaining asset views and registers the ad with the
        // view.
        NativeAdHelper.populate(nativeAd, adView);

    }

    public void showLoadingAdDialog() {
        Log.e("TAG", "showLoadingAdDialog");
        // Full-screen dialog with a transparent window background, created anew on each call and
        // stored in loadingdialog for the ad callbacks.
        loadingdialog = new Dialog(context, R.style.AppTheme);
        try {
            loadingdialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingdialog.setContentView(R.layout.loading_ad);
        TextView textView = loadingdialog.findViewById(R.id.textloading);

        // Set the message in the TextView
        textView.setText("Loading ad");
        loadingdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Cancelable is set, but the key listener below consumes every key by returning true, so
        // Back runs only the custom handler.
        loadingdialog.setCancelable(true);
        loadingdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.d("XCXZ", "onKey: ");
                    loadingdialog.dismiss();
                    // Removing the timeout keeps it from acting on a dialog that is already gone.
                    mHandler.removeCallbacks(mRunnable);
                    // Set before opening the next screen so that later ad callbacks for this image
                    // reach startAccessoriesActivity and return early; that is why the intent is
                    // built here directly.
                    openedOnBack = true;
                    if (interstitial!=null){
                        Intent intent = new Intent(CategoryActivity.this, AccessoriesActivity.class);
                        intent.putExtra("imagePath", imageMainFile);
                        startActivityForResult(intent, 74);
                        Log.d("XCXZ", "MAIN AD-: ");
                        // The held interstitial is shown over the newly opened screen; without
                        // one, the fallback showInterstitial is used.
                        interstitial.show(CategoryActivity.this);
                    }else {
                        Intent intent = new Intent(CategoryActivity.this, AccessoriesActivity.class);
                        intent.putExtra("imagePath", imageMainFile);
                        startActivityForResult(intent, 74);
                        Log.d("XCXZ", "BACKUP_ADi ");
                        showInterstitial();
                    }
                }
                return true;
            }

        });
        loadingdialog.show();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();

                }

            }
        };
        // After 2000 ms the dialog closes without navigating; navigation still waits for the ad
        // callbacks in ShowAd.
        mHandler.postDelayed(mRunnable, 2000);

    }

    private void requestNewInterstitial()
    {

        // Preloads an interstitial into the field; on failure it clears the ready flag and asks
        // loadInterstitialAd for the backup unit.
        InterstitialAd.load(this, AppUtils.INTERSTITIAL_AD_ID3, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdHelper.isInterstitialReady = false;
                loadInterstitialAd(AppUtils.INTERSTITIAL_ACCESS_ENTER_BACK_UP);
                Log.e("FAILED_TO_LOAD_CATE", loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                interstitial = interstitialAd;
                AdHelper.isInterstitialReady = true;
                // Each paid impression is logged and tracked through AdHelper under this ad unit
                // id.
                interstitial.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        commonMethods.logPaidEvent(adValue, AppUtils.INTERSTITIAL_AD_ID3);
                        commonMethods.trackAdValue(adValue);
                    }
                });
                // These callbacks only close the loading dialog and update the shared ready flag;
                // navigation to the next screen is left to ShowAd or the Back handler.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        if (loadingdialog != null) {
                          loadingdialog.isShowing();
                          loadingdialog.dismiss();
                        }
                        AdHelper.isInterstitialReady = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        if (loadingdialog != null) {
                            loadingdialog.isShowing();
                            loadingdialog.dismiss();
                        }
                        AdHelper.isInterstitialReady = false;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        if (loadingdialog != null) {
                            loadingdialog.isShowing();
                            loadingdialog.dismiss();
                        }
                        // The flag is set true when the ad is shown, and set false again when it
                        // is dismissed or fails to show.
                        AdHelper.isInterstitialReady = true;
                    }

                });
            }
        });

    }



    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
