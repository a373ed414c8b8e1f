/*
 * Lists PatternShader entries by name, one R.layout.rowlayout row each, reusing recycled rows
 * through a ViewHolder kept in the view's tag.
 */
package com.melratix.mouseonscreenprank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melratix.mouseonscreenprank.PatternShaders.PatternShader;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends ArrayAdapter<PatternShader> {
    private final Context context;
    /**
     * The constructor casts the same list it hands to the superclass, so callers must pass an
     * ArrayList or a ClassCastException is thrown.
     */
    private final ArrayList<PatternShader> items;

    /**
     * Caches the row's label so findViewById runs only when a row is first inflated.
     */
    static class ViewHolder {
        public TextView label;

        ViewHolder() {
        }
    }

    public LabelAdapter(Context context, int textViewResourceId, List<PatternShader> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.items = (ArrayList) objects;
    }

    @Override
    @SuppressLint({"InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is offered.
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowlayout, null);
            ViewHolder holder = new ViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.label);
            convertView.setTag(holder);
        }
        ((ViewHolder) convertView.getTag()).label.setText(this.items.get(position).getName());
        return convertView;
    }
}
