/*
 * Declares one no-argument callback, disMissLoadingAd, that implementers supply and callers
 * invoke.
 */
package com.torlenix.android.utils;

public interface AdDialogDissmiss {
    public void disMissLoadingAd();
}
