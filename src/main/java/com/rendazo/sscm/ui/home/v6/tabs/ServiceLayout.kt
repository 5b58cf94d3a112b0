/*
 * Shows the home page's service tab as a two-column staggered grid, fed by the activity-scoped
 * HomeV6ViewModel. Nothing appears until initData is called. On its first call it wires the
 * RecyclerView, the adapter, item clicks and the pull-up footer, and then it observes pageData.
 * Each HomeV6PageData that pageData emits replaces the grid's items through onServiceData. Item
 * taps and the finished pull-up gesture both upload a tracking event and open a link.
 */
package com.rendazo.sscm.ui.home.v6.tabs

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.initPullUp
import com.rendazo.android.common.view.rv.SafeStaggeredGridLayoutManager
import com.rendazo.sscm.data.HomeV6PageData
import com.rendazo.sscm.data.HomeV6ServiceData
import com.rendazo.sscm.help.LinkTracker
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.ui.home.v6.Home6Fragment
import com.rendazo.sscm.ui.home.v6.HomeV6ViewModel
import com.rendazo.sscm.ui.home.v6.adapter.HomeServiceAdapter
import com.rendazo.sscm.ui.home.v6.adapter.HomeTabView
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.util.PageTracker
import databinding.FooterBinding
import databinding.ServiceLayoutBinding
import listener.ItemClickListener
import app.ext.ErrorReporter as CrashReporter
import utils.DensityUtils

class ServiceLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), HomeTabView {

    /**
     * Set once in init: either freshly inflated and added as a child, or bound to an existing
     * first child.
     */
    private val binding: ServiceLayoutBinding
    private val adapter: HomeServiceAdapter = HomeServiceAdapter()
    /**
     * Looked up in initData because the hosting activity is only resolved there, so it is null
     * before the first initData call.
     */
    private var viewModel: HomeV6ViewModel? = null

    init {
        // Inflating with attachToRoot false and then calling addView places the binding root at
        // child index 0.
        if (childCount == 0) {
            binding = ServiceLayoutBinding.inflate(LayoutInflater.from(context), this, false)
            addView(binding.root)
        } else {
            binding = ServiceLayoutBinding.bind(getChildAt(0))
        }
    }

    /**
     * Replaces all adapter items with a mutable copy of serviceContentList, and a null list is
     * passed on as null.
     */
    private fun onServiceData(data: HomeV6PageData) {
        adapter.setNewInstance(data.serviceContentList?.toMutableList())
    }

    /**
     * Adds a styled footer to the adapter and hooks the refresh layout's pull-up gesture to it.
     * The data argument is the link opened when the gesture completes and may be null. Any
     * exception is reported instead of thrown, which leaves the tab without a pull-up.
     */
    private fun initPullUp(data: LinkData?) {
        try {
            val footer = FooterBinding.inflate(LayoutInflater.from(context))
            footer.tvTip.setTextColor(Color.parseColor("#5171AA"))
            footer.tvTip.setTextSize(12f)
            adapter.addFooterView(footer.root)

            // A measure spec of 0 is UNSPECIFIED, so the wave image reports its natural size
            // before layout.
            footer.ivWave.measure(0, 0) // measure it
            // The height shrinks by the dp2px(30) value. For example, a measured 150 px minus 90
            // px gives 60 px. The width keeps its measured value.
            val height = footer.ivWave.measuredHeight - DensityUtils.dp2px(30)
            val width = footer.ivWave.measuredWidth
            footer.ivWave.layoutParams.height = height
            footer.ivWave.layoutParams.width = width
            footer.ivWave.requestLayout()
            // Passes the three tip texts for the pull-up stages, and the trailing lambda runs when
            // the pull-up completes.
            binding.smartRefresh.initPullUp(
                footer.ivWave,
                width,
                height,
                footer.tvTip,
                "- 没找到想要的？上拉查看更多 -",
                "- 继续上拉 -",
                "- 松开查看更多 -",
                true,
                null
            ) {
                // Without a link, only the click event below is uploaded.
                data?.let { DensityUtils.jumpLink(it) }
                // 点击
                ClickEventManager.upload(
                    PageTracker.getPageIdByPageName(Home6Fragment::class.java.name),
                    null,
                    "5151300",
                    "5151304"
                )
            }
        } catch (e: Throwable) {
            CrashReporter.report(Throwable("initPullUp error", e))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Falls back to the top activity when this view's context is not a ComponentActivity, and
        // both the view model and the observer bind to that activity.
        val activity = if (context is ComponentActivity) context as ComponentActivity else ActivityUtils.getTopActivity() as ComponentActivity
        if (viewModel == null) {
            // Scoped to the activity, so this tab shares one HomeV6ViewModel instance with the
            // activity's other users.
            viewModel = ViewModelProvider(activity).get(HomeV6ViewModel::class.java)
        }
        // A null adapter marks the first call, so the layout manager, footer and listener are set
        // up only once.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.layoutManager =
                SafeStaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.isNestedScrollingEnabled = true
            adapter.setOnItemClickListener(ItemClickListener { adapter, _, position ->
                val data = adapter.getItem(position) as HomeV6ServiceData
                val source = PageTracker.getPageIdByPageName(Home6Fragment::class.java.name)
                LinkTracker.upload(source, data.stdQuestionId, data.link)
                data.link?.let { DensityUtils.jumpLink(it) }
            })
            // Read once at setup: if pageData holds no value yet, moreLink is null and the pull-up
            // opens nothing.
            val moreLink = viewModel?.pageData?.value?.serviceMoreLink
            initPullUp(moreLink)
        }
        // Each pageData emission refills the grid.
        viewModel?.pageData?.observe(activity) { data ->
            onServiceData(data)
        }
    }
}
