/*
 * Selects the 5-second timer by setting countdownValue to 5 and timerMode to 2, so a capture press
 * starts countdownTask instead of shooting. It shows "5", swaps catchButton for catchStartButton
 * and replaces timerButton2 with timerButton3; unlike the 3-second listener, it shows no ad.
 */
package com.melratix.mouseonscreenprank;

import android.view.View;

class Timer5Listener implements View.OnClickListener {
    final My_FunnyPic_Activity activity;

    Timer5Listener(My_FunnyPic_Activity funnyPicActivity) {
        this.activity = funnyPicActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.timerButton3.setVisibility(View.VISIBLE);
        this.activity.timerButton2.setVisibility(View.INVISIBLE);
        this.activity.catchButton.setVisibility(View.GONE);
        this.activity.catchButtonText.setVisibility(View.GONE);
        this.activity.catchStartText.setVisibility(View.VISIBLE);
        this.activity.catchStartButton.setVisibility(View.VISIBLE);
        this.activity.captureCountText.setVisibility(View.VISIBLE);
        this.activity.captureCountText.setText("5");
        this.activity.countdownValue = 5;
        this.activity.timerMode = 2;
    }
}
