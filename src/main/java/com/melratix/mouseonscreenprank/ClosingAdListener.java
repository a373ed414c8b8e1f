package com.melratix.mouseonscreenprank;

/**
 * Forwards the ad's onAdClosed to onAdDismissed on the activity.
 */
class ClosingAdListener extends com.google.android.gms.ads.AdListener {
    final My_FunnyPic_Activity activity;

    ClosingAdListener(My_FunnyPic_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.onAdDismissed();
    }
}
