/*
 * Makes the colour tile the chosen effect on the photo screen. A click gives colorImage alone the
 * selected background, stores 20 in pendingEffectIndex, loads effectList entry 20 into
 * currentEffect and passes it to shaderRenderer. Choosing from the effect list sets the same
 * fields but changes no tile background, so the highlight set here stays until another tile is
 * clicked.
 */
package com.melratix.mouseonscreenprank;

import android.view.View;

/**
 * Click handler for the colour tile: highlights colorImage and applies the effect at index 20.
 */
class ColorClickListener implements View.OnClickListener {

    /**
     * Held for the listener's life; the tile views, effectList, the two effect fields and the
     * renderer all live on this activity.
     */
    final My_FunnyPic_Activity activity;

    ColorClickListener(My_FunnyPic_Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs on every click, with no check of the current selection, so clicking the chosen tile
     * again just reapplies effect 20.
     */
    @Override
    public void onClick(View v) {

        try {
            // Only colorImage is given image; all others reset to image1, keeping the selection
            // unique.
            activity.addBgButton.setBackgroundResource(R.drawable.image1);
            activity.distortionImage.setBackgroundResource(R.drawable.image1);
            activity.bulgeImage.setBackgroundResource(R.drawable.image1);
            activity.stretchImage.setBackgroundResource(R.drawable.image1);
            activity.bigheadImage.setBackgroundResource(R.drawable.image1);
            activity.brokenImage.setBackgroundResource(R.drawable.image1);
            activity.edgesImage.setBackgroundResource(R.drawable.image1);
            activity.pinchImage.setBackgroundResource(R.drawable.image1);
            activity.reverseImage.setBackgroundResource(R.drawable.image1);
            activity.enlargeImage.setBackgroundResource(R.drawable.image1);
            activity.polarImage.setBackgroundResource(R.drawable.image1);
            activity.pixelateImage.setBackgroundResource(R.drawable.image1);
            activity.polkadotImage.setBackgroundResource(R.drawable.image1);
            activity.boxBlurImage.setBackgroundResource(R.drawable.image1);
            activity.mirrorImage.setBackgroundResource(R.drawable.image1);
            activity.fishEyeImage.setBackgroundResource(R.drawable.image1);
            activity.fishEyeReverseImage.setBackgroundResource(R.drawable.image1);
            activity.fastBlurImage.setBackgroundResource(R.drawable.image1);
            activity.negativeImage.setBackgroundResource(R.drawable.image1);
            activity.colorImage.setBackgroundResource(R.drawable.image);
            activity.posterImage.setBackgroundResource(R.drawable.image1);
            // Index 20 must line up with this button's entry in effectList; fewer than 21 entries
            // throws IndexOutOfBoundsException, caught below.
            activity.pendingEffectIndex = 20;
            // If get throws, pendingEffectIndex is already 20 but currentEffect and the renderer
            // keep the effect applied before.
            activity.currentEffect = activity.effectList.get(activity.pendingEffectIndex);
            activity.shaderRenderer.setShader(activity.currentEffect);

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // Needed apart from the Exception clause below, since OutOfMemoryError is an Error.
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
