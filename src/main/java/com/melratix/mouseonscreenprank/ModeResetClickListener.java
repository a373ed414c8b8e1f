/*
 * On tap, returns the photo screen to its default mode: the catch controls come back, the
 * countdown controls are removed, and countdownValue and timerMode both become 0.
 */
package com.melratix.mouseonscreenprank;

import android.view.View;

class ModeResetClickListener implements View.OnClickListener {
    final My_FunnyPic_Activity activity;

    ModeResetClickListener(My_FunnyPic_Activity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.timerButton1.setVisibility(View.VISIBLE);
        // INVISIBLE keeps this button's layout space, while the views set to GONE below are
        // removed from the layout.
        activity.timerButton4.setVisibility(View.INVISIBLE);
        activity.catchButton.setVisibility(View.VISIBLE);
        activity.catchButtonText.setVisibility(View.VISIBLE);
        activity.catchStartText.setVisibility(View.GONE);
        activity.catchStartButton.setVisibility(View.GONE);
        activity.captureCountText.setVisibility(View.GONE);
        activity.countdownValue = 0;
        activity.timerMode = 0;
    }
}
