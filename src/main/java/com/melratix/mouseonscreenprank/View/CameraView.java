package com.melratix.mouseonscreenprank.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.melratix.mouseonscreenprank.PreviewState;
import com.melratix.mouseonscreenprank.camera.CameraBase;
import com.melratix.mouseonscreenprank.camera.CameraFactory;

import java.io.IOException;
import java.util.List;

/**
 * Holds the camera preview: the camera from CameraFactory previews into the SurfaceTexture of the
 * ShaderRenderer child, which draws it through the chosen effect.
 */
public class CameraView extends FrameLayout {

    public interface PictureCallback {
        /**
         * Receives the decoded image on the main thread. The returned boolean is not used here.
         */
        boolean onPictureTaken(Bitmap bitmap);
    }

    public enum PreviewSizePolicy {
        // The supported preview size nearest the display's.
        DISPLAY
    }

    // Every camera the factory makes stands on CameraBase, which also exposes the parameters.
    private final CameraBase camera;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private ShaderRenderer renderer;
    private PreviewSizePolicy previewSizePolicy;
    private int cameraId;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The camera object is made once per view. setCameraId and startPreview reopen through
        // this same instance.
        camera = (CameraBase) CameraFactory.create(context);
    }

    public void setPreviewSizePolicy(PreviewSizePolicy policy) {
        previewSizePolicy = policy;
    }

    // Null and the renderer already shown change nothing.
    public void setPreview(ShaderRenderer shaderRenderer) {
        if (shaderRenderer == null || shaderRenderer == renderer) {
            return;
        }
        removeAllViews();
        renderer = shaderRenderer;
        addView(renderer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A new SurfaceTexture replaces any earlier one, so the preview restarts into it.
        renderer.setOnSurfaceTextureReady(new Runnable() {
            @Override
            public void run() {
                // The ready callback runs on the GL thread inside onSurfaceCreated, so the camera
                // calls are posted to the main thread.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Stopping first matters because startPreview returns early while
                        // previewing and would never attach the new texture.
                        stopPreview();
                        startPreview();
                    }
                });
            }
        });
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
        // The camera opens for the new id at once. If the renderer has no SurfaceTexture yet, the
        // preview waits for the ready callback.
        openCamera();
        startPreview();
    }

    // Opens the camera when none is open; the preview itself starts once the renderer has its
    // SurfaceTexture.
    public void startPreview() {
        if (camera.getCamera() == null) {
            openCamera();
        }
        SurfaceTexture texture = renderer == null ? null : renderer.getSurfaceTexture();
        // A running preview is left alone, so the surface is set only on a stopped camera.
        if (texture == null || camera.isPreviewing()) {
            return;
        }
        try {
            camera.setPreviewSurface(texture);
            camera.startPreview();
        } catch (IOException e) {
            // A failed surface hookup is only logged, and the camera stays open without a preview.
            e.printStackTrace();
        }
    }

    public void stopPreview() {
        if (camera.getCamera() != null && camera.isPreviewing()) {
            camera.stopPreview();
        }
    }

    // Frees the camera for other apps while the screen is away; startPreview opens it again.
    public void releaseCamera() {
        stopPreview();
        camera.close();
    }

    public void setFlashMode(String mode) {
        camera.setFlashMode(mode);
    }

    public void takePicture(final PictureCallback callback) {
        camera.takePicture(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera device) {
                // decodeByteArray returns null for data it cannot decode, and the callback then
                // receives null.
                final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPictureTaken(bitmap);
                    }
                });
            }
        }, false);
    }

    private void openCamera() {
        camera.openCamera(cameraId);
        camera.setDisplayOrientation(camera.getDisplayOrientation());
        Camera.Parameters params = camera.getCamera().getParameters();
        List<String> flashModes = params.getSupportedFlashModes();
        // A camera without flash reports a null list, which counts as unsupported, as does a list
        // lacking FLASH_MODE_ON.
        PreviewState.flashSupported = flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_ON);
        // With no policy set, the camera keeps its default preview size. The policy must be set
        // before the camera opens to take effect.
        if (previewSizePolicy == PreviewSizePolicy.DISPLAY) {
            applyDisplayPreviewSize(params);
        }
    }

    // Camera sizes are landscape, so the display's long side is matched against their width.
    private void applyDisplayPreviewSize(Camera.Parameters params) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        Camera.Size nearest = null;
        for (Camera.Size size : params.getSupportedPreviewSizes()) {
            // On a 1080 x 1920 display, 1920 x 1080 scores 0 and 1280 x 720 scores 640 + 360 =
            // 1000. Ties keep the earlier size because the comparison is strict.
            if (nearest == null || Math.abs(size.width - longSide) + Math.abs(size.height - shortSide)
                    < Math.abs(nearest.width - longSide) + Math.abs(nearest.height - shortSide)) {
                nearest = size;
            }
        }
        // An empty supported list leaves nearest null, and the parameters are not written back.
        if (nearest != null) {
            params.setPreviewSize(nearest.width, nearest.height);
            camera.getCamera().setParameters(params);
        }
    }
}
