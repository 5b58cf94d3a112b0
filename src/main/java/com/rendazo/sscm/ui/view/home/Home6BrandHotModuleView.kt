/*
 * Shows a home-page module with a menu list and a brand list, where selecting a menu entry fills
 * the brand list with that entry's items. bindData stores the module data, fills the header views,
 * loads the menu, selects entry 0 and schedules the rotation loop. The loop runs in the hosting
 * MainActivity's lifecycleScope and advances the selection every 5 seconds, wrapping to the start.
 * Visibility changes call onPause and onResume, which cancel and restart the loop, and each tap
 * reports an analytics click.
 */
package com.rendazo.sscm.ui.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.cancelScope as cancelSafely
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.rendazo.sscm.data.HomeV6BrandHotModuleData
import com.rendazo.sscm.ui.adapter.home6.Home6BrandHotAdapter
import com.rendazo.sscm.ui.adapter.home6.Home6BrandHotMenuAdapter
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.util.AnalyticsUtils
import com.rendazo.sscm.util.PageTracker
import com.rendazo.sscm.ui.home.v6.Home6Fragment
import databinding.ModuleHomeBrandHotBinding
import imageloader.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.ext.ErrorReporter as CrashReporter

class Home6BrandHotModuleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val menuAdapter = Home6BrandHotMenuAdapter()
    private val brandAdapter = Home6BrandHotAdapter()
    /**
     * Inflated without attaching, so init can add the root itself once both lists are set up.
     */
    private val binding: ModuleHomeBrandHotBinding = ModuleHomeBrandHotBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    /**
     * Handle of the running rotation; scheduleLoop cancels it before launching a new one, so this
     * field tracks one loop at a time.
     */
    private var loopJob: Job? = null

    init {
        menuAdapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            scheduleLoop()
            onMenuSelected(position)
            AnalyticsUtils.reportBannerClick(
                PageTracker.getPageIdByPageName(Home6Fragment::class.java.name),
                AnalyticsUtils.Event.HomeBrandHotMenuItemClick.value,
                null,
                position,
                "v6"
            )
        })
        binding.rvMenu.setHasFixedSize(true)
        binding.rvMenu.adapter = menuAdapter
        binding.rvMenu.layoutManager = LinearLayoutManager(context)
        brandAdapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            val element = brandAdapter.getItem(position)
            AnalyticsUtils.reportBannerClick(
                PageTracker.getPageIdByPageName(Home6Fragment::class.java.name),
                AnalyticsUtils.Event.HomeBrandHotBrandItemClick.value,
                element.link,
                position,
                "v6"
            )
        })
        binding.rvBrand.setHasFixedSize(true)
        binding.rvBrand.adapter = brandAdapter
        binding.rvBrand.layoutManager = LinearLayoutManager(context)
        addView(binding.root)
    }

    /**
     * Highlights the entry, scrolls the menu to it and replaces the brand list with that content
     * entry's itemList. With no module data the adapter gets null. An index beyond contentList
     * throws, which is caught and reported.
     */
    private fun onMenuSelected(position: Int) {
        runCatching {
            menuAdapter.selectedPosition = position
            binding.rvMenu.scrollToPosition(position)
            val itemList = moduleData?.contentList?.get(position)?.itemList
            brandAdapter.setList(itemList)
        }.onFailure {
            CrashReporter.report(Throwable("Home6BrandHotModuleView onMenuSelected error", it))
        }
    }

    private fun scheduleLoop() {
        runCatching {
            loopJob.cancelSafely()
            // With no menu entries there is nothing to rotate, so the old loop stays cancelled and
            // no new one starts.
            if (menuAdapter.data.isEmpty()) {
                return
            }
            // The loop needs MainActivity's lifecycleScope; in any other host context no loop
            // starts.
            val activity = context as? MainActivity ?: return
            // Moves the menu selection to the next entry every 5 seconds while the scope is active
            loopJob = activity.lifecycleScope.launch {
                try {
                    if (!isActive) {
                        return@launch
                    }
                    LogUtils.log("Home6BrandHotModuleView scheduleLoop")
                    delay(5000L)
                    while (true) {
                        // Wraps around: with 3 entries and entry 2 selected, (2 + 1) % 3 = 0
                        // selects the first entry again.
                        val position = (menuAdapter.selectedPosition + 1) % menuAdapter.itemCount
                        onMenuSelected(position)

                        if (!isActive) {
                            break
                        }
                        LogUtils.log("Home6BrandHotModuleView scheduleLoop")
                        delay(5000L)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }.onFailure {
            CrashReporter.report(Throwable("Home6BrandHotModuleView scheduleLoop error", it))
        }
    }

    /**
     * Null until bindData runs; onMenuSelected reads its contentList for the brand items.
     */
    private var moduleData: HomeV6BrandHotModuleData? = null
    fun bindData(data: HomeV6BrandHotModuleData) {
        LogUtils.log("Home6BrandHotModuleView bindData data=${data}")
        moduleData = data
        ImageLoader.loadImage(binding.ivIcon, data.icon)
        ImageLoader.loadImage(binding.tvTitleBg, data.background)
        binding.tvTitle.text = data.title
        binding.tvTitle.setOnClickListener { AnalyticsUtils.reportBannerClick(
            PageTracker.getPageIdByPageName(Home6Fragment::class.java.name),
            AnalyticsUtils.Event.HomeBrandHotTitleClick.value,
            data.link,
            0,
            "v6"
        ) }
        binding.tvMore.text = data.desc
        binding.tvMore.setOnClickListener { AnalyticsUtils.reportBannerClick(
            PageTracker.getPageIdByPageName(Home6Fragment::class.java.name),
            AnalyticsUtils.Event.HomeBrandHotMoreClick.value,
            data.link,
            0,
            "v6"
        ) }
        menuAdapter.setList(data.contentList)
        // Entry 0 is shown at once, so the first automatic advance after 5 seconds moves to entry
        // 1.
        onMenuSelected(0)
        scheduleLoop()
    }

    fun onPause() {
        LogUtils.log("Home6BrandHotModuleView onPause")
        loopJob.cancelSafely()
    }

    fun onResume() {
        LogUtils.log("Home6BrandHotModuleView onResume")
        scheduleLoop()
    }

    /**
     * Last aggregated visibility; starting false means the first visible callback starts the loop.
     */
    var mVisible: Boolean = false
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // Only changes in visibility act, so repeated callbacks with the same value don't restart
        // the 5-second timer.
        if (isVisible != mVisible) {
            if (isVisible) {
                onResume()
            } else {
                onPause()
            }
        }
        mVisible = isVisible
    }
}
