/*
 * Picture callback built by CaptureClickListener, reaching the activity through that listener's
 * activity field. It writes the rotated frame to the static lastBitmap and the screen-sized copy
 * to cachedBitmap. It then starts SaveImageTask on that copy and shows a long "Photo saved" toast.
 */
package com.melratix.mouseonscreenprank;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.Toast;

import com.melratix.mouseonscreenprank.View.CameraView;
import com.melratix.mouseonscreenprank.camera.MultiCamera;

/**
 * Turns a captured frame into an upright, screen-sized bitmap and hands it to SaveImageTask.
 */
class CapturedPhotoCallback implements CameraView.PictureCallback {
    final CaptureClickListener captureListener;

    CapturedPhotoCallback(CaptureClickListener captureClickListener) {
        this.captureListener = captureClickListener;
    }

    @Override
    public boolean onPictureTaken(Bitmap bitmap) {
        My_FunnyPic_Activity.lastBitmap = bitmap;
        // The preview is stopped before processing, and this method does not restart it.
        this.captureListener.activity.cameraView.stopPreview();
        Matrix canvasMatrix = new Matrix();
        canvasMatrix.reset();
        // Worked example for a 1280x720 frame: this translation moves its centre (640, 360) to the
        // origin, and the next one shifts it by (centerX + 360, centerY + 640), using the halves
        // swapped.
        canvasMatrix.postTranslate(-(My_FunnyPic_Activity.lastBitmap.getWidth() / 2), -(My_FunnyPic_Activity.lastBitmap.getHeight() / 2));
        canvasMatrix.postTranslate(this.captureListener.activity.centerX + (My_FunnyPic_Activity.lastBitmap.getHeight() / 2), this.captureListener.activity.centerY + (My_FunnyPic_Activity.lastBitmap.getWidth() / 2));
        // Rotate the frame upright; camera id 0 is additionally mirrored.
        if (MultiCamera.cameraId == 0) {
            canvasMatrix.postRotate(270.0f);
            // preScale puts the mirror before every other step, so x becomes -x in the frame's own
            // coordinates before centring.
            canvasMatrix.preScale(-1.0f, 1.0f);
        } else {
            canvasMatrix.postRotate(270.0f);
        }
        // The rotation swaps the dimensions, so 1280x720 in gives 720x1280 out.
        My_FunnyPic_Activity.lastBitmap = Bitmap.createBitmap(My_FunnyPic_Activity.lastBitmap, 0, 0, My_FunnyPic_Activity.lastBitmap.getWidth(), My_FunnyPic_Activity.lastBitmap.getHeight(), canvasMatrix, true);
        canvasMatrix.setRectToRect(new RectF(0.0f, 0.0f, My_FunnyPic_Activity.lastBitmap.getWidth(), My_FunnyPic_Activity.lastBitmap.getHeight()), new RectF(0.0f, 0.0f, My_FunnyPic_Activity.screenWidth, My_FunnyPic_Activity.screenHeight), Matrix.ScaleToFit.CENTER);
        // Stretched to exactly screenWidth by screenHeight, with width and height scaled
        // independently.
        this.captureListener.activity.cachedBitmap = Bitmap.createScaledBitmap(My_FunnyPic_Activity.lastBitmap, My_FunnyPic_Activity.screenWidth, My_FunnyPic_Activity.screenHeight, true);
        this.captureListener.activity.new SaveImageTask().execute(this.captureListener.activity.cachedBitmap);
        Toast.makeText(this.captureListener.activity.getApplicationContext(), "Photo saved", Toast.LENGTH_LONG).show();
        return true;
    }
}
