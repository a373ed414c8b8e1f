/*
 * Selects the 3-second timer by setting countdownValue to 3 and timerMode to 1, which makes the
 * capture listeners run countdownTask instead of shooting. It shows "3" in captureCountText, swaps
 * catchButton for catchStartButton, replaces timerButton1 with timerButton2 and shows an
 * interstitial ad.
 */
package com.melratix.mouseonscreenprank;

import android.view.View;

class Timer3Listener implements View.OnClickListener {
    final My_FunnyPic_Activity activity;

    Timer3Listener(My_FunnyPic_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.timerButton2.setVisibility(View.VISIBLE);
        this.activity.timerButton1.setVisibility(View.INVISIBLE);
        this.activity.catchButton.setVisibility(View.GONE);
        this.activity.catchButtonText.setVisibility(View.GONE);
        this.activity.catchStartButton.setVisibility(View.VISIBLE);
        this.activity.catchStartText.setVisibility(View.VISIBLE);
        this.activity.captureCountText.setVisibility(View.VISIBLE);
        this.activity.captureCountText.setText("3");
        this.activity.countdownValue = 3;
        this.activity.timerMode = 1;
        this.activity.showInterstitialAd();
    }
}
