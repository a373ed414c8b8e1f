/*
 * Switches the flash to auto when pressed. It swaps the visible flash button, decodes the auto
 * icon and sets the static flashMode that the capture listeners pass to setFlashMode. Together
 * with the on and off listeners, visibility moves through flashButton, flash1Button, flash2Button
 * and back; this listener shows flashButton again.
 */
package com.melratix.mouseonscreenprank;

import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.melratix.mouseonscreenprank.camera.MultiCamera;

class FlashAutoListener implements View.OnClickListener {
    final My_FunnyPic_Activity activity;

    FlashAutoListener(My_FunnyPic_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            Toast toast = Toast.makeText(this.activity.getApplicationContext(), "Sorry! your device doesn't have flash Camera", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            // Without the flash feature the mode stays unchanged, and the current
            // MultiCamera.cameraId is selected again on the view.
            this.activity.cameraView.setCameraId(MultiCamera.cameraId);
        } else if (this.activity.flashUnsupported == 0) {
            this.activity.flash2Button.setVisibility(View.GONE);
            this.activity.flashButton.setVisibility(View.VISIBLE);
            try {
                // The icon is stored in flashAutoBitmap and shown on flashButton; decode failures
                // are printed, and the mode is still set.
                this.activity.flashAutoBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.mipmap.flash_auto);
                this.activity.flashButton.setImageBitmap(this.activity.flashAutoBitmap);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError oom) {
                oom.printStackTrace();
            } catch (ClassCastException c) {
                c.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            My_FunnyPic_Activity.flashMode = "auto";
        } else if (this.activity.flashUnsupported == 1) {
            Toast toast = Toast.makeText(this.activity.getApplicationContext(), "Sorry! your device doesn't have Flash", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
