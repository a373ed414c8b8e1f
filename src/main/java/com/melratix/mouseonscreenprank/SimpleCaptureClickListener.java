/*
 * Capture handler without the ad or timer-button locking. It applies flashMode when the device has
 * flash and hides the progress bar. It then runs countdownTask for timer modes 1-3, or otherwise
 * takes a picture through SimpleCapturedPhotoCallback.
 */
package com.melratix.mouseonscreenprank;

import android.content.pm.PackageManager;
import android.view.View;

class SimpleCaptureClickListener implements View.OnClickListener {
    final My_FunnyPic_Activity activity;

    SimpleCaptureClickListener(My_FunnyPic_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            // Unlike in CaptureClickListener, exceptions from setFlashMode are not caught here.
            this.activity.cameraView.setFlashMode(My_FunnyPic_Activity.flashMode);
        }
        this.activity.progressBar.setVisibility(View.INVISIBLE);
        if (this.activity.timerMode == 1 || this.activity.timerMode == 2 || this.activity.timerMode == 3) {
            this.activity.captureCountText.setVisibility(View.GONE);
            this.activity.countdownText.setVisibility(View.VISIBLE);
            this.activity.countdownTask.run();
        } else {
            this.activity.cameraView.takePicture(new SimpleCapturedPhotoCallback(this));
        }
    }
}
