/*
 * When the main screen's interstitial ad is closed, hands control back to the main activity
 * through handleInterstitialClosed.
 */
package com.melratix.mouseonscreenprank;

import com.google.android.gms.ads.AdListener;

class MainInterstitialAdListener extends AdListener {
    final MainActivity activity;

    MainInterstitialAdListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onAdClosed() {
        activity.handleInterstitialClosed();
    }
}
