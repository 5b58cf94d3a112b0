/*
 * Shows the home screen's recommend tab as a FrameLayout that inflates or binds its layout.
 * Nothing loads until initData is called. initData takes HomeV6ViewModel from the activity and
 * subscribes to its LiveData and flows. Each page-data emission clears the module container, binds
 * the recommend modules through ModuleViewer, gives the viewer's locationHandler a location and a
 * surrounding list, and appends a pull-up footer. Later location, surrounding and refresh events
 * from the view model go to that same locationHandler, and tab changes rerun module exposure
 * tracking.
 */
package com.rendazo.sscm.ui.home.v6.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.rendazo.android.common.data.AppBottomTabConfigData
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.JobUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.sscm.ColorUtils
import com.rendazo.sscm.data.HomeSurroundingData
import com.rendazo.sscm.data.HomeV6PageData
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.ui.home.v6.Home6Fragment
import com.rendazo.sscm.ui.home.v6.HomeV6ViewModel
import com.rendazo.sscm.ui.home.v6.adapter.HomeTabView
import com.rendazo.sscm.ui.home.viewer.ModuleViewer
import com.rendazo.sscm.util.PageTracker
import databinding.FooterBinding
import w6.LayoutRecommendBinding
import app.ext.ErrorReporter as CrashReporter
import utils.DensityUtils
import kotlinx.coroutines.launch

/**
 * 首页tab-推荐页面
 */
class RecommendLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs),
    HomeTabView {

    /**
     * Stays null until initData fetches it from the activity's ViewModelProvider, so it is shared
     * with other users of that activity's HomeV6ViewModel.
     */
    private var homeViewModel: HomeV6ViewModel? = null
    private lateinit var binding: LayoutRecommendBinding
    /**
     * One viewer lives as long as this view, and its locationHandler receives every location and
     * surrounding update below.
     */
    private val moduleViewer = ModuleViewer()

    init {
        // If the view already has a child, that first child is bound instead of inflating another
        // layout.
        if (childCount == 0) {
            // attachToRoot is false, so the root is added explicitly on the next line.
            binding = LayoutRecommendBinding.inflate(
                LayoutInflater.from(context), this, false
            )
            addView(binding.root)
        } else {
            binding = LayoutRecommendBinding.bind(getChildAt(0))
        }
    }

    private fun renderModules(data: HomeV6PageData?) {
        // Clearing first keeps repeated emissions from stacking modules and footers, and the old
        // location handler is torn down before new modules are bound.
        binding.llModule.removeAllViews()
        moduleViewer.locationHandler.onDestroy()
        moduleViewer.bindModules(
            binding.llModule,
            data?.recommendContentList,
            AppBottomTabConfigData.TabType.Home6
        )
        // Location and surrounding data are applied again after binding because the new modules
        // start without them.
        handlerPreference()
        // The more link comes from the view model's current value, not from the data argument.
        val tab = homeViewModel?.pageData?.value?.recommendMoreLink
        initPullUp(tab)
    }

    private fun handlerPreference() {
        try {
            // The order of preference is the last location from ColorUtils, then the view model's
            // location only when its flag is true, and otherwise a failure.
            val aLocation = ColorUtils.getLastLocation()
            if (aLocation != null) {
                moduleViewer.locationHandler.onLocationSuccess(aLocation)
            } else {
                // fall back to the location kept by the view model
                val flag = homeViewModel?.flag == true
                if (flag && homeViewModel?.location != null) {
                    moduleViewer.locationHandler.onLocationSuccess(homeViewModel?.location!!)
                } else {
                    moduleViewer.locationHandler.onLocationFailed()
                }
            }
            // A missing surrounding result becomes an empty list, so the handler always gets a
            // list.
            val list = homeViewModel?.surroundingResult?.value?.data ?: ArrayList()
            bindSurrounding(list)
        } catch (throwable: Throwable) {
            CrashReporter.report(Throwable("handlerPreference error", throwable))
        }
    }

    private fun bindSurrounding(list: List<HomeSurroundingData>) {
        moduleViewer.locationHandler.setSurroundingData(list)
    }

    private fun onPageData(data: HomeV6PageData?) {
        renderModules(data)
    }

    private fun onTabChanged(index: Int?) {
        // Returns before initData has set the view model, and the index argument is unused.
        val vm = homeViewModel ?: return
        val contentData = vm.pageData?.value?.recommendContentList
        vm.trackModuleExposure(binding.llModule, contentData)
    }

    private fun initPullUp(moreLink: LinkData?) {
        try {
            // A new footer is added after the modules on every render, which is why renderModules
            // empties the container first.
            val footerBinding = FooterBinding.inflate(LayoutInflater.from(context))
            binding.llModule.addView(footerBinding.root)
            //重新设置高度
            footerBinding.ivWave.measure(0, 0)
            // After measuring with zero (unspecified) specs, the natural height is cut by 30dp, so
            // a 300px image on a 3x screen becomes 210px, while the width is kept.
            val frameHeight = footerBinding.ivWave.measuredHeight - DensityUtils.dp2px(30)
            val frameWidth = footerBinding.ivWave.measuredWidth
            footerBinding.ivWave.layoutParams.height = frameHeight
            footerBinding.ivWave.layoutParams.width = frameWidth
            footerBinding.ivWave.requestLayout()
            // The three strings are the footer tips, and the trailing lambda opens moreLink when
            // it is non-null and uploads a click event in every case.
            JobUtils.setupPullUpFooter(
                binding.smartRefresh,
                footerBinding.ivWave,
                frameWidth,
                frameHeight,
                footerBinding.tvTip,
                "- 没找到想要的？上拉去搜索 -",
                "- 继续上拉 -",
                "- 松开去搜索 -",
                true,
                null
            ) {
                if (moreLink != null) {
                    DensityUtils.openLink(moreLink)
                }
                ClickEventManager.upload(
                    PageTracker.getPageIdByPageName(
                        Home6Fragment::class.java.name
                    ), null, "5151300", "5151301"
                )
            }
        } catch (throwable: Throwable) {
            CrashReporter.report(Throwable("initPullUp error", throwable))
        }
    }

    override fun initData() {
        // Uses the context when it is a ComponentActivity, and otherwise casts the top activity
        // from ActivityUtils.
        val activity = if (context is ComponentActivity) {
            context as ComponentActivity
        } else {
            com.blankj.utilcode.util.ActivityUtils.getTopActivity() as ComponentActivity
        }
        // A second call keeps the existing view model but registers its observers again.
        if (homeViewModel == null) {
            homeViewModel = ViewModelProvider(activity).get(HomeV6ViewModel::class.java)
        }
        homeViewModel?.pageData?.observe(activity) {
            onPageData(it)
        }
        with(homeViewModel) {
            this?.surroundingResult?.let {
                ColorUtils.observeResult(it, activity) {
                    // Code 0 with data binds the list, code 0 without data shows a string-resource
                    // toast, and any other code shows the message.
                    if (it.code == 0) {
                        val list = it.data
                        if (list != null) {
                            bindSurrounding(list)
                        } else {
                            ToastUtils.show(activity.getString(2131822017))
                        }
                    } else {
                        ToastUtils.show(it.msg)
                    }
                }
            }
        }
        // These collectors run in the activity's lifecycleScope, so they last as long as the
        // activity rather than this view.
        activity.lifecycleScope.launch {
            homeViewModel?.refreshEvents?.collect {
                moduleViewer.locationHandler.refresh()
            }
        }
        activity.lifecycleScope.launch {
            homeViewModel?.recommendLocations?.let { kotlinx.coroutines.flow.d_2.c(it) }?.collect {
                LogUtils.debug("locationSuccessFlow recommendLayout=${this@RecommendLayout}")
                moduleViewer.locationHandler.onLocationSuccess(it)
            }
        }
        activity.lifecycleScope.launch {
            // Any emission here counts as a location failure, and its value is ignored.
            homeViewModel?.locationFlow?.collect {
                moduleViewer.locationHandler.onLocationFailed()
            }
        }
        homeViewModel?.locationResult?.let {
            // Only a result with code 0 and non-null data reaches the handler, and any other
            // result is dropped without notice.
            ColorUtils.observeResult(it, activity) { result ->
                if (result.code == 0 && result.data != null) {
                    moduleViewer.locationHandler.setLocationData(result.data!!)
                }
            }
        }
        with(homeViewModel) {
            // Each tab index change reruns exposure tracking over the modules that are currently
            // rendered.
            this?.tabIndex?.observe(activity) {
                onTabChanged(it)
            }
        }
    }
}
