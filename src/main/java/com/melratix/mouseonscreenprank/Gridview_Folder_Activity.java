package com.melratix.mouseonscreenprank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The gallery: a grid of the photos that SaveImageTask writes; a tap opens one full size.
 */
public class Gridview_Folder_Activity extends Activity {
    /**
     * Image_Full_Activity reads the photo's path under this same key.
     */
    static final String EXTRA_PATH = "path";
    String selectedPath;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gridview_folder);

        // The folder that SaveImageTask writes; missing, it gives an empty grid.
        File[] files = new File(Environment.getExternalStorageDirectory(), AppConstants.appName).listFiles();
        ArrayList<String> paths = new ArrayList<String>();
        if (files != null) {
            // File's natural order compares path names, so the grid is alphabetical rather than by
            // date.
            Arrays.sort(files);
            for (File file : files) {
                // Only names ending in lower-case .jpg are listed; .JPG or .png files are skipped.
                if (file.getName().endsWith(".jpg")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        GridView grid = (GridView) findViewById(R.id.gridview);
        grid.setAdapter(new FolderImageAdapter(this, paths));
        grid.setOnItemClickListener(new GridItemClickListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new AdClosedListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // With no ad loaded the photo opens at once, as it does once an ad is closed.
    void showImage(String path) {
        // This is stored first because onAdClosed reads the path from this field, not from a
        // parameter.
        selectedPath = path;
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            onAdClosed();
        }
    }

    /**
     * Both branches of showImage lead here; it opens whichever path was stored last.
     */
    void onAdClosed() {
        Intent intent = new Intent(this, Image_Full_Activity.class);
        intent.putExtra(EXTRA_PATH, selectedPath);
        startActivity(intent);
    }
}
