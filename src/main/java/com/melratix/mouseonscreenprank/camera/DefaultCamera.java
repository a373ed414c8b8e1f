/*
 * Adds nothing to CameraBase beyond a constructor passing the context through.
 */
package com.melratix.mouseonscreenprank.camera;

import android.content.Context;

public class DefaultCamera extends CameraBase {

    public DefaultCamera(Context context) {

        super(context);

    }

}
