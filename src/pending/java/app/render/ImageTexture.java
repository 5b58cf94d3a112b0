/*
 * Loads one image file into a GL texture on its own GL thread and prepares a display texture from
 * it. The first pass makes a flipped copy at image size, and the second scales that copy to fit
 * the view size. loadImage must be called first, since it creates the thread that applyFilters,
 * setViewSize and release use. Each view size change rebuilds both passes, and getOutputTexture
 * returns the id of the scaled result.
 */
package app.render;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.qiniu.droid.shortvideo.u.g_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import filter.InputFilter2;
import filter.ScaleFilter;

public class ImageTexture {
    private String path;
    private GlThread glThread;
    private int imageWidth, imageHeight;
    private int textureId;
    /**
     * The view size stays at 480x480 until setViewSize changes it.
     */
    private int viewWidth = 480;
    private int viewHeight = 480;
    private InputFilter2 inputFilter;
    private ScaleFilter scaleFilter;
    private int outputTexture;

    /**
     * Old filters are released before new ones are built, so repeated size changes do not pile up
     * filter objects.
     */
    private void applyFilters() {
        glThread.runOnThread(new Runnable() {
            @Override
            public void run() {
                if (inputFilter != null) {
                    inputFilter.release();
                }

                inputFilter = new InputFilter2();
                // The first pass draws the uploaded pixels flipped, at the image's own size.
                inputFilter.setFlipped(true);
                inputFilter.setSize(imageWidth, imageHeight);
                inputFilter.setViewportSize(imageWidth, imageHeight);
                inputFilter.setup();
                int output = inputFilter.drawToTexture(textureId, true);

                if (scaleFilter != null) {
                    scaleFilter.release();
                }

                scaleFilter = new ScaleFilter();
                // The second pass scales that result with FIT into the view size, using the image
                // size as its source.
                scaleFilter.setScaleType(com.qiniu.droid.shortvideo.f.b_2.a_2.FIT);
                scaleFilter.setSize(viewWidth, viewHeight);
                scaleFilter.setViewportSize(viewWidth, viewHeight);
                scaleFilter.setSourceSize(imageWidth, imageHeight);
                scaleFilter.setup();
                outputTexture = scaleFilter.drawToTexture(output, true);

                // Submits the queued draws before the output id is handed out.
                GLES20.glFlush();
            }
        });
    }

    public int getOutputTexture() {
        return outputTexture;
    }

    public void setViewSize(int w, int h) {
        if (viewWidth == w && viewHeight == h) {
            return;
        }

        viewWidth = w;
        viewHeight = h;

        applyFilters();
    }

    public void loadImage(Object context, String path) {
        this.path = path;
        glThread = new GlThread();
        glThread.init(context, true);
        glThread.createOffscreen();

        glThread.runOnThread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapFactory.decodeFile(ImageTexture.this.path);
                imageWidth = bitmap.getWidth();
                imageHeight = bitmap.getHeight();

                // Four bytes per pixel, so a 100x50 image needs 20000 bytes.
                ByteBuffer imagePixels = ByteBuffer.allocateDirect(imageWidth * imageHeight * 4);
                imagePixels.order(ByteOrder.LITTLE_ENDIAN);

                // Only ARGB_8888 pixels are copied in; for any other config the direct buffer
                // keeps its zero-filled contents.
                if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
                    bitmap.copyPixelsToBuffer(imagePixels);
                    imagePixels.position(0);
                }

                textureId = g_2.e(imagePixels, imageWidth, imageHeight, GLES20.GL_RGBA);
                bitmap.recycle();

                // Runs inline because this task is already on the image's own thread.
                applyFilters();
            }
        });
    }

    public void release() {
        glThread.runOnThread(new Runnable() {
            @Override
            public void run() {
                // The source texture and both filters are freed on this thread, and then the
                // thread is released from inside its own task.
                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);

                if (scaleFilter != null) {
                    scaleFilter.release();
                }

                if (inputFilter != null) {
                    inputFilter.release();
                }

                glThread.release();
            }
        });
    }
}
