package com.melratix.mouseonscreenprank;

import android.content.Intent;
import android.view.View;

/**
 * The main screen's gallery button: opens the grid of saved photos.
 */
class GalleryButtonListener implements View.OnClickListener {
    final MainActivity activity;

    GalleryButtonListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // The gallery opens directly, with no interstitial, unlike the camera button.
        activity.startActivity(new Intent(activity, Gridview_Folder_Activity.class));
    }
}
