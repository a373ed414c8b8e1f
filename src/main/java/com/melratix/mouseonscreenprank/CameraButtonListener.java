package com.melratix.mouseonscreenprank;

import android.view.View;

/**
 * The main screen's camera button: the camera screen opens once the interstitial is closed.
 */
class CameraButtonListener implements View.OnClickListener {
    final MainActivity activity;

    CameraButtonListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // With no interstitial loaded, the camera screen opens directly; otherwise the ad is shown
        // first.
        activity.showInterstitialAd();
    }
}
