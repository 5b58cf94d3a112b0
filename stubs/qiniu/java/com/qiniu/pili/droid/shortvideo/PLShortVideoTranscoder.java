// Stand-in for Qiniu short video SDK (com.qiniu.pili.droid.shortvideo) PLShortVideoTranscoder: not served here.
// There is no encoder here: transcode copies the source video to the destination unchanged, on a background
// thread, and reports progress and the result on the main thread (failed with -1 when the copy fails).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PLShortVideoTranscoder {
    public static final int ERROR_IO = -1;

    private final String srcPath;
    private final String dstPath;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean canceled;
    private volatile boolean running;
    private int maxFrameRate;

    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
        this.srcPath = srcFilePath;
        this.dstPath = dstFilePath;
    }

    /**
     * The rate is only stored and never applied, unlike the SDK, which caps the output's frame
     * rate with it.
     */
    public void setMaxFrameRate(int maxFrameRate) {
        this.maxFrameRate = maxFrameRate;
    }

    /**
     * Width, height and bitrate are ignored here, unlike the SDK, which encodes the output at that
     * size and bitrate.
     */
    public synchronized boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        if (running || srcPath == null || dstPath == null || !new File(srcPath).isFile()) return false;
        running = true;
        canceled = false;
        new Thread(() -> copy(listener), "PLShortVideoTranscoder").start();
        return true;
    }

    public void cancelTranscode() {
        canceled = true;
    }

    private void copy(PLVideoSaveListener listener) {
        File src = new File(srcPath);
        File dst = new File(dstPath);
        long total = Math.max(1, src.length());
        long done = 0;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                if (canceled) break;
                out.write(buffer, 0, n);
                done += n;
                final float progress = done / (float) total;
                if (listener != null) handler.post(() -> listener.onProgressUpdate(progress));
            }
        } catch (IOException e) {
            running = false;
            dst.delete();
            if (listener != null) handler.post(() -> listener.onSaveVideoFailed(ERROR_IO));
            return;
        }
        running = false;
        if (canceled) {
            dst.delete();
            if (listener != null) handler.post(listener::onSaveVideoCanceled);
        } else if (listener != null) {
            handler.post(() -> listener.onSaveVideoSuccess(dstPath));
        }
    }
}
