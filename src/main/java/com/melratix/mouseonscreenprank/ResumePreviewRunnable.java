/*
 * Runnable that calls startPreview on the activity's cameraView each time it runs.
 */
package com.melratix.mouseonscreenprank;

class ResumePreviewRunnable implements Runnable {
    final My_FunnyPic_Activity activity;

    ResumePreviewRunnable(My_FunnyPic_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.cameraView.startPreview();
    }
}
