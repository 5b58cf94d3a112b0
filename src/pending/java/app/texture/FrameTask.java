/*
 * One scheduled frame tick for SurfaceFrameSource. The scheduler thread runs it, and it hands the
 * actual GL work to the source's single-thread executor as a TextureUpdateTask.
 */
package app.texture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

class FrameTask implements Runnable {
    final SurfaceFrameSource source;
    final float[] transformMatrix;
    /**
     * A one-element array used as a mutable counter. TextureUpdateTask reads and increments it
     * across ticks.
     */
    final long[] frameCounter;
    final long frameIntervalMs;

    FrameTask(SurfaceFrameSource source, float[] transformMatrix, long[] frameCounter, long frameIntervalMs) {
        this.source = source;
        this.transformMatrix = transformMatrix;
        this.frameCounter = frameCounter;
        this.frameIntervalMs = frameIntervalMs;
    }

    @Override
    public void run() {
        // Blocking on the future keeps this tick from returning before the frame is drawn.
        // Catching failures keeps scheduleAtFixedRate from suppressing all later ticks after one
        // frame fails.
        Future<?> loopFuture = source.executor.submit(new TextureUpdateTask(this));
        try {
            loopFuture.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
