/*
 * Shows one saved photo, decoded at full size from the path passed in the starting intent, with
 * buttons that share it. onCreate copies that path into the static AppConstants.sharedImagePath
 * before wiring the share listeners, so a tap reads the file of the photo last opened. A banner
 * and an interstitial are loaded on creation, and the interstitial is shown on the way out if it
 * is ready.
 */
package com.melratix.mouseonscreenprank;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One saved photo, full size, with buttons that share it.
 */
public class Image_Full_Activity extends Activity {
    AdView adView;
    // Filled by the share listeners with the package they send to.
    String sharePackage;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_full);
        // The share listeners send the file at sharedImagePath.
        AppConstants.sharedImagePath = getIntent().getStringExtra(Gridview_Folder_Activity.EXTRA_PATH);
        ((ImageView) findViewById(R.id.full_image)).setImageBitmap(BitmapFactory.decodeFile(AppConstants.sharedImagePath));
        // Each listener gets this activity, so it can reach sharePackage and isPackageInstalled.
        findViewById(R.id.facebook).setOnClickListener(new FacebookShareListener(this));
        findViewById(R.id.instagram).setOnClickListener(new InstagramShareListener(this));
        findViewById(R.id.whatsapp).setOnClickListener(new WhatsappShareListener(this));
        findViewById(R.id.share).setOnClickListener(new ShareChooserListener(this));

        // Unlike the main screen, the banner is requested without a network check.
        adView = (AdView) findViewById(R.id.adView);
        adView.setAdListener(new ImageBannerAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new ImageInterstitialAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The back press is not held for the ad: super.onBackPressed runs in the same call whether or
     * not show was called.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        super.onBackPressed();
    }

    void noOp() {
    }

    /**
     * Returns true once the package manager finds the name, and false when it throws
     * NameNotFoundException; flag 0 asks for no extra package details.
     */
    public boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
