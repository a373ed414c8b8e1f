/*
 * Gives the effects button press feedback by tinting it with activeOverlayColor on press and
 * clearOverlayColor on release.
 */
package com.melratix.mouseonscreenprank;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tints the effects icon while it is held, then clears the tint on release.
 */
class PressHighlightTouchListener implements View.OnTouchListener {
    final My_FunnyPic_Activity activity;

    PressHighlightTouchListener(My_FunnyPic_Activity a) {
        activity = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The colours are static fields of My_FunnyPic_Activity, so every instance of this
            // listener uses the same pair.
            activity.effectsButton.setColorFilter(My_FunnyPic_Activity.activeOverlayColor);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.effectsButton.setColorFilter(My_FunnyPic_Activity.clearOverlayColor);
        }
        // Returning false leaves the touch unconsumed, so the view's own press and click handling
        // still runs; other actions, such as moves, leave the tint as it is.
        return false;
    }
}
