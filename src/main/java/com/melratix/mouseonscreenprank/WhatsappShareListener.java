/*
 * Sends the saved share image directly to WhatsApp on tap, following the same steps as the other
 * per-app share listeners. The package is recorded on the image activity and checked for
 * installation. A missing app produces a toast and nothing more. Otherwise an ACTION_SEND intent
 * with the message plus store URL and the image content URI is started.
 */
package com.melratix.mouseonscreenprank;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class WhatsappShareListener implements View.OnClickListener {
    final Image_Full_Activity activity;

    WhatsappShareListener(Image_Full_Activity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // The same package name feeds both the install check and setPackage.
        activity.sharePackage = "com.whatsapp";
        if (!activity.isPackageInstalled(activity.getApplicationContext(), activity.sharePackage)) {
            Toast.makeText(activity.getApplicationContext(), "Whatsapp app is not installed", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMessage + AppConstants.playStoreUrl);
            // getUriForFile throws IllegalArgumentException if the authority does not match a
            // provider declared for this app, or if the file lies outside its configured paths.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity.getApplicationContext(), "com.melratix.mouseonscreenprank.provider", new File(AppConstants.sharedImagePath)));
            // Delivery is limited to this package, so no chooser appears; if the package has no
            // matching activity, ActivityNotFoundException is thrown and caught below.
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
