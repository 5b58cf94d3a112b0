// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer) com.github.barteksc.pdfviewer.PDFView:
// not served here. Holds the file it is given, renders its pages with the platform's PdfRenderer at the
// view's width and draws them one below the other; a vertical drag scrolls. Where the platform has no PDF engine
// (Robolectric), its pages stand blank at their size.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Renders every page up front on the calling thread, each scaled to the view's width (the screen
 * width before layout), and keeps the bitmaps until recycle, whereas the library decodes in the
 * background and supports zoom, which this stub lacks.
 */
public class PDFView extends View {
    private final List<Bitmap> pages = new ArrayList<>();
    private File file;
    private boolean recycled = true;
    private float scrollY;
    private float lastY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public File getFile() {
        return file;
    }

    public int getPageCount() {
        return pages.size();
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void recycle() {
        for (Bitmap page : pages) page.recycle();
        pages.clear();
        recycled = true;
        scrollY = 0;
        invalidate();
    }

    private void load(File file, OnLoadCompleteListener onLoad, OnErrorListener onError) {
        recycle();
        this.file = file;
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages.add(bitmap);
                }
            }
        } catch (Throwable t) {
            recycle();
            blankPages(file, width);
            // onError fires only when neither the renderer nor the blank-page fallback gave a
            // page; otherwise onLoad reports the blank pages.
            if (pages.isEmpty()) {
                if (onError != null) onError.onError(t);
                return;
            }
        }
        recycled = false;
        invalidate();
        if (onLoad != null) onLoad.loadComplete(pages.size());
    }

    /**
     * Robolectric's PdfRenderer has no PDF engine (its native calls answer nothing): there the pages are read from the
     * file's page objects and stand blank at the size of its first MediaBox. A file that is no PDF gives none.
     */
    private void blankPages(File file, int width) {
        try {
            String pdf = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
            if (!pdf.startsWith("%PDF-")) return;
            java.util.regex.Matcher box = java.util.regex.Pattern.compile(
                    "/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)").matcher(pdf);
            float ratio = !box.find() ? 842f / 595 : (Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)))
                    / Math.max(1f, Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)));
            int count = pdf.split("/Type\\s*/Page(?![a-zA-Z])", -1).length - 1;
            for (int i = 0; i < count; i++) {
                Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, (int) (width * ratio)), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                pages.add(bitmap);
            }
        } catch (Throwable ignored) {
            recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = -scrollY;
        for (Bitmap page : pages) {
            canvas.drawBitmap(page, 0, top, null);
            top += page.getHeight() + 8;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float total = 0;
            for (Bitmap page : pages) total += page.getHeight() + 8;
            // The scroll is clamped between the top and the point where the last page's bottom
            // meets the view's bottom.
            scrollY = Math.max(0, Math.min(Math.max(0, total - getHeight()), scrollY + lastY - event.getY()));
            lastY = event.getY();
            invalidate();
        }
        return true;
    }

    public class Configurator {
        private final File file;
        private OnErrorListener onErrorListener;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public void load() {
            PDFView.this.load(file, onLoadCompleteListener, onErrorListener);
        }
    }
}
