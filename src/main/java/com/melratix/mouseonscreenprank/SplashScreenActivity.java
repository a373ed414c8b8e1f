package com.melratix.mouseonscreenprank;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher: shows the app's name while SplashScreenThread waits, then MainActivity follows.
 */
public class SplashScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // The layout is set first, so the splash shows before the thread is started.
        new SplashScreenThread(this).start();
    }
}
