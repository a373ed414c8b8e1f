/*
 * Selects the fifth shader effect on the photo screen on tap. All effect thumbnails are given the
 * image1 background except bigheadImage, which gets image. Index 4 is then stored as
 * pendingEffectIndex, used to fetch currentEffect from effectList, and passed on to
 * shaderRenderer. The other Pattern listeners run the same steps with a different thumbnail and
 * index.
 */
package com.melratix.mouseonscreenprank;

import android.view.View;

class PatternFourClickListener implements View.OnClickListener {
    final My_FunnyPic_Activity activity;

    PatternFourClickListener(My_FunnyPic_Activity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.addBgButton.setBackgroundResource(R.drawable.image1);
            activity.distortionImage.setBackgroundResource(R.drawable.image1);
            activity.bulgeImage.setBackgroundResource(R.drawable.image1);
            activity.stretchImage.setBackgroundResource(R.drawable.image1);
            // Only this thumbnail receives a distinct drawable, marking the selection; the other
            // twenty are reset so that a previously chosen effect no longer stands out.
            activity.bigheadImage.setBackgroundResource(R.drawable.image);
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

            // Index 4 is the fifth element of effectList and corresponds to bigheadImage, the
            // fifth thumbnail above; with four or fewer elements, get throws
            // IndexOutOfBoundsException.
            activity.pendingEffectIndex = 4;
            activity.currentEffect = activity.effectList.get(activity.pendingEffectIndex);
            // setShader runs only if the lookup succeeded, so an exception leaves the renderer on
            // its earlier effect even though the thumbnails were already updated.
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
