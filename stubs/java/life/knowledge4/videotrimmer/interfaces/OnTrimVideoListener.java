/*
 * Stand-in for the k4l-video-trimmer library's OnTrimVideoListener (the library is not served by a
 * registry): the two callbacks through which K4LVideoTrimmer reports back to its screen.
 */
package life.knowledge4.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {
    /** The user saved; the uri names the resulting video file. */
    void getResult(Uri uri);

    /** The user left without saving. */
    void cancelAction();
}
