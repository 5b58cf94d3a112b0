/*
 * A download listener that shows progress in a ProgressBar and a percentage TextView. It holds
 * both views weakly and posts every update to the bar's thread, so it never keeps the views alive.
 */
package com.rendazo.sscm.update

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import java.lang.ref.WeakReference

internal class ProgressBarListener(
    bar: ProgressBar,
    view: TextView,
) : DownloadListener {
    private val viewRef = WeakReference<TextView>(view)
    private val barRef = WeakReference<ProgressBar>(bar)

    override fun onStart() {
        barRef.get()?.post {
            viewRef.get()?.visibility = View.VISIBLE
            barRef.get()?.visibility = View.VISIBLE
            // Runs inside a posted block, so the 0% text is applied one post later.
            onProgress(0f)
        }
    }

    override fun onProgress(progress: Float) {
        barRef.get()?.post {
            // One decimal is kept by truncation: 45.67 becomes 456, then 45.6, shown as "45.6%".
            // The bar gets 45.
            viewRef.get()?.text = "${(progress * 10).toInt() / 10f}%"
            barRef.get()?.progress = progress.toInt()
        }
    }

    override fun onFinish() {
    }
}
