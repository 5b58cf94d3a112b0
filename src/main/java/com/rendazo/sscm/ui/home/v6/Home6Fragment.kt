/*
 * Builds a home screen that fetches page data through an activity-scoped HomeV6ViewModel and binds
 * it into sections: search bar, image banner, paged column grid, main column grid, QA entry, brand
 * columns, hot module, navigation tabs with a ViewPager2, bottom banner, and slide menu or event
 * icon. initData observes homeResult and calls refreshData. A successful result is cached in MMKV
 * under "home_cache_v6_data" and bound. A failure falls back to that cache before a failure state
 * is shown. After the first full bind, startLocating either requests location or switches to a
 * fixed default city. Scroll and touch events slide the floating menu and event icon aside and
 * bring them back one second after the last event, while the header fades and the tab bar is
 * pinned.
 */
package com.rendazo.sscm.ui.home.v6

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.rendazo.sscm.ui.home.v7.adapter.BannerImageAdapter
import click.ClickGuard
import click.OnViewClickListener
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.data.BannerData
import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.ImageLinkData
import com.rendazo.android.common.data.LinkTrackData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.HomeV6BrandHotModuleData
import com.rendazo.sscm.data.HomeV6PageData
import com.rendazo.sscm.data.HomeVpData
import com.rendazo.sscm.manager.event.EventManager
import com.rendazo.sscm.manager.event.VisitEventManager
import com.rendazo.sscm.ui.adapter.home.Home5Grid1Adapter
import com.rendazo.sscm.ui.home.v6.adapter.Home6ColumnAdapter
import com.rendazo.sscm.ui.home.v6.adapter.Home6PagerAdapter
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.ui.main.MainViewModel
import com.rendazo.sscm.ui.view.GridSpacingItemDecoration
import com.rendazo.sscm.util.AnalyticsUtils
import com.rendazo.sscm.util.AppInfoUtils
import com.rendazo.sscm.util.LocateLifecycleEventObserver
import com.rendazo.sscm.util.PageTracker
import com.tencent.mmkv.MMKV
import com.youth.banner.listener.OnPageChangeListener
import databinding.Home6Binding
import imageloader.ImageLoader
import app.permission.GsonUtils
import kotlinx.coroutines.launch
import preference.PreferenceStore
import app.ext.ErrorReporter as CrashReporter
import utils.DensityUtils
import app.ext.trackLink

class Home6Fragment : BaseFragment() {

    /**
     * Set while a hide animation runs, and cleared when it ends or when a show starts, so repeated
     * scroll events do not restart the hide animation.
     */
    private var eventAnimating = false
    private var slideMenuAnimating = false
    /**
     * Copied from page data in bindHomeData and read only by canLocate. Until the first bind they
     * are null, so canLocate returns true because null is not 41000.
     */
    private var locatable: Boolean? = null
    private var locatableVersion: Int? = null
    private var locatableChannel: String? = null

    /**
     * Assigned in createView, either from ViewHolderPool or freshly inflated. Every bind and
     * animation method reads it, so none of them may run before createView.
     */
    internal lateinit var binding: Home6Binding
    /**
     * Assigned in initData from the activity's ViewModelProvider, so fragments on the same
     * activity share one instance and its flags.
     */
    internal lateinit var homeViewModel: HomeV6ViewModel
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    /**
     * Main-looper handler that carries the delayed show runnables; onDestroy clears everything
     * still pending on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created once. bindNavigationTabs uses its itemCount to tell a first bind, which builds tabs,
     * from a rebind, which only reselects the default tab.
     */
    private val vp2Adapter: Home6PagerAdapter by lazy { Home6PagerAdapter() }
    /**
     * Lifecycle observer registered in initData. It is gated by canLocate, its callbacks only log,
     * and checkAndRequestPermission triggers it through requestLocation.
     */
    private val locateObserver: LocateLifecycleEventObserver by lazy {
        LocateLifecycleEventObserver(activity, canLocateMethod = { canLocate() }, locationStartMethod = {
            LogUtils.log("Home6地址定位开始")
        }, locationFailureMethod = {
            LogUtils.log("Home6地址定位停止")
        }, locationSuccessMethod = { location ->
            LogUtils.log("Home6地址定位接收到消息成功, 城市:${location.city}, 区县:${location.district}")
        })
    }
    /**
     * Currently chosen city name. It is passed to the city picker as the preselection and is
     * updated by the picker result and by useDefaultCity.
     */
    private var cityName: String = ""

    /**
     * Handles the city picker result. It returns early when there is no data or the city name is
     * null or empty. The longitude and latitude fall back to 0.0 when those extras are absent.
     * switchCity runs only when the chosen name differs from the displayed text, so picking the
     * same city again does not refetch. Any throwable shows a toast and is reported.
     */
    private val cityPicker = registerForActivityResult(StartActivityForResult()) {
        val data = it.data ?: return@registerForActivityResult
        try {
            val selectedCity = data.getStringExtra("key_selected_city")
            if (selectedCity.isNullOrEmpty()) return@registerForActivityResult
            val selectedCityCode = data.getStringExtra("key_selected_city_code")
            val selectedCityLon = data.getDoubleExtra("key_selected_city_lng", 0.0)
            val selectedCityLat = data.getDoubleExtra("key_selected_city_lat", 0.0)
            LogUtils.log("selectedCity ==? city:$selectedCity,cityCode:$selectedCityCode" +
                    ",lon:$selectedCityLon,lat:$selectedCityLat")
            if (selectedCity != binding.tvCity.text) {
                binding.tvCity.setText(selectedCity)
                cityName = selectedCity
                homeViewModel.switchCity(
                    selectedCityCode, cityName,
                    selectedCityLon, selectedCityLat
                )
            }
        } catch (e: Throwable) {
            ToastUtils.showRes(R.string.location_failed)
            CrashReporter.report(Throwable("Select city error", e))
        }
    }

    /**
     * A single shared instance, so scheduleShowSlideMenu can cancel a pending post with
     * removeCallbacks before posting again.
     */
    private val showSlideMenuRunnable = Runnable {
        showSlideMenu()
    }
    /**
     * Any throwable from showEventIcon is swallowed so that the delayed callback cannot crash the
     * main thread.
     */
    private val showEventRunnable = Runnable {
        try {
            showEventIcon()
        } catch (e: Throwable) {
            // ignore
        }
    }
    /**
     * Created lazily once and reused. updateHeaderForScroll swaps the search box background
     * between this drawable and grayBg instead of allocating one per scroll event.
     */
    private val whiteBg: Drawable by lazy {
        ColorDrawable(AppHelper.getColor(R.color.white))
    }
    private val grayBg: Drawable by lazy {
        ColorDrawable(Color.parseColor("#F7F8FA"))
    }
    /**
     * Recomputed on each read from the current layout. Right and width exclude translation. The
     * value moves the icon right until half of its width lies past the parent's right edge.
     * Example: parent width 1080, right 1040, width 120 gives 40 + 60 = 100, so the right edge
     * lands at 1140 and 60 px of the icon stays visible.
     */
    private val eventIconHiddenX: Float
        get() {
            val parent = binding.ivEvent.parent as ViewGroup
            return (parent.width - binding.ivEvent.right + (binding.ivEvent.width / 2)).toFloat()
        }

    /**
     * Same formula as eventIconHiddenX, applied to the slide menu, so half of the menu stays on
     * screen when hidden.
     */
    private val slideMenuHiddenX: Float
        get() {
            val parent = binding.llSlideMenu.parent as ViewGroup
            return (parent.width - binding.llSlideMenu.right + (binding.llSlideMenu.width / 2)).toFloat()
        }
    /**
     * Captured from the tab bar's top on first read and never updated afterwards. It serves as the
     * scroll offset at which the header becomes opaque and the tab bar starts to stick.
     */
    val scrollThreshold: Int by lazy { binding.tabLayout.top }

    /**
     * Reuses a TextView from ViewHolderPool's text view pool when one is available. When poll
     * finds the pool empty, a new TextView is created.
     */
    private fun obtainTabView(context: Context): TextView {
        val viewHolder = ViewHolderPool.textViewPool().poll()
        return viewHolder ?: TextView(context)
    }

    /**
     * Gives the pager the space below the header minus the tab bar. Example: root 2000, header
     * bottom 600, tab bar 120 gives 1280. It needs finished layout, which is why initViewPager
     * calls it inside root.post.
     */
    private fun computeViewPagerHeight(): Int {
        val maxHeight = binding.root.height
        val tabHeight = maxHeight - binding.layoutHeader.bottom
        return tabHeight - binding.tabLayout.height
    }

    /**
     * Fallback when location is not allowed. It applies a fixed city name, code and coordinates to
     * the label and the view model, then runs the same event registration check as the permission
     * path.
     */
    private fun useDefaultCity() {
        val defaultCity = "深圳市"
        val defaultCityCode = "440300"
        val defaultLon = 114.057939
        val defaultLat = 22.543527
        cityName = defaultCity
        binding.tvCity.text = cityName
        homeViewModel.switchCity(
            defaultCityCode, cityName,
            defaultLon, defaultLat
        )
        checkEventRegistration()
    }

    /**
     * Sets the scroll view's topLimit once, from 0 to the threshold. At or past the threshold, the
     * header is opaque and the tab bar gets a top margin equal to the overscroll, for example
     * threshold 500 and scrollY 620 gives 120. Below the threshold, the header alpha equals
     * scrollY / threshold, for example scrollY 250 gives 0.5.
     */
    private fun updateHeaderForScroll(scrollY: Int) {
        if (binding.scrollView.topLimit == 0) {
            binding.scrollView.topLimit = scrollThreshold
        }
        if (scrollY >= scrollThreshold) {
            binding.vHeaderBg.alpha = 1f
            binding.vSearchBg.background = grayBg
            binding.tabLayout.setBackgroundColor(
                AppHelper.getColor(R.color.white)
            )
            val offset = scrollY - scrollThreshold
            // The tab bar sticks to the top while the content scrolls past it
            val yOffset = Math.abs(offset)
            val marginLayoutParams = binding.tabLayout.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.topMargin = yOffset
            binding.tabLayout.requestLayout()
        } else {
            val offset = scrollThreshold - scrollY
            binding.vHeaderBg.alpha = 1 - offset.toFloat() / scrollThreshold
            binding.vSearchBg.background = whiteBg
            binding.tabLayout.setBackgroundColor(
                AppHelper.getColor(R.color.transparent)
            )
            val marginLayoutParams = binding.tabLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Skips requestLayout when the margin is already 0, so scrolling above the threshold
            // does not trigger a layout pass on every frame.
            if (marginLayoutParams.topMargin == 0) {
                return
            }
            marginLayoutParams.topMargin = 0
            binding.tabLayout.requestLayout()
        }
    }

    /**
     * The more button tracks a link and then scrolls to the top through ScrollToTopBlock. Touch
     * and scroll events both hide the slide menu and event icon and restart their one-second show
     * timers, so they reappear one second after the last event.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initScrollView() {
        binding.ivMore.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                trackLink(
                    LinkTrackData(
                        "5150100",
                        "5150103"
                    ), PageTracker.getPageIdByPageName(Home6Fragment::class.java.name)
                )
                lifecycleScope.launchWhenCreated {
                    ScrollToTopBlock(this@Home6Fragment).invoke()
                }
            }
        })
        binding.scrollView.setOnTouchListener { _, _ ->
            hideSlideMenu()
            scheduleShowSlideMenu()
            hideEventIcon()
            scheduleShowEventIcon()
            // Returns false so the scroll view still receives the touch and scrolls normally.
            false
        }
        binding.scrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            hideSlideMenu()
            scheduleShowSlideMenu()
            updateHeaderForScroll(scrollY)
            // Posts the raw pixel scroll offset, not a tab position, into tabIndex.
            homeViewModel.tabIndex.postValue(scrollY)
            hideEventIcon()
            scheduleShowEventIcon()
        }
    }

    /**
     * The page-state reload button repeats the full refreshData path.
     */
    private fun bindReloadButton() {
        binding.pageStateLayout.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener{
            override fun onReload(view: View) {
                refreshData()
            }
        })
    }

    /**
     * The pager height is set inside root.post because view sizes are 0 before the first layout
     * pass.
     */
    private fun initViewPager() {
        binding.viewPager.adapter = vp2Adapter
        binding.root.post {
            val pagerHeight = computeViewPagerHeight()
            binding.viewPager.layoutParams.height = pagerHeight
        }
    }

    /**
     * Clears any failure state, shows loading, then fetches. The result comes back through the
     * homeResult observer in initData.
     */
    private fun refreshData() {
        updateLoadState(false, -1)
        setLoadingState(true)
        homeViewModel.fetchHomePage()
    }

    /**
     * The city label opens the picker with the current city and key_nationwide false. The search
     * hint uses only the first entry of textList. The search box listener receives searchContent
     * even when it is null.
     */
    private fun bindSearch(data: HomeV6PageData) {
        binding.tvCity.setOnClickListener {
            trackLink(
                LinkTrackData(
                    "5150100",
                    "5150101"
                ), PageTracker.getPageIdByPageName(Home6Fragment::class.java.name)
            )
            val intent = Intent(requireActivity(), SelectOpenCityActivity::class.java)
            intent.putExtra("key_selected_city", cityName)
            intent.putExtra("key_nationwide", false)
            cityPicker.launch(intent)
        }
        val searchContent = data.searchContent
        if (searchContent != null) {
            val textList = searchContent.textList
            if (!textList.isNullOrEmpty()){
                binding.tvSearch.text = textList[0]
            }
        }
        binding.vSearchBg.setOnClickListener(SearchContentClickListener(searchContent))
    }

    /**
     * A null or empty list returns before any change, so layoutBanner keeps its previous
     * visibility. Ad items upload a visit event of type 1 when their page is selected and type 2
     * when clicked. Clicks are throttled per position by ClickGuard, and the banner loops every
     * 4000 ms.
     */
    private fun bindBanner(bannerList: List<BannerData>?) {
        bannerList ?: return
        if (bannerList.isEmpty()) return
        binding.layoutBanner.visibility = View.VISIBLE
        val bannerAdapter = BannerImageAdapter(R.layout.common_image, bannerList)
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val data = bannerList[position]
                // An upload needs an ad and either an ad auth other than 2 or an item auth other
                // than 2. When ad.auth and auth are both 2, nothing is uploaded.
                if ((data.ad != null && data.ad?.auth != 2) || data.auth != 2) {
                    if (data.ad != null) {
                        VisitEventManager.upload(data.ad?.id, 1, null)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        bannerAdapter.setOnBannerListener { data, position ->
            if (ClickGuard.isBlocked("home_banner1$position")) return@setOnBannerListener
            if (data !is BannerData) return@setOnBannerListener
            if (data.ad != null) {
                VisitEventManager.upload(data.ad?.id, 2, null)
            }
            // The ad's link takes precedence over the item's own link in the click report.
            val linkData = data.ad?.link ?: data.link
            AnalyticsUtils.reportBannerClick(
                PageTracker.getPageIdByPageName(javaClass.name),
                AnalyticsUtils.Event.HomeBannerClick.value,
                linkData,
                position,
                "v6"
            )
        }
        binding.banner.setAdapter(bannerAdapter)
        binding.banner.setLoopTime(4000)
        binding.banner.addBannerLifecycleObserver(this)
        binding.banner.setIndicator(binding.bannerIndicator, false)
        binding.banner.setIndicatorSelectedColor(Color.parseColor("#FFFFFF"))
        binding.banner.setIndicatorNormalColor(Color.parseColor("#4C1D2233"))
        binding.banner.setIndicatorSelectedWidth(DensityUtils.dpToPx(10))
        binding.banner.setIndicatorRadius(DensityUtils.dpToPx(2f))
        binding.banner.setIndicatorNormalWidth(DensityUtils.dpToPx(4f))
        binding.banner.setIndicatorHeight(DensityUtils.dpToPx(4f))
    }

    /**
     * On failure, a cached page that parses to non-null hides the state view and is bound in place
     * of fresh data. Otherwise the code -9999 selects NO_NET and any other code selects
     * LOAD_FAILED. On success, the state is simply cleared.
     */
    private fun updateLoadState(isLoadFailed: Boolean, code: Int) {
        if (isLoadFailed) {
            val cacheData = GsonUtils.parseClassSafely(
                MMKV.defaultMMKV().getString(
                    "home_cache_v6_data",
                    ""
                ), HomeV6PageData::class.java
            )
            if (cacheData != null) {
                binding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
                bindHomeData(cacheData)
            } else {
                if (code == -9999) {
                    binding.pageStateLayout.state = PageStateLayout.Companion.State.NO_NET
                } else {
                    binding.pageStateLayout.state = PageStateLayout.Companion.State.LOAD_FAILED
                }
            }
        } else {
            binding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * Loading shows the LOADING state; anything else clears the state view to NONE.
     */
    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.pageStateLayout.state = PageStateLayout.Companion.State.LOADING
        } else {
            binding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * A null column leaves the bottom layout as it was. Because each call sets it visible again, a
     * close tap hides it only until the next bind.
     */
    private fun bindBottomBanner(bottom: ColumnData?) {
        bottom ?: return
        binding.layoutBottom.visibility = View.VISIBLE
        ImageLoader.loadImage(binding.ivBottomPic, bottom.icon)
        binding.ivBottomPic.setOnClickListener(ColumnClickListener(bottom))
        binding.ivBottomClose.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                binding.layoutBottom.visibility = View.GONE
            }
        })
    }

    /**
     * Fewer than three columns, including null, hides the section. Only indices 0 to 2 are shown,
     * and any further items are ignored. Each click reports its link with its fixed index. Errors
     * are reported rather than thrown.
     */
    private fun bindBrandColumns(brandColumnList: List<ColumnData>?) {
        try {
            if ((brandColumnList?.size ?: 0) < 3) {
                binding.layoutBrandColumn.root.visibility = View.GONE
                return
            }
            binding.layoutBrandColumn.root.visibility = View.VISIBLE
            ImageLoader.loadImage(binding.layoutBrandColumn.ivBrandColumn1, brandColumnList?.getOrNull(0)?.icon)
            binding.layoutBrandColumn.ivBrandColumn1.setOnClickListener(object : OnViewClickListener {
                override fun onViewClick(v: View) {
                    AnalyticsUtils.reportBannerClick(
                        PageTracker.getPageIdByPageName(this@Home6Fragment.javaClass.name),
                        AnalyticsUtils.Event.HomeBrandColumnClick.value,
                        brandColumnList?.getOrNull(0)?.link,
                        0,
                        "v6"
                    )
                }
            })
            ImageLoader.loadImage(binding.layoutBrandColumn.ivBrandColumn2, brandColumnList?.getOrNull(1)?.icon)
            binding.layoutBrandColumn.ivBrandColumn2.setOnClickListener(object : OnViewClickListener {
                override fun onViewClick(v: View) {
                    AnalyticsUtils.reportBannerClick(
                        PageTracker.getPageIdByPageName(this@Home6Fragment.javaClass.name),
                        AnalyticsUtils.Event.HomeBrandColumnClick.value,
                        brandColumnList?.getOrNull(1)?.link,
                        1,
                        "v6"
                    )
                }
            })
            ImageLoader.loadImage(binding.layoutBrandColumn.ivBrandColumn3, brandColumnList?.getOrNull(2)?.icon)
            binding.layoutBrandColumn.ivBrandColumn3.setOnClickListener(object : OnViewClickListener {
                override fun onViewClick(v: View) {
                    AnalyticsUtils.reportBannerClick(
                        PageTracker.getPageIdByPageName(this@Home6Fragment.javaClass.name),
                        AnalyticsUtils.Event.HomeBrandColumnClick.value,
                        brandColumnList?.getOrNull(2)?.link,
                        2,
                        "v6"
                    )
                }
            })
        } catch (e: Throwable) {
            CrashReporter.report(Throwable("bindBrandColumnData error", e))
        }
    }

    /**
     * A null module hides the view; otherwise the view is shown and given the data.
     */
    private fun bindHotModule(data: HomeV6BrandHotModuleData?) {
        if (data == null) {
            binding.hotModuleView.visibility = View.GONE
            return
        } else {
            binding.hotModuleView.visibility = View.VISIBLE
            binding.hotModuleView.bindData(data)
        }
    }

    /**
     * Each inner list is one page of the column banner. Auto-looping is off, so pages change only
     * by swiping. The lifecycle observer is attached in a post on the banner.
     */
    private fun bindColumnBanner(list: List<List<ColumnData>>) {
        val bannerAdapter = Home6ColumnAdapter(list)
        binding.columnBanner.setAdapter(bannerAdapter)
        binding.columnBanner.isAutoLoop(false)
        binding.columnBanner.post {
            binding.columnBanner.addBannerLifecycleObserver(this@Home6Fragment)
        }
        binding.columnBanner.setIndicator(binding.columnIndicator, false)
        binding.columnBanner.setIndicatorSelectedColor(Color.parseColor("#FF347FFF"))
        binding.columnBanner.setIndicatorNormalColor(Color.parseColor("#FFE4E7ED"))
        binding.columnBanner.setIndicatorSelectedWidth(DensityUtils.dpToPx(10))
        binding.columnBanner.setIndicatorRadius(DensityUtils.dpToPx(2f))
        binding.columnBanner.setIndicatorNormalWidth(DensityUtils.dpToPx(4f))
        binding.columnBanner.setIndicatorHeight(DensityUtils.dpToPx(4f))
    }

    /**
     * While requestInFlight is true, the data is only posted to pageData and no section is
     * rebound. The first full bind sets that flag after posting. The locate fields are stored
     * before startLocating, because canLocate reads them.
     */
    private fun bindHomeData(data: HomeV6PageData) {
        if (homeViewModel.requestInFlight.get()) {
            homeViewModel.pageData.postValue(data)
            return
        }
        Trace.beginSection("home6fragment bindData")
        bindSearch(data)
        bindBanner(data.bannerList)
        // A null sub-column list becomes an empty list before it is split into pages.
        bindColumnBanner(homeViewModel.chunkColumns(data.subColumnList.orEmpty().toMutableList()))
        bindMainColumns(data.mainColumnList)
        bindQaEntry(data.qa)
        bindBrandColumns(data.brandColumnList)
        bindHotModule(data.moduleContentList)
        bindNavigationTabs(data)
        bindBottomBanner(data.bottom)
        bindSlideMenu(data.slideMenu, data.event)
        locatable = data.isLocatable
        locatableVersion = data.locatableVersion
        locatableChannel = data.locatableChannel
        LogUtils.log("bindHomeData isLocatable=$locatable, locatableVersion=$locatableVersion" +
                ", locatableChannel=$locatableChannel")
        homeViewModel.pageData.postValue(data)
        homeViewModel.requestInFlight.set(true)
        startLocating()
        Trace.endSection()
    }

    /**
     * Lays the main columns out in a 4-column grid. The spacing decoration is added only when none
     * exists, so rebinding the same RecyclerView does not stack spacing. Clicks report the link at
     * the tapped position.
     */
    private fun bindMainColumns(list: List<ColumnData>?) {
        val column1Adapter = Home5Grid1Adapter(list?.toMutableList())
        column1Adapter.setOnItemClickListener { _, _, position ->
            AnalyticsUtils.reportBannerClick(
                PageTracker.getPageIdByPageName(javaClass.name),
                AnalyticsUtils.Event.HomeColumn1Click.value,
                list?.getOrNull(position)?.link,
                position,
                "v6"
            )
        }
        val layoutManager = GridLayoutManager(context, 4)
        binding.rvMainColumn.layoutManager = layoutManager
        binding.rvMainColumn.setHasFixedSize(true)
        binding.rvMainColumn.adapter = column1Adapter
        if (binding.rvMainColumn.itemDecorationCount <= 0) {
            binding.rvMainColumn.addItemDecoration(GridSpacingItemDecoration(4, DensityUtils.dpToPx(10)))
        }
    }

    /**
     * Without data the QA image keeps its previous state; otherwise it is shown, loaded and
     * linked.
     */
    private fun bindQaEntry(data: ColumnData?) {
        data ?: return
        binding.ivQa.visibility = View.VISIBLE
        ImageLoader.loadImage(binding.ivQa, data.icon)
        binding.ivQa.setOnClickListener(ColumnLinkClickListener(data))
    }

    /**
     * If pages already exist, only the stored default tab is reselected. Otherwise one HomeVpData
     * page is built per navigation tab from its param, and a null tab name becomes "default". The
     * selected tab is styled bold with a darker color and the others normal, and the selected
     * tab's trackData is reported.
     */
    private fun bindNavigationTabs(pageData: HomeV6PageData) {
        if (vp2Adapter.itemCount > 0) {
            val default = PreferenceStore.userPreference()?.navigationTabDefault
            binding.viewPager.currentItem = homeViewModel.findTabIndex(default)
            return
        }
        val fragments = mutableListOf<HomeVpData>()
        val tabTitles = mutableListOf<String>()
        val tabList = pageData.navigationTabList
        if (tabList != null) {
            for (item in tabList) {
                val position = homeViewModel.tabIndexForParam(item.param)
                fragments.add(HomeVpData(position))
                val title = item.name ?: "default"
                tabTitles.add(title)
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val count = binding.tabLayout.tabCount
                for (i in 0 until count) {
                    val style = if (i == position) Typeface.BOLD else Typeface.NORMAL
                    val textColor = if (i == position) {
                        AppHelper.getColor(R.color.blank)
                    } else {
                        Color.parseColor("#FF676C84")
                    }
                    // The cast relies on tabConfig having installed a TextView as every tab's
                    // custom view.
                    val tabView = binding.tabLayout.getTabAt(i)?.customView as TextView
                    tabView.setTextColor(textColor)
                    tabView.setTypeface(Typeface.defaultFromStyle(style))
                }
                val trackData = pageData.navigationTabList?.get(position)?.trackData
                if (trackData != null) {
                    trackLink(trackData, PageTracker.getPageIdByPageName(Home6Fragment::class.java.name))
                }
                super.onPageSelected(position)
            }
        })
        vp2Adapter.setData(fragments)
        val tabConfig = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            val view = obtainTabView(binding.root.context)
            view.gravity = Gravity.CENTER
            view.textSize = 15f
            tab.customView = view
            view.text = tabTitles[position]
        }
        // The flags are TabLayoutMediator's autoRefresh and smoothScroll. Tab views come from
        // obtainTabView and show the titles collected above.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, true, tabConfig).attach()
        val default = PreferenceStore.userPreference()?.navigationTabDefault
        // The default tab is applied in a post so the adapter's items are available when
        // currentItem is set.
        binding.viewPager.post {
            binding.viewPager.currentItem = homeViewModel.findTabIndex(default)
        }
    }

    /**
     * A version other than 41000, including null, allows locating. Version 41000 with a channel
     * string that lacks the app's channel also allows it. Otherwise the result is locatable ==
     * true, so null counts as false.
     */
    private fun canLocate(): Boolean {
        if (locatableVersion != 41000) {
            return true
        }
        val channel = locatableChannel
        if (channel != null && !channel.contains(AppInfoUtils.getChannel(Utils.getApp()))) {
            return true
        }
        return locatable == true
    }

    /**
     * Proceeds when locating is allowed or when the permission was already requested once,
     * checking the permission after a 100 ms delay. Otherwise it falls back to useDefaultCity.
     */
    private fun startLocating() {
        if (canLocate() || MMKV.defaultMMKV().getBoolean("has_request_permission", false)) {
            binding.root.postDelayed({
                checkAndRequestPermission()
            }, 100L)
        } else {
            useDefaultCity()
        }
    }

    /**
     * On the first run, both location permissions are requested. The callback ignores the grant
     * outcome: it stores the flag, requests location and checks event registration. Later runs
     * skip the dialog and go straight to those two calls. Throwables are reported.
     */
    private fun checkAndRequestPermission() {
        try {
            LogUtils.log(
                "onCheckAndRequestPermission has_request_permission=${
                    MMKV.defaultMMKV().getBoolean(
                        "has_request_permission", false
                    )
                }"
            )
            if (!MMKV.defaultMMKV().getBoolean("has_request_permission", false)) {
                PermissionUtils.permission(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ).callback { _, _, _, _ ->
                    MMKV.defaultMMKV().putBoolean("has_request_permission", true)
                    locateObserver.requestLocation()
                    checkEventRegistration()
                }.request()
            } else {
                locateObserver.requestLocation()
                checkEventRegistration()
            }
        } catch (e: Throwable) {
            CrashReporter.report(Throwable("onCheckAndRequestPermission error", e))
        }
    }

    /**
     * Does nothing when the icon is hidden, unmeasured, already moving out, or already at the
     * hidden position. Otherwise it slides the icon out at half alpha over 500 ms, and the end
     * listener clears the flag.
     */
    private fun hideEventIcon() {
        if (binding.ivEvent.visibility != View.VISIBLE) return
        if (eventAnimating) return
        if (binding.ivEvent.width == 0) return
        if (binding.ivEvent.translationX == eventIconHiddenX) return
        eventAnimating = true
        binding.ivEvent.animate().cancel()
        binding.ivEvent.animate().translationX(eventIconHiddenX).alpha(0.5f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(holder: Animator?) {
                    holder?.removeAllListeners()
                    eventAnimating = false
                }
            })
            .setDuration(500).start()
    }

    /**
     * Mirrors hideEventIcon for the slide menu, using slideMenuAnimating and slideMenuHiddenX.
     */
    private fun hideSlideMenu() {
        if (binding.llSlideMenu.visibility != View.VISIBLE) return
        if (slideMenuAnimating) return
        if (binding.llSlideMenu.width == 0) return
        if (binding.llSlideMenu.translationX == slideMenuHiddenX) return
        slideMenuAnimating = true
        binding.llSlideMenu.animate().cancel()
        binding.llSlideMenu.animate().translationX(slideMenuHiddenX).alpha(0.5f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(holder: Animator?) {
                    holder?.removeAllListeners()
                    slideMenuAnimating = false
                }
            })
            .setDuration(500).start()
    }

    /**
     * ViewPropertyAnimator keeps its listener across animations, so the hide listener is detached
     * first. Because that listener will no longer clear the flag, the flag is reset here before
     * the icon slides back to 0 at full alpha.
     */
    private fun showEventIcon() {
        if (binding.ivEvent.visibility != View.VISIBLE) return
        if (binding.ivEvent.width == 0) return
        if (binding.ivEvent.translationX == 0f) return
        eventAnimating = false
        binding.ivEvent.animate().setListener(null)
        binding.ivEvent.animate().cancel()
        binding.ivEvent.animate().translationX(0f).alpha(1f).setDuration(500).start()
    }

    /**
     * Mirrors showEventIcon for the slide menu, resetting slideMenuAnimating and detaching the
     * hide listener before sliding back.
     */
    private fun showSlideMenu() {
        if (binding.llSlideMenu.visibility != View.VISIBLE) return
        if (binding.llSlideMenu.width == 0) return
        if (binding.llSlideMenu.translationX == 0f) return
        slideMenuAnimating = false
        binding.llSlideMenu.animate().setListener(null)
        binding.llSlideMenu.animate().cancel()
        binding.llSlideMenu.animate().translationX(0f).alpha(1f).setDuration(500).start()
    }

    /**
     * Removing the pending callback before posting makes each new event push the show back to one
     * second after itself.
     */
    private fun scheduleShowEventIcon() {
        handler.removeCallbacks(showEventRunnable)
        handler.postDelayed(showEventRunnable, 1_000L)
    }

    private fun scheduleShowSlideMenu() {
        handler.removeCallbacks(showSlideMenuRunnable)
        handler.postDelayed(showSlideMenuRunnable, 1_000L)
    }

    /**
     * Builds only once per view, because existing children cause an early return. An event with a
     * link takes over: it loads ivEvent and routes its click, and the slide menu is not built. An
     * empty list hides the menu. Otherwise one full-width ImageView is added per item, with a 4 dp
     * gap above every item except the first.
     */
    private fun bindSlideMenu(list: List<ImageLinkData>?, data: ImageLinkData?) {
        if (binding.llSlideMenu.childCount > 0) return
        if (data?.link != null) {
            activity?.let {
                ImageLoader.loadImage(
                    it,
                    data.image.url,
                    binding.ivEvent
                )
            }
            AppHelper.setRouteClick(binding.ivEvent, data.link)
            return
        }
        if (list.isNullOrEmpty()) {
            binding.llSlideMenu.visibility = View.GONE
            return
        }
        binding.llSlideMenu.visibility = View.VISIBLE
        binding.llSlideMenu.removeAllViews()
        activity?.let {
            list.forEach { data ->
                val imageView = ImageView(activity)
                val layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                if (binding.llSlideMenu.childCount > 0) {
                    layoutParams.topMargin = DensityUtils.dpToPx(4)
                }
                binding.llSlideMenu.addView(imageView, layoutParams)
                AppHelper.setRouteClick(imageView, data.link)
                ImageLoader.loadImage(
                    it,
                    data.image.url,
                    imageView
                )
            }
        }
    }

    /**
     * Drops both pending show runnables and any other queued messages so they cannot run after
     * destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            handler.removeCallbacksAndMessages(null)
        } catch (e: Throwable) {
            LogUtils.logError(e.localizedMessage)
        }
    }

    /**
     * Forwards resume to the hot module view; onFragmentPause forwards pause the same way.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        binding.hotModuleView.onResume()
    }

    /**
     * Result codes are handled as follows. Code 0 with data clears the failure state, caches the
     * data as JSON and binds it. Code 0 with null data shows a toast and takes the failure path.
     * Code 401 posts to "http-user-expired". Any other code shows the message and takes the
     * failure path with that code. A preference change refetches without showing the loading
     * state.
     */
    override fun initData(savedInstanceState: Bundle?) {
        lifecycle.addObserver(locateObserver)
        homeViewModel = ViewModelProvider(requireActivity()).get(HomeV6ViewModel::class.java)
        AppHelper.observeSafely(homeViewModel.homeResult, this) { result ->
            setLoadingState(false)
            if (result.code == 0) {
                val data = result.data
                if (data == null) {
                    ToastUtils.showRes(R.string.loading_data_null)
                    updateLoadState(true, result.code)
                } else {
                    updateLoadState(false, -1)
                    MMKV.defaultMMKV().putString("home_cache_v6_data", GsonUtils.toJson(data))
                    bindHomeData(data)
                }
            } else if (result.code == 401) {
                LiveEventBus.get<Int>("http-user-expired").post(1)
            } else {
                ToastUtils.show(result.msg)
                updateLoadState(true, result.code)
            }
        }
        lifecycleScope.launch {
            homeViewModel.recommendLocations.collect(LocationCollector(this@Home6Fragment))
        }
        lifecycleScope.launch {
            homeViewModel.locationFlow.collect(CityLocationCollector(this@Home6Fragment))
        }
        PreferenceStore.preferenceLiveData().observe(this) {
            homeViewModel.fetchHomePage()
        }
        LiveEventBus.get<Any>("load_preference").observe(this) {
            LogUtils.log("Home6 EVENT_BUS_LOAD_PREFERENCE")
            refreshData()
        }
        refreshData()
    }

    override fun initView() {
        initScrollView()
        initViewPager()
        bindReloadButton()
    }

    /**
     * Returns -1; createView builds the root view from the binding.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    /**
     * A pooled binding is taken if one exists, and the pool slot is cleared so no other instance
     * reuses it. Otherwise the layout is inflated without attaching it to the container.
     */
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val cacheBinding = ViewHolderPool.takeBinding()
        LogUtils.log("onCallCreateViewBinding binding cacheView:$cacheBinding")
        binding = if (cacheBinding == null) {
            Home6Binding.inflate(inflater, container, false)
        } else {
            ViewHolderPool.storeBinding(null)
            cacheBinding
        }
        return binding.root
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        binding.hotModuleView.onPause()
    }

    /**
     * Runs only while attached to an activity. It checks event registration and pending links
     * against that activity.
     */
    private fun checkEventRegistration() {
        activity?.run {
            EventManager.checkRegisterEvent(this)
            EventManager.checkLink(this)
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    companion object
}
