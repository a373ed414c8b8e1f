package com.melratix.mouseonscreenprank;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a gallery cell: opens that photo full size.
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {
    final Gridview_Folder_Activity activity;

    GridItemClickListener(Gridview_Folder_Activity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds because FolderImageAdapter.getItem returns the path string for this
        // position.
        activity.showImage((String) parent.getItemAtPosition(position));
    }
}
