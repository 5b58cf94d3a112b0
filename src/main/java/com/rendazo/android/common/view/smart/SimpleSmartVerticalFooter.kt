/*
 * Provides a refresh-layout footer view that draws nothing itself and passes the layout's pull-up
 * events on to an optional RefreshStateListener. The layout calls onStateChanged, onMoving and
 * onFinish. Each of these logs, then relays to the listener, and state changes are also mapped to
 * one specific listener method. With no listener set, these calls only log.
 */
package com.rendazo.android.common.view.smart

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import app.sku.refresh.RefreshStateListener

class SimpleSmartVerticalFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), RefreshFooter {
    /**
     * Null by default, and every forwarding call uses a safe call, so a missing listener just
     * skips delivery. It can be set directly or through the setter below.
     */
    var pullUpBehaviorCallback: RefreshStateListener? = null

    fun setPullUpBehaviorListener(listener: RefreshStateListener?) {
        pullUpBehaviorCallback = listener
    }

    /**
     * Translate style moves the footer along with the content as it is pulled.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun getView(): View = this

    @SuppressLint("RestrictedApi")
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        Log.d("test", "----->onStartAnimator——height:${height},maxDragHeight:${maxDragHeight}")
    }

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun setPrimaryColors(vararg colors: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState,
    ) {
        Log.d("test", "----->oldState${oldState}----------newState${newState}")
        // The generic callback runs first for every state, then the when below adds at most one
        // specific callback for the new state.
        pullUpBehaviorCallback?.onStateChanged(refreshLayout, oldState, newState)
        // The mapping goes by the names as written. For example, moving into PullUpToLoad calls
        // onStateChanged and then onHeaderReleased, and LoadFinish calls onRefresh. States not
        // listed only get the generic call.
        when (newState) {
            RefreshState.PullUpToLoad -> pullUpBehaviorCallback?.onHeaderReleased()
            RefreshState.PullUpCanceled -> pullUpBehaviorCallback?.onFooterReleased()
            RefreshState.ReleaseToLoad -> pullUpBehaviorCallback?.onHeaderStart()
            RefreshState.LoadReleased -> pullUpBehaviorCallback?.onFooterFinish()
            RefreshState.Loading -> pullUpBehaviorCallback?.onLoadMore()
            RefreshState.LoadFinish -> pullUpBehaviorCallback?.onRefresh()
            RefreshState.None -> pullUpBehaviorCallback?.onFooterStart()
            else -> {}
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        Log.d("test", "----->onFinish——success:${success}")
        // The success flag from the layout is passed on unchanged.
        pullUpBehaviorCallback?.onHeaderFinish(success)
        // Zero is returned as the finish animation duration, so no extra time is requested before
        // the footer closes.
        return 0
    }

    @SuppressLint("RestrictedApi")
    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int,
    ) {
        Log.d("test", "----->onMoving——isDragging:${isDragging},percent:${percent},offset:${offset},height:${height},maxDragHeight:${maxDragHeight}")
        // All five drag values are forwarded in the same order they arrive.
        pullUpBehaviorCallback?.onHeaderMoving(isDragging, percent, offset, height, maxDragHeight)
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Returning false tells the layout that this footer does not take on a no-more-data state.
        return false
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {
    }

    /**
     * Refuses automatic opening, so programmatic open requests are not carried out by this footer.
     */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
}
