/*
 * Shows the main activity's adView once its banner ad loads. On a failed load only the base
 * handler runs, so the banner keeps its previous visibility.
 */
package com.melratix.mouseonscreenprank;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class MainBannerAdListener extends AdListener {
    final MainActivity activity;

    MainBannerAdListener(MainActivity a) {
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
