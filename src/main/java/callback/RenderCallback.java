/*
 * Callback interface for render events: saved images, ready bitmaps, angle and index changes, and
 * scrolling.
 */
package callback;

import android.graphics.Bitmap;

public interface RenderCallback {

    void onImageSaved(Bitmap bitmap, String path);

    void onBitmapReady(Bitmap bitmap, boolean flag);

    void onAngleChanged(int angle);

    void onIndexChanged(int index);

    boolean onScroll(float x, float y);
}
