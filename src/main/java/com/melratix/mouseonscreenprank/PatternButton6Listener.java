/*
 * Handles a click that highlights edgesImage with R.drawable.image and resets every other listed
 * view to R.drawable.image1. It then selects effect 6 from the activity's effectList and passes
 * that same object to the shader renderer. The listener holds no state of its own: the buttons,
 * the index, the current effect and the renderer are all activity fields it writes in that order.
 */
package com.melratix.mouseonscreenprank;

import android.view.View;

class PatternButton6Listener implements View.OnClickListener {

    /**
     * The activity providing every view and effect field. If any of them is null when clicked, the
     * NullPointerException is caught and printed.
     */
    final My_FunnyPic_Activity activity;

    PatternButton6Listener(My_FunnyPic_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        try {
            // Restyling happens before the lookup. If effectList holds fewer than 7 entries, the
            // buttons change, but currentEffect and the renderer stay as they were.
            activity.addBgButton.setBackgroundResource(R.drawable.image1);
            activity.distortionImage.setBackgroundResource(R.drawable.image1);
            activity.bulgeImage.setBackgroundResource(R.drawable.image1);
            activity.stretchImage.setBackgroundResource(R.drawable.image1);
            activity.bigheadImage.setBackgroundResource(R.drawable.image1);
            activity.brokenImage.setBackgroundResource(R.drawable.image1);
            activity.edgesImage.setBackgroundResource(R.drawable.image);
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
            activity.colorImage.setBackgroundResource(R.drawable.image1);
            activity.posterImage.setBackgroundResource(R.drawable.image1);
            // The index is written first, so it reads 6 even when the lookup fails.
            activity.pendingEffectIndex = 6;
            activity.currentEffect = activity.effectList.get(activity.pendingEffectIndex);
            // Using currentEffect keeps the renderer's shader and the activity's current effect
            // the same object.
            activity.shaderRenderer.setShader(activity.currentEffect);

        } catch (NullPointerException e) {
            // Failures are printed and swallowed. OutOfMemoryError, being an Error rather than an
            // Exception, has its own catch; other Errors propagate.
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
