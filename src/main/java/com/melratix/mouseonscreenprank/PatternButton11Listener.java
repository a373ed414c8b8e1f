/*
 * Handles a click on the effect button whose highlight goes to pixelateImage. That view gets
 * R.drawable.image while every other listed view gets R.drawable.image1. The handler records index
 * 11 on the activity and looks that entry up in effectList. Unlike the listeners for indexes 6 to
 * 10, it hands the renderer a freshly built DefaultShader instead of the looked-up entry. All
 * state is shared through the activity's fields.
 */
package com.melratix.mouseonscreenprank;

import android.view.View;

import com.melratix.mouseonscreenprank.PatternShaders.DefaultShader;

class PatternButton11Listener implements View.OnClickListener {

    /**
     * The activity whose fields each click reads and writes. Its views, effectList and
     * shaderRenderer must be set up before a click, or the NullPointerException is only printed.
     */
    final My_FunnyPic_Activity activity;

    PatternButton11Listener(My_FunnyPic_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        try {
            // Backgrounds are set first, so a failing lookup below leaves them restyled.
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
            activity.pixelateImage.setBackgroundResource(R.drawable.image);
            activity.polkadotImage.setBackgroundResource(R.drawable.image1);
            activity.boxBlurImage.setBackgroundResource(R.drawable.image1);
            activity.mirrorImage.setBackgroundResource(R.drawable.image1);
            activity.fishEyeImage.setBackgroundResource(R.drawable.image1);
            activity.fishEyeReverseImage.setBackgroundResource(R.drawable.image1);
            activity.fastBlurImage.setBackgroundResource(R.drawable.image1);
            activity.negativeImage.setBackgroundResource(R.drawable.image1);
            activity.colorImage.setBackgroundResource(R.drawable.image1);
            activity.posterImage.setBackgroundResource(R.drawable.image1);
            // The index is recorded before the lookup, so it reads 11 even if get throws.
            activity.pendingEffectIndex = 11;

            // This needs at least 12 entries in effectList. With fewer, the
            // IndexOutOfBoundsException is printed, and setShader is skipped.
            activity.currentEffect = activity.effectList.get(activity.pendingEffectIndex);
            // The renderer gets a new DefaultShader on every click, not currentEffect, so the two
            // fields hold different objects after this handler runs.
            activity.shaderRenderer.setShader(new DefaultShader());

        } catch (NullPointerException e) {
            // Errors are only printed. OutOfMemoryError is an Error and needs its own catch; other
            // Errors still propagate.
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
