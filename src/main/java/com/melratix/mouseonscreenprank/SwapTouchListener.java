/*
 * Tints the swap-camera button grey while it is pressed and clears the tint on release, without
 * consuming the touch.
 */
package com.melratix.mouseonscreenprank;

import android.view.MotionEvent;
import android.view.View;

class SwapTouchListener implements View.OnTouchListener {
    final My_FunnyPic_Activity activity;

    SwapTouchListener(My_FunnyPic_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Actions other than down and up leave the tint as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                this.activity.swapButton.setColorFilter(My_FunnyPic_Activity.activeOverlayColor);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            try {
                // The clear color has alpha 0, so after release the icon looks untinted again.
                this.activity.swapButton.setColorFilter(My_FunnyPic_Activity.clearOverlayColor);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch itself
        // and the click listener set on swapButton fires.
        return false;
    }

}
