/*
 * Reads a texture's pixels into a ByteBuffer on a GL thread of its own. start must run first,
 * since it creates that thread from a given context along with its 1x1 offscreen surface;
 * readFrame then blocks until the read is done.
 */
package app.render;

import java.nio.ByteBuffer;

public class FrameReader {
    private GlThread glThread;
    private com.qiniu.pili.droid.shortvideo.gl.texread.d_2 reader;

    public FrameReader() {
        glThread = new GlThread();
    }

    public ByteBuffer readFrame(int texture, final int w, final int h) {
        final int tex = texture;
        final ByteBuffer[] result = new ByteBuffer[]{null};

        glThread.runOnThread(new Runnable() {
            @Override
            public void run() {
                // Created on the first read with that call's size; later calls reuse it whatever w
                // and h they pass.
                if (reader == null) {
                    reader = new com.qiniu.pili.droid.shortvideo.gl.texread.d_2(w, h);
                }
                result[0] = reader.a(tex);
            }
        });

        return result[0];
    }

    public void release() {
        glThread.runOnThread(new Runnable() {
            @Override
            public void run() {
                // Freed on the thread that created it, before that thread is released.
                if (reader != null) {
                    reader.a();
                }
            }
        });
        glThread.release();
    }

    public boolean start(Object context, boolean recordable) {
        glThread.init(context, recordable);
        glThread.createOffscreen();
        return true;
    }
}
