/*
 * Drives the camera screen under Robolectric. open() registers shadow cameras and device features,
 * builds the activity, and triggers GL surface creation itself. Tests click views and run the main
 * looper so that posted work and countdowns proceed. Private state is read by reflection: the
 * CameraBase inside cameraView, its stored picture callback, and the renderer's current shader.
 * shoot() delivers a JPEG through that camera, and results are checked as files in the photo
 * folder. AsyncTasks run inline, so a save completes within idle().
 */
package com.melratix.mouseonscreenprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melratix.mouseonscreenprank.PatternShaders.BigHeadEffect;
import com.melratix.mouseonscreenprank.PatternShaders.BoxBlurEffect;
import com.melratix.mouseonscreenprank.PatternShaders.BrokenEffect;
import com.melratix.mouseonscreenprank.PatternShaders.BulgeEffect;
import com.melratix.mouseonscreenprank.PatternShaders.ColorEffect;
import com.melratix.mouseonscreenprank.PatternShaders.DefaultShader;
import com.melratix.mouseonscreenprank.PatternShaders.DistortionEffect;
import com.melratix.mouseonscreenprank.PatternShaders.EdgesEffect;
import com.melratix.mouseonscreenprank.PatternShaders.EnlargeEffect;
import com.melratix.mouseonscreenprank.PatternShaders.FastBlurEffect;
import com.melratix.mouseonscreenprank.PatternShaders.FisheyeEffect;
import com.melratix.mouseonscreenprank.PatternShaders.FisheyeReverseEffect;
import com.melratix.mouseonscreenprank.PatternShaders.MirrorEffect;
import com.melratix.mouseonscreenprank.PatternShaders.NegativeEffect;
import com.melratix.mouseonscreenprank.PatternShaders.PatternShader;
import com.melratix.mouseonscreenprank.PatternShaders.PinchEffect;
import com.melratix.mouseonscreenprank.PatternShaders.PolarEffect;
import com.melratix.mouseonscreenprank.PatternShaders.PolkadotEffect;
import com.melratix.mouseonscreenprank.PatternShaders.PosterEffect;
import com.melratix.mouseonscreenprank.PatternShaders.ReverseEffect;
import com.melratix.mouseonscreenprank.PatternShaders.StretchEffect;
import com.melratix.mouseonscreenprank.camera.CameraBase;
import com.melratix.mouseonscreenprank.camera.CameraController;
import com.melratix.mouseonscreenprank.camera.ZoomCamera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

/**
 * The camera screen as the app starts it, with Robolectric's ShadowCamera as the device; the test
 * stands in for the camera by handing a JPEG to the callback the code gave it.
 */
@RunWith(RobolectricTestRunner.class)
public class My_FunnyPic_ActivityTest {
    // The tiles, their images and their effects, in effectList's order.
    private static final int[] TILES = {R.id.glshader, R.id.distortion, R.id.bulge, R.id.stretch,
            R.id.bighead, R.id.broken, R.id.edges, R.id.pinch, R.id.reverse, R.id.enlarge, R.id.polar,
            R.id.pixelate, R.id.polkadot, R.id.poster, R.id.negative, R.id.boxblur, R.id.mirror,
            R.id.fisheye, R.id.fisheyereverse, R.id.fastblur, R.id.color};
    /**
     * TILE_IMAGES is parallel to TILES, so tile i is expected to highlight image i and no other.
     */
    private static final int[] TILE_IMAGES = {R.id.addbg, R.id.imgdist, R.id.imgbulge,
            R.id.imgstretch, R.id.imgbighead, R.id.imgbroken, R.id.imgedges, R.id.imgpinch,
            R.id.imgreverse, R.id.imgenlarge, R.id.imgpolar, R.id.imgpixelate, R.id.imgpolkadot,
            R.id.imgposter, R.id.imgnegative, R.id.imgboxblur, R.id.imgmirror, R.id.imgfisheye,
            R.id.imgfishreverse, R.id.imgfastblur, R.id.imgcolor};
    /**
     * EFFECTS is parallel to TILES. The pixelate tile, at index 11, is expected to render
     * DefaultShader, and the first tile renders PatternShader itself.
     */
    private static final Class<?>[] EFFECTS = {PatternShader.class, DistortionEffect.class,
            BulgeEffect.class, StretchEffect.class, BigHeadEffect.class, BrokenEffect.class,
            EdgesEffect.class, PinchEffect.class, ReverseEffect.class, EnlargeEffect.class,
            PolarEffect.class, DefaultShader.class, PolkadotEffect.class, PosterEffect.class,
            NegativeEffect.class, BoxBlurEffect.class, MirrorEffect.class, FisheyeEffect.class,
            FisheyeReverseEffect.class, FastBlurEffect.class, ColorEffect.class};

    private ActivityController<My_FunnyPic_Activity> controller;
    private My_FunnyPic_Activity activity;

    @Before
    public void runSavesInPlace() {
        // Running AsyncTask work directly on the calling thread means a photo save has finished by
        // the time the looper goes idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private void open(boolean front, boolean flash) {
        // The back camera always exists as id 0. The front camera is added as id 1 only when
        // requested.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        if (front) {
            addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        }
        // These feature flags are what decide the expected outcomes later on: whether swap is
        // refused and whether the flash button leaves the layout.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, front);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
        // setup() carries the activity through create, start and resume before the test touches
        // it.
        controller = Robolectric.buildActivity(My_FunnyPic_Activity.class).setup();
        activity = controller.get();
        // The GL host gives the renderer no surface: stand in for its creation.
        activity.shaderRenderer.onSurfaceCreated(null, null);
        // This runs the work the activity posted during setup, such as opening the camera and
        // starting the preview.
        idle();
    }

    private static void addCamera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }

    private CameraBase camera() {
        return ReflectionHelpers.getField(activity.cameraView, "camera");
    }

    private Camera.PictureCallback requestedPicture() {
        // takePicture stores this callback and nothing clears it afterwards. A non-null value
        // therefore means a picture was requested at some point, unless the test resets the field
        // itself.
        return ReflectionHelpers.getField(camera(), "pictureCallback");
    }

    private PatternShader rendered() {
        return ReflectionHelpers.getField(activity.shaderRenderer, "shader");
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // idle() runs only the tasks already due. idleFor also advances the looper's clock, which
        // is what lets delayed countdown steps fire.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // The countdown's seconds, one at a time.
    private static void tick(int seconds) {
        // Advancing one second at a time gives each per-second step of the countdown its own turn
        // to run.
        for (int i = 0; i < seconds; i++) {
            idleFor(1000);
        }
    }

    // Hands a landscape JPEG to the jpeg callback, as the device would once the shutter fires.
    private void shoot() {
        // The frame is 640x480, but the saved file is later expected to match the screen size.
        // That makes the scaling and orientation handling visible in the output.
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // This calls CameraBase.onPictureTaken directly, which forwards the bytes to the callback
        // the screen passed to takePicture.
        camera().onPictureTaken(jpeg.toByteArray(), camera().getCamera());
        idle();
    }

    private static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "Funny Selfie Camera Expert");
    }

    private File deliverPicture() {
        shoot();
        File[] saved = folder().listFiles();
        // Exactly one file is expected, so this helper only fits tests that begin with an empty
        // photo folder.
        assertEquals(1, saved.length);
        return saved[0];
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void openingTheScreenStartsTheFrontCameraWithFlashHidden() {
        open(true, true);
        // With a front camera present, id 1 is opened first.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera().getCamera()).isPreviewing());
        // INVISIBLE keeps the flash button's space in the layout while the front camera is in use.
        // A device without any flash gets GONE instead.
        assertEquals(View.INVISIBLE, visibility(R.id.flash));
    }

    @Test
    public void openingTheScreenWithoutFrontCameraStartsTheBackOne() {
        open(false, false);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // No flash on the device: the flash button leaves the layout.
        assertEquals(View.GONE, visibility(R.id.flash));
    }

    @Test
    public void captureSavesAnUprightScreenSizedPhotoAndRestartsThePreview() {
        open(false, true);
        click(R.id.catch_button);
        // The default flash mode "auto" is written to the camera's parameters when the capture is
        // requested.
        assertEquals("auto", camera().getCamera().getParameters().getFlashMode());
        assertNotNull(requestedPicture());

        File photo = deliverPicture();
        assertTrue(photo.getName().matches("Image-\\d+\\.jpg"));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), bounds);
        // The decoded bounds must equal the activity's screen dimensions rather than the 640x480
        // source frame.
        assertEquals(My_FunnyPic_Activity.screenWidth, bounds.outWidth);
        assertEquals(My_FunnyPic_Activity.screenHeight, bounds.outHeight);
        assertEquals("Photo saved", ShadowToast.getTextOfLatestToast());
        // The saved path must be handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(photo.getPath()));
        // After the save, the preview has to be running again so that the next photo can be taken.
        assertTrue(shadowOf(camera().getCamera()).isPreviewing());
    }

    @Test
    public void aPhotoWhoseNumberIsTakenGetsTheNextFreeOne() throws Exception {
        open(false, true);
        folder().mkdirs();
        // Every number that a name can start from holds an earlier photo.
        for (int i = 0; i < 10000; i++) {
            new File(folder(), "Image-" + i + ".jpg").createNewFile();
        }
        click(R.id.catch_button);
        shoot();
        File[] saved = folder().listFiles();
        assertEquals(10001, saved.length);
        for (File earlier : saved) {
            // Only the new photo has content; every placeholder was created with zero length. This
            // confirms that no earlier file was overwritten.
            assertEquals(earlier.getName().equals("Image-10000.jpg"), earlier.length() > 0);
        }
    }

    @Test
    public void selfTimerCountsDownThenTakesThePhoto() {
        open(false, true);
        click(R.id.timeset);
        // Choosing the timer reveals the mode selector timeset1 and the catch_start button.
        assertEquals(View.VISIBLE, visibility(R.id.timeset1));
        assertEquals(View.VISIBLE, visibility(R.id.catch_start));
        click(R.id.catch_start);
        // The default countdown starts at 3 and drops by one per second. The picture is requested
        // only when the third second elapses, and timeset cannot be clicked while the countdown
        // runs.
        assertEquals("3", text(R.id.textCount));
        assertFalse(activity.findViewById(R.id.timeset).isClickable());
        idleFor(1000);
        assertEquals("2", text(R.id.textCount));
        idleFor(1000);
        assertEquals("1", text(R.id.textCount));
        // The camera is fresh from open(), so no callback has been stored yet. That is why null
        // proves nothing has fired.
        assertNull(requestedPicture());
        idleFor(1000);
        assertNotNull(requestedPicture());
        assertTrue(activity.findViewById(R.id.timeset).isClickable());
        deliverPicture();
        assertEquals("Photo saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachTimerModeResetsItsCountAndNoTimerShootsAtOnce() {
        open(false, true);
        click(R.id.timeset);
        click(R.id.timeset1);
        // timeset1 switches the timer to a 5-second countdown, which is shown in textCount1.
        assertEquals("5", text(R.id.textCount1));
        click(R.id.catch_start);
        tick(5);
        assertNotNull(requestedPicture());
        // The next countdown starts from 5 again, its text cleared.
        assertEquals(5, activity.countdownValue);
        assertEquals("", text(R.id.textCount));

        click(R.id.timeset2);
        // timeset2 sets timerMode to 3, yet its countdown runs for 10 seconds. The mode number is
        // not the length of the countdown.
        assertEquals(3, activity.timerMode);
        click(R.id.catch_start);
        tick(10);
        assertEquals(10, activity.countdownValue);

        click(R.id.timeset3);
        // timeset3 turns the timer off and restores the timer and capture buttons.
        assertEquals(View.VISIBLE, visibility(R.id.timeset));
        assertEquals(View.VISIBLE, visibility(R.id.catch_button));
        // The stored callback is cleared so that the next assertion proves catch_start requested a
        // picture at once, with no ticks in between.
        ReflectionHelpers.setField(camera(), "pictureCallback", null);
        click(R.id.catch_start);
        assertNotNull(requestedPicture());
    }

    @Test
    public void flashCyclesOnOffAutoAndTheNextPhotoUsesIt() {
        open(false, true);
        // Each flash button hides itself and shows the next one: flash sets "on", flash1 sets
        // "off", and flash2 sets "auto" again. The mode is kept in the static flashMode and
        // reflected in the icon.
        click(R.id.flash);
        assertEquals(View.GONE, visibility(R.id.flash));
        assertEquals(View.VISIBLE, visibility(R.id.flash1));
        assertEquals("on", My_FunnyPic_Activity.flashMode);
        assertEquals(R.mipmap.flashon, shadowOf(((BitmapDrawable) activity.flashButton.getDrawable()).getBitmap()).getCreatedFromResId());
        click(R.id.catch_button);
        // The mode chosen is the one written to the camera when the next capture is requested.
        assertEquals("on", camera().getCamera().getParameters().getFlashMode());

        click(R.id.flash1);
        assertEquals(View.VISIBLE, visibility(R.id.flash2));
        assertEquals("off", My_FunnyPic_Activity.flashMode);
        click(R.id.flash2);
        assertEquals(View.VISIBLE, visibility(R.id.flash));
        assertEquals("auto", My_FunnyPic_Activity.flashMode);
        assertEquals(R.mipmap.flash_auto, shadowOf(((BitmapDrawable) activity.flashButton.getDrawable()).getBitmap()).getCreatedFromResId());
    }

    @Test
    public void flashWithoutAFlashOnlyToasts() {
        open(false, false);
        click(R.id.flash);
        // Without a flash feature, the tap only shows the toast. No other button appears and the
        // mode remains "auto".
        assertEquals("Sorry! your device doesn't have flash Camera", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visibility(R.id.flash1));
        assertEquals("auto", My_FunnyPic_Activity.flashMode);
    }

    @Test
    public void swapTogglesBetweenBackAndFrontCamera() {
        open(true, true);
        // Starting on the front camera, the first swap opens id 0, shows the flash button again
        // and restarts the preview. The second swap returns to id 1.
        click(R.id.swap);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(View.VISIBLE, visibility(R.id.flash));
        assertTrue(shadowOf(camera().getCamera()).isPreviewing());
        click(R.id.swap);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(View.INVISIBLE, visibility(R.id.flash));
    }

    @Test
    public void swapWithoutFrontCameraIsRefused() {
        open(false, true);
        click(R.id.swap);
        assertEquals("Sorry! your device doesn't have Front Camera", ShadowToast.getTextOfLatestToast());
        // After refusing the swap, the screen disables the swap button, and the back camera stays
        // open.
        assertFalse(activity.findViewById(R.id.swap).isEnabled());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void zoomChangesOfTheOpenCameraReachTheZoomListener() {
        open(true, true);
        // The test swaps to the back camera before treating the camera as a ZoomCamera.
        click(R.id.swap);
        Object[] heard = new Object[3];
        ((ZoomCamera) camera()).setZoomListener((zoom, stopped, controller) -> {
            heard[0] = zoom;
            heard[1] = stopped;
            heard[2] = controller;
        });
        // The private mZoomListener field holds the listener registered on the platform Camera.
        // Calling it stands in for the driver reporting a zoom change.
        Camera.OnZoomChangeListener platform = ReflectionHelpers.getField(camera().getCamera(), "mZoomListener");
        platform.onZoomChange(3, true, camera().getCamera());
        assertEquals(3, heard[0]);
        assertEquals(true, heard[1]);
        // The third argument must be the CameraBase wrapper itself, not the platform Camera.
        assertEquals(camera(), heard[2]);
    }

    @Test
    public void focusAreasAreEqualOnlyWithTheSameRectAndWeight() {
        // Equality depends on both the rectangle and the weight. Changing either one alone, the
        // weight to 1000 or the width to 20, breaks it.
        CameraController.FocusArea area = new CameraController.FocusArea(new Rect(0, 0, 10, 10), 500);
        assertEquals(area, new CameraController.FocusArea(new Rect(0, 0, 10, 10), 500));
        assertNotEquals(area, new CameraController.FocusArea(new Rect(0, 0, 10, 10), 1000));
        assertNotEquals(area, new CameraController.FocusArea(new Rect(0, 0, 20, 10), 500));
    }

    @Test
    public void pauseReleasesTheCameraAndResumeOpensItAgain() {
        open(false, true);
        Camera device = camera().getCamera();
        controller.pause();
        // Pausing must release the device and drop the reference, so the camera is not held while
        // the screen is in the background.
        assertTrue(shadowOf(device).isReleased());
        assertNull(camera().getCamera());
        controller.resume();
        // The clock is advanced 100 ms before checking that resume has opened a camera and started
        // its preview again.
        idleFor(100);
        assertNotNull(camera().getCamera());
        assertTrue(shadowOf(camera().getCamera()).isPreviewing());
    }

    @Test
    public void backBringsUpMainActivity() {
        open(false, true);
        activity.onBackPressed();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP, so the activities above it on the
        // stack are cleared.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void eachTileHighlightsItselfAloneAndRendersItsEffect() {
        open(false, true);
        for (int i = 0; i < TILES.length; i++) {
            click(TILES[i]);
            // Clicking tile i must set pendingEffectIndex to i and make both the screen's current
            // effect and the renderer's shader an instance of EFFECTS[i].
            assertEquals(i, activity.pendingEffectIndex);
            assertEquals(EFFECTS[i], activity.currentEffect.getClass());
            assertEquals(EFFECTS[i], rendered().getClass());
            for (int j = 0; j < TILE_IMAGES.length; j++) {
                int background = shadowOf(activity.findViewById(TILE_IMAGES[j]).getBackground()).getCreatedFromResId();
                // Only the clicked tile's image uses R.drawable.image, and every other image uses
                // R.drawable.image1. The earlier highlight must therefore be cleared on each
                // click.
                assertEquals("tile " + i + ", image " + j, i == j ? R.drawable.image : R.drawable.image1, background);
            }
        }
    }

    @Test
    public void effectListNamesTheEffectsInOrderAndAppliesTheTappedOne() {
        open(false, true);
        // The effects button makes the shader list visible.
        click(R.id.effects);
        ListView list = activity.findViewById(R.id.shaders_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        String[] names = {"Normal", "Distortion", "Bulge", "Stretch", "Big Head", "Broken", "Edges",
                "Pinch", "Reverse", "Enlarge", "Polar", "Pixelate", "Polkadot", "Poster", "Negative",
                "Box Blur", "Mirror", "Fisheye", "Fisheye Reverse", "Fast Blur", "Color"};
        // There are 21 rows, one per effect, in the same order as TILES and EFFECTS.
        assertEquals(names.length, list.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.label)).getText().toString());
        }
        // Scrolled to its end, the last row shows above the bottom bar, where a tap reaches it.
        list.setSelection(names.length - 1);
        idle();
        View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals(names.length - 1, list.getPositionForView(last));
        int[] rowAt = new int[2];
        int[] barAt = new int[2];
        last.getLocationOnScreen(rowAt);
        activity.findViewById(R.id.bottom_bar).getLocationOnScreen(barAt);
        assertTrue(rowAt[1] + last.getHeight() <= barAt[1]);
        list.performItemClick(last, names.length - 1, names.length - 1);
        // Tapping the last row applies index 20, the Color effect, and hides the list again.
        assertEquals(20, activity.pendingEffectIndex);
        assertTrue(rendered() instanceof ColorEffect);
        assertEquals(View.INVISIBLE, list.getVisibility());
    }

    @Test
    public void chosenEffectStaysAfterAPhotoAndACameraSwitch() {
        open(true, true);
        click(R.id.pinch);
        click(R.id.catch_button);
        deliverPicture();
        // Taking a photo does not reset the chosen effect.
        assertTrue(rendered() instanceof PinchEffect);
        click(R.id.swap);
        click(R.id.swap);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // After two swaps the front camera is open again, and the pinch effect is still the
        // renderer's shader.
        assertTrue(rendered() instanceof PinchEffect);
    }
}
