/*
 * Looks up an optional vendor camera class by name once, when the class loads, and keeps null when
 * it is absent.
 */
package com.melratix.mouseonscreenprank.camera;

import android.content.Context;
import android.hardware.Camera;

public class SharpCamera extends DefaultCamera {

    protected static final Class<? extends Camera> cameraExClass=loadCameraExClass();



    public SharpCamera(Context context) {

        super(context);

    }


    private static Class<? extends Camera> loadCameraExClass() {

        Class<? extends Camera> cameraExClass = null;


        try {

            cameraExClass=(Class<? extends Camera>)Class.forName("jp.co.sharp.android.hardware.CameraEx");

        }

        catch (ClassNotFoundException e) {

        }


        return cameraExClass;

    }



    @Override

    public CameraOrientation getCameraOrientation()

    {

        // MultiCamera overrides this without calling super, so instances of MultiCamera and its
        // subclasses never reach this line.
        throw null;

    }

}
