/*
 * A map view subclass that watches touches on their way to the map and applies gesture settings
 * once. dispatchTouchEvent records where a press starts and marks the gesture as moved on any move
 * event. On release after movement it calls moveEndListener with the release Y, and it also calls
 * moveSlopEndListener when the finger travelled beyond the touch slop. Every event is still passed
 * on to super afterwards. On attach, settings from MapGestureConfigurator are applied to the map's
 * UI settings, and this is retried on later message-loop turns while getMap() returns null.
 */
package com.rendazo.library.map.views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.rendazo.library.map.utils.MapGestureConfigurator
import com.tencent.tencentmap.mapsdk.maps.MapView
import kotlin.math.abs

/**
 *  功能描述：自定义 MapView
 */
open class SscmMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MapView(context, attrs, defStyleAttr) {
    /**
     * Set by any ACTION_MOVE and cleared on ACTION_UP or ACTION_CANCEL, so a tap without movement
     * fires neither move-end listener.
     */
    private var touchMoved: Boolean = false

    /**Called with the end Y when a move gesture ends*/
    @JvmField
    var moveEndListener: ((endY: Int) -> Unit)? = null

    @JvmField
    var moveSlopEndListener: ((endX: Float, endY: Float) -> Unit)? = null

    /**Touch down listener, called before internal dispatch*/
    @JvmField
    var touchDownListener: (() -> Unit)? = null

    fun setMoveEndListener(listener: ((endY: Int) -> Unit)?) { moveEndListener = listener }

    fun setMoveSlopEndListener(listener: ((endX: Float, endY: Float) -> Unit)?) { moveSlopEndListener = listener }

    fun setTouchDownListener(listener: (() -> Unit)?) { touchDownListener = listener }
    private var downX: Float = 0F
    private var downY: Float = 0F
    private var uiSettingsApplied: Boolean = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyUiSettings()
    }

    private fun applyUiSettings() {
        // The flag keeps repeated attaches, such as removing and re-adding the view, from applying
        // the settings again.
        if (uiSettingsApplied) return
        val map = getMap()
        if (map == null) {
            // post runs the retry on a later turn of the UI thread's message queue, and each retry
            // that still finds a null map posts again.
            post { retryApplyUiSettings(this) }
            return
        }
        MapGestureConfigurator.applyGestureSettings(map.uiSettings)
        uiSettingsApplied = true
    }

    private fun retryApplyUiSettings(view: SscmMapView) {
        view.applyUiSettings()
    }

    fun restoreInstanceState(savedInstanceState: Bundle?) {
    }

    /** The pages call this from their onCreate with their saved state. */
    fun onCreate(savedInstanceState: Bundle?) = restoreInstanceState(savedInstanceState)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
            touchDownListener?.invoke()
        }
        if (ev?.action == MotionEvent.ACTION_MOVE) {
            touchMoved = true
        }
        if (ev?.action == MotionEvent.ACTION_UP && touchMoved) {
            touchMoved = false
            moveEndListener?.invoke(ev.y.toInt())
            // 移动距离大于 ViewConfiguration.getScaledTouchSlop 时为滑动事件
            if (abs(ev.x - downX) > ViewConfiguration.get(context).scaledTouchSlop ||
                abs(ev.y - downY) > ViewConfiguration.get(context).scaledTouchSlop
            ) {
                // With a slop of 24 px, a press at (100, 100) released at (110, 130) moves 30 in
                // Y, so this fires.
                moveSlopEndListener?.invoke(ev.x, ev.y)
            }
        }

        if (ev?.action == MotionEvent.ACTION_CANCEL) {
            touchMoved = false
        }

        return super.dispatchTouchEvent(ev)
    }

    /** 回零 */
    fun reset() {

    }
}
