/*
 * Gives producers a Surface whose frames land in an external OES texture and are redrawn onto an
 * EGL window surface at a fixed rate. Every GL object is created, used and freed on one
 * single-thread executor that owns the EGL context. initialize and release block until their work
 * on that thread finishes. startFrameLoop needs a successful initialize first, because its
 * scheduler submits each frame's update to the same executor.
 */
package app.texture;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import render.GlFrameRenderer;
import egl.EglCore;
import egl.EglWindowSurface;

/**
 * 外部输入的帧源
 */
public class SurfaceFrameSource {


    /**
     * The only thread that touches EGL or GL state. FrameTask and TextureUpdateTask reach these
     * package fields directly.
     */
    ExecutorService executor;
    EglWindowSurface eglWindowSurface;
    SurfaceTexture surfaceTexture;
    GlFrameRenderer renderer;
    int textureId;
    private Surface surface;
    private int width;
    private int height;
    private ScheduledExecutorService frameScheduler;
    private int frameRate = 30;
    private EglCore eglCore;

    /**
     * Must run on the executor thread with the EGL surface current. The texture is left unbound on
     * return.
     */
    private int createTexture() {
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0]);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        return texture[0];
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    /**
     * Calls release first so an earlier setup is torn down before new resources are built. It
     * returns false if texture creation yields an id of 0 or less, or if the setup task fails or
     * is interrupted.
     */
    public boolean initialize(Object sharedContext, Surface surface, boolean releaseSurface, int width, int height) {
        release();
        executor = Executors.newSingleThreadExecutor();
        SurfaceFrameSource.this.width = width;
        SurfaceFrameSource.this.height = height;
        Future<Boolean> initFuture = executor.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                eglCore = new EglCore(sharedContext, 1);
                eglWindowSurface = new EglWindowSurface(eglCore, surface, releaseSurface);
                eglWindowSurface.makeCurrent();
                textureId = createTexture();
                if (textureId <= 0) {
                    return false;
                }
                surfaceTexture = new SurfaceTexture(textureId);
                surfaceTexture.setDefaultBufferSize(width, height);

                // Producers draw into this Surface. Its frames arrive in surfaceTexture at the
                // default buffer size set above.
                SurfaceFrameSource.this.surface = new Surface(surfaceTexture);

                renderer = new GlFrameRenderer();
                renderer.setSize(width, height);
                renderer.prepare();
                return true;
            }
        });

        try {
            return initFuture.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }

    public Surface getSurface() {
        return surface;
    }

    /**
     * The frame scheduler is stopped before anything is freed, so no new tick tries to draw with
     * resources that are being released.
     */
    public void release() {
        if (frameScheduler != null && !frameScheduler.isShutdown()) {
            frameScheduler.shutdownNow();
        }
        if (executor != null) {
            Future<?> releaseFuture = executor.submit(new Runnable() {
                @Override
                public void run() {
                    // The EGL surface is made current first so the GL texture delete below runs
                    // against the right context.
                    eglWindowSurface.makeCurrent();
                    if (renderer != null) {
                        renderer.release();
                        renderer = null;
                    }
                    if (surface != null) {
                        surface.release();
                        surface = null;
                    }
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                        surfaceTexture = null;
                    }
                    if (textureId != 0) {
                        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                        textureId = 0;
                    }
                    eglWindowSurface.release();
                    eglWindowSurface = null;
                    eglCore.release();
                    eglCore = null;
                }
            });
            try {
                releaseFuture.get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The executor is shut down only after the release task has finished, so that task is
            // never cut off.
            executor.shutdown();
            executor = null;
        }
    }

    /**
     * The period is 1000*1000000/frameRate nanoseconds, while the frame interval is 1000/frameRate
     * whole milliseconds. At 30 fps these give 33,333,333 ns and 33 ms. A frameRate of 0 throws
     * ArithmeticException.
     */
    public void startFrameLoop() {
        frameScheduler = Executors.newSingleThreadScheduledExecutor();
        long[] frameCounter = {0};
        long frameIntervalMs = 1000 / frameRate;
        float[] transformMatrix = new float[16];
        frameScheduler.scheduleAtFixedRate(
                new FrameTask(this, transformMatrix, frameCounter, frameIntervalMs),
                0, 1000 * 1000000 / frameRate, TimeUnit.NANOSECONDS);
    }

    /**
     * Assumes startFrameLoop has run. shutdown lets a tick already running finish but starts no
     * new one.
     */
    public void stopFrameLoop() {
        frameScheduler.shutdown();
    }
}
