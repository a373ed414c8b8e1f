package com.melratix.mouseonscreenprank;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * The gallery's cells: each photo, scaled down, in a SquareImageView.
 */
class FolderImageAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> paths;

    FolderImageAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public String getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, so a SquareImageView is only created for a cell's
        // first use.
        ImageView cell = convertView == null ? new SquareImageView(context) : (ImageView) convertView;
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A quarter of each side is plenty for a third of the screen's width, and keeps memory low.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // For example, a 4000 x 3000 photo decodes at 1000 x 750, a sixteenth of the pixels.
        options.inSampleSize = 4;
        // decodeFile gives null for a file it can't read, leaving the cell blank; every call
        // decodes afresh, as nothing is cached.
        cell.setImageBitmap(BitmapFactory.decodeFile(paths.get(position), options));
        return cell;
    }
}
