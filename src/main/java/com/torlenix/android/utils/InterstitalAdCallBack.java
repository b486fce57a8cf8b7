/*
 * Callback contract with one method that receives a String result.
 */
package com.torlenix.android.utils;

public interface InterstitalAdCallBack {
    void setResultInterAd(String result);
}
