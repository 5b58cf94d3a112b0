/*
 * Adds an edge-swipe back gesture to an activity. A touch listener on the decor view tracks a drag
 * that starts near the left edge and passes its length to a SlideBackIconView drawn on top. It
 * calls callBack when the drag is released far enough. attachToWindow can first wrap the content
 * in a SlideBackInterceptLayout so edge presses reach the listener, and detachFromWindow unwraps
 * it again.
 */
package com.meltaria.slidebacklib

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import com.meltaria.slidebacklib.widget.SlideBackIconView
import com.meltaria.slidebacklib.widget.SlideBackInterceptLayout

class SlideBack(
    private val activity: Activity,
    private val useInterceptLayout: Boolean,
    private val callBack: () -> Unit,
) {
    private val backgroundColor: Int = Color.BLACK
    val viewHeight: Float = dpToPx(160)
    val arrowSize: Float = dpToPx(5)
    val maxLength: Float = dpToPx(30)

    val edgeWidth: Float = maxLength * 0.5f
    val swipeScale: Float = 3f

    /**
     * Adds 0.5 as a rounding offset but keeps the Float; at density 2, dpToPx(30) gives 60.5, so
     * maxLength is 60.5 px and edgeWidth is 30.25 px.
     */
    fun dpToPx(dp: Int): Float {
        return activity.resources.displayMetrics.density * dp + 0.5f
    }

    private fun insertInterceptLayout(
        contentLayout: ViewGroup,
        interceptLayout: SlideBackInterceptLayout,
    ) {
        // Assumes the decor view's first child is the content, which must leave its parent before
        // being added to the intercept layout, since a view can have only one parent.
        val contentView = contentLayout.getChildAt(0)
        contentLayout.removeView(contentView)
        interceptLayout.addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        contentLayout.addView(interceptLayout)
    }

    private var interceptLayout: SlideBackInterceptLayout? = null

    private val iconView by lazy {
        SlideBackIconView(activity).apply {
            setViewBackgroundColor(backgroundColor)
            setViewHeight(viewHeight)
            setViewArrowSize(arrowSize)
            setViewMaxLength(maxLength)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun attachToWindow() {
        val rootLayout = activity.window.decorView as FrameLayout
        if (useInterceptLayout) {
            insertInterceptLayout(
                rootLayout,
                SlideBackInterceptLayout(activity).setEdgeWidth(edgeWidth).also { interceptLayout = it }
            )
        }
        rootLayout.addView(iconView)
        rootLayout.setOnTouchListener(object : View.OnTouchListener {
            private var startX = 0f
            private var isPressed = false
            private var distance: Float = 0f

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                        distance = 0f
                        // Only presses within edgeWidth of the left edge start tracking.
                        if (startX <= edgeWidth)
                            isPressed = true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (isPressed) {
                            // Rightward drag only, as leftward movement clamps to 0; progress is a
                            // third of the drag capped at maxLength, so at density 2 the arrow is
                            // full after 181.5 px.
                            distance = (event.x - startX).coerceAtLeast(0f)
                            iconView.setSlideBackProgress((distance / swipeScale).coerceAtMost(maxLength))
                            iconView.setSlideBackPosition(event.y)
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        if (isPressed) {
                            // Fires only if the last move reached the cap; the icon is reset
                            // either way.
                            if (distance / swipeScale >= maxLength) {
                                callBack()
                            }
                            iconView.setSlideBackProgress(0f)
                            isPressed = false
                        }
                    }
                }
                // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this
                // listener, while a press outside the edge returns false and the gesture goes
                // elsewhere.
                return isPressed
            }
        })
    }

    /**
     * Undoes attachToWindow: the touch listener and the icon leave the decor view, and the content
     * goes back in place of the intercept layout.
     */
    fun detachFromWindow() {
        val rootLayout = activity.window.decorView as FrameLayout
        rootLayout.setOnTouchListener(null)
        rootLayout.removeView(iconView)
        // Only set when attach wrapped the content; index 0 puts the content back below the icon.
        interceptLayout?.let {
            val contentView = it.getChildAt(0)
            it.removeView(contentView)
            rootLayout.removeView(it)
            rootLayout.addView(contentView, 0)
        }
        interceptLayout = null
    }
}
