package com.melratix.mouseonscreenprank;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The main screen: opens the camera screen, behind an interstitial when one is loaded, or the
 * gallery of saved photos.
 */
public class MainActivity extends Activity {
    AdView adView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        findViewById(R.id.camera_button).setOnClickListener(new CameraButtonListener(this));
        findViewById(R.id.gallery_button).setOnClickListener(new GalleryButtonListener(this));

        // The banner stays hidden until MainBannerAdListener hears of a loaded ad, and is only
        // requested when online, as on the camera screen.
        adView = (AdView) findViewById(R.id.adView);
        adView.setAdListener(new MainBannerAdListener(this));
        // getActiveNetworkInfo returns null when no network is active, hence the null check below.
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnectedOrConnecting()) {
            adView.loadAd(new AdRequest.Builder().build());
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new MainInterstitialAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // With no ad loaded the camera screen opens at once, as it does once an ad is closed.
    void showInterstitialAd() {
        // This is checked at each press, so an ad that hasn't loaded yet just lets the camera open
        // directly.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            handleInterstitialClosed();
        }
    }

    void handleInterstitialClosed() {
        // Both paths from showInterstitialAd lead here, and each call starts a new camera screen.
        startActivity(new Intent(this, My_FunnyPic_Activity.class));
    }
}
