/*
 * A ConstraintLayout that hands its touch stream to a ViewDragHelper so the child with id
 * cl_bottom can be dragged. The helper is built in onAttachedToWindow against the parent view
 * group, so no touch or scroll callback may run before attach. onInterceptTouchEvent lets the
 * helper decide whether to take a gesture. onTouchEvent records the last touch point and passes
 * every event on. computeScroll keeps any settle animation running until it ends.
 */
package com.rendazo.sscm.shop.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.customview.widget.ViewDragHelper
import app.res4.ViewIds
import kotlin.math.abs

//可拖拽视图的约束视图
class SquareBottomConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Scaled touch slop in pixels, read on first use; it is only compared against the vertical
     * move distance.
     */
    private val mDragSlop: Int by lazy { ViewConfiguration.get(context).scaledTouchSlop }

    private var lastTouchX = 0f
    private var lastTouchY = 0f

    /**
     * Set only in onAttachedToWindow; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewDragHelper: ViewDragHelper

    override fun computeScroll() {
        super.computeScroll()
        // continueSettling advances one step of a settle animation; invalidate schedules the next
        // computeScroll until it returns false.
        if (mViewDragHelper.continueSettling(true)) {
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Built on the parent, not on this layout, so capture candidates come from the parent's
        // children.
        mViewDragHelper = ViewDragHelper.create(parent as ViewGroup, DragCallback())
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            return mViewDragHelper.shouldInterceptTouchEvent(event)
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    //get x and y coordinate
                    lastTouchX = event.x
                    lastTouchY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    //get x and y coordinate
                    val x: Float = event.x
                    val y: Float = event.y
                    val yDiff = y - lastTouchY

                    //vertical movement beyond the touch slop gets no special handling
                    if (abs(yDiff) > mDragSlop) {
                    }
                    //update position
                    lastTouchX = x
                    lastTouchY = y
                }
            }

            mViewDragHelper.processTouchEvent(event)
        }

        // Returns true even for a null event, so once ACTION_DOWN arrives this layout receives the
        // rest of the gesture.
        return true
    }

    //拖拽回调
    private class DragCallback : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Only the child whose id is cl_bottom can be picked up; touches on any other child
            // start no drag.
            return child.id == ViewIds.cl_bottom
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // The horizontal position passes through unclamped, so the view can be dragged any
            // distance sideways.
            return left
        }

    }

}
