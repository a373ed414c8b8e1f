/*
 * A Runnable whose run does nothing; it only holds the activity passed in.
 */
package com.melratix.mouseonscreenprank;

class EmptyRunnable implements Runnable {
    final My_FunnyPic_Activity activity;

    EmptyRunnable(My_FunnyPic_Activity context) {
        this.activity = context;
    }

    @Override
    public void run() {
    }
}
