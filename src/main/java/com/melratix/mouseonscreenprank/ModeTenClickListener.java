/*
 * On tap, switches the photo screen into its ten-count mode: the catch controls give way to the
 * start controls and the count label, and the activity is then asked to show an interstitial ad.
 */
package com.melratix.mouseonscreenprank;

import android.view.View;

class ModeTenClickListener implements View.OnClickListener {
    final My_FunnyPic_Activity activity;

    ModeTenClickListener(My_FunnyPic_Activity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.timerButton4.setVisibility(View.VISIBLE);
        activity.timerButton3.setVisibility(View.INVISIBLE);
        activity.catchButton.setVisibility(View.GONE);
        activity.catchButtonText.setVisibility(View.GONE);
        activity.catchStartButton.setVisibility(View.VISIBLE);
        activity.catchStartText.setVisibility(View.VISIBLE);
        activity.captureCountText.setVisibility(View.VISIBLE);
        // The label text and countdownValue are both set to 10 so the display matches the starting
        // count; timerMode 3 identifies this mode.
        activity.captureCountText.setText("10");
        activity.countdownValue = 10;
        activity.timerMode = 3;
        activity.showInterstitialAd();
    }
}
