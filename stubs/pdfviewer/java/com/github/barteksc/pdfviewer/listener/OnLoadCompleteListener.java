// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer) com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener: not served here.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
