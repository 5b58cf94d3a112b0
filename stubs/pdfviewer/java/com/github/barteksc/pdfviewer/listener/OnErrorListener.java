// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer) com.github.barteksc.pdfviewer.listener.OnErrorListener: not served here.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
