/*
 * Tests the gallery grid under Robolectric. Real JPEGs are written into the photo folder on
 * external storage, then Gridview_Folder_Activity is built fresh. The checks cover one adapter
 * cell per saved photo, each cell a SquareImageView decoded from its file in name order, and a tap
 * that starts Image_Full_Activity with that photo's path in the "path" extra. A second test covers
 * a missing folder and an empty one.
 */
package com.melratix.mouseonscreenprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class Gridview_Folder_ActivityTest {
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Funny Selfie Camera Expert");

    private File savePhoto(String name) throws Exception {
        folder.mkdirs();
        File photo = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The JPEG must be real so that the activity can decode it into each cell.
            Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    private static GridView grid() {
        // A new activity is built on every call, so its adapter lists the folder as it stands at
        // that moment.
        Gridview_Folder_Activity activity = Robolectric.buildActivity(Gridview_Folder_Activity.class).setup().get();
        return activity.findViewById(R.id.gridview);
    }

    @Test
    public void eachSavedPhotoGetsACellAndATapOpensIt() throws Exception {
        File first = savePhoto("Image-1.jpg");
        File second = savePhoto("Image-2.jpg");
        GridView grid = grid();
        assertEquals(2, grid.getAdapter().getCount());
        File[] photos = {first, second};
        for (int i = 0; i < photos.length; i++) {
            ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid);
            assertTrue(cell instanceof SquareImageView);
            Bitmap shown = ((BitmapDrawable) cell.getDrawable()).getBitmap();
            // The shadow bitmap records which file it was decoded from, which ties cell i to
            // photos[i].
            assertEquals(photos[i].getAbsolutePath(), shadowOf(shown).getCreatedFromPath());
        }

        // Position 1 is the second cell, so the started intent must carry the second photo's path.
        grid.performItemClick(null, 1, 1);
        Intent opened = shadowOf((Gridview_Folder_Activity) grid.getContext()).getNextStartedActivity();
        assertEquals(Image_Full_Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(second.getAbsolutePath(), opened.getStringExtra("path"));
    }

    @Test
    public void aMissingOrEmptyFolderGivesAnEmptyGrid() {
        // This first count runs before mkdirs, so it covers a folder that does not exist at all.
        assertEquals(0, grid().getAdapter().getCount());
        folder.mkdirs();
        assertEquals(0, grid().getAdapter().getCount());
    }
}
