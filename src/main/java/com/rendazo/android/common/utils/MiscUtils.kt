/*
 * Holds unrelated helpers: a one-shot pull-up footer for SmartRefreshLayout that resizes a view
 * and swaps label text as the drag goes on, reflective removal of a LiveEventBus channel, lenient
 * int parsing, job cancellation that swallows errors, list chunking, and two converters that
 * append a video-snapshot query to URLs with known host prefixes.
 */
package com.rendazo.android.common.utils

import android.view.View
import android.widget.TextView
import app.ext.ErrorReporter
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.rendazo.android.common.view.smart.SimpleSmartVerticalFooter
import kotlinx.coroutines.Job
import app.sku.refresh.RefreshStateListener

/**
 * Turns refresh off and load-more on. The first load-more trigger turns load-more off again, so
 * each pull fires once until a caller re-enables it. Setup failures are reported, not thrown.
 */
fun SmartRefreshLayout.initPullUp(
    animateView: View,
    width: Int,
    height: Int,
    textView: TextView?,
    textDefault: String,
    textDragging: String,
    textRelease: String,
    vibrate: Boolean,
    stateChangeCallback: ((RefreshState, RefreshState) -> Unit)?,
    finishCallback: (() -> Unit)?
) {
    runCatching {
        val verticalFooter = SimpleSmartVerticalFooter(context)
        verticalFooter.setPullUpBehaviorListener(object : RefreshStateListener {
            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
                stateChangeCallback?.invoke(oldState, newState)
            }

            override fun onHeaderFinish(success: Boolean) {
                LogUtils.log("onFinishCallback success")
                finishCallback?.invoke()
            }

            override fun onHeaderReleased() {
                textView?.text = textDragging
            }

            override fun onHeaderStart() {
                if (vibrate) {
                    VibrateUtils.vibrate(50, 100)
                }
                textView?.text = textRelease
            }

            override fun onHeaderMoving(
                moving: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                extendHeight: Int
            ) {
                // Height grows by three times the offset and width shrinks by a quarter of it,
                // using integer division: width 200, height 100 and offset 40 give width 190 and
                // height 220.
                val quarterOffset = offset / 4
                animateView.layoutParams.height = height + offset * 3
                animateView.layoutParams.width = width - quarterOffset
                animateView.requestLayout()
            }

            override fun onFooterReleased() {
                textView?.text = textDefault
            }

            override fun onFooterFinish() {
            }

            override fun onRefresh() {
                textView?.text = textRelease
            }

            override fun onLoadMore() {
                LogUtils.log("onFinishCallback onNoneCallback")
                textView?.text = textDefault
            }
        })
        apply {
            setRefreshFooter(verticalFooter)
            setEnableLoadMore(true)
            setEnableRefresh(false)
            setEnableAutoLoadMore(false)
            // The footer is 20 tall, can be dragged to twice that height, and triggers at 0.7 of
            // it.
            setFooterHeight(20f)
            setFooterMaxDragRate(2f)
            setFooterTriggerRate(0.7f)
            setDragRate(1.0f)
            setOnLoadMoreListener {
                disableLoadMore(refreshLayout = it)
            }
        }
    }.onFailure {
        ErrorReporter.report(Throwable("initPullUp error", it))
    }
}

private fun disableLoadMore(refreshLayout: RefreshLayout) {
    refreshLayout.setEnableLoadMore(false)
}

fun removeBus(key: String) {
    runCatching {
        val field = LiveEventBusCore.get().javaClass.getDeclaredField("bus")
        field.isAccessible = true
        // Works on the singleton's private bus map. A missing field or a failed cast is reported,
        // and an absent key changes nothing.
        val map = field.get(LiveEventBusCore.get()) as MutableMap<*, *>
        map.remove(key)
    }.onFailure {
        ErrorReporter.report(Throwable("removeBus error", it))
    }
}

/**
 * Null, blank or unparsable text yields 0, and the text is not trimmed: "12" gives 12, while "
 * 12", "1.5" and out-of-range values give 0.
 */
fun String?.parseIntOrZero(): Int {
    if (this == null) {
        return 0
    }
    return if (isBlank()) {
        0
    } else {
        kotlin.runCatching {
            toInt()
        }.getOrElse { 0 }
    }
}

/**
 * Null does nothing, and any exception thrown by cancel is discarded.
 */
fun Job?.cancelScope() {
    runCatching {
        this?.cancel()
    }
}

/**
 * Splits the list into consecutive chunks with the remainder last: 7 items with chunkSize 3 give
 * (7+2)/3 = 3 chunks sized 3, 3 and 1. chunkSize must be positive, and an empty list gives no
 * chunks.
 */
inline fun <T> List<T>.chunked(chunkSize: Int): List<List<T>> {
    val result = ArrayList<List<T>>()
    var index = 0

    for (y in 0 until ((size + chunkSize - 1) / chunkSize)) {
        val list = mutableListOf<T>()
        for (w in 0 until chunkSize) {
            if (index < size) {
                list.add(get(index))
                index += 1
            } else {
                break
            }
        }
        result.add(list)
    }
    return result
}

/**
 * 处理视频地址，拼装缩略图路径
 */
fun String?.toThumbnailUrl(): String? {
    if (this.isNullOrEmpty()) {
        return this
    }
    // 只对特定域名的视频处理
    if (!contains("https://obs-bucket.example") &&
        !contains("https://oss-bucket.example")
    ) {
        return this
    }

    // A URL that contains both prefixes gets this first form.
    if (contains("https://obs-bucket.example")) {
        // 华为云的拼装方式
        return "$this?vframe/jpeg/offset/0"
    }

    if (contains("https://oss-bucket.example")) {
        // 阿里云的拼装方式
        return "$this?x-oss-process=video/snapshot,t_0,f_jpg"
    }

    return this
}

/**
 * Same effect as cancelScope, written as a plain function.
 */
fun cancelJob(job: Job?) {
    try {
        job?.cancel()
    } catch (e: Throwable) {
    }
}

fun String?.toVideoSnapshotUrl() : String? {
    // Matches the prefixes only at the start of the URL, unlike toThumbnailUrl, which matches them
    // anywhere; null returns null.
    this ?: return this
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
