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
                this.activity.flashButton.setColorFilter(My_FunnyPic_Activity.activeOverlayColor);
                return false;
            } catch (NullPointerException e) {
                e.printStackTrace();
                return false;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return false;
            } catch (ClassCastException e) {
                e.printStackTrace();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        } else {
            try {
                this.activity.flashButton.setColorFilter(My_FunnyPic_Activity.clearOverlayColor);
                return false;
            } catch (NullPointerException e) {
                e.printStackTrace();
                return false;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return false;
            } catch (ClassCastException e) {
                e.printStackTrace();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }
}
