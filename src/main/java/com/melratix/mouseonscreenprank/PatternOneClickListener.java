/*
 * Selects the second shader effect on the photo screen when tapped. Every effect thumbnail is set
 * to the image1 background except distortionImage, which is set to image. Index 1 is then stored
 * as pendingEffectIndex, looked up in effectList as currentEffect, and given to shaderRenderer.
 * Each sibling Pattern listener follows the same sequence with its own thumbnail and index.
 */
package com.melratix.mouseonscreenprank;

import android.view.View;

class PatternOneClickListener implements View.OnClickListener {
    final My_FunnyPic_Activity activity;

    PatternOneClickListener(My_FunnyPic_Activity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.addBgButton.setBackgroundResource(R.drawable.image1);
            // This is the one view given a different drawable, which marks the chosen effect; the
            // other twenty views are reset so an earlier choice is unmarked.
            activity.distortionImage.setBackgroundResource(R.drawable.image);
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

            // Index 1 is the second entry of effectList, matching distortionImage, the second
            // thumbnail above; a single-entry or empty list makes get throw
            // IndexOutOfBoundsException.
            activity.pendingEffectIndex = 1;
            activity.currentEffect = activity.effectList.get(activity.pendingEffectIndex);
            // The renderer only sees the new effect after a successful lookup; on failure it keeps
            // drawing the previous effect while the thumbnails already show the new choice.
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
