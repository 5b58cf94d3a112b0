/*
 * Shared helpers for the common module. initPullUp installs a vertical footer on a
 * SmartRefreshLayout that stretches a view and swaps label text as the user pulls up. The
 * remaining helpers parse ints leniently, cancel jobs quietly, split lists into fixed-size chunks
 * and add snapshot queries to URLs from two media hosts.
 */
package com.rendazo.android.common.utils

import android.view.View
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.rendazo.android.common.view.smart.SimpleSmartVerticalFooter
import app.ext.ErrorReporter
import kotlinx.coroutines.Job
import pullup.PullUpBehaviorListener
import refresh.RefreshLayoutHandle

/**
 * Errors while building or attaching the footer are reported rather than thrown. The listener sets
 * textDefault on none and reset, textDragging while pulling, and textRelease on release and ready.
 * onStateChange sees every state transition, and onFinishCallback runs on each onSuccess whatever
 * the success flag is.
 */
internal inline fun SmartRefreshLayout.initPullUp(animateView: View,
                                                  baseWidth: Int,
                                                  baseHeight: Int,
                                                  textView: TextView?,
                                                  textDefault: String,
                                                  textDragging: String,
                                                  textRelease: String,
                                                  vibrate: Boolean,
                                                  noinline onStateChange: ((oldState: RefreshState, newState: RefreshState) -> Unit)? = null,
                                                  noinline onFinishCallback: (() -> Unit)? = null) {
    val scifContext = context
    try {
        val footer = SimpleSmartVerticalFooter(scifContext).apply {
            pullUpBehaviorListener = object : PullUpBehaviorListener {

                override fun onStateChanged(refreshLayout: RefreshLayoutHandle, oldState: RefreshState, newState: RefreshState) {
                    onStateChange?.invoke(oldState, newState)
                }

                override fun onPulling() {
                    textView?.text = textDragging
                }

                override fun onNone() {
                    LogUtils.log("onFinishCallback onNoneCallback")
                    textView?.text = textDefault
                }

                override fun onRelease() {
                    if (vibrate) {
                        VibratorUtils.vibrate(50L, 100)
                    }
                    textView?.text = textRelease
                }

                override fun onSuccess(success: Boolean) {
                    LogUtils.log("onFinishCallback success")
                    onFinishCallback?.invoke()
                }

                override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
                    // Width shrinks by a quarter of the offset and height grows by three times it.
                    // A 100x40 base at offset 20 becomes 95x100. Integer division means offsets
                    // below 4 leave the width unchanged. The params are changed in place, and
                    // requestLayout applies them.
                    val w = baseWidth - offset / 4
                    val h = baseHeight + offset * 3
                    animateView.layoutParams.height = h
                    animateView.layoutParams.width = w
                    animateView.requestLayout()
                }

                override fun onReset() {
                    textView?.text = textDefault
                }

                override fun onReady() {
                    textView?.text = textRelease
                }
            }

        }
        setRefreshFooter(footer)
        A(true)
        C(false)
        z(false)
        D(20f)
        F(2f)
        G(0.7f)
        y(1f)
        I { it.setEnableLoadMore(false) }
    } catch (exception: Throwable) {
        ErrorReporter.report(Throwable("initPullUp error", exception))
    }
}


/**
 * Null, blank or non-numeric text gives 0, as does a number outside Int range. " 12" also gives 0
 * because toInt does not trim spaces.
 */
fun String?.parseIntOrZero(): Int {
    if (this == null) return 0
    return if (this.isBlank()) 0
    else try {
        this.toInt()
    } catch (e: Exception) {
        0
    }
}

/**
 * Swallows anything cancel throws, so callers can pass a null or finished job without guarding.
 */
fun cancelJob(job: Job?) {
    try {
        job?.cancel()
    } catch (e: Throwable) {
    }
}

/**
 * 切割list
 */
fun <T> List<T>.chunked(chunkSize: Int): List<List<T>> {
    val chunkList = mutableListOf<List<T>>()
    // Ceiling division: 10 items with chunkSize 3 give 4 groups of sizes 3, 3, 3 and 1. chunkSize
    // must be positive, since zero divides by zero.
    val groupNum = (this.size + chunkSize - 1) / chunkSize//所以被chunkSzie所平分的块数
    (0 until groupNum).forEach { row ->
        val chunkArr= mutableListOf<T>()
        (0 until chunkSize).forEach { col ->
            val index = row * chunkSize + col
            // This bound check lets the last chunk be shorter instead of reading past the end of
            // the list.
            if (index < this.size) {
                chunkArr.add(this[index])
            }
        }
        chunkList.add(chunkArr)
    }
    return chunkList
}

fun String?.toVideoSnapshotUrl() : String? {
    this ?: return this
    // Only URLs starting with one of the two media hosts change, each gaining that host's snapshot
    // query after "?"; null and other URLs come back unchanged.
    if (this.startsWith("https://media-obs.example")
        || this.startsWith("https://media-oss.example")){
        return when {
            this.startsWith("https://media-obs.example") -> {
                "${this}?vframe/jpeg/offset/0"
            }
            this.startsWith("https://media-oss.example") -> {
                "${this}?x-oss-process=video/snapshot,t_0,f_jpg"
            }
            else ->{
                this
            }
        }
    }
    return this
}
