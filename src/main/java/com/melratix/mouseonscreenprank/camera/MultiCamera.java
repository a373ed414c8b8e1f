/*
 * Opens a camera by id, records the id in a static field shared by every instance, and reports the
 * chosen camera's facing and sensor orientation. openCamera closes any previous camera first, then
 * stores the new one, registers this object for zoom changes and applies the focus mode, which
 * needs the camera already set.
 */
package com.melratix.mouseonscreenprank.camera;

import android.content.Context;
import android.hardware.Camera;

import java.util.List;

public class MultiCamera extends ZoomCamera {
    public static int cameraId;

    public MultiCamera(Context context) {
        super(context);

    }

    @Override
    public void openCamera(int cameraId) {
        close();

        Camera camera;


        // When at least one camera is reported, the front and back constants both go through
        // applyCameraId; any other id skips it but is still opened.
        if (getNumberOfCameras() >= 1) {
            if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {

                applyCameraId(cameraId);
                System.out.println("cameraIdfff" + cameraId);
            } else if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                applyCameraId(cameraId);
                System.out.println("cameraIdbb" + cameraId);

            }
            MultiCamera.cameraId = cameraId;


            System.out.println("cameraId" + cameraId);

            camera = Camera.open(cameraId);
        } else if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
            camera = Camera.open();
        } else {
            throw new RuntimeException();
        }


        setCamera(camera);
        // Zoom changes of the new camera reach the zoom listener.
        camera.setZoomChangeListener(this);

        applyFocusMode();

    }

    @Override

    public CameraOrientation getCameraOrientation()

    {

        Camera.CameraInfo info=new Camera.CameraInfo();

        Camera.getCameraInfo(getCameraId(), info);


        CameraOrientation result=new CameraOrientation();


        result.facing=info.facing;

        result.orientation=info.orientation;


        return(result);

    }


    @Override
    public void applyFocusMode()

    {

        List<String> modes=getSupportedFocusModes();


        if (modes == null)

        {

            return;

        }


        // Prefers continuous video focus, otherwise defers to AutoFocusCamera's auto or infinity
        // choice.
        if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))

        {

            Camera.Parameters params=getCamera().getParameters();

            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);


            try

            {

                getCamera().setParameters(params);

            }

            catch (RuntimeException e)

            {

            }

        }

        else

        {

            super.applyFocusMode();

        }

    }


    public int getNumberOfCameras()

    {

        return  Camera.getNumberOfCameras();

    }

}
