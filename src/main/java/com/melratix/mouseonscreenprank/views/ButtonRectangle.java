package com.melratix.mouseonscreenprank.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The take-a-photo-now button: a clickable box whose word is the TextView the layout puts in it.
 */
public class ButtonRectangle extends FrameLayout {

    public ButtonRectangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // It is made clickable here so taps register without the layout setting it.
        setClickable(true);
    }
}
