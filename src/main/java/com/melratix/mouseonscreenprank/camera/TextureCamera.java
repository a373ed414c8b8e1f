/*
 * Routes preview output to a SurfaceTexture; setPreviewSurface casts its argument, so any other
 * type fails with ClassCastException.
 */
package com.melratix.mouseonscreenprank.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;

import java.io.IOException;

public class TextureCamera extends MultiCamera {

    public TextureCamera(Context context) {

        super(context);

    }


    @Override

    public void setPreviewSurface(Object surface) throws IOException

    {

        getCamera().setPreviewTexture((SurfaceTexture)surface);

    }

}
