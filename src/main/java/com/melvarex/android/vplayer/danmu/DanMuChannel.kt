/*
 * Holds one horizontal lane of scrolling text items and moves them left in fixed steps. addModel
 * queues each new item behind the previous one. update shifts every item and drops a finished
 * head. draw paints the items whose status is 0. The pool is shared by these calls, and
 * occupiedWidth, which is the right edge of the last item after each update, is what hasRoom
 * checks.
 */
package com.melvarex.android.vplayer.danmu

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.ext.dpToPx
import app.ext.reportThrowable
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.utils.ScreenUtils
import java.util.concurrent.ConcurrentLinkedDeque

class DanMuChannel {

    /**
     * Items in arrival order, each placed to the right of the one before it.
     */
    private val pool = ConcurrentLinkedDeque<DanMuModel>()

    // 已占用区域
    private var occupiedWidth = 0

    private var startOffset = 0

    // 纵向偏移
    private var yOffset = 0

    private val speed = 2

    private var gap = 25.dpToPx()

    // 文字大小
    private var textSize = 13.dpToPx()

    // 屏幕宽度
    private var screenWidth: Int = 0

    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            textSize = this@DanMuChannel.getTextSize().toFloat()
        }
    }

    init {
        screenWidth = ScreenUtils.getScreenWidth(BaseApplication.getAppContext())
    }

    fun addModel(danMuModel: DanMuModel) {
        danMuModel.y += yOffset
        danMuModel.width = paint.measureText(danMuModel.text)

        // 如果为空，直接存放
        val lastModel = pool.lastOrNull()
        if (lastModel == null) {
            // 稍微后移一下
            danMuModel.x += startOffset
            pool.add(danMuModel)
            return
        }

        // 放置当前
        danMuModel.x = lastModel.x + gap + lastModel.width
        if (danMuModel.x < screenWidth) {
            danMuModel.x += screenWidth - danMuModel.x
        }
        pool.add(danMuModel)
    }

    fun draw(canvas: Canvas) {
        if (pool.isNotEmpty()) {
            pool.forEach {
                it.draw(canvas, paint)
            }
        }
    }

    fun getTextSize(): Int {
        return textSize
    }

    @Synchronized
    fun hasRoom(): Boolean {
        return occupiedWidth < ScreenUtils.getScreenWidth(BaseApplication.getAppContext()) - gap
    }

    fun update() {
        // 移动位置
        if (pool.isEmpty()) {
            return
        }

        try {
            val headIterator = pool.iterator()
            // Only the head is checked, so at most one finished item is dropped per call. An
            // item's draw marks it -1 once it is fully past the left edge.
            if (headIterator.hasNext() && headIterator.next().status == -1) {
                headIterator.remove()
            }

            pool.forEach {
                it.x -= speed
                if (it.x >= screenWidth) {
                    it.status = 1
                } else {
                    it.status = 0
                }

                // This is overwritten for every item, so it ends as the right edge of the last
                // one.
                occupiedWidth = it.x.toInt() + it.width.toInt()
            }
        } catch (e: Throwable) {
            reportThrowable(Throwable("dan mu delete error"))
        }
    }

    fun setStartOffset(offset: Int) {
        startOffset = offset
    }

    fun setYOffset(offset: Int) {
        yOffset = offset
    }
}
