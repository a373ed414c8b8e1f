package com.melratix.mouseonscreenprank;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a row of the effect list: applies the effect at that position, as the tiles do, and
 * hides the list.
 */
class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final My_FunnyPic_Activity activity;

    GalleryItemClickListener(My_FunnyPic_Activity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list shows effectList in order, so the row's position is the effect's index.
        activity.pendingEffectIndex = position;
        // The steps run in the same order as the tiles: index, then currentEffect, then the
        // renderer.
        activity.currentEffect = activity.effectList.get(position);
        activity.shaderRenderer.setShader(activity.currentEffect);
        // The tile highlights are left as they were; only the list is hidden, keeping its layout
        // space.
        activity.shadersList.setVisibility(View.INVISIBLE);
    }
}
