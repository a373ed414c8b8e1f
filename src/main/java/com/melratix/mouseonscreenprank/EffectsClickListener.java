package com.melratix.mouseonscreenprank;

import android.view.View;

/**
 * The effects button: shows the list of effect names, and hides it again on the next press.
 */
class EffectsClickListener implements View.OnClickListener {
    final My_FunnyPic_Activity activity;

    EffectsClickListener(My_FunnyPic_Activity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Any state other than VISIBLE, including GONE, counts as hidden and shows the list.
        // Hiding uses INVISIBLE, which keeps the list's layout space.
        if (activity.shadersList.getVisibility() == View.VISIBLE) {
            activity.shadersList.setVisibility(View.INVISIBLE);
        } else {
            activity.shadersList.setVisibility(View.VISIBLE);
        }
    }
}
