/*
 * Adds autofocus-before-capture, flash handling, focus-mode choice and sorted size lists on top of
 * the inherited camera. takePicture either starts an autofocus that ends in onAutoFocus and then
 * capture, or calls capture directly. Every parameter change reads, edits and writes back
 * getCamera()'s parameters, so a camera must be open first.
 */
package com.melratix.mouseonscreenprank.camera;

import android.content.Context;
import android.hardware.Camera;

import java.util.Collections;
import java.util.List;

public class AutoFocusCamera extends SharpCamera implements Camera.AutoFocusCallback {

    public AutoFocusCamera(Context context) {

        super(context);

    }


    @Override

    public void takePicture(Camera.PictureCallback callback, boolean needBitmap) {

        setPictureCallback(callback);


        // With needBitmap set, the picture waits for onAutoFocus, which captures whether or not
        // focusing succeeded.
        if (needBitmap) {

            getCamera().autoFocus(this);

        }
        else {

            capture(getCamera());

        }

    }


    @Override

    public void setFlashMode(String value) {

        Camera.Parameters params=getCamera().getParameters();


        params.setFlashMode(value);


        // A parameter set the driver rejects throws RuntimeException; it is swallowed, leaving the
        // previous flash mode in effect.
        try {

            getCamera().setParameters(params);

        }

        catch (RuntimeException e) {

        }

    }


    protected void capture(Camera camera) {

        camera.setPreviewCallback(null);

        System.gc();

        // Uses the four-argument form: the shutter callback only when shutterEnabled is set, no
        // raw or postview callback, and this object as the JPEG callback.
        camera.takePicture(shutterEnabled ? shutterCallback : null,

                null, null, this);

    }


    @Override

    public String getFlashMode() {

        Camera.Parameters params=getCamera().getParameters();


        return(params.getFlashMode());

    }


    @Override

    final public void onAutoFocus(boolean success, Camera camera) {

        camera.cancelAutoFocus();

        capture(camera);

    }


    @Override

    public List<Camera.Size> getSupportedPictureSizes() {

        List<Camera.Size> result=getCamera().getParameters().getSupportedPictureSizes();

        // Sorts the list returned by the parameters in place with SizeComparator, and callers
        // receive that same list.
        Collections.sort(result, new SizeComparator());


        return(result);

    }


    @Override

    public List<Camera.Size> getSupportedPreviewSizes() {

        List<Camera.Size> result=getCamera().getParameters().getSupportedPreviewSizes();

        Collections.sort(result, new SizeComparator());


        return(result);

    }


    @Override

    public void applyFocusMode()

    {

        // Fallback order is auto, then infinity, then the inherited behaviour; a null list of
        // supported modes leaves the focus mode untouched.
        List<String> modes=getSupportedFocusModes();


        if (modes == null)

        {

            return;

        }


        Camera.Parameters params=getCamera().getParameters();


        if (modes.contains(Camera.Parameters.FOCUS_MODE_AUTO))

        {

            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

        }

        else if (modes.contains(Camera.Parameters.FOCUS_MODE_INFINITY))

        {

            params.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);

        }

        else

        {

            super.applyFocusMode();


            return;

        }



        try

        {

            getCamera().setParameters(params);

        }

        catch (RuntimeException e)

        {

        }

    }

    public List<String> getSupportedFocusModes() {

        return getCamera().getParameters().getSupportedFocusModes();

    }

}
