/*
 * Sends the saved share image straight to the Facebook app when a view is tapped. It records the
 * target package on the image activity and asks that activity whether the package is installed. If
 * it is not, a short toast is shown and nothing else happens. Otherwise an ACTION_SEND intent
 * carries the share message joined to the store URL as text, and the image file as a content URI.
 */
package com.melratix.mouseonscreenprank;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class FacebookShareListener implements View.OnClickListener {
    final Image_Full_Activity activity;

    FacebookShareListener(Image_Full_Activity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // The same package name is used for the install check and for setPackage.
        activity.sharePackage = "com.facebook.katana";
        if (!activity.isPackageInstalled(activity.getApplicationContext(), activity.sharePackage)) {
            Toast.makeText(activity.getApplicationContext(), "Facebook app is not installed", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMessage + AppConstants.playStoreUrl);
            // FileProvider.getUriForFile throws IllegalArgumentException unless this authority
            // matches a provider declared for the app and the file lies under that provider's
            // configured paths.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity.getApplicationContext(), "com.melratix.mouseonscreenprank.provider", new File(AppConstants.sharedImagePath)));
            // setPackage limits delivery to activities of this one app; if none accepts the
            // intent, startActivity throws ActivityNotFoundException, which is caught below.
            shareIntent.setPackage(activity.sharePackage);
            activity.startActivity(shareIntent);
        } catch (IllegalArgumentException e5) {
            e5.printStackTrace();
        } catch (NullPointerException e4) {
            e4.printStackTrace();
        } catch (StackOverflowError e3) {
            e3.printStackTrace();
        } catch (Resources.NotFoundException e2) {
            e2.printStackTrace();
        } catch (ActivityNotFoundException e1) {
            e1.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }
}
