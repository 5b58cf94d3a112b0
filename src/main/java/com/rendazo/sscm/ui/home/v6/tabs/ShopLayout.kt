/*
 * Shows the home page's shop tab as a vertical list with a two-image header and a pull-up footer,
 * all driven by the activity-scoped HomeV6ViewModel. On its first call, initData sets up the
 * RecyclerView, click handling and footer, and then it observes pageData. Each HomeV6PageData
 * emission goes through onShopData, which rebuilds the header from shopContent and replaces the
 * list items. Taps on SquareShopData items, taps on the header images and the finished pull-up
 * gesture each lead to a link.
 */
package com.rendazo.sscm.ui.home.v6.tabs

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.initPullUp
import com.rendazo.sscm.setRouteClick
import com.rendazo.sscm.data.HomeShopData
import com.rendazo.sscm.data.HomeV6PageData
import com.rendazo.sscm.help.LinkTracker
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.shop.data.SquareShopData
import com.rendazo.sscm.ui.home.v6.Home6Fragment
import com.rendazo.sscm.ui.home.v6.HomeV6ViewModel
import com.rendazo.sscm.ui.home.v6.adapter.HomeShopAdapter
import com.rendazo.sscm.ui.home.v6.adapter.HomeTabView
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.util.PageTracker
import databinding.FooterBinding
import databinding.ShopHeaderBinding
import databinding.ShopLayoutBinding
import imageloader.ImageLoader
import app.ext.ErrorReporter as CrashReporter
import utils.DensityUtils

class ShopLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), HomeTabView {

    /**
     * Inflated and added when the frame has no child, and otherwise bound to its first child.
     */
    private val binding: ShopLayoutBinding
    private val adapter: HomeShopAdapter = HomeShopAdapter()
    /**
     * Resolved in initData from the hosting activity, so it is null before the first call.
     */
    private var viewModel: HomeV6ViewModel? = null

    init {
        if (childCount == 0) {
            binding = ShopLayoutBinding.inflate(LayoutInflater.from(context), this, false)
            addView(binding.root)
        } else {
            binding = ShopLayoutBinding.bind(getChildAt(0))
        }
    }

    /**
     * Adds a new header view and then fills it from the first two columnList entries: the left
     * image from index 0 and the right from index 1. The header is added before the try, so it
     * stays in the adapter even if filling it fails.
     */
    private fun initHeader(data: HomeShopData?) {
        val header = ShopHeaderBinding.inflate(LayoutInflater.from(context))
        adapter.addHeaderView(header.root)
        try {
            // A columnList with fewer than two entries makes get throw, and the catch then leaves
            // the later images and clicks unset. A null data or columnList yields null columns, so
            // null icons and links are passed on.
            val leftColumn = data?.columnList?.get(0)
            val rightColumn = data?.columnList?.get(1)
            ImageLoader.loadImage(header.ivLeft, leftColumn?.icon)
            ImageLoader.loadImage(header.ivRight, rightColumn?.icon)
            header.ivLeft.setRouteClick(leftColumn?.link)
            header.ivRight.setRouteClick(rightColumn?.link)
        } catch (throwable: Throwable) {
            CrashReporter.report(Throwable("parse home shop service error"))
        }
    }

    /**
     * Ignores items that are not SquareShopData. For the rest it uploads the page id, item code
     * and link, and then opens the link if it is non-null.
     */
    private fun onShopItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (item is SquareShopData) {
            val source = PageTracker.getPageIdByPageName(Home6Fragment::class.java.name)
            LinkTracker.upload(source, item.code, item.link)
            item.link?.let { link -> DensityUtils.jumpLink(link) }
        }
    }

    private fun onShopData(data: HomeV6PageData) {
        val shop = data.shopContent
        // Clearing headers first keeps a single header. Without it, each emission would stack
        // another header above the list.
        adapter.removeAllHeaderView()
        initHeader(shop)
        // shopList is copied into a mutable list, and a null shopContent or shopList passes null.
        adapter.setNewInstance(data.shopContent?.shopList?.toMutableList())
    }

    /**
     * Same footer and pull-up setup as the service tab, differing only in the uploaded click id.
     * Failures are reported and leave no pull-up.
     */
    private fun initPullUp(data: LinkData?) {
        try {
            val footer = FooterBinding.inflate(LayoutInflater.from(context))
            footer.tvTip.setTextColor(Color.parseColor("#5171AA"))
            footer.tvTip.setTextSize(12f)
            adapter.addFooterView(footer.root)

            // The UNSPECIFIED spec yields the image's natural size. The height then drops by
            // dp2px(30), so a measured 150 px minus 90 px gives 60 px.
            footer.ivWave.measure(0, 0) // measure it
            val height = footer.ivWave.measuredHeight - DensityUtils.dp2px(30)
            val width = footer.ivWave.measuredWidth
            footer.ivWave.layoutParams.height = height
            footer.ivWave.layoutParams.width = width
            footer.ivWave.requestLayout()
            // Passes the three tip texts for the pull-up stages, and the lambda runs when the
            // gesture completes.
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
                // A null shopMoreLink skips navigation, but the click event is still uploaded.
                data?.let { DensityUtils.jumpLink(it) }
                // 点击
                ClickEventManager.upload(
                    PageTracker.getPageIdByPageName(Home6Fragment::class.java.name),
                    null,
                    "5151300",
                    "5151303"
                )
            }
        } catch (e: Throwable) {
            CrashReporter.report(Throwable("initPullUp error", e))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Falls back to the top activity when the view's context is not a ComponentActivity. Both
        // the view model and the pageData observer use this activity.
        val activity = if (context is ComponentActivity) context as ComponentActivity else ActivityUtils.getTopActivity() as ComponentActivity
        if (viewModel == null) {
            viewModel = ViewModelProvider(activity).get(HomeV6ViewModel::class.java)
        }
        // A null adapter marks the first setup, and later calls go straight to the observer
        // registration below.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
            binding.recyclerView.isNestedScrollingEnabled = true
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.hasFixedSize()
            // Routes every tap to onShopItemClick, which checks the item type before acting.
            adapter.setOnItemClickListener { adapter, view, position -> onShopItemClick(adapter, view, position) }
            // Taken from whatever pageData holds at this moment, so with no value yet the pull-up
            // gets null.
            val moreLink = viewModel?.pageData?.value?.shopMoreLink
            initPullUp(moreLink)
        }
        // Every emission rebuilds the header and the list via onShopData.
        viewModel?.pageData?.observe(activity) { data ->
            onShopData(data)
        }
    }
}
