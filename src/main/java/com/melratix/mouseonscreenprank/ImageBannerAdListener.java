/*
 * Reacts to banner ad events on the image screen. A successful load makes the activity's adView
 * visible, and a failed load leaves its visibility unchanged.
 */
package com.melratix.mouseonscreenprank;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class ImageBannerAdListener extends AdListener {
    final Image_Full_Activity activity;

    ImageBannerAdListener(Image_Full_Activity a) {
        activity = a;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
