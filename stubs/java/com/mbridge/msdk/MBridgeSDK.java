/*
 * Stand-in for the MBridge SDK's privacy settings. Nothing here serves ads; the settings are only
 * kept.
 */
package com.mbridge.msdk;

import android.content.Context;

public class MBridgeSDK {

    private int consentStatus;
    private boolean doNotTrack;

    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
    }

    public void setDoNotTrackStatus(boolean status) {
        doNotTrack = status;
    }
}
