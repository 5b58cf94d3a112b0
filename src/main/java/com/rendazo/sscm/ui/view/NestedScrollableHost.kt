/*
 * Lets a single scrollable child inside a ViewPager2 keep drags along the pager's axis while it
 * can still scroll. On each intercepted touch it finds the nearest ViewPager2 ancestor. If the
 * child can scroll either way along that axis, it toggles requestDisallowInterceptTouchEvent on
 * the direct parent. A down event claims the gesture, and moves past touch slop decide by dominant
 * axis and scroll direction.
 */
package com.rendazo.sscm.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class NestedScrollableHost : FrameLayout {

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  private var touchSlop = 0
  private var downX = 0f
  private var downY = 0f

  init {
    touchSlop = ViewConfiguration.get(context).scaledTouchSlop
  }

  private val parentViewPager: ViewPager2?
    get() {
      var v: View? = parent as? View
      while (v != null && v !is ViewPager2) {
        v = v.parent as? View
      }
      return v as? ViewPager2
    }

  private val child: View? get() = if (childCount > 0) getChildAt(0) else null

  private fun canScrollChild(
    orientation: Int,
    delta: Float
  ): Boolean {
    // Content scrolls opposite to the finger, so the sign is negated: a finger moving right
    // (positive delta) asks whether the child can scroll toward −1.
    val direction = -Math.signum(delta).toInt()
    return when (orientation) {
      // 0 and 1 are ViewPager2's horizontal and vertical orientation values.
      0 -> child?.canScrollHorizontally(direction) ?: false
      1 -> child?.canScrollVertically(direction) ?: false
      else -> throw IllegalArgumentException()
    }
  }

  private fun handleTouch(ev: MotionEvent) {
    val pager = parentViewPager ?: return
    val orientation = pager.orientation

    // A child that cannot scroll at all along the pager's axis leaves every touch to the
    // ancestors.
    if (!canScrollChild(orientation, -1f) && !canScrollChild(orientation, 1f)) {
      return
    }

    when (ev.action) {
      MotionEvent.ACTION_DOWN -> {
        downX = ev.x
        downY = ev.y
        parent.requestDisallowInterceptTouchEvent(true)
      }
      MotionEvent.ACTION_MOVE -> {
        val dx = ev.x - downX
        val dy = ev.y - downY
        val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

        // Halving movement along the pager's axis biases the choice toward the cross axis. On a
        // horizontal pager, dx 30 and dy 20 become 15 vs 20, so the gesture counts as cross-axis
        // and interception is allowed again.
        val scaledDx = abs(dx) * if (isVpHorizontal) 0.5f else 1f
        val scaledDy = abs(dy) * if (isVpHorizontal) 1f else 0.5f

        if (scaledDx > touchSlop || scaledDy > touchSlop) {
          if (isVpHorizontal == (scaledDy > scaledDx)) {
            parent.requestDisallowInterceptTouchEvent(false)
          } else {
            if (canScrollChild(orientation, if (isVpHorizontal) dx else dy)) {
              parent.requestDisallowInterceptTouchEvent(true)
            } else {
              parent.requestDisallowInterceptTouchEvent(false)
            }
          }
        }
      }
    }
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    handleTouch(ev)
    // This returns FrameLayout's default result; this view only steers how its ancestors
    // intercept.
    return super.onInterceptTouchEvent(ev)
  }
}
