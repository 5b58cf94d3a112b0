/*
 * Draws a given texture id onto a window surface on its own GL thread and presents it with a
 * timestamp. Calls must come in order: init first, then setSurface or setSurfaceTexture to make a
 * window surface current. setSize then builds the FrameRenderer, and only after that can
 * renderFrame run, since it needs both.
 */
package app.render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import renderer.FrameRenderer;

public class PreviewPlayer {
    private FrameRenderer renderer;
    private GlThread glThread;
    private int width;
    private int height;

    public PreviewPlayer() {
        glThread = new GlThread();
    }

    private void rebuildRenderer() {
        if (renderer != null) {
            renderer.release();
        }

        renderer = new FrameRenderer();
        renderer.setSize(width, height);
        renderer.setup();
    }

    public void setSize(final int width, final int height) {
        // Width and height start at 0, so setSize(0, 0) as the first size returns here and leaves
        // no renderer.
        if (this.width == width && this.height == height) {
            return;
        }

        // The fields are written on the GL thread because the renderer is rebuilt there from them.
        glThread.runOnThread(new Runnable() {
            @Override
            public void run() {
                PreviewPlayer.this.width = width;
                PreviewPlayer.this.height = height;
                rebuildRenderer();
            }
        });
    }

    public void renderFrame(final int textureId, final long timeMs) {
        glThread.runOnThread(new Runnable() {
            @Override
            public void run() {
                // Draws into the current window surface; the timestamp and swap then present it,
                // so timeMs 40 is stamped as 40000000 ns.
                renderer.draw(textureId, true);
                // milliseconds to nanoseconds
                glThread.getWindowSurface().setPresentationTime(timeMs * 1000000L);
                glThread.getWindowSurface().swapBuffers();
            }
        });

    }

    public void setSurfaceTexture(SurfaceTexture texture) {
        glThread.setSurfaceTexture(texture);
    }

    public void setSurface(Surface surface, boolean release) {
        glThread.setSurface(surface, release);
    }

    /**
     * Always returns true; an exception while creating the EglCore is only printed by runOnThread.
     */
    public boolean init(Object context, boolean recordable) {
        glThread.init(context, recordable);
        return true;
    }

    public void release() {
        glThread.runOnThread(new Runnable() {
            @Override
            public void run() {
                if (renderer != null) {
                    renderer.release();
                    renderer = null;
                }
            }
        });
        glThread.release();
    }
}
