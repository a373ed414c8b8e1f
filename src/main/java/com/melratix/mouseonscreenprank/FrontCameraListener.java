/*
 * Toggles the camera between index 0 and index 1 on devices with a front camera. It updates the
 * flash buttons to match, reapplies effect 7 when that effect is pending, and passes the renderer
 * and camera index to cameraView. It then sets flashUnsupported from PreviewState.flashSupported,
 * which the three flash listeners read. Without a front camera it shows a toast and disables the
 * swap button.
 */
package com.melratix.mouseonscreenprank;

import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class FrontCameraListener implements View.OnClickListener {
    final My_FunnyPic_Activity activity;

    FrontCameraListener(My_FunnyPic_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            // swapBitmap is set on the swap button on every press when a front camera exists.
            this.activity.swapButton.setImageBitmap(this.activity.swapBitmap);
            // swapToFront is the toggle state: true means the next press selects index 1 and hides
            // all three flash buttons.
            if (this.activity.swapToFront) {
                // Example: with swapToFront true, the press gives index 1, sets the flag false and
                // hides all flash buttons. The next press gives index 0, sets the flag true and
                // shows only flashButton.
                this.activity.cameraFacingIndex = 1;
                this.activity.swapToFront = false;
                this.activity.flash2Button.setVisibility(View.INVISIBLE);
                this.activity.flash1Button.setVisibility(View.INVISIBLE);
                this.activity.flashButton.setVisibility(View.INVISIBLE);
            } else {
                this.activity.cameraFacingIndex = 0;
                this.activity.swapToFront = true;
                this.activity.flashButton.setVisibility(View.VISIBLE);
            }
            // Effect index 7 is reapplied after the swap, and the flag keeps its toggled value, so
            // the next press goes the other way.
            if (this.activity.pendingEffectIndex == 7 && this.activity.cameraFacingIndex == 0) {
                this.activity.cameraFacingIndex = 0;
                this.activity.swapToFront = true;
                if (this.activity.currentEffect != null) {
                    this.activity.shaderRenderer.setShader(this.activity.currentEffect);
                }
            }
            if (this.activity.pendingEffectIndex == 7 && this.activity.cameraFacingIndex == 1) {
                this.activity.cameraFacingIndex = 1;
                this.activity.swapToFront = false;
                // effectList.get(7) needs the list to hold at least eight effects, or it throws
                // IndexOutOfBoundsException.
                this.activity.currentEffect = this.activity.effectList.get(this.activity.pendingEffectIndex);
                if (this.activity.currentEffect != null) {
                    this.activity.shaderRenderer.setShader(this.activity.currentEffect);
                }
            }
            // The renderer is set on the view before the camera index is.
            this.activity.cameraView.setPreview(this.activity.shaderRenderer);
            this.activity.cameraView.setCameraId(this.activity.cameraFacingIndex);
            // PreviewState.flashSupported decides whether flash is offered; flashUnsupported 0 or 1
            // is what the flash listeners check.
            if (PreviewState.flashSupported) {
                // With flash, flashButton shows whatever icon was last decoded into
                // flashAutoBitmap, and the method returns early.
                this.activity.flashButton.setImageBitmap(this.activity.flashAutoBitmap);
                this.activity.flashUnsupported = 0;
                return;
            }
            // Without flash, flashUnsupported 1 makes every flash listener show a toast instead of
            // changing mode, and flashOffBitmap goes on flashButton.
            this.activity.flashUnsupported = 1;
            try {
                this.activity.flashButton.setImageBitmap(this.activity.flashOffBitmap);
            } catch (NullPointerException e3) {
                e3.printStackTrace();
            } catch (OutOfMemoryError oom2) {
                oom2.printStackTrace();
            } catch (ClassCastException c2) {
                c2.printStackTrace();
            } catch (Exception e22) {
                e22.printStackTrace();
            }
        } else {
            Toast toast = Toast.makeText(this.activity.getApplicationContext(), "Sorry! your device doesn't have Front Camera", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            try {
                // A disabled button no longer delivers clicks, so this branch runs once per
                // enabled state; failures are printed.
                this.activity.swapButton.setEnabled(false);
                this.activity.swapButton.setImageBitmap(this.activity.captureBitmap);
            } catch (NullPointerException e4) {
                e4.printStackTrace();
            } catch (OutOfMemoryError oom3) {
                oom3.printStackTrace();
            } catch (ClassCastException c3) {
                c3.printStackTrace();
            } catch (Exception e222) {
                e222.printStackTrace();
            }
        }
    }
}
