/*
 * Holds at most one bitmap in a process-wide atomic slot, so one component can store it and
 * another can take it later.
 */
package app.common.ui;

import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicReference;

public final class PendingBitmap {
    public static final PendingBitmap INSTANCE = new PendingBitmap();
    private static final AtomicReference bitmap = new AtomicReference(null);

    private PendingBitmap() {
    }

    public static final void clear() {
        bitmap.set(null);
    }

    public static final void store(Bitmap bitmap2) {
        bitmap.set(bitmap2);
    }

    // Returns the stored bitmap once and clears the slot
    public static final Bitmap take() {
        // Reading and clearing happen in one atomic step, so a second take gets null.
        return (Bitmap) bitmap.getAndSet(null);
    }
}
