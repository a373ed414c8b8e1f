package com.melratix.mouseonscreenprank;

/**
 * Forwards the ad's callback a() to onAdClosed on the grid activity.
 */
class AdClosedListener extends com.google.android.gms.ads.AdListener {
    final Gridview_Folder_Activity activity;

    AdClosedListener(Gridview_Folder_Activity gridCloseScreenActivity) {
        this.activity = gridCloseScreenActivity;
    }

    @Override
    public void a() {
        this.activity.onAdClosed();
    }
}
