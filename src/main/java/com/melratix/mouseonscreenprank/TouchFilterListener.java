/*
 * Gives the flash button press feedback: ACTION_DOWN sets activeOverlayColor as its color filter,
 * and ACTION_UP sets clearOverlayColor. Every path returns false, including after a caught
 * exception, so this listener never consumes the touch.
 */
package com.melratix.mouseonscreenprank;

import android.view.MotionEvent;
import android.view.View;

class TouchFilterListener implements View.OnTouchListener {
    final My_FunnyPic_Activity activity;

    TouchFilterListener(My_FunnyPic_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN tints the flash button and ACTION_UP clears it. Returning false lets the
        // click listener still fire.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                // setColorFilter(int) tints the image with SRC_ATOP blending; any exception or
                // OutOfMemoryError is printed and ignored.
                this.activity.flashButton.setColorFilter(My_FunnyPic_Activity.activeOverlayColor);
                return false;
            } catch (NullPointerException e) {
                e.printStackTrace();
                return false;
            } catch (OutOfMemoryError oom) {
                oom.printStackTrace();
                return false;
            } catch (ClassCastException c) {
                c.printStackTrace();
                return false;
            } catch (Exception e2) {
                e2.printStackTrace();
                return false;
            }
        } else if (event.getAction() != MotionEvent.ACTION_UP) {
            // Other actions, such as ACTION_MOVE or ACTION_CANCEL, leave the current filter as it
            // is.
            return false;
        } else {
            try {
                // Clearing uses the static clearOverlayColor, with the same print-and-continue
                // handling as the down branch.
                this.activity.flashButton.setColorFilter(My_FunnyPic_Activity.clearOverlayColor);
                return false;
            } catch (NullPointerException e22) {
                e22.printStackTrace();
                return false;
            } catch (OutOfMemoryError oom2) {
                oom2.printStackTrace();
                return false;
            } catch (ClassCastException c2) {
                c2.printStackTrace();
                return false;
            } catch (Exception e222) {
                e222.printStackTrace();
                return false;
            }
        }
    }
}
