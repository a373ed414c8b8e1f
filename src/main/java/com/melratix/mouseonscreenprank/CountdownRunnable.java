package com.melratix.mouseonscreenprank;

/**
 * One self-timer tick; countdownTick posts this same instance again a second later while the
 * count is above 0.
 */
class CountdownRunnable implements Runnable {
    final My_FunnyPic_Activity activity;

    CountdownRunnable(My_FunnyPic_Activity a) {
        activity = a;
    }

    @Override
    public void run() {
        // This only forwards; the count and the re-posting are both handled in countdownTick.
        activity.countdownTick();
    }
}
