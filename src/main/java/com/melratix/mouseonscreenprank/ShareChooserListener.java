/*
 * On tap, shares the saved image through the system app picker. It builds the same ACTION_SEND
 * intent as the per-app share listeners, with the image type, the message plus store URL, and a
 * FileProvider content URI. It sets no package, and instead wraps the intent in a chooser titled
 * "Share Image".
 */
package com.melratix.mouseonscreenprank;

import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

class ShareChooserListener implements View.OnClickListener {
    final Image_Full_Activity activity;

    ShareChooserListener(Image_Full_Activity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMessage + AppConstants.playStoreUrl);
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity.getApplicationContext(), "com.melratix.mouseonscreenprank.provider", new File(AppConstants.sharedImagePath)));
            activity.startActivity(Intent.createChooser(share, "Share Image"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
