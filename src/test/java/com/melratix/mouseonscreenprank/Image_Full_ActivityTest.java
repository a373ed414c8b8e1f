/*
 * Tests the full-screen viewer. Before each test, a JPEG is written to the app's external cache
 * and Image_Full_Activity is launched with that file's path in the "path" extra. The tests check
 * three things: the ImageView shows that file, the share button opens a chooser around a send
 * intent, and each app button either toasts that its app is missing or sends directly to that
 * package once it is installed. assertSharesThePhoto holds the checks that every send intent must
 * pass.
 */
package com.melratix.mouseonscreenprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class Image_Full_ActivityTest {
    private File photo;
    private Image_Full_Activity activity;

    @Before
    public void openAPhoto() throws Exception {
        photo = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "Image-7.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The activity reads the photo's location from this "path" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Image_Full_Activity.class)
                .putExtra("path", photo.getAbsolutePath());
        activity = Robolectric.buildActivity(Image_Full_Activity.class, intent).setup().get();
    }

    // The photo goes out as a uri of the app's own provider, with the share text.
    private void assertSharesThePhoto(Intent send) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text is the share message followed directly by the store URL, with nothing between
        // them.
        assertEquals(AppConstants.shareMessage + AppConstants.playStoreUrl, send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.melratix.mouseonscreenprank.provider", stream.getAuthority());
        // The content URI's path equals the file's absolute path. The expected URI is the provider
        // authority followed by the file path.
        assertEquals(photo.getAbsolutePath(), stream.getPath());
    }

    @Test
    public void showsThePhotoItWasOpenedWith() {
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.full_image)).getDrawable()).getBitmap();
        assertEquals(photo.getAbsolutePath(), shadowOf(shown).getCreatedFromPath());
    }

    @Test
    public void shareOpensTheChooserOnTheSendIntent() {
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        assertSharesThePhoto(chooser.getParcelableExtra(Intent.EXTRA_INTENT));
    }

    @Test
    public void eachAppButtonSendsStraightToItsAppOnlyWhenInstalled() {
        int[] buttons = {R.id.facebook, R.id.instagram, R.id.whatsapp};
        String[] packages = {"com.facebook.katana", "com.instagram.android", "com.whatsapp"};
        String[] missing = {"Facebook app is not installed", "Instagram app is not installed", "Whatsapp app is not installed"};
        // The three arrays are parallel, so index i pairs a button with its package and its toast
        // text. Apps installed in earlier rounds stay installed, while later apps are still
        // missing, so each round only exercises its own package.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity removes the intent it returns. A null here therefore means
            // the click started nothing.
            assertNull(shadowOf(activity).getNextStartedActivity());

            PackageInfo app = new PackageInfo();
            app.packageName = packages[i];
            // Installing the package into the shadow PackageManager is what switches the same
            // click from a toast to a direct send.
            shadowOf(activity.getPackageManager()).installPackage(app);
            activity.findViewById(buttons[i]).performClick();
            Intent send = shadowOf(activity).getNextStartedActivity();
            assertEquals(packages[i], send.getPackage());
            assertSharesThePhoto(send);
        }
    }
}
