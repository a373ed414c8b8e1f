/*
 * Converts the current display rotation and the camera's facing and sensor orientation into
 * preview and picture rotations, and relays platform zoom changes to an optional ZoomListener.
 * Both rotation methods depend on getCameraOrientation, so they need an open camera.
 */
package com.melratix.mouseonscreenprank.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

public class ZoomCamera extends AutoFocusCamera implements Camera.OnZoomChangeListener {

    private CameraController.ZoomListener zoomListener;


    public ZoomCamera(Context context) {

        super(context);

    }


    public void setZoomListener(CameraController.ZoomListener listener) {

        zoomListener = listener;

    }


    public void setDisplayOrientation(int degrees) {

        getCamera().setDisplayOrientation(degrees);

    }


    @Override

    public int getDisplayOrientation() {

        WindowManager windowManager=(WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);

        int degrees=0, displayRotation=windowManager.getDefaultDisplay().getRotation();


        switch (displayRotation) {

            case Surface.ROTATION_90:

                degrees=90;
                break;
            case Surface.ROTATION_180:

                degrees=180;
                break;
            case Surface.ROTATION_270:

                degrees=270;
                break;


        }


        CameraController.CameraOrientation info=getCameraOrientation();


        // Front cameras are mirrored, so the sum is inverted: orientation 270 with display
        // rotation 90 gives (270+90)%360=0, then (360-0)%360=0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {

            degrees=(info.orientation + degrees) % 360;

            degrees=(360 - degrees) % 360;

        }
        else {

            // Adding 360 keeps the result non-negative: orientation 90 with rotation 270 gives
            // (90-270+360)%360=180.
            degrees=(info.orientation - degrees + 360) % 360;

        }

        return degrees;

    }


    @Override

    public int getPictureRotation() {

        WindowManager windowManager=(WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);

        int degrees=0, displayRotation=windowManager.getDefaultDisplay().getRotation();


        // displayRotation is overwritten with degrees; ROTATION_0 keeps its own value of 0.
        switch (displayRotation) {

            case Surface.ROTATION_0:

                break;
            case Surface.ROTATION_90:

                displayRotation=90;
                break;
            case Surface.ROTATION_180:

                displayRotation=180;
                break;
            case Surface.ROTATION_270:

                displayRotation=270;
                break;


        }


        CameraController.CameraOrientation info=getCameraOrientation();


        // Unlike getDisplayOrientation, the front-camera sum is not inverted: orientation 270 with
        // rotation 0 gives 270 here but 90 there.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {

            degrees=(info.orientation + displayRotation) % 360;

        }
        else {

            degrees=(info.orientation - displayRotation + 360) % 360;

        }


        return degrees;

    }


    @Override

    public void onZoomChange(int amount, boolean stopped, Camera camera) {

        // With no listener set, zoom changes are dropped.
        if (zoomListener != null) {

            // Passes this controller, not the platform camera.
            zoomListener.onZoom(amount, stopped, this);

        }

    }

}
