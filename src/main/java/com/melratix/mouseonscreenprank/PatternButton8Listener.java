/*
 * Handles a click that highlights reverseImage with R.drawable.image and sets every other listed
 * view to R.drawable.image1. It then records index 8, looks that entry up in effectList and hands
 * it to the shader renderer. All shared state is in the activity's fields, written in a fixed
 * order: backgrounds, then index, then effect, then shader.
 */
package com.melratix.mouseonscreenprank;

import android.view.View;

class PatternButton8Listener implements View.OnClickListener {

    /**
     * The activity supplying views, effectList and shaderRenderer. If one of them is null, the
     * click prints a NullPointerException and stops there.
     */
    final My_FunnyPic_Activity activity;

    PatternButton8Listener(My_FunnyPic_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        try {
            // Because backgrounds change first, an effectList with fewer than 9 entries leaves the
            // buttons restyled but currentEffect and the shader unchanged.
            activity.addBgButton.setBackgroundResource(R.drawable.image1);
            activity.distortionImage.setBackgroundResource(R.drawable.image1);
            activity.bulgeImage.setBackgroundResource(R.drawable.image1);
            activity.stretchImage.setBackgroundResource(R.drawable.image1);
            activity.bigheadImage.setBackgroundResource(R.drawable.image1);
            activity.brokenImage.setBackgroundResource(R.drawable.image1);
            activity.edgesImage.setBackgroundResource(R.drawable.image1);
            activity.pinchImage.setBackgroundResource(R.drawable.image1);
            activity.reverseImage.setBackgroundResource(R.drawable.image);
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
            // Set before the lookup, so it reads 8 even if get throws.
            activity.pendingEffectIndex = 8;
            activity.currentEffect = activity.effectList.get(activity.pendingEffectIndex);
            // Passing currentEffect keeps the renderer and the activity pointing at the same
            // effect object.
            activity.shaderRenderer.setShader(activity.currentEffect);

        } catch (NullPointerException e) {
            // Failures are only printed. OutOfMemoryError is an Error, so it is caught separately;
            // other Errors escape the handler.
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
