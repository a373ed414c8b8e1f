/*
 * Wraps one android.hardware.Camera and answers every CameraController call with the plain
 * platform call, so subclasses override only what they refine. openCamera releases any camera
 * already held, records the id, opens the new device and then runs the applyFocusMode hook. Most
 * other methods read or write camera.getParameters(), so they need an open camera. The previewing
 * flag is shared state: startPreview sets it, and stopPreview, close and onPictureTaken clear it.
 * takePicture stores the caller's callback and passes this object as the JPEG callback, so
 * onPictureTaken hands the bytes on.
 */
package com.melratix.mouseonscreenprank.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;

/**
 * Bottom of the camera chain: holds the open camera and does the plain thing on it for each
 * CameraController call that no subclass refines.
 */
public class CameraBase implements CameraController, Camera.PictureCallback {

    /**
     * Orders sizes by area, smallest first.
     */
    protected static class SizeComparator implements Comparator<Camera.Size> {

        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            // Integer.compare avoids the sign errors that subtracting two areas can give. For
            // example, 640x480 has an area of 307200 and sorts before 1280x720, which has 921600.
            // Two sizes with the same area compare as equal.
            return Integer.compare(lhs.width * lhs.height, rhs.width * rhs.height);
        }
    }

    private final Context context;

    /**
     * This is null until openCamera and null again after close. Any method that dereferences it
     * throws NullPointerException while it is null.
     */
    private Camera camera;

    private int cameraId;

    /**
     * This mirrors whether a preview is running, as far as this class knows. It is not read back
     * from the device.
     */
    private boolean previewing;

    private Camera.PictureCallback pictureCallback;

    /**
     * When this is false, takePicture passes no shutter callback.
     */
    protected boolean shutterEnabled = true;

    // Supplying a shutter callback lets the platform play the shutter sound.
    protected final ShutterListener shutterCallback = new ShutterListener(this);

    public CameraBase(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Camera getCamera() {
        return camera;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    @Override
    public int getCameraId() {
        return cameraId;
    }

    /**
     * This only records the id. openCamera is what actually opens a device.
     */
    public void applyCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public void setPictureCallback(Camera.PictureCallback callback) {
        pictureCallback = callback;
    }

    // The JPEG callback handed to the camera: it passes the picture on to the caller's callback.
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // The platform stops the preview after a picture is taken, so the flag is cleared to
        // match. A caller must call startPreview again to resume.
        previewing = false;
        // With no callback stored, the picture bytes are dropped. The callback is not cleared
        // afterwards, so it stays set until the next takePicture.
        if (pictureCallback != null) {
            pictureCallback.onPictureTaken(data, camera);
        }
    }

    public List<Camera.Size> getSupportedPictureSizes() {
        return camera.getParameters().getSupportedPictureSizes();
    }

    public List<Camera.Size> getSupportedPreviewSizes() {
        return camera.getParameters().getSupportedPreviewSizes();
    }

    // The driver's own focus mode is kept unless a subclass picks a better one.
    public void applyFocusMode() {
    }

    public CameraOrientation getCameraOrientation() {
        return new CameraOrientation();
    }

    @Override
    public int getDisplayOrientation() {
        return 0;
    }

    @Override
    public int getPictureRotation() {
        return 0;
    }

    @Override
    public Camera.Size getPictureSize() {
        return camera.getParameters().getPictureSize();
    }

    @Override
    public String getFlashMode() {
        return camera.getParameters().getFlashMode();
    }

    @Override
    public void setFlashMode(String mode) {
        // Changing the returned Parameters object has no effect until it is passed back through
        // setParameters.
        Camera.Parameters params = camera.getParameters();
        params.setFlashMode(mode);
        camera.setParameters(params);
    }

    @Override
    public boolean isFocusSupported() {
        List<String> modes = camera.getParameters().getSupportedFocusModes();
        // The null check covers a driver that reports no focus-mode list. In that case focus is
        // treated as unsupported.
        return modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO);
    }

    // Focus and metering areas need FocusAreaCamera; here there are none.
    @Override
    public void setMeteringAreas(FocusArea... areas) {
    }

    @Override
    public void setFocusAreas(FocusArea... areas) {
    }

    @Override
    public int getMaxMeteringAreas() {
        return 0;
    }

    @Override
    public int getMaxFocusAreas() {
        return 0;
    }

    @Override
    public boolean isPreviewing() {
        return previewing;
    }

    @Override
    public void setDisplayOrientation(int degrees) {
        camera.setDisplayOrientation(degrees);
    }

    @Override
    public void openCamera(int cameraId) {
        // Closing first means only one device handle is ever held, and a repeated openCamera
        // releases the previous camera.
        close();
        applyCameraId(cameraId);
        setCamera(Camera.open(cameraId));
        // This runs after setCamera so that an overriding applyFocusMode sees the newly opened
        // camera.
        applyFocusMode();
    }

    @Override
    public void close() {
        // Calling close with no camera open only clears the previewing flag.
        if (camera != null) {
            camera.release();
            camera = null;
        }
        previewing = false;
    }

    @Override
    public void setPreviewDisplay(SurfaceHolder holder) throws IOException {
        camera.setPreviewDisplay(holder);
    }

    // Here the surface is a SurfaceHolder; TextureCamera takes a SurfaceTexture instead.
    @Override
    public void setPreviewSurface(Object surface) throws IOException {
        // Any surface that is not a SurfaceHolder makes this cast throw ClassCastException.
        setPreviewDisplay((SurfaceHolder) surface);
    }

    @Override
    public void startPreview() {
        camera.startPreview();
        previewing = true;
    }

    @Override
    public void stopPreview() {
        camera.stopPreview();
        previewing = false;
    }

    @Override
    public void setExposure(int minExposure, int exposureValue, int maxExposure) {
        Camera.Parameters params = camera.getParameters();
        // The value is clamped into [minExposure, maxExposure]. For example, with bounds -4 and 4,
        // a value of 6 gives min(6,4)=4 and then max(-4,4)=4, and a value of -9 gives -4.
        params.setExposureCompensation(Math.max(minExposure, Math.min(exposureValue, maxExposure)));
        camera.setParameters(params);
    }

    @Override
    public void takePicture(Camera.PictureCallback callback, boolean isSnap) {
        setPictureCallback(callback);
        // No raw callback is supplied. This object is the JPEG callback, so the result comes back
        // through onPictureTaken, which forwards it to the callback stored above.
        camera.takePicture(shutterEnabled ? shutterCallback : null, null, this);
    }
}
