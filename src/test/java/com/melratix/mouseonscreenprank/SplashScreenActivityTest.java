package com.melratix.mouseonscreenprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    // The app's start: the manifest's launcher shows the splash, then MainActivity two seconds on.
    @Test
    public void launcherOpensMainActivityAfterTwoSeconds() throws Exception {
        // Null if the manifest declares no launcher, which makes the next assertion fail with a
        // NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.melratix.mouseonscreenprank");
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // Nothing is started right after setup, so MainActivity must wait for the delay rather
        // than open at once.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The thread finishes the splash after starting MainActivity, so waiting for the finish
        // also waits for the start.
        for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
            // Polls up to 50 × 100 ms = 5 s, well past the two-second delay.
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
