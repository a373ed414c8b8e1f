/*
 * Tests the start screen. The camera and gallery buttons must start My_FunnyPic_Activity and
 * Gridview_Folder_Activity. The banner ad view must end up VISIBLE when a network is present and
 * GONE when ConnectivityManager reports no active network.
 */
package com.melratix.mouseonscreenprank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String nextStarted(MainActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next
        // activity started after the previous read.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    // The first press shows the loaded interstitial and opens the camera once it closes; the
    // second finds no ad loaded and opens the camera at once.
    @Test
    public void cameraButtonOpensTheCameraScreenWithOrWithoutAnAd() {
        MainActivity activity = open();
        activity.findViewById(R.id.camera_button).performClick();
        assertEquals(My_FunnyPic_Activity.class.getName(), nextStarted(activity));
        // The second press must still reach the camera screen even though no ad is loaded at that
        // point.
        activity.findViewById(R.id.camera_button).performClick();
        assertEquals(My_FunnyPic_Activity.class.getName(), nextStarted(activity));
    }

    @Test
    public void galleryButtonOpensTheGallery() {
        MainActivity activity = open();
        activity.findViewById(R.id.gallery_button).performClick();
        assertEquals(Gridview_Folder_Activity.class.getName(), nextStarted(activity));
    }

    @Test
    public void bannerShowsOnceLoadedOnline() {
        assertEquals(View.VISIBLE, open().adView.getVisibility());
    }

    @Test
    public void bannerIsNotRequestedOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network must happen before the activity is built, because the
        // banner's visibility is decided while the activity sets itself up.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(View.GONE, open().adView.getVisibility());
    }
}
