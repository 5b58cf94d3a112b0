/*
 * Wraps a ViewPager2 and steers the parent's interception of each gesture without ever
 * intercepting itself. onFinishInflate finds the pager among the direct children.
 * onInterceptTouchEvent records the down point, and on each move passes the travel to a handler
 * for the pager's orientation. The handler calls requestDisallowInterceptTouchEvent so that drags
 * along the pager's axis stay with the pager, except when pulling past the first or last page,
 * while cross-axis drags go back to the parent. Up and cancel lift the request again.
 */
package com.rendazo.sscm.ui.aigc.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * ViewPager2的根节点View容器，解决ViewPager2嵌套问题
 */
class ViewPager2Container@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Set once in onFinishInflate, which throws if no pager is found, so the later !! reads rely
     * on inflation having run.
     */
    private var viewPager: ViewPager2? = null
    /**
     * Down coordinates in this view's space, truncated to Int; every move of the gesture measures
     * its travel from here.
     */
    private var touchStartX = 0
    private var touchStartY = 0
    /**
     * Nothing shown changes this flag; on ACTION_DOWN the parent is barred from intercepting only
     * when it is false, so with true the parent may intercept until a move decides.
     */
    private var interceptEnabled = true
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only direct children are checked, and the first ViewPager2 wins.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewPager2) {
                viewPager = child
                break
            }
        }
        if (viewPager == null) {
            throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
        }
    }

    /**
     * 实现最佳拦截效果，实现后触摸的拦截交由系统去管理
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With input off or an adapter holding 0 or 1 item, no bookkeeping or parent request
        // happens; a null adapter does not take this exit.
        if (!viewPager!!.isUserInputEnabled || (viewPager?.adapter != null && viewPager?.adapter!!.itemCount <= 1)) {
            // 当ViewPager2里面的item为0或1的时，不拦截滑动事件
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = ev.x.toInt()
                touchStartY = ev.y.toInt()

                // 立即设置父容器的拦截策略
                parent.requestDisallowInterceptTouchEvent(!interceptEnabled)
            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_MOVE -> {
                val touchX = ev.x.toInt()
                val touchY = ev.y.toInt()
                // Absolute travel picks the dominant axis, e.g. 30 px right and 10 px down gives
                // deltaX 30 > deltaY 10, a horizontal drag; equal deltas make neither handler
                // change the request.
                val deltaX = abs(touchX - touchStartX)
                val deltaY = abs(touchY - touchStartY)

                if (viewPager!!.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                    handleVerticalIntercept(touchY, deltaX, deltaY)
                } else if (viewPager!!.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    handleHorizontalIntercept(touchX, deltaX, deltaY)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Every path returns super's result, so this view only influences the parent and never
        // claims the events.
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * 处理左右滑动的拦截
     */
    private fun handleHorizontalIntercept(touchX: Int, deltaX: Int, deltaY: Int) {
        if (viewPager?.adapter == null) return

        // Example: on page 0 a drag of +40 px rightward releases the parent; with 5 items on page
        // 4 a leftward drag does too; any other page keeps the parent out.
        if (deltaX > deltaY) {
            val currentItem = viewPager?.currentItem
            val itemCount = viewPager?.adapter!!.itemCount

            if (currentItem == 0 && touchX - touchStartX > 0) {
                // 第一个页面向右滑，交给父容器处理
                parent.requestDisallowInterceptTouchEvent(false)
            } else if (currentItem == itemCount - 1 && touchX - touchStartX < 0) {
                // 最后一个页面向左滑，交给父容器处理
                parent.requestDisallowInterceptTouchEvent(false)
            } else {
                // 其他情况禁止父容器拦截，由ViewPager2处理
                parent.requestDisallowInterceptTouchEvent(true)
            }
        } else if (deltaY > deltaX) {
            // 垂直滑动，传递给父容器处理
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    /**
     * 处理上下滑动的拦截
     */
    private fun handleVerticalIntercept(touchY: Int, deltaX: Int, deltaY: Int) {
        if (viewPager?.adapter == null) return

        // Mirrors the horizontal handler on the Y axis; currentItem is nullable here but compares
        // by value with ==.
        val currentItem = viewPager?.currentItem
        val itemCount = viewPager?.adapter!!.itemCount

        if (deltaY > deltaX) {
            if (currentItem == 0 && touchY - touchStartY > 0) {
                // 第一个页面向下滑，交给父容器处理
                parent.requestDisallowInterceptTouchEvent(false)
            } else if (currentItem == itemCount - 1 && touchY - touchStartY < 0) {
                // 最后一个页面向上滑，交给父容器处理
                parent.requestDisallowInterceptTouchEvent(false)
            } else {
                // 其他情况禁止父容器拦截，由ViewPager2处理
                parent.requestDisallowInterceptTouchEvent(true)
            }
        } else if (deltaX > deltaY) {
            // 水平滑动，传递给父容器处理
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }
}
