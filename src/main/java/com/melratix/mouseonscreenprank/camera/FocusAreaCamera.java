/*
 * Maps app-level FocusArea values onto platform focus and metering areas and prefers
 * continuous-picture focus. The varargs setters wrap their arguments in a list and call the apply
 * methods, which convert through toCameraAreas and write the parameters back to the open camera.
 */
package com.melratix.mouseonscreenprank.camera;

import android.content.Context;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FocusAreaCamera extends TextureCamera {

    public FocusAreaCamera(Context context) {

        super(context);

    }


    protected final static List<Camera.Area> toCameraAreas(List<CameraController.FocusArea> areas) {

        // A null input yields null rather than an empty list; otherwise each FocusArea becomes one
        // Camera.Area with the same rect and weight, in order.
        List<Camera.Area> cameraAreas=null;


        if (areas != null) {

            cameraAreas=new ArrayList<>(areas.size());


            for (CameraController.FocusArea area : areas) {

                cameraAreas.add(new Camera.Area(area.rect, area.weight));

            }

        }


        return(cameraAreas);

    }


    @Override

    public void setFocusAreas(CameraController.FocusArea... areas) {

        applyFocusAreas(Arrays.asList(areas));

    }


    public void applyFocusAreas(List<CameraController.FocusArea> areas) {

        Camera.Parameters params=getCamera().getParameters();


        params.setFocusAreas(toCameraAreas(areas));

        // Unlike the focus-mode paths, a RuntimeException from setParameters here reaches the
        // caller.
        getCamera().setParameters(params);

    }


    @Override

    public void setMeteringAreas(CameraController.FocusArea... areas) {

        applyMeteringAreas(Arrays.asList(areas));

    }


    @Override

    public int getMaxFocusAreas() {

        return(getCamera().getParameters().getMaxNumFocusAreas());

    }


    public void applyMeteringAreas(List<CameraController.FocusArea> areas) {

        Camera.Parameters params=getCamera().getParameters();


        params.setMeteringAreas(toCameraAreas(areas));

        getCamera().setParameters(params);

    }


    @Override

    public int getMaxMeteringAreas() {

        return(getCamera().getParameters().getMaxNumMeteringAreas());

    }

    @Override

    public void applyFocusMode()

    {

        List<String> modes=getSupportedFocusModes();


        if (modes == null)

        {

            return;

        }


        // The fallback chain down the hierarchy is continuous picture, continuous video in
        // MultiCamera, then auto or infinity in AutoFocusCamera, then the inherited default.
        if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))

        {

            Camera.Parameters params=getCamera().getParameters();

            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);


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

}
