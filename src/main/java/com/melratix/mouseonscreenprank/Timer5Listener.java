package com.melratix.mouseonscreenprank;

import android.view.View;

/**
 * Selects the 5-second timer, which is timerMode 2, and moves the timer buttons on to the next
 * choice.
 */
class Timer5Listener implements View.OnClickListener {
    final My_FunnyPic_Activity activity;

    Timer5Listener(My_FunnyPic_Activity funnyPicActivity) {
        this.activity = funnyPicActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.timerButton3.setVisibility(0);
        this.activity.timerButton2.setVisibility(4);
        this.activity.catchButton.setVisibility(8);
        this.activity.catchButtonText.setVisibility(8);
        this.activity.catchStartText.setVisibility(0);
        this.activity.catchStartButton.setVisibility(0);
        this.activity.captureCountText.setVisibility(0);
        // The label text and countdownValue must stay in step; both are 5 here.
        this.activity.captureCountText.setText("5");
        this.activity.countdownValue = 5;
        this.activity.timerMode = 2;
    }
}
