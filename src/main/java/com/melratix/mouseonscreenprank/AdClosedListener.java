package com.melratix.mouseonscreenprank;

/**
 * Forwards the ad's onAdClosed to the grid activity.
 */
class AdClosedListener extends com.google.android.gms.ads.AdListener {
    final Gridview_Folder_Activity activity;

    AdClosedListener(Gridview_Folder_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.onAdClosed();
    }
}
