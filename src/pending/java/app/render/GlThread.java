/*
 * Wraps a single-thread executor that serves as a GL thread. init starts it and creates an EglCore
 * on it, and every other method submits its work there through runOnThread and waits. A surface
 * made current there, either the 1x1 offscreen one or a window surface, stays current for later
 * tasks, so the last one created decides where drawing goes. init must come before any other call;
 * release frees the surfaces and the core, then shuts the executor down.
 */
package app.render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import egl.EglCore;
import egl.EglOffscreenSurface;
import egl.EglWindowSurface;

public class GlThread {
    private EglCore eglCore;
    private EglOffscreenSurface offscreenSurface;
    private EglWindowSurface windowSurface;

    private ExecutorService executor;
    /**
     * Id of the executor's thread, recorded by init and compared by runOnThread to spot calls
     * already on this thread.
     */
    private long threadId;

    public void createOffscreen() {
        runOnThread(new Runnable() {
            @Override
            public void run() {
                if (offscreenSurface != null) {
                    offscreenSurface.release();
                }

                offscreenSurface = new EglOffscreenSurface(eglCore, 1, 1);
                offscreenSurface.makeCurrent();
            }
        });
    }

    public void setSurfaceTexture(final SurfaceTexture texture) {
        runOnThread(new Runnable() {
            @Override
            public void run() {
                if (windowSurface != null) {
                    windowSurface.release();
                }

                windowSurface = new EglWindowSurface(eglCore, texture);
                windowSurface.makeCurrent();
            }
        });
    }

    public void setSurface(final Surface surface, final boolean release) {
        runOnThread(new Runnable() {
            @Override
            public void run() {
                if (windowSurface != null) {
                    windowSurface.release();
                }

                windowSurface = new EglWindowSurface(eglCore, surface, release);
                windowSurface.makeCurrent();
            }
        });
    }

    public void init(final Object context, final boolean recordable) {
        // The executor has to exist before the runOnThread call below submits to it.
        executor = Executors.newSingleThreadExecutor();
        runOnThread(new Runnable() {
            @Override
            public void run() {
                threadId = Thread.currentThread().getId();
                eglCore = new EglCore(context, recordable ? 1 : 0);
            }
        });
    }

    // Runs directly when already on the GL thread, otherwise blocks until the task is done there.
    public void runOnThread(Runnable runnable) {
        // The inline path lets a task call runOnThread again, as ImageTexture does from inside
        // loadImage, without deadlocking the single thread.
        if (threadId == Thread.currentThread().getId()) {
            runnable.run();
        } else {
            Future<?> future = executor.submit(runnable);
            try {
                // A task's exception is printed and swallowed, so the caller carries on as if the
                // task had run.
                future.get();
            } catch (ExecutionException ex) {
                ex.printStackTrace();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }

    public EglCore getEglCore() {
        return eglCore;
    }

    public EglWindowSurface getWindowSurface() {
        return windowSurface;
    }

    public void release() {
        runOnThread(new Runnable() {
            @Override
            public void run() {
                if (offscreenSurface != null) {
                    offscreenSurface.release();
                    offscreenSurface = null;
                }

                if (windowSurface != null) {
                    windowSurface.release();

                    windowSurface = null;
                }

                if (eglCore != null) {
                    eglCore.release();
                    eglCore = null;
                }
            }
        });
        // shutdown lets the running task finish, so release may be called from inside a task on
        // this thread, as ImageTexture.release does; later submissions from other threads are
        // rejected.
        executor.shutdown();
    }

}
