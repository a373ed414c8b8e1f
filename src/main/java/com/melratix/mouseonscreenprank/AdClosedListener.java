package com.melratix.mouseonscreenprank;

/**
 * Forwards the ad's onAdClosed to the grid activity.
 */
class AdClosedListener extends com.google.android.gms.ads.AdListener {
    final Gridview_Folder_Activity activity;

    AdClosedListener(Gridview_Folder_Activity gridCloseScreenActivity) {
        this.activity = gridCloseScreenActivity;
    }

    @Override
    public void onAdClosed() {
        this.activity.onAdClosed();
    }
}
