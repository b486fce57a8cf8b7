/*
 * Collects app-wide static configuration and two permission dialogs. Ad unit ids, storage folder
 * paths, a colour palette and arrays of drawable ids with matching thumbnail arrays live in public
 * static fields. Every caller therefore reads one shared copy, and a runtime change to any
 * non-final field is seen everywhere. showPermissionDialog answers a Dexter PermissionToken by
 * resuming or cancelling the pending request. showSettingsDialog lists manual steps and, from its
 * positive button, calls the private openSettings to open this app's system details screen.
 */
package com.torlenix.android.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.torlenix.android.R;
import com.karumi.dexter.PermissionToken;

/**
 * No instances are needed because everything is static. The arrays are public and mutable, so
 * writing any element changes it for every reader. Each of these pairs has equal lengths, so one
 * index is valid in both lists: headpiece/headpieceThumb (10 each), bindi/bindiThumb (20),
 * crown/crownThumb (15) and earRings/earThumb (40).
 */
public class AppUtils {
    // ADMOB ID
    public static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
    /**
     * These static final String values are compile-time constants, so javac copies them into each
     * class that reads them. A changed value takes effect only in classes compiled against it.
     */
    public static final String banner_splash = "YOUR_BANNER_SPLASH_AD_UNIT_ID";
    public static final String ADMOB_AD_UNIT_ID_SECOND_SCREEN = "YOUR_SECOND_SCREEN_AD_UNIT_ID";
    public static final String ADMOB_AD_UNIT_ID_DIALOG = "YOUR_DIALOG_AD_UNIT_ID";
    public static final String ADMOB_AD_UNIT_ID_SHARE = "YOUR_SHARE_AD_UNIT_ID";
    public static final String INTERSTITIAL_AD_AT_LAUNCH = "YOUR_INTERSTITIAL_LAUNCH_AD_UNIT_ID";
    public static final String NATIVE_AD_HOME = "YOUR_NATIVE_HOME_AD_UNIT_ID";
    public static final String NATIVE_AD_LANGUAGE = "YOUR_NATIVE_LANGUAGE_AD_UNIT_ID";
    public static final String NATIVE_POP_UP_HOME = "YOUR_NATIVE_POP_UP_HOME_AD_UNIT_ID";
    public static final String OPEN_AD = "YOUR_OPEN_AD_UNIT_ID";
    // Test Add
    public static final String INTERSTITIAL_TEST_AD = "ca-app-pub-3940256099942544/1033173712";
    /**
     * Holds the same value as INTERSTITIAL_TEST_AD, so both names refer to one ad unit.
     */
    public static final String INTERSTITIAL_TEST_AD_BACKPRESS = "ca-app-pub-3940256099942544/1033173712";
    public static final String NATIVE_AD_TEST_ID = "ca-app-pub-3940256099942544/2247696110";
    public static final String OPEN_AD_TEST_ID = "ca-app-pub-3940256099942544/3419835294";
    /**
     * Shared mutable flag that starts at false. As a boxed Boolean it can also hold null, and
     * unboxing null in an if test throws NullPointerException.
     */
    public static Boolean isLanguageNativeRefresed = false;
    //FCM SharedPref KEYS
    public static String FCM_CROSS_PROMO_PREF = "fcm_cross_promo_pref";
    /**
     * These hold key names, not stored values. They are non-final, so a write and a later read
     * match only while both use the field's current value.
     */
    public static String APP_PACKAGE_NAME = "app_package_name";
    public static String APP_BANNER_URL = "app_banner_url";
    /**
     * Evaluated once, when AppUtils is first initialised. The File from
     * getExternalStorageDirectory becomes a path string, and the folder name is appended with a
     * trailing slash. For example, a storage root of /storage/emulated/0 gives that root, a slash,
     * the folder name and a closing slash, so a file name can be appended directly.
     */
    public static String FOLDER_NAME = Environment.getExternalStorageDirectory()
            + "/GirlsWedding Dress/";
    /**
     * Points to a subfolder of the FOLDER_NAME folder but is built separately from the storage
     * root, so reassigning FOLDER_NAME at runtime does not move it.
     */
    public static String Pictures = Environment.getExternalStorageDirectory()
            + "/GirlsWedding Dress/GirlsWedding Dress Pictures/";
    // ADMOB ID
    public static String INTERSTITIAL_AD_ID1 = "YOUR_INTERSTITIAL_AD_ID1";
    /**
     * Unlike the final ad constants above, these plain static fields are read at each use, so
     * assigning a new id at runtime changes what later readers get.
     */
    public static String INTERSTITIAL_AD_ID2 = "YOUR_INTERSTITIAL_AD_ID2";
    public static String INTERSTITIAL_AD_ID3 = "YOUR_INTERSTITIAL_AD_ID3";
    public static String INTERSTITIAL_LAUNCH_BACK_UP = "YOUR_INTERSTITIAL_LAUNCH_BACK_UP_ID";
    public static String INTERSTITIAL_ACCESS_ENTER_BACK_UP = "YOUR_INTERSTITIAL_ACCESS_ENTER_BACK_UP_ID";
    public static String INTERSTITIAL_ACCESS_BACK_PRESS_BACK_UP = "YOUR_INTERSTITIAL_ACCESS_BACK_PRESS_BACK_UP_ID";
    public static String LOADING_FULLSCREEN_AD_ID = "YOUR_LOADING_FULLSCREEN_AD_ID";
    public static String NATIVE_AD_ID1 = "YOUR_NATIVE_AD_ID1";
    public static String NATIVE_AD_ID2 = "YOUR_NATIVE_AD_ID2";


    public static String FREE_APPS = "http://market.android.com/search?q=pub:Blue+Lantern+Works";
    public static String MORE_APPS = "http://market.android.com/search?q=pub:Maple+Forge";

    /**
     * Relative path with no leading slash, so it resolves against whatever base directory the
     * caller loads it from.
     */
    public static String FONT_STYLE = "fonts/roboto_medium.ttf";

    /**
     * Color.parseColor turns each #RRGGBB string into an opaque ARGB int, so "#B55239" becomes
     * 0xFFB55239, and there are 17 entries. A malformed string would throw
     * IllegalArgumentException during class initialisation, which would make AppUtils unusable.
     */
    public static int[] colorPaletteHairColor = {Color.parseColor("#B55239"), Color.parseColor("#8D4843"), Color.parseColor("#977961"), Color.parseColor("#DEBC98"), Color.parseColor("#A7856A"), Color.parseColor("#A01900"),
            Color.parseColor("#D8C078"), Color.parseColor("#2C222B"), Color.parseColor("#71635A"), Color.parseColor("#00C6FF"), Color.parseColor("#79A816"),
            Color.parseColor("#BDA315"), Color.parseColor("#EB8A01"), Color.parseColor("#591AC1"), Color.parseColor("#C5C5C5"),
            Color.parseColor("#7D3918"), Color.parseColor("#333309")
    };

    //headpiece
    public static int[] headpiece = {R.drawable.headpiece1, R.drawable.headpiece2, R.drawable.headpiece3, R.drawable.headpiece4, R.drawable.headpiece5,
            R.drawable.headpiece6, R.drawable.headpiece7, R.drawable.headpiece8, R.drawable.headpiece9, R.drawable.headpiece10,};

    //necklace
    public static int[] necklace = {R.drawable.chain1, R.drawable.chain2, R.drawable.chain3, R.drawable.chain4, R.drawable.chain5,
            R.drawable.chain6, R.drawable.chain7, R.drawable.chain8, R.drawable.chain9, R.drawable.chain10, R.drawable.chain11, R.drawable.chain12,
            R.drawable.chain13, R.drawable.chain14, R.drawable.chain15, R.drawable.chain16, R.drawable.chain17, R.drawable.chain18, R.drawable.chain19, R.drawable.chain20,
            R.drawable.chain21, R.drawable.chain22, R.drawable.chain23, R.drawable.chain24, R.drawable.chain25, R.drawable.chain26, R.drawable.chain27, R.drawable.chain28,
            R.drawable.chain29, R.drawable.chain30, R.drawable.chain31, R.drawable.chain32, R.drawable.chain33, R.drawable.chain34, R.drawable.chain35, R.drawable.chain36,
            R.drawable.chain37, R.drawable.chain38, R.drawable.chain39, R.drawable.chain40, R.drawable.chain41, R.drawable.chain42, R.drawable.chain43, R.drawable.chain44,
            R.drawable.chain45, R.drawable.chain46, R.drawable.chain47, R.drawable.chain48, R.drawable.necklace4, R.drawable.necklace8};

    //bindi
    public static int[] bindi = {R.drawable.bindhi_1, R.drawable.bindhi_2, R.drawable.bindhi_3, R.drawable.bindhi_4, R.drawable.bindhi_5,
            R.drawable.bindhi_6, R.drawable.bindhi_7, R.drawable.bindhi_8, R.drawable.bindhi_9, R.drawable.bindhi_10, R.drawable.bindhi_11,
            R.drawable.bindhi_12, R.drawable.bindhi_13, R.drawable.bindhi_14, R.drawable.bindhi_15, R.drawable.bindhi_16, R.drawable.bindhi_17, R.drawable.bindhi_18,
            R.drawable.bindhi_19, R.drawable.bindhi_20,};

    //headpiece thumb
    public static int[] headpieceThumb = {R.drawable.headpiece_thumb1, R.drawable.headpiece_thumb2, R.drawable.headpiece_thumb3, R.drawable.headpiece_thumb4,
            R.drawable.headpiece_thumb5, R.drawable.headpiece_thumb6, R.drawable.headpiece_thumb7, R.drawable.headpiece_thumb8, R.drawable.headpiece_thumb9, R.drawable.headpiece_thumb10,};

    //necklace thumb
    public static int[] necklaceThumb = {R.drawable.chain_thumb1, R.drawable.chain_thumb2, R.drawable.chain_thumb3, R.drawable.chain_thumb4, R.drawable.chain_thumb5,
            R.drawable.chain_thumb6, R.drawable.chain_thumb7, R.drawable.chain_thumb8, R.drawable.chain_thumb9, R.drawable.chain_thumb10,
            R.drawable.chain_thumb11, R.drawable.chain_thumb12, R.drawable.chain_thumb13, R.drawable.chain_thumb14, R.drawable.chain_thumb15,
            R.drawable.chain_thumb16, R.drawable.chain_thumb17, R.drawable.chain_thumb18, R.drawable.chain_thumb19, R.drawable.chain_thumb20,
            R.drawable.chain_thumb21, R.drawable.chain_thumb22, R.drawable.chain_thumb23, R.drawable.chain_thumb24, R.drawable.chain_thumb25,
            R.drawable.chain_thumb26, R.drawable.chain_thumb27, R.drawable.chain_thumb28, R.drawable.chain_thumb29, R.drawable.chain_thumb30,
            R.drawable.chain_thumb31, R.drawable.chain_thumb32, R.drawable.chain_thumb33, R.drawable.chain_thumb34, R.drawable.chain_thumb35,
            R.drawable.chain_thumb36, R.drawable.chain_thumb37, R.drawable.chain_thumb38, R.drawable.chain_thumb39, R.drawable.chain_thumb40,
            R.drawable.chain_thumb41, R.drawable.chain_thumb42, R.drawable.chain_thumb43, R.drawable.chain_thumb44, R.drawable.chain_thumb45,
            R.drawable.chain_thumb46, R.drawable.chain_thumb47, R.drawable.chain_thumb48,};

    //bindi thumb
    public static int[] bindiThumb = {R.drawable.bindi_thumb_1, R.drawable.bindi_thumb_2, R.drawable.bindi_thumb_3, R.drawable.bindi_thumb_4, R.drawable.bindi_thumb_5,
            R.drawable.bindi_thumb_6, R.drawable.bindi_thumb_7, R.drawable.bindi_thumb_8, R.drawable.bindi_thumb_9, R.drawable.bindi_thumb_10, R.drawable.bindi_thumb_11,
            R.drawable.bindi_thumb_12, R.drawable.bindi_thumb_13, R.drawable.bindi_thumb_14, R.drawable.bindi_thumb_15, R.drawable.bindi_thumb_16, R.drawable.bindi_thumb_17,
            R.drawable.bindi_thumb_18, R.drawable.bindi_thumb_19, R.drawable.bindi_thumb_20,};

    //crown
    public static int[] crown = {R.drawable.crown1, R.drawable.crown2, R.drawable.crown3, R.drawable.crown4, R.drawable.crown5,
            R.drawable.crown6, R.drawable.crown7, R.drawable.crown8, R.drawable.crown9, R.drawable.crown10, R.drawable.crown11,
            R.drawable.crown12, R.drawable.crown13, R.drawable.crown14, R.drawable.crown15,};

    //crown thumb
    public static int[] crownThumb = {R.drawable.crown_thumb1, R.drawable.crown_thumb2, R.drawable.crown_thumb3, R.drawable.crown_thumb4, R.drawable.crown_thumb5,
            R.drawable.crown_thumb6, R.drawable.crown_thumb7, R.drawable.crown_thumb8, R.drawable.crown_thumb9, R.drawable.crown_thumb10, R.drawable.crown_thumb11,
            R.drawable.crown_thumb12, R.drawable.crown_thumb13, R.drawable.crown_thumb14, R.drawable.crown_thumb15,};

    //Ear Ring
    public static int[] earRings = {R.drawable.bridal1, R.drawable.bridal2, R.drawable.bridal3, R.drawable.bridal4, R.drawable.bridal5,
            R.drawable.bridal6, R.drawable.bridal7, R.drawable.bridal8, R.drawable.bridal9, R.drawable.bridal10, R.drawable.bridal11,
            R.drawable.bridal12, R.drawable.bridal13, R.drawable.bridal14, R.drawable.bridal15, R.drawable.bridal16, R.drawable.bridal17,
            R.drawable.bridal18, R.drawable.bridal19, R.drawable.bridal20, R.drawable.bridal21, R.drawable.bridal22, R.drawable.bridal23,
            R.drawable.bridal24, R.drawable.bridal25, R.drawable.bridal26, R.drawable.bridal27, R.drawable.bridal28, R.drawable.bridal29,
            R.drawable.bridal30, R.drawable.bridal31, R.drawable.bridal32, R.drawable.bridal33, R.drawable.bridal34, R.drawable.bridal35,
            R.drawable.bridal36, R.drawable.bridal37, R.drawable.bridal38, R.drawable.bridal39, R.drawable.bridal40};

    //Ear Ring thumb
    public static int[] earThumb = {R.drawable.bridalthumbnail1, R.drawable.bridalthumbnail2, R.drawable.bridalthumbnail3, R.drawable.bridalthumbnail4, R.drawable.bridalthumbnail5,
            R.drawable.bridalthumbnail6, R.drawable.bridalthumbnail7, R.drawable.bridalthumbnail8, R.drawable.bridalthumbnail9, R.drawable.bridalthumbnail10, R.drawable.bridalthumbnail11,
            R.drawable.bridalthumbnail12, R.drawable.bridalthumbnail13, R.drawable.bridalthumbnail14, R.drawable.bridalthumbnail15, R.drawable.bridalthumbnail16, R.drawable.bridalthumbnail17,
            R.drawable.bridalthumbnail18, R.drawable.bridalthumbnail19, R.drawable.bridalthumbnail20, R.drawable.bridalthumbnail21, R.drawable.bridalthumbnail22, R.drawable.bridalthumbnail23,
            R.drawable.bridalthumbnail24, R.drawable.bridalthumbnail25, R.drawable.bridalthumbnail26, R.drawable.bridalthumbnail27, R.drawable.bridalthumbnail28, R.drawable.bridalthumbnail29,
            R.drawable.bridalthumbnail30, R.drawable.bridalthumbnail31, R.drawable.bridalthumbnail32, R.drawable.bridalthumbnail33, R.drawable.bridalthumbnail34, R.drawable.bridalthumbnail35,
            R.drawable.bridalthumbnail36, R.drawable.bridalthumbnail37, R.drawable.bridalthumbnail38, R.drawable.bridalthumbnail39, R.drawable.bridalthumbnail40};

    /**
     * Sends the user to the system details screen for this app, where permissions can be switched
     * on by hand. Only showSettingsDialog calls it.
     */
    private static void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package scheme with this app's own package name selects which app's details screen
        // opens. The third argument, the fragment, is null.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // The result comes back to this activity's onActivityResult with requestCode 101, so any
        // handler there must check for that same number.
        activity.startActivityForResult(intent, 101);
    }

    /**
     * Shows a rationale dialog for a pending Dexter permission request and resolves the token by
     * the user's choice. OK continues to the system prompt, and Cancel cancels the request and
     * shows a toast. Each path calls a method on the token, which is how Dexter learns the
     * outcome.
     */
    @SuppressLint("ResourceType")
    public static void showPermissionDialog(Activity activity, final PermissionToken token) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.MSG_ASK_PERMISSION)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Dismissing here also triggers the dismiss listener below, so that
                        // listener runs after this handler too.
                        dialog.dismiss();
                        // Tells Dexter the user declined the rationale, ending the request without
                        // showing the system prompt.
                        token.cancelPermissionRequest();
                        // Uses the application context so the toast is not tied to the activity's
                        // window.
                        Toast.makeText(activity.getApplicationContext(), "Please allow the Permission to start", Toast.LENGTH_SHORT).show();
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        // Resumes the paused request so the system permission prompt appears.
                        token.continuePermissionRequest();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        // Runs on every dismissal: back press, touching outside, and the dismiss()
                        // calls in both button handlers. So cancelPermissionRequest is also
                        // reached after OK and after Cancel.
                        token.cancelPermissionRequest();
                    }
                })
                .show();
    }


    /**
     * Builds a dialog with manual steps for turning on Storage and Camera. Go To Settings closes
     * it, shows a toast and calls openSettings, while Cancel closes it and shows a toast. No
     * dismiss listener is set, so closing it by back press does nothing else.
     */
    public static void showSettingsDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Title and message are literal strings rather than string resources, so they do not
        // change with the resource-based translations used by showPermissionDialog.
        builder.setTitle("Allow GirlsWeddingDress to access camera and photos on your device.");
        builder.setMessage("1. Open Settings\n" +
                "2. Tap permissions\n" +
                "3. Turn on Storage and Camera");
        builder.setPositiveButton("Go To Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // cancel() also dismisses the dialog before the settings screen is launched.
                dialog.cancel();
                Toast.makeText(activity.getApplicationContext(), "Allow Storage Permission.", Toast.LENGTH_SHORT).show();
                // openSettings starts the settings screen from the passed activity, so that
                // activity must still be alive when the button is tapped.
                openSettings(activity);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Toast.makeText(activity.getApplicationContext(), "Please allow the Permission to start", Toast.LENGTH_SHORT).show();
            }
        });
        // show() both creates and displays the dialog. The returned AlertDialog is not kept, so
        // callers get no handle to close it themselves.
        builder.show();
    }


}
