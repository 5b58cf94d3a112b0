/*
 * Shows scrolling text in two stacked lanes and drives them with a main-thread Handler loop. Each
 * constructor builds the same two channels and a callback. On every message the callback updates
 * the lanes unless paused, invalidates so onDraw paints them, and posts the next message 10 ms
 * later. The loop starts only when resume or restartSoon posts a message. pause stops movement but
 * keeps redrawing, and stop also clears queued messages, which ends the loop.
 */
package com.melvarex.android.vplayer.danmu

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import app.ext.dpToPx
import java.util.concurrent.atomic.AtomicBoolean

class DanMuView : View {

    private val channels = ArrayList<DanMuChannel>()

    private var running = AtomicBoolean(true)

    private var handler: Handler? = null

    constructor(context: Context?) : super(context) {
        // 头部通道
        val topChannel = DanMuChannel()
        topChannel.setYOffset(5.dpToPx())
        channels.add(topChannel)

        // 第二通道，第一时间被占，不占上通道，从中间
        val secondaryChannel = DanMuChannel()
        secondaryChannel.setYOffset(28.5.dpToPx())
        // The second lane's first item starts 15 dp further right.
        secondaryChannel.setStartOffset(15.dpToPx())
        channels.add(secondaryChannel)

        handler = Handler(Looper.getMainLooper()) {
            if (running.get()) {
                channels.forEach {
                    it.update()
                }
            }
            invalidate()
            // Each tick schedules the next, so the loop continues until messages are removed.
            handler?.sendEmptyMessageDelayed(1, 10)
            false
        }
    }

    @Synchronized
    fun addDanMu(danMuModel: DanMuModel) {
        // This is a fixed baseline; the chosen channel adds its own yOffset to place the item in
        // its lane.
        danMuModel.y = 20f
        // 检测所有可用的通道
        val availableChannels = channels.filter { it.hasRoom() }
        if (availableChannels.isNotEmpty()) {
            // Picks a random lane among those with room. If none has room, any lane takes the item
            // and queues it behind that lane's last one. Example: a draw of 0.437 gives 437, and
            // 437 % 2 selects the second of two lanes.
            val index = (Math.random() * 1000).toInt() % availableChannels.size
            availableChannels[index].addModel(danMuModel)
        } else {
            val index = (Math.random() * 1000).toInt() % channels.size
            channels[index].addModel(danMuModel)
        }
    }

    fun stop() {
        pause()
        // Without this, the loop would keep posting messages and invalidating while paused.
        handler?.removeCallbacksAndMessages(null)
    }

    @Synchronized
    fun hasAvailableChannel(): Boolean {
        var hasRoom = false
        for (channel in channels) {
            if (channel.hasRoom()) {
                hasRoom = true
                break
            }
        }
        return hasRoom
    }

    @Synchronized
    fun isRunning(): Boolean {
        return running.get()
    }

    fun pause() {
        running.set(false)
    }

    fun resume() {
        handler?.removeCallbacksAndMessages(null)
        running.set(true)
        // Earlier messages are cleared, so only one loop runs, and its first tick comes after one
        // second.
        handler?.sendEmptyMessageDelayed(1, 1000)
    }

    fun restartSoon() {
        handler?.removeCallbacksAndMessages(null)
        running.set(true)
        // Pending messages are cleared first, as in resume. The first tick comes 500 ms later.
        handler?.sendEmptyMessageDelayed(1, 500)
    }

    override fun onDraw(canvas: Canvas) {
        channels.forEach {
            it.draw(canvas)
        }
    }

    constructor(context: Context?, attributes: AttributeSet?) : super(context, attributes) {
        // 头部通道
        val topChannel = DanMuChannel()
        topChannel.setYOffset(5.dpToPx())
        channels.add(topChannel)

        // 第二通道，第一时间被占，不占上通道，从中间
        val secondaryChannel = DanMuChannel()
        secondaryChannel.setYOffset(28.5.dpToPx())
        secondaryChannel.setStartOffset(15.dpToPx())
        channels.add(secondaryChannel)

        handler = Handler(Looper.getMainLooper()) {
            if (running.get()) {
                channels.forEach {
                    it.update()
                }
            }
            invalidate()
            handler?.sendEmptyMessageDelayed(1, 10)
            false
        }
    }

    constructor(context: Context?, attributes: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    ) {
        // 头部通道
        val topChannel = DanMuChannel()
        topChannel.setYOffset(5.dpToPx())
        channels.add(topChannel)

        // 第二通道，第一时间被占，不占上通道，从中间
        val secondaryChannel = DanMuChannel()
        secondaryChannel.setYOffset(28.5.dpToPx())
        secondaryChannel.setStartOffset(15.dpToPx())
        channels.add(secondaryChannel)

        handler = Handler(Looper.getMainLooper()) {
            if (running.get()) {
                channels.forEach {
                    it.update()
                }
            }
            invalidate()
            handler?.sendEmptyMessageDelayed(1, 10)
            false
        }
    }
}
