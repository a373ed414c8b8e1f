/*
 * Every controller created here is a FocusAreaCamera, the most derived camera class.
 */
package com.melratix.mouseonscreenprank.camera;

import android.content.Context;

public final class CameraFactory

{

    static public CameraController create(Context ctxt)

    {

        return(new FocusAreaCamera(ctxt));

    }

}
