/*
 * Runs a camera screen that shows the camera preview through a shader renderer. It offers a list
 * of image effects, takes pictures through a timed countdown and saves bitmaps as JPEG files.
 * onCreate looks up every view, builds the effect list and picks the camera and flash setup from
 * device features. It then attaches listener objects constructed with this activity, starts the
 * preview and loads ads. countdownTick and the timer listeners share handler, countdownTask,
 * countdownValue and timerMode. The camera is released in onPause, and the preview is restarted
 * after onResume and again when SaveImageTask finishes a save.
 */
package com.melratix.mouseonscreenprank;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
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
import com.melratix.mouseonscreenprank.View.CameraView;
import com.melratix.mouseonscreenprank.View.ShaderRenderer;
import com.melratix.mouseonscreenprank.views.ButtonRectangle;
import com.melratix.mouseonscreenprank.views.ButtonRectangle1;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

@SuppressLint({"ShowToast", "ClickableViewAccessibility"})
public class My_FunnyPic_Activity extends Activity {
    ImageView addBgButton;

    TextView catchButtonText;
    LinearLayout glShaderButton,
            distortionButton,
            bulgeButton,
            stretchButton,
            bigheadButton,
            brokenButton,
            edgesButton,
            pinchButton,
            reverseButton,
            enlargeButton,
            polarButton,

            pixelateButton,
            polkadotButton,
            posterButton,
            negativeButton,
            boxBlurButton,
            mirrorButton,
            fishEyeButton,
            fishEyeReverseButton,
            fastBlurButton,
            colorButton;
    ImageView stretchImage,
            bulgeImage,
            distortionImage,
            bigheadImage,
            brokenImage,
            boxBlurImage,
            edgesImage,
            pinchImage,
            reverseImage,
            enlargeImage,
            polarImage,
            pixelateImage,
            polkadotImage,
            mirrorImage,
            fishEyeImage,
            fishEyeReverseImage,
            fastBlurImage,
            negativeImage,
            colorImage,
            posterImage;
    TextView catchStartText;
    TextView countdownText;
    TextView captureCountText;
    // Display size in pixels, filled from the default display's metrics in onCreate; public
    // static, so it is readable without a reference to the activity.
    public static int screenWidth, screenHeight;
    // Grey tint with alpha 155 of 255 that marks a pressed button; the clear variant has the same
    // grey with alpha 0, so applying it leaves the icon looking untinted.
    static final int activeOverlayColor = Color.argb(155, 185, 185, 185);
    static final int clearOverlayColor = Color.argb(0, 185, 185, 185);
    public static Bitmap lastBitmap;
    ProgressBar progressBar;
    private LabelAdapter effectAdapter;
    Bitmap savedBitmap;
    Bitmap sourceBitmap;
    ImageView effectsButton;
    int pendingEffectIndex;
    Bitmap swapBitmap, captureBitmap;
    CameraView cameraView;
    ShaderRenderer shaderRenderer;
    static int viewWidth, viewHeight;
    boolean capturing;
    float centerX;
    float centerY;
    ListView shadersList;
    // The effect reapplied each time the preview starts in setupCamera or restarts in
    // SaveImageTask.onPostExecute, so it is the one that survives a restart.
    PatternShader currentEffect;
    ArrayList<PatternShader> effectList;
    ButtonRectangle catchButton;
    Animation animation;
    ButtonRectangle1 catchStartButton;
    ImageView captureImageView;

    // The Front or Rear camera
    int cameraFacingIndex;

    //for timer
    int countdownTickCount;
    // Number the countdown shows next; countdownTick decrements it on every call, and when it
    // reaches 0 it is reset from timerMode.
    int countdownValue;
    public static String flashMode;
    // Timer length selector: in countdownTick, 1, 2 and 3 reset countdownValue to 4, 6 and 11; any
    // other value leaves it as it is.
    int timerMode;

    ImageView flash1Button;
    ImageView swapButton;
    ImageView flash2Button;
    ImageView flashButton;

    public Bitmap flashOffBitmap;
    public Bitmap flashAutoBitmap;
    Runnable countdownTask = null;
    Handler handler;
    ImageView timerButton1;
    ImageView timerButton2;
    ImageView timerButton3;
    ImageView timerButton4;
    Activity activity;
    boolean swapToFront;
    // Set to 1 in onCreate when the device reports no camera flash; otherwise it stays 0.
    int flashUnsupported;
    Animation pulseAnimation;
    Bitmap cachedBitmap;

    int tapCount;

    private AdView bannerAd;
    private InterstitialAd interstitialAd;

    // The handler is made here, on the thread that constructs the activity. countdownTask is built
    // once, so the same instance that is posted can later be removed with removeCallbacks.
    public My_FunnyPic_Activity() {
        handler = new Handler();
        countdownTickCount = 0;
        countdownTask = new CountdownRunnable(this);
        tapCount = 0;
    }

    // Requests an interstitial only when none is loading or already loaded, so repeated calls
    // neither start duplicate requests nor replace an ad that is ready.
    private void loadInterstitialAd() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    final void onAdDismissed() {
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

    }

    // Shows the interstitial only when it exists and has loaded; in every other case, including
    // before onCreate creates it, control goes straight to onAdDismissed.
    final void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            onAdDismissed();
        }
    }

    // The renderer is handed to the camera view before the camera id is chosen and the preview is
    // started, then the current effect is applied. Nothing happens if the layout gave no camera
    // view.
    private void setupCamera() {
        if (cameraView != null) {
            cameraView.setPreview(shaderRenderer);
            cameraView.setCameraId(cameraFacingIndex);
            cameraView.startPreview();
            if (currentEffect != null) {
                shaderRenderer.setShader(currentEffect);
            }
        }
    }

    // True only when there is an active network that is connected or connecting; a null network
    // info short-circuits to false.
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    // One countdown step. With countdownValue 3 it shows "3", posts countdownTask for one second
    // later and decrements to 2; the next calls show 2 and 1 the same way. At 0 nothing is posted,
    // a picture is taken and countdownValue is reset from timerMode.
    public void countdownTick() {
        if (countdownValue > 0) {
            countdownText.setText("" + countdownValue);
            handler.postDelayed(countdownTask, 1000);
        }
        if (countdownValue == 0) {
            // Removes any pending copy of the task so the countdown cannot fire again after the
            // picture.
            handler.removeCallbacks(countdownTask);
            cameraView.takePicture(new ActivityPhotoCallback(this));
            // The four timer buttons become clickable again only once the shot has been taken.
            timerButton1.setClickable(true);
            timerButton2.setClickable(true);
            timerButton3.setClickable(true);
            timerButton4.setClickable(true);
            if (timerMode == 1) {
                countdownValue = 4;
                countdownText.setText("");
            } else {
                if (timerMode == 2) {
                    countdownValue = 6;
                    countdownText.setText("");
                } else if (timerMode == 3) {
                    countdownValue = 11;
                    countdownText.setText("");
                }
            }
        }
        // Runs in both branches, so each reset value is one above the first number shown: mode 1
        // resets to 4 and the next countdown starts at 3, mode 2 at 5 and mode 3 at 10.
        countdownValue--;
    }

    // super runs first, and by default it finishes this activity. MainActivity is then started
    // with CLEAR_TOP, so if an instance is already on the stack, the activities above it are
    // cleared. A NoClassDefFoundError during this is swallowed.
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } catch (NoClassDefFoundError e) {

        }
    }

    // The framework calls this when setContentView in onCreate installs the layout, which is
    // before shaderRenderer is assigned. setupCamera later calls setPreview again with the created
    // renderer, and the preview size follows the display.
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        cameraView = (CameraView) findViewById(R.id.camera);
        cameraView.setPreview(shaderRenderer);
        cameraView.setPreviewSizePolicy(CameraView.PreviewSizePolicy.DISPLAY);
    }

    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main1);
        catchButton = (ButtonRectangle) findViewById(R.id.catch_button);
        catchStartButton = (ButtonRectangle1) findViewById(R.id.catch_start);
        effectsButton = (ImageView) findViewById(R.id.effects);
        swapButton = (ImageView) findViewById(R.id.swap);
        flashButton = (ImageView) findViewById(R.id.flash);
        flash1Button = (ImageView) findViewById(R.id.flash1);
        flash2Button = (ImageView) findViewById(R.id.flash2);
        catchButtonText = (TextView) findViewById(R.id.catch_buttontext);
        catchStartText = (TextView) findViewById(R.id.catch_starttext);
        cameraView = (CameraView) findViewById(R.id.camera);
        timerButton1 = (ImageView) findViewById(R.id.timeset);
        timerButton2 = (ImageView) findViewById(R.id.timeset1);
        timerButton3 = (ImageView) findViewById(R.id.timeset2);
        timerButton4 = (ImageView) findViewById(R.id.timeset3);
        countdownText = (TextView) findViewById(R.id.textCount);
        captureCountText = (TextView) findViewById(R.id.textCount1);
        captureImageView = (ImageView) findViewById(R.id.captureimage);

        // Both bitmaps are decoded from the same switch_camera drawable; only swapBitmap is put on
        // a button.
        swapBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.switch_camera);
        captureBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.switch_camera);
        swapButton.setImageBitmap(swapBitmap);
        glShaderButton = (LinearLayout) findViewById(R.id.glshader);

        distortionButton = (LinearLayout) findViewById(R.id.distortion);
        bulgeButton = (LinearLayout) findViewById(R.id.bulge);
        stretchButton = (LinearLayout) findViewById(R.id.stretch);
        bigheadButton = (LinearLayout) findViewById(R.id.bighead);
        brokenButton = (LinearLayout) findViewById(R.id.broken);
        edgesButton = (LinearLayout) findViewById(R.id.edges);
        pinchButton = (LinearLayout) findViewById(R.id.pinch);
        reverseButton = (LinearLayout) findViewById(R.id.reverse);
        enlargeButton = (LinearLayout) findViewById(R.id.enlarge);
        polarButton = (LinearLayout) findViewById(R.id.polar);
        pixelateButton = (LinearLayout) findViewById(R.id.pixelate);
        polkadotButton = (LinearLayout) findViewById(R.id.polkadot);
        posterButton = (LinearLayout) findViewById(R.id.poster);
        negativeButton = (LinearLayout) findViewById(R.id.negative);
        boxBlurButton = (LinearLayout) findViewById(R.id.boxblur);
        mirrorButton = (LinearLayout) findViewById(R.id.mirror);
        fishEyeButton = (LinearLayout) findViewById(R.id.fisheye);
        fishEyeReverseButton = (LinearLayout) findViewById(R.id.fisheyereverse);
        fastBlurButton = (LinearLayout) findViewById(R.id.fastblur);
        colorButton = (LinearLayout) findViewById(R.id.color);
        addBgButton = (ImageView) findViewById(R.id.addbg);
        distortionImage = (ImageView) findViewById(R.id.imgdist);
        bulgeImage = (ImageView) findViewById(R.id.imgbulge);
        stretchImage = (ImageView) findViewById(R.id.imgstretch);
        bigheadImage = (ImageView) findViewById(R.id.imgbighead);
        brokenImage = (ImageView) findViewById(R.id.imgbroken);
        edgesImage = (ImageView) findViewById(R.id.imgedges);
        pinchImage = (ImageView) findViewById(R.id.imgpinch);
        reverseImage = (ImageView) findViewById(R.id.imgreverse);
        enlargeImage = (ImageView) findViewById(R.id.imgenlarge);
        polarImage = (ImageView) findViewById(R.id.imgpolar);
        pixelateImage = (ImageView) findViewById(R.id.imgpixelate);
        polkadotImage = (ImageView) findViewById(R.id.imgpolkadot);
        boxBlurImage = (ImageView) findViewById(R.id.imgboxblur);
        mirrorImage = (ImageView) findViewById(R.id.imgmirror);
        fishEyeImage = (ImageView) findViewById(R.id.imgfisheye);
        fishEyeReverseImage = (ImageView) findViewById(R.id.imgfishreverse);
        fastBlurImage = (ImageView) findViewById(R.id.imgfastblur);
        negativeImage = (ImageView) findViewById(R.id.imgnegative);
        colorImage = (ImageView) findViewById(R.id.imgcolor);
        posterImage = (ImageView) findViewById(R.id.imgposter);
        // Initial state: the captured-image view is hidden, while the capture button, swap button
        // and camera preview are shown.
        captureImageView.setVisibility(View.INVISIBLE);
        catchButton.setVisibility(View.VISIBLE);
        swapButton.setVisibility(View.VISIBLE);
        cameraView.setVisibility(View.VISIBLE);
        centerX = viewHeight / 2;
        centerY = viewWidth / 2;
        activity = this;
        // The window metrics give the full display size in pixels, stored in the static
        // screenWidth and screenHeight.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        progressBar = (ProgressBar) findViewById(R.id.progress);
        // The renderer must exist before setupCamera, at the end of onCreate, hands it to the
        // camera view.
        shaderRenderer = new ShaderRenderer(this);
        shadersList = (ListView) findViewById(R.id.shaders_list);
        // The effects list starts hidden.
        shadersList.setVisibility(View.INVISIBLE);

        boolean hasFrontCamera = activity.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FRONT);

        // When a front camera is present, index 1 is chosen and all three flash controls are
        // hidden. Otherwise index 0 is used and the flash controls stay visible.
        if (hasFrontCamera) {
            cameraFacingIndex = 1;
            flash2Button.setVisibility(View.INVISIBLE);
            flash1Button.setVisibility(View.INVISIBLE);
            flashButton.setVisibility(View.INVISIBLE);

        } else {
            cameraFacingIndex = 0;
        }
        // This order fixes each effect's position in the list: 21 entries, with a plain
        // PatternShader at index 0. currentEffect is a separate plain PatternShader, so that is
        // what the first preview applies.
        effectList = new ArrayList<PatternShader>();
        currentEffect = new PatternShader();
        effectList.add(new PatternShader());
        effectList.add(new DistortionEffect());
        effectList.add(new BulgeEffect());
        effectList.add(new StretchEffect());
        effectList.add(new BigHeadEffect());
        effectList.add(new BrokenEffect());
        effectList.add(new EdgesEffect());
        effectList.add(new PinchEffect());
        effectList.add(new ReverseEffect());
        effectList.add(new EnlargeEffect());
        effectList.add(new PolarEffect());
        effectList.add(new DefaultShader());
        effectList.add(new PolkadotEffect());
        effectList.add(new PosterEffect());
        effectList.add(new NegativeEffect());
        effectList.add(new BoxBlurEffect());
        effectList.add(new MirrorEffect());
        effectList.add(new FisheyeEffect());
        effectList.add(new FisheyeReverseEffect());
        effectList.add(new FastBlurEffect());
        effectList.add(new ColorEffect());


        // A failure here is only printed and leaves the bitmap null, which then reaches
        // setImageBitmap below.
        try {
            flashAutoBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.flash_auto);
            flashOffBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.flashoff);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Flash starts in "auto". With a flash the button shows the auto icon. Without one it gets
        // the off icon, flashUnsupported becomes 1 and the button is set to GONE so it takes no
        // space.
        flashMode = "auto";
        boolean hasCameraFlash = activity.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH);
        if (hasCameraFlash) {
            try {
                flashButton.setImageBitmap(flashAutoBitmap);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                flashButton.setImageBitmap(flashOffBitmap);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            flashUnsupported = 1;
            flashButton.setVisibility(View.GONE);
        }

        // effectList backs the shader list through LabelAdapter with rowlayout rows; item clicks
        // go to GalleryItemClickListener.
        effectAdapter = new LabelAdapter(this, R.layout.rowlayout, effectList);
        this.shadersList.setAdapter(this.effectAdapter);

        this.shadersList.setOnItemClickListener(new GalleryItemClickListener(this));
        timerButton1.setOnClickListener(new Timer3Listener(this));
        timerButton2.setOnClickListener(new Timer5Listener(this));
        timerButton3.setOnClickListener(new ModeTenClickListener(this));
        timerButton4.setOnClickListener(new ModeResetClickListener(this));
        addBgButton.setBackgroundResource(R.drawable.image);

        glShaderButton.setOnClickListener(new PatternZeroClickListener(this));

        distortionButton.setOnClickListener(new PatternOneClickListener(this));
        bulgeButton.setOnClickListener(new PatternTwoClickListener(this));
        stretchButton.setOnClickListener(new PatternThreeClickListener(this));
        bigheadButton.setOnClickListener(new PatternFourClickListener(this));
        brokenButton.setOnClickListener(new PatternFiveClickListener(this));
        edgesButton.setOnClickListener(new PatternButton6Listener(this));
        pinchButton.setOnClickListener(new PatternButton7Listener(this));
        reverseButton.setOnClickListener(new PatternButton8Listener(this));
        enlargeButton.setOnClickListener(new PatternButton9Listener(this));
        polarButton.setOnClickListener(new PatternButton10Listener(this));
        pixelateButton.setOnClickListener(new PatternButton11Listener(this));
        polkadotButton.setOnClickListener(new PolkadotClickListener(this));
        boxBlurButton.setOnClickListener(new BoxBlurClickListener(this));
        mirrorButton.setOnClickListener(new MirrorClickListener(this));
        fishEyeButton.setOnClickListener(new FisheyeClickListener(this));
        fishEyeReverseButton.setOnClickListener(new FisheyeReverseClickListener(this));
        fastBlurButton.setOnClickListener(new FastBlurClickListener(this));
        negativeButton.setOnClickListener(new NegativeClickListener(this));
        colorButton.setOnClickListener(new ColorClickListener(this));

        posterButton.setOnClickListener(new ThumbnailResetListener(this));
        // The effects and swap buttons have both a touch and a click listener. The click listener
        // runs only if the touch listener returns false, which SwapTouchListener does.
        effectsButton.setOnTouchListener(new PressHighlightTouchListener(this));
        effectsButton.setOnClickListener(new EffectsClickListener(this));
        swapButton.setOnTouchListener(new SwapTouchListener(this));
        swapButton.setOnClickListener(new FrontCameraListener(this));

        findViewById(R.id.flash).setOnTouchListener(new TouchFilterListener(this));
        findViewById(R.id.flash).setOnClickListener(new FlashOnListener(this));
        findViewById(R.id.flash1).setOnClickListener(new FlashOffListener(this));
        findViewById(R.id.flash2).setOnClickListener(new FlashAutoListener(this));
        findViewById(R.id.catch_start).setOnClickListener(new CaptureClickListener(this));
        findViewById(R.id.catch_button).setOnClickListener(new SimpleCaptureClickListener(this));

        // Starts the preview only after the renderer, the camera index and the effect are all set.
        setupCamera();
        new Handler().postDelayed(new EmptyRunnable(this), 2000);

        // The banner is requested only when a network is available, and any exception from loading
        // it is printed rather than thrown. Without a network it is set to GONE.
        bannerAd = (AdView) findViewById(R.id.ad_view);
        if (this.isNetworkAvailable()) {
            try {
                loadBannerAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            bannerAd.setVisibility(View.GONE);
        }

        // The ad unit id and listener are set before loadInterstitialAd sends the first request.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new ClosingAdListener(this));
        loadInterstitialAd();

    }

    // Writes one bitmap on a background thread. When the write is done, it restarts the camera
    // preview with the current effect on the UI thread.
    class SaveImageTask extends AsyncTask<Bitmap, Void, Boolean> {

        SaveImageTask() {
        }

        @Override
        protected Boolean doInBackground(Bitmap... params) {
            // Only the first bitmap passed to execute is saved. The result is always true, even
            // after a failed write, because saveBitmap catches its own exceptions.
            this.saveBitmap(params[0]);
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try {
                // Restarting the preview and reapplying currentEffect here keeps the chosen effect
                // after a save; any failure is only printed.
                My_FunnyPic_Activity.this.cameraView.startPreview();
                My_FunnyPic_Activity.this.shaderRenderer.setShader(My_FunnyPic_Activity.this.currentEffect);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void saveBitmap(Bitmap bitmap) {
            // Images go into a fixed folder at the root of external storage; mkdirs creates it and
            // any missing parents.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Funny Selfie Camera Expert/");
            file.mkdirs();
            Random generator = new Random();
            // File names start from a random number from 0 to 9999; a number already taken moves
            // on to the next free one, so no earlier image is replaced.
            int number = generator.nextInt(10000);
            File newBitmap;
            do {
                newBitmap = new File(file, "Image-" + number++ + ".jpg");
            } while (newBitmap.exists());

            // try-with-resources closes the stream even when compress throws; the JPEG quality is
            // 90 of 100.
            try (FileOutputStream fos = new FileOutputStream(newBitmap)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The new file's path is passed to the media scanner so the system indexes it as
            // media.
            MediaScannerConnection.scanFile(My_FunnyPic_Activity.this, new String[]{newBitmap.toString()},
                    null, new MediaScanListener(this));
        }
    }

    // The camera is released on every pause, before super.onPause; onResume brings the preview
    // back.
    @Override
    protected void onPause() {
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
        super.onPause();
    }

    // The preview restart is posted on the shared handler to run 100 ms after resume, not done
    // inline.
    @Override
    protected void onResume() {
        super.onResume();
        if (cameraView != null) {
            handler.postDelayed(new ResumePreviewRunnable(this), 100);
        }
    }
}
