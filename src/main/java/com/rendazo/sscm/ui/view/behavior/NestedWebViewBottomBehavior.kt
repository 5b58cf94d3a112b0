/*
 * Keeps a bottom sheet from taking downward drags while the ProgressWebView inside it is scrolled
 * below its top. On each intercepted event it reads the web view's scroll offset. ACTION_DOWN
 * stores the raw Y, and ACTION_MOVE compares against that stored value. All other cases go to
 * BottomSheetBehavior.
 */
package com.rendazo.sscm.ui.view.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.webview.ProgressWebView
import app.ext.ErrorReporter

/**
 * android webview嵌套的自定义behavior
 * BottomSheetBehavior嵌套问题
 */
class NestedWebViewBottomBehavior<V : View> : BottomSheetBehavior<V> {
    constructor() : super()
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    //按下时的rawY，用于判断滑动方向
    private var lastTouchY = 0f

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        try {
            val childView = child?.findViewById<ProgressWebView>(R.id.webView)
            var scrollY = childView?.scrollY ?: 0
            if (scrollY == 0) {
                // A zero scrollY falls back to the Int stored in the view's tag; a missing or
                // non-Int tag counts as 0.
                scrollY = childView?.getTag(R.id.companyFeatureWebViewScrollY) as? Int ?: 0
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    //向下滑动（现在位置-按下位置 > 0），且当前webView不在顶端(0)，不拦截，给webView自己消化（webView向下滚动）
                    if (event.rawY - lastTouchY > 0f && scrollY > 0) {
                        // Returning false skips super, so the sheet does not start dragging and
                        // the web view scrolls instead.
                        return false
                    }
                }
            }
        } catch (throwable: Throwable) {
            // After reporting, control falls through to the base behavior.
            ErrorReporter.report(Throwable("NestedWebViewBottomBehavior onInterceptTouchEvent error", throwable))
        }
        return super.onInterceptTouchEvent(parent, child, event)
    }

}
