/*
 * Defines the operations a camera wrapper offers to the rest of the app, together with small value
 * types passed across it. Focus and metering areas travel as FocusArea values, orientation data as
 * CameraOrientation, and zoom progress is pushed to a ZoomListener.
 */
package com.melratix.mouseonscreenprank.camera;

import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public interface CameraController {

    /**
     * A rectangle paired with a weight, converted one-to-one into a platform Camera.Area by
     * FocusAreaCamera.
     */
    class FocusArea {

        public Rect rect;

        public int weight;

        public FocusArea(Rect rect, int weight) {

            this.rect = rect;

            this.weight = weight;

        }

        /**
         * Two areas are equal when their rects are both null or equal and their weights match; for
         * example identical rects with weights 1 and 2 compare unequal.
         */
        public boolean equals(Object obj) {

            boolean ret = false;


            if (obj instanceof FocusArea) {

                FocusArea rhs = (FocusArea) obj;


                if (rect == null) {

                    if (rhs.rect == null) {

                        ret = true;

                    }

                } else if (rect.equals(rhs.rect)) {

                    ret = true;

                }


                // The weights must match as well.
                if (weight != rhs.weight) {

                    ret = false;

                }

            }


            return (ret);

        }

    }


    /**
     * Filled from Camera.CameraInfo in MultiCamera: facing is the front/back constant and
     * orientation the sensor rotation in degrees.
     */
    class CameraOrientation {

        public int facing;

        public int orientation;

    }


    interface ZoomListener {

        void onZoom(int zoomValue, boolean stopped, CameraController camera);

    }


    int getCameraId();


    int getDisplayOrientation();


    int getPictureRotation();


    Camera.Size getPictureSize();


    String getFlashMode();


    void setFlashMode(String mode);


    boolean isFocusSupported();


    void setMeteringAreas(FocusArea... areas);


    void setFocusAreas(FocusArea... areas);


    int getMaxMeteringAreas();


    int getMaxFocusAreas();


    boolean isPreviewing();


    void setDisplayOrientation(int degrees);


    void openCamera(int cameraId);


    void close();


    void setPreviewDisplay(SurfaceHolder holder) throws IOException;


    void setPreviewSurface(Object surface) throws IOException;


    void startPreview();


    void stopPreview();


    void setExposure(int minExposure, int exposureValue, int maxExposure);


    void takePicture(Camera.PictureCallback callback, boolean isSnap);


}
