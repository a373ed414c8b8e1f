/*
 * Shutter callback that keeps a reference to its owning CameraBase and ignores onShutter.
 */
package com.melratix.mouseonscreenprank.camera;

import android.hardware.Camera;

class ShutterListener implements Camera.ShutterCallback {

    final CameraBase owner;


    ShutterListener(CameraBase owner) {

        this.owner = owner;

    }


    public void onShutter() {
    }

}
