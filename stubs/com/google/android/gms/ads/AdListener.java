package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's listener (no ads are served here). d() reports a loaded ad and
 * a() a closed one, the names the app's listeners override.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void d() {
    }

    public void a() {
    }
}
