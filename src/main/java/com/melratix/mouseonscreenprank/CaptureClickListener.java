/*
 * Handles the main capture button. It shows an interstitial ad, makes the four timer buttons
 * unclickable and applies the chosen flash mode. It then either starts the countdown or takes a
 * photo at once through CapturedPhotoCallback.
 */
package com.melratix.mouseonscreenprank;

import android.content.pm.PackageManager;
import android.view.View;

class CaptureClickListener implements View.OnClickListener {
    final My_FunnyPic_Activity activity;

    CaptureClickListener(My_FunnyPic_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showInterstitialAd();
        // The timer buttons are made unclickable here, and nothing in this listener makes them
        // clickable again.
        this.activity.timerButton1.setClickable(false);
        this.activity.timerButton2.setClickable(false);
        this.activity.timerButton3.setClickable(false);
        this.activity.timerButton4.setClickable(false);
        // setFlashMode runs only on devices that report a camera flash; any exception or
        // OutOfMemoryError it raises is printed, and capture goes ahead anyway.
        if (this.activity.activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            try {
                this.activity.cameraView.setFlashMode(My_FunnyPic_Activity.flashMode);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError oom) {
                oom.printStackTrace();
            } catch (ClassCastException c) {
                c.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        this.activity.progressBar.setVisibility(View.INVISIBLE);
        // Timer modes 1-3 start the countdown instead of shooting right away.
        if (this.activity.timerMode == 1 || this.activity.timerMode == 2 || this.activity.timerMode == 3) {
            this.activity.captureCountText.setVisibility(View.GONE);
            this.activity.countdownText.setVisibility(View.VISIBLE);
            // countdownTask.run() is called directly on this click's thread rather than posted.
            this.activity.countdownTask.run();
        } else {
            this.activity.cameraView.takePicture(new CapturedPhotoCallback(this));
        }
    }
}
