/*
 * Runs off the UI thread to hold the splash screen for 2000 ms. It then starts MainActivity and
 * finishes the splash activity, so back navigation does not return to it.
 */
package com.melratix.mouseonscreenprank;

import android.content.Intent;

class SplashScreenThread extends Thread {
    final SplashScreenActivity activity;

    SplashScreenThread(SplashScreenActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        try {
            sleep(2000L);
            Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
        }
    }
}
