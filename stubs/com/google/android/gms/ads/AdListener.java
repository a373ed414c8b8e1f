package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's listener (no ads are served here): onAdLoaded reports a loaded
 * ad and onAdClosed a closed one.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
