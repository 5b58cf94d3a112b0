/*
 * Shows a home tab's brand list as a two-column staggered grid, fed by the activity-scoped
 * HomeV6ViewModel. Construction sets up the view binding. initView then wires the RecyclerView,
 * the item click handling and a pull-up footer, once per view. It also observes pageData so that
 * every emission replaces the adapter's list. Tapping a brand or releasing the pull-up records a
 * tracking event and opens the related link.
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.initPullUp
import com.rendazo.android.common.view.rv.SafeStaggeredGridLayoutManager
import com.rendazo.sscm.data.HomeBrandData
import com.rendazo.sscm.data.HomeV6PageData
import com.rendazo.sscm.help.LinkTracker
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.ui.home.v6.Home6Fragment
import com.rendazo.sscm.ui.home.v6.HomeV6ViewModel
import com.rendazo.sscm.ui.home.v6.adapter.HomeBrandAdapter
import com.rendazo.sscm.ui.home.v6.adapter.HomeTabView
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.util.PageTracker
import databinding.FooterBinding
import w6.LayoutBrandBinding
import app.ext.ErrorReporter as CrashReporter
import utils.DensityUtils

class BrandLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), HomeTabView {

    private lateinit var binding: LayoutBrandBinding
    private val brandAdapter: HomeBrandAdapter = HomeBrandAdapter()

    init {
        // Reuses an existing first child as the layout if there is one, otherwise inflates and
        // attaches a new one; both branches assign binding, so the lateinit field is set by the
        // end of construction.
        if (childCount == 0) {
            binding =
                LayoutBrandBinding.inflate(LayoutInflater.from(context), this, false)
            addView(binding.root)
        } else {
            binding = LayoutBrandBinding.bind(getChildAt(0))
        }
    }

    // 更新列表数据
    private fun updateBrandList(data: HomeV6PageData) {
        // toMutableList hands the adapter its own mutable copy; a null brandContentList is passed
        // through as null.
        brandAdapter.setNewInstance(data.brandContentList?.toMutableList())
    }

    private fun initPullUp(linkData: LinkData?) = try {
        val layoutFooter = FooterBinding.inflate(LayoutInflater.from(context))
        layoutFooter.tvTip.setTextColor(Color.parseColor("#5171AA"))
        layoutFooter.tvTip.setTextSize(12f)
        brandAdapter.addFooterView(layoutFooter.root)
        // A MeasureSpec of 0 is UNSPECIFIED mode, so the wave image reports its natural size.
        layoutFooter.ivWave.measure(0, 0)
        // For example, a natural height of 120px with 30dp equal to 90px at density 3 gives a
        // height of 30px.
        val waveHeight = layoutFooter.ivWave.measuredHeight - DensityUtils.dp2px(30)
        val waveWith = layoutFooter.ivWave.measuredWidth
        layoutFooter.ivWave.layoutParams.height = waveHeight
        layoutFooter.ivWave.layoutParams.width = waveWith
        layoutFooter.ivWave.requestLayout()
        // The three tip texts are for idle, keep-pulling and ready-to-release states; the last
        // lambda runs on release.
        binding.smartRefresh.initPullUp(
            layoutFooter.ivWave,
            waveWith, waveHeight,
            layoutFooter.tvTip,
            "- 没找到想要的？上拉查看更多 -",
            "- 继续上拉 -",
            "- 松开查看更多 -",
            true,
            null,
            {
                linkData?.let { link -> DensityUtils.handleLink(link) }
                // 松手回调
                ClickEventManager.upload(
                    PageTracker.getPageIdByPageName(
                        Home6Fragment::class.java.name
                    ),
                    null,
                    "5151300",
                    "5151302"
                )
            }
        )
    } catch (e: Throwable) {
        // Any failure in the footer setup is wrapped and reported instead of thrown, so initView
        // keeps going.
        CrashReporter.report(Throwable("initPullUp error", e))
    }

    private var viewModel: HomeV6ViewModel? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // The cast on the fallback throws if the top activity is not a ComponentActivity.
        val activity = context as? ComponentActivity ?: ActivityUtils.getTopActivity() as ComponentActivity
        if (viewModel == null) {
            // Scoping to the activity shares one ViewModel instance with other views in the same
            // activity.
            viewModel = ViewModelProvider(activity).get(HomeV6ViewModel::class.java)
        }
        // The adapter check keeps the list and footer setup to the first initView call on this
        // view.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.layoutManager = SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.recyclerView.adapter = brandAdapter
            binding.recyclerView.isNestedScrollingEnabled = true
            brandAdapter.setOnItemClickListener { adapter, _, position ->
                val brand = adapter.getItem(position) as HomeBrandData
                LinkTracker.upload(PageTracker.getPageIdByPageName(Home6Fragment::class.java.name), brand.brandCode, brand.link)
                brand.link?.let { link -> DensityUtils.handleLink(link) }
            }
            // 上拉刷新
            val link = viewModel?.pageData?.value?.brandMoreLink
            initPullUp(link)
        }
        // The observer is bound to the activity lifecycle, so updates stop when the activity is
        // destroyed.
        viewModel?.pageData?.observe(activity) { brandList ->
            updateBrandList(brandList)
        }
    }
}
