/*
 * Selects the first shader effect on the photo screen when tapped. Every effect thumbnail gets the
 * image1 background except addBgButton, which gets image. Index 0 is then stored as
 * pendingEffectIndex, the first effectList entry becomes currentEffect, and shaderRenderer
 * receives it. Each Pattern listener performs these steps with its own thumbnail and index.
 */
package com.melratix.mouseonscreenprank;

import android.view.View;

class PatternZeroClickListener implements View.OnClickListener {
    final My_FunnyPic_Activity activity;

    PatternZeroClickListener(My_FunnyPic_Activity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        try {
            // This is the only view given a different drawable, marking the selection; the other
            // twenty views are reset so that an earlier choice is no longer highlighted.
            activity.addBgButton.setBackgroundResource(R.drawable.image);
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
            activity.colorImage.setBackgroundResource(R.drawable.image1);
            activity.posterImage.setBackgroundResource(R.drawable.image1);

            // Index 0 is the first entry of effectList, matching addBgButton, the first view
            // above; if the list is empty, get throws IndexOutOfBoundsException.
            activity.pendingEffectIndex = 0;
            activity.currentEffect = activity.effectList.get(activity.pendingEffectIndex);
            // The renderer is updated only if the lookup succeeded; otherwise it keeps its
            // previous effect while the thumbnails already show the new choice.
            activity.shaderRenderer.setShader(activity.currentEffect);

        } catch (NullPointerException n) {
            n.printStackTrace();
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        } catch (ClassCastException c) {
            c.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
