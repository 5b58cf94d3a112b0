/*
 * Receives image events: an error code, progress, a saved bitmap with its path, a loaded bitmap,
 * and scroll deltas.
 */
package image;

import android.graphics.Bitmap;

public interface ImageCallback {
    void onError(int code);
    void onProgress(int progress);
    void onSaved(Bitmap bitmap, String path);
    void onLoaded(Bitmap bitmap, boolean completed);
    boolean onScroll(float dx, float dy);
}
