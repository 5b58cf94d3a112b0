/*
 * Drives the home screen: a collapsing app bar holding search hints, column and operation blocks,
 * a floating slide menu and a location tip bar, above a three-page ViewPager2. Top data comes from
 * HomeV7ViewModel. Each successful response is cached in MMKV and rendered, and on a failure
 * before the first render the cached copy is rendered instead if it parses. The view model's
 * loading flag marks that the first render happened, and it gates re-rendering, page refreshes and
 * the loading indicator. LocationManager observers turn location state into a numeric tip status
 * on the view model, whose observer rewrites the tip bar, while app bar scrolling slides the menu
 * half off screen and brings it back after a pause.
 */
package com.rendazo.sscm.ui.home.v7

import adapter.HomeVpAdapter
import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.HomeLayoutBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.ImageLinkData
import com.rendazo.android.common.data.LinkTrackData
import com.rendazo.android.common.manager.message.CommonUserMsgManager
import com.rendazo.android.common.utils.CommonUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.library.map.LocationManager
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.sscm.R
import com.rendazo.sscm.data.HomeVpData
import com.rendazo.sscm.entity.HomeTopData
import com.rendazo.sscm.entity.SearchContent
import com.rendazo.sscm.entity.TopItemData
import com.rendazo.sscm.help.LinkClickTracker
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.event.EventManager
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.setTrackedRouteClick
import com.rendazo.sscm.ui.home.v8.entity.HBTypeEnum
import com.rendazo.sscm.ui.home.v8.view.HBBaseLayout
import com.rendazo.sscm.ui.home.v8.view.HomeTopHeader
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.ui.main.MainViewModel
import com.rendazo.sscm.ui.view.TabLayoutTextView
import com.rendazo.sscm.util.PageTracker
import com.tencent.mmkv.MMKV
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.ext.postLinkEvent
import app.ext.trackLink
import app.common.ui.JsonHelper
import app.common.ui.PermissionHelper
import imageloader.ImageLoader
import listeners.ViewClickListener
import web.UrlUtils

class Home7Fragment : BaseFragment() {
    /**
     * Set in createView, either from HomeCacheHelper's cached binding or by inflating; every other
     * method assumes it is initialized, and only onDestroy checks.
     */
    private lateinit var mBinding: HomeLayoutBinding
    val binding: HomeLayoutBinding get() = mBinding

    /**
     * Scoped to the activity, so position, loading and tip status outlive this fragment's view and
     * are shared with anything else using the same activity store.
     */
    private val mHomeViewModel by lazy {
        ViewModelProvider(requireActivity())[HomeV7ViewModel::class.java]
    }
    private val mMainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }
    private val mVpAdapter by lazy { HomeVpAdapter() }

    /**
     * True while a slide-out animation runs, so slideOutSlideMenu does not restart it on every
     * offset change.
     */
    private var animating = false
    /**
     * Last app bar offset seen; comparing against it skips menu work when the offset repeats.
     */
    private var verticalOffset = 0
    private var selectedCity = ""
    // 用于在 SelectCity 界面回传城市数据的Activity启动注册器
    private val cityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleCitySelected(it)
    }
    /**
     * Kept as a field so onDestroy can remove the same instance that setupViewPager added.
     */
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { layout, i ->
        onAppBarOffsetChanged(layout, i)
    }
    /**
     * Single instance so scheduleTipHide can cancel a pending run before posting again.
     */
    private val hideSlideRunnable = Runnable {
        onHideSlideDelay()
    }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Shared by every showLocationTips call; it animates flowBottom's alpha from 0 to 1 once per
     * call.
     */
    private val mTipAnimator by lazy { ObjectAnimator().apply { repeatCount = 0 } }
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Position last marked selected; -1 means no page has been selected yet, so there is no
        // previous page to deselect.
        private var selectedPage = -1
        // Marks the new page selected and then the previous one unselected. The page view is read
        // as the ViewPager2 inner RecyclerView child at index equal to the position, and any
        // non-HBBaseLayout or missing child is skipped.
        override fun onPageSelected(position: Int) {
            try {
                val viewPage2 = mBinding.pager
                val childAt = try {
                    (viewPage2.getChildAt(0) as RecyclerView).getChildAt(position)
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("getViewPager2Child error", e))
                    null
                }
                (childAt as HBBaseLayout?)?.onPageSelected(true)
                // Skipped on the first callback, when there is no earlier page.
                if (selectedPage != -1) {
                    val child = try {
                        (viewPage2.getChildAt(0) as RecyclerView).getChildAt(selectedPage)
                    } catch (e: Throwable) {
                        ErrorReporter.report(Throwable("getViewPager2Child error", e))
                        null
                    }
                    (child as HBBaseLayout?)?.onPageSelected(false)
                }
                // Stored after both notifications so the next call deselects this page.
                selectedPage = position
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("Home7Fragment onPageSelected error", e))
            }
        }
    }

    companion object {
        /**
         * Computed once from the class name and used as the page id for every tracking call here.
         */
        val pageId = PageTracker.getPageIdByPageName(Home7Fragment::class.java.name)
    }

    override fun getLayoutId(): Int {
        return -1
    }

    /**
     * Registers the topData observer before loadData starts the first fetch, so the response is
     * not missed.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mHomeViewModel.topData.observeSafely(this) {
            // Any response, success or failure, clears the loading indicator first.
            setLoadingState(false)
            // Code 0 with data: hide the error state, cache the JSON and render. Code 0 without
            // data or any other code: fall back to the cache through showHomeState, but only
            // before the first render, and always toast.
            if (it.code == 0) {
                val data = it.data
                if (data != null) {
                    showHomeState(false, -1)
                    // Overwrites the cached copy that showHomeState reads when a later request
                    // fails.
                    MMKV.defaultMMKV().putString("home_cache_v7_data", JsonHelper.toJson(data))
                    renderHomeData(data)
                } else {
                    if (!mHomeViewModel.loading.get()) {
                        showHomeState(true, it.code)
                    }
                    ToastUtils2.showToast(R.string.format_data_error)
                }
            } else {
                if (!mHomeViewModel.loading.get()) {
                    showHomeState(true, it.code)
                }
                ToastUtils2.showToast(it.msg)
            }
        }
        // Restores the saved address for the current user id, which may be null when no user is
        // loaded.
        LocationManager.restoreUserAddress(UserManager.userLiveData.value?.id)
        loadData()
    }

    override fun initView() {
        setupPageState()
        bindListeners()
        setupViewPager()
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A cached binding is used once and the cache is cleared, so a later createView inflates a
        // fresh layout instead of reusing a view that may already have a parent.
        val cacheBinding = HomeCacheHelper.cachedBinding
        LogUtils.log("onCallCreateViewBinding binding cacheView:$cacheBinding")
        mBinding = if (cacheBinding != null) {
            HomeCacheHelper.cachedBinding = null
            cacheBinding
        } else {
            HomeLayoutBinding.inflate(inflater, container, false)
        }
        return mBinding.root
    }

    override fun onFragmentVisible() {
        // Position 1 collapses the app bar and position 2 expands it, refreshState is posted, and
        // each case uploads its own event code. Other values do nothing.
        if (mHomeViewModel.position == 1) {
            mBinding.appBar.setExpanded(false, true)
            ClickEventManager.upload(pageId, null, "5921000", "5921002")
        } else if (mHomeViewModel.position == 2) {
            mBinding.appBar.setExpanded(true, true)
            ClickEventManager.upload(pageId, null, "5921000", "5921003")
            mHomeViewModel.refreshState.postValue(true)
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Position 0 is left as is; other values are pushed to MainActivity's home tab.
        if (mHomeViewModel.position != 0) {
            (activity as MainActivity).changeHomeTabOfSelectedStatus(mHomeViewModel.position)
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Runs only after the first render, when loading has been set.
        if (mHomeViewModel.loading.get()) {
            LocationManager.hasLocationPermission()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The animator and handler are cleared before the binding check because neither
            // depends on the binding.
            mTipAnimator.cancel()
            handler.removeCallbacksAndMessages(null)
            // createView may not have run, so the listeners can only be detached when the binding
            // exists.
            if (!::mBinding.isInitialized) return
            try {
                mBinding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
                mBinding.appBar.removeOnOffsetChangedListener(offsetListener)
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("Home7Fragment onDestroy error", e))
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("Home7Fragment onDestroy error", e))
        }
    }

    /**
     * Shows the LOADING state only when nothing has been rendered yet; later reloads keep the
     * current content on screen while fetching.
     */
    private fun loadData() {
        showHomeState(false, -1)
        setLoadingState(!mHomeViewModel.loading.get())
        mHomeViewModel.fetchTopData()
    }

    private fun bindListeners() {
        mBinding.iconThird.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                trackLink(LinkTrackData("5150100", "5150103"), pageId)
                mMainViewModel.setDrawerController(true)
            }
        })
        mBinding.iconSecond.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                mHomeViewModel.applyTipStatus()
            }
        })
        // Any new banner data ends a pull-to-refresh, so the refresh header stays until bannerData
        // emits.
        mHomeViewModel.bannerData.observe(this) {
            finishRefresh()
        }
        mHomeViewModel.filterData.observe(this) {
            onMessageUpdated()
        }
        mHomeViewModel.getTipLiveData().observe(this) {
            updateLocationState(it)
        }
        // Maps LocationManager status to tip status: 1 and 4 give tip 1, 2 gives tip 2, and 3
        // clears tip 1 or 2 and starts locating. Other values are ignored.
        LocationManager.getPermissionStatusData().observe(this) {
            LogUtils.log("LocationManager onChanged status=$it")
            when (it) {
                1 -> {
                    mHomeViewModel.updateTipStatus(1)
                }

                2 -> {
                    mHomeViewModel.updateTipStatus(2)
                }

                4 -> {
                    mHomeViewModel.updateTipStatus(1)
                }

                3 -> {
                    val tipStatus = mHomeViewModel.getTipLiveData().value
                    // Only the permission tips are cleared here; a pending city-switch tip (3) is
                    // left alone.
                    if (tipStatus == 1 || tipStatus == 2) {
                        mHomeViewModel.updateTipStatus(0)
                    }
                    LocationManager.startLocating(true)
                }
            }
        }
        LocationManager.selectedLocation.observe(this) { location ->
            location?.let {
                // Every non-null selection is saved for the current user and shown in
                // subtitleText, using the district when the city is null or empty.
                LocationManager.saveUserAddress(UserManager.userLiveData.value?.id, it)
                mBinding.subtitleText.text = if (it.city.isNullOrEmpty()) it.district else it.city
                // Before the first render there is no page to refresh.
                if (mHomeViewModel.loading.get()) refreshCurrentPage()
                // The tip is hidden when there is no resolved city to compare with or the
                // selection already matches the located city. Only tips 2 and 3 are hidden, so the
                // permission tip (1) stays.
                if (!LocationManager.isCityResolved() || it.city == LocationManager.getCityLocationLive().value?.city) {
                    if (mHomeViewModel.getTipLiveData().value!! > 1) {
                        hideLocationTips()
                    }
                }
            }
        }
        LocationManager.getCityLocationLive().observe(this) { location ->
            if (location != null && "city_default" != location.description) {
                if (location.city != LocationManager.selectedLocation.value?.city) {
                    mHomeViewModel.updateTipStatus(3)
                }
            }
        }
    }

    /**
     * Rebuilds the tip bar for a tip status: 0 hides it, 1 asks for permission, 2 opens location
     * settings and 3 offers a switch to the located city. Each case replaces the click listener.
     * Null and other values leave the bar unchanged.
     */
    private fun updateLocationState(status: Int?) {
        when (status) {
            0 -> {
                hideLocationTips()
            }

            1 -> {
                mBinding.moreText.text = "开启定位权限，轻松开店选址，查数据"
                mBinding.titleText.text = "去开启"
                mBinding.titleText.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        // Cleared before the request so locationPermissionRequest does not treat
                        // this tap as a duplicate of an earlier pending request.
                        mHomeViewModel.isPendingRefresh = false
                        locationPermissionRequest()
                    }
                })
                showLocationTips()
            }

            2 -> {
                mBinding.moreText.text = "定位功能未开启"
                mBinding.titleText.text = "开启定位"
                mBinding.titleText.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        CommonUtils.openLocationSettings()
                    }
                })
                showLocationTips()
            }

            3 -> {
                // Read when the tip is built, so the text shows the located city at that moment;
                // it prints "null" if none is set yet.
                val city = LocationManager.getCityLocationLive().value?.city
                mBinding.moreText.text = "定位显示您在\"$city\"，是否切换"
                mBinding.titleText.text = "切换到$city"
                mBinding.titleText.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        // Switching sets the selected city, whose observer saves it, updates the
                        // subtitle and refreshes the page. Tip 0 then hides the bar.
                        LocationManager.getCityLocationLive().value?.let {
                            LocationManager.updateSelectedCity(it)
                        }
                        mHomeViewModel.updateTipStatus(0)
                    }
                })
                showLocationTips()
            }
        }
    }

    private fun finishRefresh() {
        mBinding.refreshLayout.finishRefresh()
    }

    /**
     * New filter data slides the menu out and schedules it back, the same as a scroll step.
     */
    private fun onMessageUpdated() {
        updateTipsVisibility()
    }

    /**
     * Installs the pull-to-refresh header and listener. A pull uploads the current tab index and
     * refreshes only the visible page; load-more is turned off.
     */
    private fun addHomeHeader() {
        val context = mBinding.root.context
        val headerView = HomeTopHeader(context)
        mBinding.refreshLayout.setRefreshHeader(headerView)
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener {
            ClickEventManager.upload(pageId, mBinding.pager.currentItem.toString(), "25000", "")
            refreshCurrentPage()
        }
    }

    private fun setupPageState() {
        mBinding.pageState.setOnReloadButtonClickListener(object :
            PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadData()
            }
        })
    }

    /**
     * tabList titles and hbTabList pages are paired by index, because the mediator reads
     * tabList[pos]. Both lists must keep the same length and order.
     */
    private fun setupViewPager() {
        val tabList = listOf("推荐", "店铺转让", "视频")
        // A limit of 3 with three pages keeps every page created, so the page callbacks and
        // refreshCurrentPage can find them as children.
        mBinding.pager.offscreenPageLimit = 3
        mBinding.pager.adapter = mVpAdapter
        mBinding.tabLayout.setSelectedTabIndicator(R.drawable.lib_common_home_tab_indicator)
        val hbTabList = listOf(
            HomeVpData(HBTypeEnum.HB_RECOMMEND.type),
            HomeVpData(HBTypeEnum.HB_SHOP_TRANSFER.type),
            HomeVpData(HBTypeEnum.HB_VIDEO.type)
        )
        mVpAdapter.setData(hbTabList)
        // With autoRefresh and smoothScroll on, tabs follow adapter changes and tab taps scroll
        // smoothly.
        TabLayoutMediator(mBinding.tabLayout, mBinding.pager, true, true) { tab, pos ->
            tab.setCustomView(createTabView(tabList[pos]))
        }.attach()
        mBinding.pager.registerOnPageChangeCallback(pageChangeCallback)
        mBinding.appBar.addOnOffsetChangedListener(offsetListener)
    }

    /**
     * If the system would show a rationale, the stored denial flag is cleared, because the
     * permission can still be requested. If the flag is still set, app settings open instead of a
     * dialog. Otherwise one request runs while isPendingRefresh is false.
     */
    private fun locationPermissionRequest() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                ActivityUtils.getTopActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            MMKV.defaultMMKV().removeValueForKey("key_permission_denied")
        }
        val isRefuse = MMKV.defaultMMKV().getBoolean("key_permission_denied", false)
        if (isRefuse) {
            PermissionHelper.openAppSettings()
            return
        }
        activity?.let {
            // Blocks a second request while one is pending; the tip button clears the flag before
            // calling.
            if (!mHomeViewModel.isPendingRefresh) {
                mHomeViewModel.isPendingRefresh = true
                var resolved = false
                LocationManager.requestPermission { granted, deniedForever ->
                    resolved = true
                    if (granted) {
                        LocationManager.hasLocationPermission()
                    }
                    // The request flag is saved only for a grant or a permanent denial; an
                    // ordinary denial leaves it unset.
                    if (deniedForever || granted) {
                        PermissionHelper.saveRequestFlag(
                            0,
                            granted,
                            deniedForever
                        )
                    }
                    PermissionHelper.removePermissionCover(activity)
                }
                // The permission cover is shown 500 ms after the request starts, unless the result
                // has already arrived. The request callback removes it.
                ThreadUtils.runOnUiThreadDelayed({ if (!resolved) delayedPermissionCheck() }, 500)
            }
        }
    }

    private fun delayedPermissionCheck() {
        PermissionHelper.showPermissionCover(activity, 0)
    }

    private fun onAppBarOffsetChanged(layout: AppBarLayout, r: Int) {
        // The app bar is treated as collapsed when the absolute offset equals compatLayout's
        // height minus 46dp. For example, with a 300px layout and 46dp at 3x density (138px), only
        // an offset of -162 gives tab status 2; any other offset gives 1.
        val height = mBinding.compatLayout.measuredHeight - dpToPx(46)
        if (Math.abs(r) == height) {
            notifyHomeTab(2)
        } else {
            notifyHomeTab(1)
        }
        // Offset 0, fully expanded, does not move the menu, and neither does a repeated offset.
        if (r != 0 && r != verticalOffset) {
            updateTipsVisibility()
        }
        verticalOffset = r
    }

    private fun onHideSlideDelay() {
        slideInSlideMenu()
    }

    /**
     * Builds a MapCityLocation from the picker's extras and makes it the selected city. A missing
     * or empty city name aborts. Missing coordinates default to 0.0, and the code extra fills both
     * cityCode and adCode. Any exception shows a toast and is reported.
     */
    private fun handleCitySelected(activityResult: ActivityResult) {
        activityResult.data?.let {
            try {
                val city = it.getStringExtra("key_selected_city")
                if (city.isNullOrEmpty()) return
                val adCode = it.getStringExtra("key_selected_city_code")
                val lng = it.getDoubleExtra("key_selected_city_lng", 0.0)
                val lat = it.getDoubleExtra("key_selected_city_lat", 0.0)
                val newLocation = MapCityLocation(
                    latitude = lat,
                    longitude = lng,
                    cityCode = adCode,
                    city = city,
                    adCode = adCode,
                )

                // 当用户主动切换城市时
                LocationManager.updateSelectedCity(newLocation)
            } catch (t: Throwable) {
                ToastUtils2.showToast(R.string.tip_selected_city_failed)
                ErrorReporter.report(Throwable("Select city error", t))
            }
        }
    }

    private fun renderSearch(searchContent: SearchContent?) {
        // Tapping flowTop opens the city picker and does not start a search.
        mBinding.flowTop.setOnClickListener { view ->
            onSearchClicked(view)
        }
        renderSearchTexts(searchContent?.textList)
        mBinding.dividerTop.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // The tapped link, with the shown hint appended as a keyword parameter, is tracked
                // first and then posted. A null link or URL makes the later steps no-ops.
                val link = searchContent?.link?.copy()
                LinkClickTracker.uploadLinkTrack(pageId, null, link)
                val url = link?.url
                // vfSearch holds only the TextViews added by renderSearchTexts, so the keyword is
                // the hint currently shown, or empty when there are no hints.
                val keyword = (mBinding.flipper.currentView as? TextView)?.text?.toString().orEmpty()
                val newUrl = UrlUtils.appendParams(url, android.util.Pair("keyword", keyword))
                link?.url = newUrl
                link?.postLinkEvent()
            }

        })
    }

    private fun onSearchClicked(view: View) {
        trackLink(LinkTrackData("5150100", "5150101"), pageId)
        // Passes selectedCity and a nationwide flag of false; the result returns through
        // cityLauncher to handleCitySelected.
        val intent = Intent(requireActivity(), SelectOpenCityActivity::class.java)
        intent.apply {
            putExtra("key_selected_city", selectedCity)
            putExtra("key_nationwide", false)
        }
        cityLauncher.launch(intent)
    }

    private fun renderSlideMenu(slideMenu: List<ImageLinkData>?) {
        // The menu is built only while linearContent is empty, so later renders keep the first set
        // of icons even if the data changes.
        if (mBinding.linearContent.childCount <= 0) {
            if (slideMenu.isNullOrEmpty()) {
                mBinding.linearContent.visibility = View.GONE
                return
            }
            mBinding.linearContent.visibility = View.VISIBLE
            mBinding.linearContent.removeAllViews()
            activity?.let {
                slideMenu.forEach { menu ->
                    val imageView = ImageView(it).also { view ->
                        val layoutParams = LinearLayout.LayoutParams(dpToPx(62), dpToPx(62))
                        // Each 62dp icon after the first gets a 5dp top gap.
                        if (mBinding.linearContent.childCount > 0) {
                            layoutParams.topMargin = dpToPx(5)
                        }
                        CommonUserMsgManager.registerLinkData(menu)
                        mBinding.linearContent.addView(view, layoutParams)
                        view.setTrackedRouteClick(menu.link, pageId)
                    }
                    ImageLoader.loadImage(it, menu.image.url, imageView)
                }
            }
        }
    }

    /**
     * Nothing is bound without a main column. A sub column is appended only when present, so the
     * list holds one or two items.
     */
    private fun renderMainColumns(mainColumn: TopItemData?, subColumn: TopItemData?) {
        mainColumn?.let {
            val list = ArrayList<TopItemData>()
            list.add(it)
            subColumn?.let {
                list.add(it)
            }
            mBinding.columnsLayout.bindData(list)
        }
    }

    private fun renderOperations(operation: List<ColumnData>?) {
        // A null or empty list keeps whatever operationLayout already shows.
        if (!operation.isNullOrEmpty()) {
            mBinding.operationLayout.bindData(operation)
        }
    }

    /**
     * Renders only until loading is set at the end, so only the first successful or cached data
     * reaches the views. Later responses are cached but not drawn.
     */
    private fun renderHomeData(data: HomeTopData) {
        if (mHomeViewModel.loading.get()) {
            return
        }
        renderSearch(data.searchContent)
        renderMainColumns(data.mainColumn, data.subColumn)
        renderOperations(data.operation)
        renderSlideMenu(data.slideMenu)
        // 只有首次加载的才需要postBindHeader
        mBinding.root.post {
            postBindHeader()
        }
        // Runs after the views are bound; checkEvents and the loading flag follow, and the flag
        // must stay last for the guard above.
        LocationManager.hasLocationPermission()
        checkEvents()
        mHomeViewModel.loading.set(true)
    }

    private fun postBindHeader() {
        addHomeHeader()
    }

    /**
     * Offset that leaves half the menu past the parent's right edge. Example: parent width 1080,
     * menu right 1050 and width 186 give 1080 - 1050 + 93 = 123, so the left edge moves from 864
     * to 987 and 93px stay visible.
     */
    private fun getSlideTranslationX(): Float {
        val width = (mBinding.linearContent.parent as ViewGroup).width
        return (width - mBinding.linearContent.right + mBinding.linearContent.width / 2).toFloat()
    }

    private fun slideOutSlideMenu() {
        if (mBinding.linearContent.visibility != View.VISIBLE || animating) {
            return
        }
        // Zero width means the menu is not laid out yet, so the target would be wrong. Being
        // already at the target means there is nothing to animate.
        if (mBinding.linearContent.width == 0
            || mBinding.linearContent.translationX == getSlideTranslationX()
        ) {
            return
        }
        animating = true
        mBinding.linearContent.animate().cancel()
        mBinding.linearContent.animate()
            .translationX(getSlideTranslationX())
            .setListener(object : AnimatorListenerAdapter() {
                // Clears animating only when the animation ends, and the listener removes itself.
                override fun onAnimationEnd(animation: Animator?) {
                    animation?.removeAllListeners()
                    animating = false
                }
            })
            .alpha(0.5f)
            .setDuration(500L)
            .start()
    }

    /**
     * Returns the menu to its resting place at full opacity. It cannot be blocked by animating, so
     * it can interrupt a slide-out.
     */
    private fun slideInSlideMenu() {
        if (mBinding.linearContent.visibility != View.VISIBLE) {
            return
        }
        if (mBinding.linearContent.width == 0 || mBinding.linearContent.translationX == 0f) {
            return
        }
        // The listener is removed before cancel, so the cancelled slide-out's onAnimationEnd never
        // clears animating; it is reset here instead.
        animating = false
        mBinding.linearContent.animate().setListener(null)
        mBinding.linearContent.animate().cancel()
        mBinding.linearContent.animate()
            .translationX(0f)
            .alpha(1f)
            .setDuration(500L)
            .start()
    }

    /**
     * Removing the pending run first keeps only one pending. Each scroll step pushes the slide-in
     * back to 1000ms after the last call.
     */
    private fun scheduleTipHide() {
        handler.removeCallbacks(hideSlideRunnable)
        handler.postDelayed(hideSlideRunnable, 1000L)
    }

    /**
     * Refreshes the page view read at the current item's index in the inner RecyclerView. Lookup
     * failures are reported and skipped, as are children that are not HBBaseLayout.
     */
    private fun refreshCurrentPage() {
        val viewPage2 = mBinding.pager
        val child = try {
            val ct = viewPage2.currentItem
            try {
                (viewPage2.getChildAt(0) as RecyclerView).getChildAt(ct)
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("getViewPager2Child error", e))
                null
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("getViewPager2Child error", e))
            null
        }
        (child as HBBaseLayout?)?.refresh()
    }

    /**
     * Slides the menu out now and schedules it back in, so during continuous scrolling it stays
     * out until updates stop for a second.
     */
    private fun updateTipsVisibility() {
        slideOutSlideMenu()
        scheduleTipHide()
    }

    /**
     * Replaces all hint views with one TextView per string. A null list leaves the flipper empty.
     */
    private fun renderSearchTexts(textList: List<String>?) {
        mBinding.flipper.removeAllViews()
        textList?.forEach {
            val context = mBinding.root.context
            val textView = TextView(context)
            mBinding.flipper.addView(
                textView,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            (textView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL
            textView.text = it
            textView.textSize = 13f
            textView.setTextColor(Color.parseColor("#FFA0A9B9"))
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END
        }
        mBinding.flipper.setInAnimation(context, com.qiyukf.unicorn.R.anim.lib_common_flipper_in)
        mBinding.flipper.setOutAnimation(context, com.qiyukf.unicorn.R.anim.lib_common_flipper_out)
        mBinding.flipper.flipInterval = 3000
        // Flipping needs the view attached and more than one hint. If it is not attached yet, a
        // one-shot listener starts flipping on attach.
        if (ViewCompat.isAttachedToWindow(mBinding.flipper)) {
            if (mBinding.flipper.childCount > 1) {
                mBinding.flipper.startFlipping()
            }
        } else {
            mBinding.flipper.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    mBinding.flipper.removeOnAttachStateChangeListener(this)
                    if (mBinding.flipper.childCount > 1) {
                        mBinding.flipper.startFlipping()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                }

            })
        }
        // When attached, a one-shot listener stops flipping on detach. When not attached, any
        // running flip is stopped at once.
        if (ViewCompat.isAttachedToWindow(mBinding.flipper)) {
            mBinding.flipper.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                override fun onViewDetachedFromWindow(v: View) {
                    mBinding.flipper.removeOnAttachStateChangeListener(this)
                    if (mBinding.flipper.isFlipping) {
                        mBinding.flipper.stopFlipping()
                    }
                }
            })
        } else {
            if (mBinding.flipper.isFlipping) {
                mBinding.flipper.stopFlipping()
            }
        }
    }

    /**
     * With show true, the cached JSON is rendered if it parses. Otherwise the state is NO_NET for
     * code -9999 and LOAD_FAILED for any other code. With show false, the state is cleared.
     */
    private fun showHomeState(show: Boolean, code: Int) {
        if (show) {
            val jsonString = MMKV.defaultMMKV().getString("home_cache_v7_data", "")
            val data = JsonHelper.parseObjectSafely(jsonString, HomeTopData::class.java)
            if (data != null) {
                mBinding.pageState.state = PageStateLayout.Companion.State.NONE
                renderHomeData(data)
            } else {
                if (code == -9999) {
                    mBinding.pageState.state = PageStateLayout.Companion.State.NO_NET
                } else {
                    mBinding.pageState.state = PageStateLayout.Companion.State.LOAD_FAILED
                }
            }
        } else {
            mBinding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    // 设置加载状态
    private fun setLoadingState(loading: Boolean) {
        if (loading) {
            mBinding.pageState.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun hideLocationTips() {
        mBinding.flowBottom.visibility = View.GONE
    }

    private fun showLocationTips() {
        // Returns early when already visible so repeated status updates do not replay the fade.
        if (mBinding.flowBottom.visibility == View.VISIBLE) {
            return
        }
        mTipAnimator.apply {
            setFloatValues(0f, 1f)
            // A listener is added on each call that reaches here.
            addUpdateListener {
                mBinding.flowBottom.alpha = it.animatedFraction
            }
        }
        mBinding.flowBottom.visibility = View.VISIBLE
        mTipAnimator.start()
    }

    /**
     * Ignores repeats of the current position. The new value is stored even when hidden, but
     * MainActivity is told only while the fragment is visible.
     */
    private fun notifyHomeTab(status: Int) {
        if (status == mHomeViewModel.position) return
        mHomeViewModel.position = status
        if (isVisible && activity is MainActivity) {
            (activity as MainActivity).changeHomeTabOfSelectedStatus(status)
        }
    }

    private fun checkEvents() {
        activity?.let {
            // Both checks need a live activity and are skipped once the fragment is detached.
            EventManager.checkRegisterEvent(it, 100L)
            EventManager.checkLink(it)
        }
    }

    /**
     * Builds a centred 15sp tab label, passing two fixed colours to TabLayoutTextView.
     */
    private fun createTabView(text: String): View {
        val tvView =
            TabLayoutTextView(requireContext(), true, Color.parseColor("#1D2233"), Color.parseColor("#676C84"))
        tvView.gravity = Gravity.CENTER
        tvView.textSize = 15f
        tvView.text = text
        return tvView
    }
}
