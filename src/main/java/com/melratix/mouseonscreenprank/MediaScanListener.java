/*
 * Receives the media scanner's completion callback for a save-image task; the handler accepts the
 * scanned path and URI and takes no action.
 */
package com.melratix.mouseonscreenprank;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final My_FunnyPic_Activity.SaveImageTask task;

    MediaScanListener(My_FunnyPic_Activity.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String s, Uri u) {
    }
}
