package com.rendazo.sscm.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.sdk.android.push.CommonCallback
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.sscm.ui.scan.ScanActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.base.EmptyFragment
import com.rendazo.android.common.data.AdConfig
import com.rendazo.android.common.data.AppBottomTabConfigData
import com.rendazo.android.common.data.AppBottomTabConfigData.TabType
import com.rendazo.android.common.data.AppShareReqData
import com.rendazo.android.common.data.IMAccountData
import com.rendazo.android.common.data.ImageData
import com.rendazo.android.common.data.ImageLinkData
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.data.LinkTrackData
import com.rendazo.android.common.helper.badge.BadgeHelper
import com.rendazo.android.common.manager.message.CommonUserMsgManager
import com.rendazo.android.common.utils.DimenUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.android.common.view.NormalTabLayout
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.library.map.LocationManager
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MeMenuData
import com.rendazo.sscm.data.User
import com.rendazo.sscm.entity.ChangeHomeTabData
import com.rendazo.sscm.help.FragmentSwitcher
import com.rendazo.sscm.help.LinkClickTracker
import com.rendazo.sscm.help.ScanHelper
import com.rendazo.sscm.im.InsM
import com.rendazo.sscm.im.ui.center.ConversationFragment
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.message.MessageManager
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.manager.service.OnlineServiceManager
import com.rendazo.sscm.manager.umsg.UserMsgManager
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.messageservice.NetEaseQiyu
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.push.NotifyManager
import com.rendazo.sscm.setTrackedRouteClick
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import com.rendazo.sscm.showLoginExpiredDialog
import com.rendazo.sscm.ui.BaseActivity
import com.rendazo.sscm.ui.adapter.HomeDrawerMenuRvAdapter
import com.rendazo.sscm.ui.home.v7.Home7Fragment
import com.rendazo.sscm.ui.home.v7.HomeCacheHelper
import com.rendazo.sscm.ui.login.LoginActivity
import com.rendazo.sscm.ui.me.EditUserInfoActivity
import com.rendazo.sscm.ui.me.MeV2Fragment
import com.rendazo.sscm.ui.querydata.QueryDataCallback
import com.rendazo.sscm.ui.querydata.QueryDataV2Fragment
import com.rendazo.sscm.ui.querydata.QueryDataV3Fragment
import com.rendazo.sscm.ui.querydata.QueryDataV4Fragment
import com.rendazo.sscm.ui.view.BottomTabView
import com.rendazo.sscm.util.AliPushBindAccountError
import com.rendazo.sscm.util.AnalyticsUtils
import com.rendazo.sscm.util.AppInfoUtils
import com.rendazo.sscm.util.AppShareHelper
import com.rendazo.sscm.util.AppUpdateHelper
import com.rendazo.sscm.util.CrashReporter
import com.rendazo.sscm.util.DoubleBackExitHelper
import com.rendazo.sscm.util.Initializer
import com.rendazo.sscm.util.PageTracker
import app.activity.ActivityStackHolder
import app.binding.DrawerBinding
import app.binding.DrawerTabBinding
import app.common.ui.JsonHelper
import app.ext.postLinkEvent
import app.ext.reportError
import app.ext.trackLinkPage
import push.PushManager
import imageloader.ImageLoader

import com.tencent.mmkv.MMKV

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {
    private val mainViewModel by lazy {
        ViewModelProviders.of(this).get(MainViewModel::class.java)
    }

    private val binding by lazy {
        DrawerTabBinding.inflate(layoutInflater)
    }

    private val fragments = ArrayList<BaseFragment>()
    private val tabViews = ArrayList<BottomTabView>()

    private val tabViewsByType = hashMapOf<String, BottomTabView>()

    private var tabSwitcher: FragmentSwitcher? = null

    private val drawerBinding by lazy {
        DrawerBinding.inflate(LayoutInflater.from(this))
    }
    private var drawerLoaded = false

    companion object {
        const val HOME_TRACK_VERSION = "v6"
        private val homePageId = PageTracker.getPageIdByPageName(Home7Fragment::class.java.name)

        val pageId: String
            get() = homePageId.orEmpty()
        const val KEY_NOTIFICATION_EXTRA_MAP = "notification_extra"
    }

    private class LoginStateCollector(private val activity: MainActivity) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            onLoginStateChanged(value)
        }

        private suspend fun onLoginStateChanged(loggedIn: Boolean) {
            if (loggedIn) {
                activity.mainViewModel.fetchDrawerUserInfo()
                activity.binding.drawer.openDrawer(activity.binding.contentLayout)
            } else {
                activity.binding.drawer.closeDrawer(activity.binding.contentLayout)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.drawer_tab

    override fun setContentViewInternal() {
        setContentView(binding.root)
    }

    override fun init() {
        super.init()
        Initializer.initUploader(applicationContext)
        HomeCacheHelper.launchCacheHomeViewBinding(layoutInflater)
        tabSwitcher = FragmentSwitcher(R.id.frame_container, supportFragmentManager)
            .apply { mFragments = fragments }
        AnalyticsUtils.trackAppOpen()
        setupViews()
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launchWhenCreated {
            mainViewModel.drawerControllerFlow.collect(LoginStateCollector(this@MainActivity))
        }
        val sessionValid = !UserManager.userLiveData.value?.session.isNullOrEmpty()
        if (!sessionValid) {
            app.ext.reportError(Throwable("user not valid"))
            UserManager.logout()
            val intent = Intent(this, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("", "")
            startActivity(intent)
            finish()
        } else {
            // 用户无效时不要执行任何操作
            initEvents()
            mainViewModel.appBottomTabConfig.observeSafely(this) { data ->
                setLoading(false)
                if (data.code == 0 && !data.data.isNullOrEmpty()) {
                    showLoadState(false, -1)
                    buildTabs(data.data!!)
                } else {
                    showLoadState(true, data.code)
                    ToastUtils.show(if (data.code == 0) getString(R.string.data_exception) else data.msg)
                }
            }
            mainViewModel.imAccount.observeSafely(this) { data ->
                if (data.code == 0 && data.data != null) {
                    try {
                        InsM.checkLogin(this, data.data!!)
                        MMKV.defaultMMKV()
                            .encode(
                                "normal_im_account-" + UserManager.userLiveData.value?.code,
                                JsonHelper.toJson(data.data)
                            )
                    } catch (throwable: Throwable) {
                    }
                } else {
                    reloginImIfNeeded()
                    if (data.code == 0) {
                        app.ext.reportError(Throwable("InsM.login getAccount api failed, cause data is null"))
                    } else {
                        app.ext.reportError(Throwable("InsM.login getAccount api failed, errorCode=${data.code}, errorMsg=${data.msg}"))
                    }
                }
            }
            mainViewModel.splashAdConfig.observeSafely(this) { data ->
                if (data.code == 0) {
                    cacheSplashAd(data.data)
                }
            }
            LiveEventBus.get("tab_position", ChangeHomeTabData::class.java).observe(this) { data ->
                onChangeHomeTab(data)
            }
            try {
                observeUnreadMessages()
            } catch (throwable: Throwable) {
                reportError(Throwable("handlerConversationTabListener error", throwable))
            }
            mainViewModel.drawerUserInfo.observeSafely(this) { data ->
                if (data.code == 0) {
                    updateDrawer(data.data)
                } else if (binding.contentLayout.childCount == 0) {
                    mainViewModel.setDrawerController(false)
                    ToastUtils.show("请稍后再试")
                }
            }
            mainViewModel.fetchSplashAdConfig()
            loadHomeData()
        }
    }

    private fun loadHomeData() {
        showLoadState(false, -1)
        setLoading(true)
        mainViewModel.fetchAppBottomTabConfig()
    }

    private fun paramsBundle(data: AppBottomTabConfigData): Bundle {
        val bundle = Bundle()
        bundle.putString("param_poi", data.link?.params ?: "")
        return bundle
    }

    private fun buildTabs(tabData: List<AppBottomTabConfigData>) {
        for (data in tabData) {
            var fragment: BaseFragment? = null
            when (data.type) {
                TabType.Home.type,
                TabType.Home3.type,
                TabType.Home4.type,
                TabType.Home6.type,
                TabType.Home7.type -> {
                    fragment = Fragment.instantiate(
                        this,
                        Home7Fragment::class.java.name,
                        Bundle()
                    ) as Home7Fragment
                }

                TabType.Me.type, TabType.Me2.type -> {
                    fragment = Fragment.instantiate(
                        this,
                        MeV2Fragment::class.java.name,
                        Bundle()
                    ) as MeV2Fragment
                }

                TabType.QueryData.type, TabType.QueryDataV2.type -> {
                    fragment = Fragment.instantiate(
                        this,
                        QueryDataV2Fragment::class.java.name,
                        paramsBundle(data)
                    ) as QueryDataV2Fragment
                }

                TabType.QueryDataV3.type -> {
                    fragment = Fragment.instantiate(
                        this,
                        QueryDataV3Fragment::class.java.name,
                        paramsBundle(data)
                    ) as QueryDataV3Fragment
                }

                TabType.QueryDataV4.type -> {
                    fragment = Fragment.instantiate(
                        this,
                        QueryDataV4Fragment::class.java.name,
                        paramsBundle(data)
                    ) as QueryDataV4Fragment
                }

                TabType.Message.type -> {
                    fragment = Fragment.instantiate(
                        this,
                        ConversationFragment::class.java.name,
                        Bundle()
                    ) as ConversationFragment
                }

                TabType.Community.type -> {
                    fragment = Fragment.instantiate(
                        this,
                        EmptyFragment::class.java.name,
                        Bundle()
                    ) as EmptyFragment
                }

                TabType.AI.type -> {
                    val link = data.link
                    val icon = data.icon
                    val iconData = ImageData(url = icon)
                    val imageLink = ImageLinkData(iconData, link)
                    CommonUserMsgManager.setGuideLink(imageLink)
                    fragment = Fragment.instantiate(
                        this,
                        EmptyFragment::class.java.name,
                        Bundle()
                    ) as EmptyFragment
                }
            }
            if (fragment != null) {
                fragment.bottomTabConfig = data
                fragments.add(fragment)
                val tabView = BottomTabView.create(this, data)
                tabViews.add(tabView)
                val pageType = data.type
                if (pageType != null) {
                    tabViewsByType[pageType] = tabView
                }
            }
        }
        if (tabViews.isNotEmpty()) {
            binding.tabLayout.setItem(tabViews)
        }
        if (fragments.isNotEmpty()) {
            binding.tabLayout.setSelection(0)
            UserMsgManager.fetchUserMsg()
        }
        mainViewModel.fetchImAccount()
        UserManager.fetchCompleteUserData()
        handleNotificationIntent()
        PushManager.liveData.observe(this) { link: LinkData? ->
            // A push link opens once: taken off the holder, so a later main screen does not open it again.
            if (link != null) PushManager.liveData.value = null
            AppRouter.openLink(
                this,
                link
            )
        }
    }

    private fun initEvents() {
        LiveEventBus.get<Any>("http-user-expired").observe(this) { value: Any? ->
            onUserExpired(
                value
            )
        }
        LiveEventBus.get(
            "share",
            AppShareReqData::class.java
        ).observe(this) { data: AppShareReqData ->
            onShareEvent(
                data
            )
        }
        LiveEventBus.get("link", LinkData::class.java)
            .observe(this) { data: LinkData -> onLinkEvent(data) }
        val user = UserManager.userLiveData.value
        if (user != null) {
            NotifyManager.pushService?.addAlias(user.id, null)
            NotifyManager.pushService?.bindAccount(AppInfoUtils.buildType + user.id, AliPushBindCallback())
            CrashReporter.setUserId(user.code)
        }
        UserManager.userLiveData.observe(this) { value ->
            if (value != null) {
                NetEaseQiyu.setUserProfile(value.username, value.avatar, value.code)
                drawerLoaded = false
            }
        }
        UserManager.uploadUserInfoOnLocation(this)
        OnlineServiceManager.fetchConfig()
        MessageManager.fetchConfig()
        lifecycleScope.launch {
            delay(3000)
            AppUpdateHelper.checkUpdate(this@MainActivity)
        }
        InsM.totalUnreadData.observe(this) { updateBadge() }
        LocationManager.registerGpsReceiver()
    }

    private fun onUserExpired(value: Any?) {
        try {
            val activity = ActivityStackHolder.getInstance().stack.currentActivity
            showLoginExpiredDialog(activity)
        } catch (throwable: Throwable) {
            app.ext.reportError(Throwable("EXPIRED_BUS error", throwable))
        }
    }

    private fun onShareEvent(data: AppShareReqData) {
        try {
            val activity = ActivityStackHolder.getInstance().stack.currentActivity
            AppShareHelper.requestShareV2(activity, data)
        } catch (throwable: Throwable) {
            app.ext.reportError(Throwable("BUS_SHARE error", throwable))
        }
    }

    private fun onLinkEvent(data: LinkData) {
        try {
            val activity = ActivityStackHolder.getInstance().stack.currentActivity
            AppRouter.openLink(activity, data)
        } catch (throwable: Throwable) {
            app.ext.reportError(Throwable("BUS_LINK error", throwable))
        }
    }

    private fun setupViews() {
        val height = DimenUtils.dpToPx(this, 60f)
        binding.tabLayout.setTabViewHeight(height)
        binding.tabLayout.setTabClickListener(object : NormalTabLayout.OnTabClickListener {
            override fun onTabUnselected(tabView: View?) {
            }

            override fun onTabSelected(tabView: View?, position: Int, byUser: Boolean) {
                try {
                    val view = binding.tabLayout.getTab(position)
                    if (view is BottomTabView) {
                        val data = view.data
                        if (data != null) {
                            if (data.type == TabType.Community.type) {
                                ClickEventManager.upload("10764", null, "7640100", "7640101")
                                val link = data.link
                                if (link != null) {
                                    postLinkEvent(link)
                                }
                            } else if (data.type == TabType.AI.type) {
                                ClickEventManager.upload("10764", null, "7640100", "7640102")
                                val link = data.link
                                if (link != null) {
                                    postLinkEvent(link)
                                }
                            } else {
                                val f = fragments[position]
                                setStatusBarMode(f.getStatusBarMode())
                                if (byUser) {
                                    val linkData = f.bottomTabConfig
                                    LinkClickTracker.uploadLinkTrack(null, null, linkData?.link)
                                }
                                tabSwitcher?.selectFragment(position)
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    app.ext.reportError(Throwable("OnTabClick error", throwable))
                }

            }

            override fun onTabReselected(tabView: View?, position: Int) {
                try {
                    fragments.getOrNull(position)?.onFragmentVisible()
                } catch (th: Throwable) {
                    app.ext.reportError(Throwable("onClickAgain error", th))
                }
            }
        })
        binding.pageState.setOnReloadButtonClickListener(object :
            PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadHomeData()
            }
        })
        binding.drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                if (binding.contentLayout.childCount > 0 || drawerLoaded) {
                    return
                }
                drawerLoaded = true
                mainViewModel.fetchDrawerUserInfo()
            }

            override fun onDrawerOpened(drawerView: View) {}

            override fun onDrawerClosed(drawerView: View) {}

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
    }

    /**
     * 处理来自通知栏的点击
     */
    private fun handleNotificationIntent() {
        try {
            val extraMap = intent.getStringExtra(KEY_NOTIFICATION_EXTRA_MAP)
            if (!extraMap.isNullOrEmpty()) {
                NotifyManager.handleNotification(
                    intent.getStringExtra(KEY_NOTIFICATION_EXTRA_MAP)
                )
            } else {
                val notifyManager = NotifyManager
                if (notifyManager.pendingLink != null) {
                    AppRouter.openLink(this, notifyManager.pendingLink)
                    notifyManager.pendingLink = null
                }
            }
        } catch (throwable: Throwable) {
            app.ext.reportError(Throwable("onParseNotificationIntent error", throwable))
        }
    }

    private fun updateBadge() {
        try {
            val unreadCount = InsM.totalUnreadData.value?.toInt() ?: 0
            if (unreadCount > 0) {
                BadgeHelper.setBadgeCount(unreadCount)
            } else {
                BadgeHelper.clearBadge()
            }
        } catch (throwable: Throwable) {
            app.ext.reportError(Throwable("Main handle msg error", throwable))
        }
    }

    private fun showLoadState(visible: Boolean, errorCode: Int) {
        if (visible) {
            if (errorCode == -9999) {
                binding.pageState.state = PageStateLayout.Companion.State.NO_NET
            } else {
                binding.pageState.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            binding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun setLoading(show: Boolean) {
        if (show) {
            binding.pageState.state = PageStateLayout.Companion.State.LOADING
        } else {
            binding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun updateDrawer(userData: User?) {
        if (userData == null) {
            return
        }
        if (binding.contentLayout.childCount == 0) {
            binding.contentLayout.addView(
                drawerBinding.root, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
        drawerBinding.root.setOnTouchListener { _, _ -> true } // 拦截触摸事件
        ImageLoader.loadImageWithAspect(
            drawerBinding.ivBg,
            userData.memberInfo?.background
        )
        ImageLoader.loadImageWithDrawables(
            this,
            userData.avatar,
            R.drawable.avatar_default_img,
            drawerBinding.ivAvatar
        )
        drawerBinding.tvName.text = userData.username
        drawerBinding.tvEndTime.text = userData.memberInfo?.endTime
        ImageLoader.loadImageWithAspect(
            drawerBinding.ivVipTag,
            userData.memberInfo?.vipImage
        )
        drawerBinding.tvVipBtn.text = userData.memberInfo?.btn
        drawerBinding.tvName.setOnClickListener { view -> onUserNameClick(view) }
        drawerBinding.ivAvatar.setOnClickListener { view -> onAvatarClick(view) }
        drawerBinding.clVip.setTrackedRouteClick(
            userData.memberInfo?.link,
            homePageId
        )
        if (drawerBinding.rvMenu.adapter != null) {
            return
        }
        val adapter = HomeDrawerMenuRvAdapter()
        adapter.setOnItemClickListener { itemAdapter, view, position ->
            onDrawerMenuItemClick(itemAdapter, view, position)
        }
        drawerBinding.rvMenu.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        drawerBinding.rvMenu.adapter = adapter
        val items = ArrayList<MultiEntityWrapper<Any>>()
        if (userData.saas != null) {
            items.add(MultiEntityWrapper(userData.saas, 1))
        }
        userData.menus?.map { MultiEntityWrapper<Any>(it, 0) }?.let { items.addAll(it) }
        adapter.setNewInstance(items)
    }

    private fun onUserNameClick(view: View) {
        LinkTrackData("5150200", "5150201").trackLinkPage(homePageId)
        val intent = Intent(this, EditUserInfoActivity::class.java)
        intent.putExtra("", "")
        startActivity(intent)
    }

    private fun onAvatarClick(view: View) {
        val intent = Intent(this, EditUserInfoActivity::class.java)
        intent.putExtra("", "")
        startActivity(intent)
    }

    private fun onDrawerMenuItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as MultiEntityWrapper<*>
        if (item.data is MeMenuData) {
            binding.drawer.closeDrawer(binding.contentLayout, false)
            val data = item.data as MeMenuData
            LinkClickTracker.uploadLinkTrack(homePageId, data.name, data.link)
            data.link?.let { postLinkEvent(it) }
        }
    }

    /**
     * 缓存开屏广告配置，并预加载其资源
     */
    private fun cacheSplashAd(adConfig: AdConfig?) {
        if (adConfig == null) {
            MMKV.defaultMMKV().encode("splash_advertising_config_" + UserManager.userLiveData.value?.id, "")
            return
        }
        if (adConfig.resourceType == 0) {
            Glide.with(this).load(adConfig.resourceUrl).preload()
        }
        if (adConfig.resourceType == 1) {
            adConfig.cover?.let { Glide.with(this).load(it).preload() }
        }
        val str = JsonHelper.toJson(adConfig)
        MMKV.defaultMMKV().encode("splash_advertising_config_" + UserManager.userLiveData.value?.id, str)
    }

    override fun onBackPressed() {
        try {
            if (fragments.isNotEmpty()) {
                val current = fragments[binding.tabLayout.selectionPosition]
                if (current.onBackPressed()) {
                    return
                }
            }
        } catch (throwable: Throwable) {
            app.ext.reportError(Throwable("onBackPressed error", throwable))
        }
        DoubleBackExitHelper.handleBack(
            touchAgain = {
                ToastUtils.showLong(getString(R.string.toast_press_again_to_exit))
            },
            finish = {
                @Suppress("DEPRECATION") super.onBackPressed()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        try {
            if (fragments.isNotEmpty()) {
                val current = fragments[binding.tabLayout.selectionPosition]
                setStatusBarMode(current.getStatusBarMode())
                UserMsgManager.fetchUserMsg()
            }
            UserManager.refreshUserInfo(this)
        } catch (throwable: Throwable) {
            app.ext.reportError(Throwable("setStatusBarMode error", throwable))
        }
    }

    private fun reloginImIfNeeded() {
        LogUtils.d("checkIMRelogin")
        try {
            val json = MMKV.defaultMMKV()
                .decodeString("normal_im_account-" + UserManager.userLiveData.value?.code)
            if (!json.isNullOrEmpty()) {
                val account = JsonHelper.fromJson(json, IMAccountData::class.java)
                InsM.checkLogin(this, account)
            }
        } catch (throwable: Throwable) {
            reportError(Throwable("checkImReLogin error"))
        }
    }

    fun changeHomeTabOfSelectedStatus(flushingStatus: Int) {
        if (binding.tabLayout.selectionPosition != 0) {
            return
        }
        val bottomTabView = binding.tabLayout.getTab(0)
        if (bottomTabView !is BottomTabView) {
            return
        }
        bottomTabView.data?.let {
            val icon = if (flushingStatus == 1) it.flushIcon else it.toTopIcon
            bottomTabView.changeIcon(icon)
        }
    }

    private fun observeUnreadMessages() {
        mainViewModel.unreadCountData.observe(this) {
            try {
                val count = (InsM.totalUnreadData.value ?: 0L) + UserMsgManager.getTotalUnreadCount()
                mainViewModel.setBadgeCount(tabViewsByType[TabType.Message.type], count.toInt())
            } catch (throwable: Throwable) {
            }
        }
        mainViewModel.unreadCountData.removeSource(InsM.totalUnreadData)
        mainViewModel.unreadCountData.removeSource(UserMsgManager.userMsgInfoLiveData)
        mainViewModel.unreadCountData.addSource(InsM.totalUnreadData) { count ->
            LogUtils.d("----InsM.totalUnreadCountLiveData:$count")
            mainViewModel.unreadCountData.postValue(count.toInt())
        }
        mainViewModel.unreadCountData.addSource(UserMsgManager.userMsgInfoLiveData) {
            mainViewModel.unreadCountData.postValue((InsM.totalUnreadData.value ?: 0L).toInt())
        }
        mainViewModel.setBadgeCount(
            tabViewsByType[TabType.Message.type],
            InsM.totalUnreadData.value?.toInt() ?: 0
        )
    }

    private fun onChangeHomeTab(data: ChangeHomeTabData) {
        try {
            LogUtils.d("main tab setSelection with data=$data")
            for ((index, fragment) in fragments.withIndex()) {
                val tabType = data.tabType ?: continue
                if (tabType == fragment.bottomTabConfig?.type ||
                    (fragment.bottomTabConfig?.type != TabType.Message.type &&
                        fragment.bottomTabConfig?.type?.contains(tabType) == true)
                ) {
                    data.data?.let {
                        fragment.arguments?.putParcelable("key_track_data", it.trackData)
                    }
                    binding.tabLayout.post { handleHomeTabParams(data, index, fragment) }
                    return
                }
            }
        } catch (throwable: Throwable) {
            reportError(
                Throwable("main tab setSelection failed with index=$data", throwable)
            )
        }
    }

    private fun handleHomeTabParams(data: ChangeHomeTabData, index: Int, fragment: BaseFragment) {
        try {
            data.data?.let {
                val params = it.params
                if (params != null && (fragment is QueryDataV2Fragment || fragment is QueryDataV3Fragment || fragment is QueryDataV4Fragment)) {
                    if (fragment.isAdded) {
                        if (fragment is QueryDataCallback) {
                            fragment.arguments?.putString("param_poi", params)
                            fragment.reloadData()
                        }
                    } else {
                        fragment.arguments?.putString("param_poi", params)
                    }
                }
            }
            binding.tabLayout.setSelection(index)
        } catch (throwable: Throwable) {
        }
    }

    override fun onDestroy() {
        tabSwitcher?.removeAllFragments()
        LocationManager.unregisterGpsReceiver()
        HomeCacheHelper.clearCachedBinding()
        super.onDestroy()
    }


    class AliPushBindCallback : CommonCallback {
        /**
         * 绑定用户账号失败
         *
         * @param errorCode    错误码
         * @param errorMessage 错误信息
         */
        override fun onFailed(errorCode: String?, errorMessage: String?) {
            app.ext.reportError(
                AliPushBindAccountError("pushService bindAccount onFailed with errorCode=$errorCode, errorMessage=$errorMessage")
            )
        }

        /**
         * 绑定账号成功
         *
         * @param response 返回字符串
         */
        override fun onSuccess(response: String?) {
            LogUtils.i("pushService bindAccount onSuccess with response=$response")
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            ScanHelper.handleScanResult(data?.getStringExtra(ScanActivity.SCAN_RESULT))
        }
    }
}
