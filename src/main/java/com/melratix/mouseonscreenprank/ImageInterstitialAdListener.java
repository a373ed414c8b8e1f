/*
 * Passes the interstitial's closed event on to the image activity by calling its noOp method.
 */
package com.melratix.mouseonscreenprank;

import com.google.android.gms.ads.AdListener;

class ImageInterstitialAdListener extends AdListener {
    final Image_Full_Activity activity;

    ImageInterstitialAdListener(Image_Full_Activity a) {
        activity = a;
    }

    @Override
    public void onAdClosed() {
        activity.noOp();
    }
}
