package com.melratix.mouseonscreenprank.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The button that starts the self-timer; it takes the place of ButtonRectangle while a timer is
 * chosen.
 */
public class ButtonRectangle1 extends ButtonRectangle {

    public ButtonRectangle1(Context context, AttributeSet attrs) {
        // It behaves exactly as ButtonRectangle does; only the type sets it apart in layouts.
        super(context, attrs);
    }
}
