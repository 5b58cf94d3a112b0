/*
 * Overlays a page with one of three state panels, loading, load failed or no network, inflated
 * from one layout and switched through the state property. NONE hides the whole overlay; the other
 * states show it with only their own panel visible. The failed and no-network panels each have a
 * retry button that forwards debounced clicks to the reload listener, and both can show a title
 * bar with a back action when hosted in an Activity.
 */
package com.rendazo.android.common.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.BarUtils
import app.ext.LayoutIds
import app.ext.StyleableIds
import app.ext.ViewIds
import listeners.ClickFilter

/**
 * 页面状态切换
 *
 */
class PageStateLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        enum class State {
            NONE, LOADING, LOAD_FAILED, NO_NET
        }
    }

    private var rootView: ViewGroup? = null
    private var loadingView: ViewGroup? = null
    private var loadFailedView: ViewGroup? = null
    private var noNetView: ViewGroup? = null

    /**
     * The JVM name keeps the generated setter from clashing with the explicit setState(State)
     * below, which has the same signature.
     */
    @set:JvmName("applyState")
    var state: State = State.NONE
        set(value) {
            field = value
            when (field) {
                State.NONE -> {
                    visibility = View.GONE
                    loadingView?.visibility = View.GONE
                    loadFailedView?.visibility = View.GONE
                    noNetView?.visibility = View.GONE
                }
                State.LOADING -> {
                    visibility = View.VISIBLE
                    loadingView?.visibility = View.VISIBLE
                    loadFailedView?.visibility = View.GONE
                    noNetView?.visibility = View.GONE
                }
                State.LOAD_FAILED -> {
                    visibility = View.VISIBLE
                    loadingView?.visibility = View.GONE
                    loadFailedView?.visibility = View.VISIBLE
                    noNetView?.visibility = View.GONE
                }
                State.NO_NET -> {
                    visibility = View.VISIBLE
                    loadingView?.visibility = View.GONE
                    loadFailedView?.visibility = View.GONE
                    noNetView?.visibility = View.VISIBLE
                }
            }
        }
    private var reloadListener: OnReloadListener? = null
    private var showBack = false


    /** Callers set the state as setState(x) too. */
    fun setState(state: State) {
        this.state = state
    }
    init {
        val ta = context.obtainStyledAttributes(attrs, StyleableIds.PageStateLayout)
        if (attrs != null) {
            showBack = ta.getBoolean(StyleableIds.PageStateLayout_showBack, false)
            ta.recycle()
        }
        // Inflated without a parent, so the root's layout params are dropped and addView gives it
        // FrameLayout's default match-parent params.
        rootView = LayoutInflater.from(context)
            .inflate(LayoutIds.lib_common_layout_page_state, null) as ViewGroup
        // Consume clicks so they don't reach the views underneath
        setOnClickListener { }
        bindLoadingView()
        bindLoadFailedView()
        bindNoNetView()
        addView(rootView)
        setShowBackButton(showBack)
        // Reassigning runs the setter, which the property initializer does not, so the overlay
        // starts hidden in NONE instead of visible.
        state = state
    }

    private fun bindLoadFailedView() {
        loadFailedView = rootView?.findViewById(ViewIds.layout_load_failed)
        loadFailedView?.findViewById<View>(ViewIds.bt_retry)?.setOnClickListener {
            // Both retry buttons share the bt_retry id, so they share one fast-click key.
            if (!ClickFilter.isFastClick("${it?.id}")) reloadListener?.onReload(it)
        }
    }

    private fun bindLoadingView() {
        loadingView = rootView?.findViewById(ViewIds.layout_loading)
    }

    private fun bindNoNetView() {
        noNetView = rootView?.findViewById(ViewIds.layout_no_net)
        noNetView?.findViewById<View>(ViewIds.bt_retry)?.setOnClickListener {
            if (!ClickFilter.isFastClick("${it?.id}")) reloadListener?.onReload(it)
        }
    }

    private fun applyBackButton(show: Boolean) {
        showBack = show
        // Nothing changes when the context is not an Activity; otherwise the title either gets a
        // back action and a top margin of the status bar height, or is hidden.
        this.noNetView?.findViewById<TitleView>(ViewIds.tl_title)?.let {
            if (context is Activity) {
                if (showBack) {
                    it.setBackAction(context as Activity)
                    (it.layoutParams as? MarginLayoutParams)?.topMargin = BarUtils.getStatusBarHeight()
                    it.visibility = View.VISIBLE
                    it.requestLayout()
                } else {
                    it.visibility = View.GONE
                }
            }
        }
        this.loadFailedView?.findViewById<TitleView>(ViewIds.tl_title)?.let {
            if (context is Activity) {
                if (showBack) {
                    it.setBackAction(context as Activity)
                    (it.layoutParams as? MarginLayoutParams)?.topMargin = BarUtils.getStatusBarHeight()
                    it.visibility = View.VISIBLE
                    it.requestLayout()
                } else {
                    it.visibility = View.GONE
                }
            }
        }
    }

    fun setShowBackButton(show: Boolean) {
        // Posted, so the change is applied on a later main-thread turn rather than during the
        // call; the call made from init takes effect after construction.
        post {
            applyBackButton(show)
        }
    }

    fun setLoading(show: Boolean) {
        // Turning loading off always goes to NONE, hiding any failed or no-network panel too.
        state = if (show) State.LOADING else State.NONE
    }

    fun setOnReloadButtonClickListener(listener: OnReloadListener) {
        reloadListener = listener
    }

    interface OnReloadListener {
        fun onReload(view: View)
    }
}
