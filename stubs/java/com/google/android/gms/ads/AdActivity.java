/*
 * Stand-in for the Google Mobile Ads SDK's AdActivity, the activity full-screen ads run in. The
 * stand-in ads never start it; the app only compares activity classes with it.
 */
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
