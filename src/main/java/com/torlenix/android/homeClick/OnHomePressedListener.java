/*
 * Callback contract for home-button presses and long presses.
 */
package com.torlenix.android.homeClick;

public interface OnHomePressedListener {
    void onHomePressed();

    void onHomeLongPressed();
}
