/*
 * Wraps an AliPlayer, delegating every IPlayer call to it, and adds a once-per-second tick on the
 * main looper. Each tick reports the current time in seconds, with the time the source was set as
 * the window start and the current time as the window end. start begins the tick, while pause,
 * stop and release cancel it.
 */
package app.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.source.LiveShift
import com.aliyun.player.source.UrlSource

/**
 * A time-shift live player: an AliPlayer that plays the LiveShift's url and reports the current
 * time against the shift window (start: when the source was set, end: now).
 */
class LiveShiftPlayer private constructor(private val player: AliPlayer) : IPlayer by player {

    constructor(context: Context) : this(AliPlayerFactory.createAliPlayer(context))

    fun interface OnTimeShiftUpdaterListener {
        fun onUpdater(currentTime: Long, shiftStartTime: Long, shiftEndTime: Long)
    }

    private var timeShiftListener: OnTimeShiftUpdaterListener? = null
    private var shiftStartTime = 0L
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each run reschedules itself 1000 ms later, so the loop lasts until removeCallbacks. For
     * example, with a source set at 100 s, a tick at 130 s reports (130, 100, 130).
     */
    private val shiftUpdater = object : Runnable {
        override fun run() {
            val now = System.currentTimeMillis() / 1000
            timeShiftListener?.onUpdater(now, shiftStartTime, now)
            handler.postDelayed(this, 1000L)
        }
    }

    fun setOnTimeShiftUpdaterListener(listener: OnTimeShiftUpdaterListener?) {
        timeShiftListener = listener
    }

    fun setDataSource(source: LiveShift) {
        // The window start is taken in seconds when the source is set, not when playback starts.
        shiftStartTime = System.currentTimeMillis() / 1000
        player.setDataSource(UrlSource().apply { uri = source.url })
    }

    override fun start() {
        player.start()
        // Removing the callbacks first keeps repeated start calls from running two loops. The
        // first tick then fires right away rather than after one second.
        handler.removeCallbacks(shiftUpdater)
        shiftUpdater.run()
    }

    override fun pause() {
        handler.removeCallbacks(shiftUpdater)
        player.pause()
    }

    override fun stop() {
        handler.removeCallbacks(shiftUpdater)
        player.stop()
    }

    override fun release() {
        handler.removeCallbacks(shiftUpdater)
        player.release()
    }
}
