package com.rendazo.sscm.ui.me

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.UnreadCountChangeListener
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.android.common.view.PageStateLayout.Companion.State
import com.rendazo.sscm.R
import com.rendazo.sscm.community.manager.PublishManager
import com.rendazo.sscm.data.CommunityInfoData
import com.rendazo.sscm.data.CommunityRefreshData
import com.rendazo.sscm.data.HomeVpData
import com.rendazo.sscm.data.MeMainMenuItemData
import com.rendazo.sscm.data.MePageData
import com.rendazo.sscm.data.MeToolMenuItemData
import com.rendazo.sscm.data.MemberInfo
import com.rendazo.sscm.getColor
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.router.AppRouterFacade
import com.rendazo.sscm.messageservice.NetEaseQiyu
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.ui.adapter.me.MeV2BannerAdapter
import com.rendazo.sscm.ui.adapter.me.MeV2InfoRvAdapter
import com.rendazo.sscm.ui.adapter.me.MeV2MainMenuRvAdapter
import com.rendazo.sscm.ui.adapter.me.MeV2MenuAdapter
import com.rendazo.sscm.ui.adapter.me.MeV2TopMenuAdapter
import com.rendazo.sscm.ui.me.view.MeBottomVpAdapter
import app.common.ui.DrawableHelper
import app.media.util.CountFormatter
import app.image.GlideImageLoader
import click.ClickThrottle
import click.OnItemClickListener2
import click.ViewClickListener
import grid.GridSpaceDecoration
import decoration.SpaceItemDecoration
import databinding.FragmentMeV2Binding
import utils.DensityUtils
import app.ext.ErrorReporter
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

/**
 * “我的”页面
 */
class MeV2Fragment : BaseFragment(), ViewClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    companion object

    /**
     * Inflated once per fragment instance. createView returns its root, and getLayoutId
     * returns -1.
     */
    private val binding: FragmentMeV2Binding by lazy { FragmentMeV2Binding.inflate(layoutInflater) }
    private var viewModel: MeViewModelV2? = null
    private val vp2Adapter by lazy { MeBottomVpAdapter() }
    private val unreadListener = UnreadCountChangeListener { onUnreadCountChange(it) }
    private lateinit var menuAdapter: MeV2MenuAdapter
    private lateinit var topMenuAdapter: MeV2TopMenuAdapter
    private lateinit var bannerAdapter: MeV2BannerAdapter
    private val mainMenuAdapter by lazy { MeV2MainMenuRvAdapter() }
    private val infoAdapter by lazy { MeV2InfoRvAdapter() }
    private var scrollOffset = 0

    /**
     * Item types 1 to 3 match tabs 0 to 2 by index.
     */
    private val vpItems = listOf(
        HomeVpData(1),
        HomeVpData(2),
        HomeVpData(3),
    )

    /**
     * Set by the first successful bind. It decides between the loading page and a silent reload,
     * and between the error page and a toast. It also gates reloading on resume and the one-time
     * initial community refresh.
     */
    private val dataLoaded = AtomicBoolean(false)

    override fun getLayoutId(): Int {
        return -1
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    /**
     * The view model is scoped to the activity and observed with the activity as owner. If the
     * host is not a ComponentActivity, viewModel stays null and loadData does nothing.
     */
    override fun initView() {
        (activity as? ComponentActivity)?.let { activity ->
            ViewModelProvider(activity).get(MeViewModelV2::class.java).apply {
                // Any emission ends the refresh spinner started by requestCommunityRefresh. The
                // count value itself is not read here.
                orderCount.observe(activity) {
                    onRefreshingChanged(it)
                }
                mePageResult.observeSafely(activity) { pageData ->
                    showLoading(false)
                    pageData.data?.apply {
                        bindPageData(this)
                    } ?: run {
                        if (!dataLoaded.get()) {
                            // The error page appears only before any data has bound. After that, a
                            // failed reload keeps the old content and just shows a toast.
                            showErrorState(true, pageData.code)
                        }
                        ToastHelper.showErrorToast(pageData.msg ?: StringUtils.getString(R.string.toast_request_fail))
                    }
                }
            }.let { viewModel = it }
            LogUtils.info("MeFragment initData mMeViewModel=$viewModel")
        }
        Unicorn.addUnreadCountChangeListener(unreadListener, true)//监听未读消息数
        loadData()
    }

    override fun initData(bundle: Bundle?) {
        binding.refreshLayout.setColorSchemeColors(
            DrawableHelper.resolveColor(
                context, R.color.colorPrimary
            )
        )
        initInfoList()
        initTopMenu()
        binding.refreshLayout.setOnRefreshListener(this)
        initMenu()
        initMainMenu()
        binding.ivAvatar.setOnClickListener(this)//头像、昵称
        binding.tvName.setOnClickListener(this)
        binding.btnEdit.setOnClickListener(this)
        binding.btnVipAction.setOnClickListener(this)
        binding.pageState.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadData()
            }
        })
        initAppBar()
        initTabs()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
    }

    override fun onRefresh() {
        loadData()
        // Pull-to-refresh reloads the page and restarts the community list as an initial load.
        requestCommunityRefresh(true)
    }

    override fun onBackPressed() = false

    override fun onDestroy() {
        // Passing false undoes the registration made in initView with true.
        Unicorn.addUnreadCountChangeListener(unreadListener, false)
        PublishManager.reset()
        super.onDestroy()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // The first load comes from initView. Resume reloads only once data has bound at least
        // once.
        if (dataLoaded.get()) {
            loadData()
            requestCommunityRefresh()
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.iv_avatar, R.id.tv_name, R.id.btn_edit -> {
                ClickEventManager.upload(
                    "10593",
                    null,
                    "5930100",
                    "5930101",
                )
                activity?.let {
                    val intent = Intent(it, EditUserInfoActivity::class.java)
                    intent.putExtra("", "")
                    it.startActivity(intent)
                }
            }

            R.id.communicate -> {
                NetEaseQiyu.openServiceActivityWithCached(activity)
            }

            R.id.btn_vip_action -> {
                ClickEventManager.upload(
                    "10593",
                    null,
                    "5930200",
                    "5930202",
                )
                viewModel?.mePageResult?.value?.data?.memberInfo?.link?.apply { DensityUtils.openLink(this) }
            }
            binding.ivVip.id->{
                ClickEventManager.upload(
                    "10593",
                    null,
                    "5930200",
                    "5930202",
                )
                viewModel?.mePageResult?.value?.data?.memberInfo?.link?.apply { DensityUtils.openLink(this) }
            }
        }
    }

    private fun onRefreshingChanged(integer: Int?) {
        binding.refreshLayout.isRefreshing = false
    }

    private fun bindPageData(pageData: MePageData) {
        // 个人信息
        binding.tvName.text = pageData.username
        GlideImageLoader.loadImageFromFragment(
            this,
            pageData.avatar,
            R.drawable.avatar_default,
            binding.ivAvatar
        )
        // 顶部链接
        topMenuAdapter.data.clear()
        // Null components leave the top menu empty.
        pageData.functionalComponents?.apply { topMenuAdapter.data.addAll(this) }
        topMenuAdapter.notifyDataSetChanged()
        // The top-menu items were just replaced, so the current unread count is applied to them
        // again.
        updateUnreadCount(Unicorn.getUnreadCount())//刷新的时候主动更新一下
        // 业务模块链接标题
        viewModel?.userInfo?.value = pageData.dataLink
        viewModel?.vipInfo?.value = pageData.brandLink
        viewModel?.couponCount?.value = pageData.communityLink
        //会员信息
        updateMemberInfo(pageData.member, pageData.memberInfo)
        //业务模块
        updateMenu(pageData.businessComponents)
        //业务统计
        updateMainMenu(pageData.businessStatisticsComponents)
        //常用工具
        updateBanner(pageData.tool)
        //社区统计
        updateCommunityInfo(pageData.communityInfoResp)

        if (!dataLoaded.get()) {
            // The first successful bind also starts the community list with isInit = true.
            dataLoaded.set(true)
            requestCommunityRefresh(true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateMenu(data: List<ColumnData>?) {
        menuAdapter.data.clear()
        if (data != null) {
            // With two or fewer entries the adapter is rebuilt with the item_me_menu layout.
            // initMenu replaces both the adapter and its click listener.
            if (data.size <= 2) {//两项及以下时改用另一种条目布局
                initMenu(true)
            }
            menuAdapter.data.addAll(data)
        }
        menuAdapter.notifyDataSetChanged()
    }

    private fun updateBanner(data: List<MeToolMenuItemData>?) {
        binding.clMenu.visibility = if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
        data?.apply {
            // The tool list is split into chunks of 4, and the banner adapter is
            // rebuilt on every bind.
            bannerAdapter = MeV2BannerAdapter(chunked(4) { it.toMutableList() })
            binding.banner.adapter = bannerAdapter
            binding.banner.setIndicator(binding.indicator, false)
            binding.banner.isAutoLoop(false)
            binding.banner.setIndicatorSelectedColor(
                Color.parseColor("#FF347FFF"))
            binding.banner.setIndicatorNormalColor(
                Color.parseColor("#FFE4E7ED"))
            binding.banner.setIndicatorSelectedWidth(DensityUtils.dp(10))
            binding.banner.setIndicatorRadius(DensityUtils.dp(2))
            binding.banner.setIndicatorNormalWidth(DensityUtils.dp(4))
            binding.banner.setIndicatorHeight(DensityUtils.dp(4))
        }
    }

    private fun updateCommunityInfo(data: CommunityInfoData?) {
        binding.communityInfo.tvFollowNum.text = CountFormatter.formatCountOrZero(data?.followNum)
        binding.communityInfo.tvFansNum.text = CountFormatter.formatCountOrZero(data?.beFollowNum)
        binding.communityInfo.tvLikeNum.text = CountFormatter.formatCountOrZero(data?.beFavoriteLikeNum)
        // These listeners capture the data from this bind. A null data makes the clicks do
        // nothing.
        binding.communityInfo.followClick.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                data?.followLink?.let { DensityUtils.openLink(it) }
            }
        })
        binding.communityInfo.fansClick.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                data?.fansLink?.let { DensityUtils.openLink(it) }
            }
        })

    }


    private fun updateMainMenu(data: List<MeMainMenuItemData>?) {
        // When the list is empty the old adapter data is left in place, only hidden.
        if (data.isNullOrEmpty()) {
            binding.rvMainMenu.visibility = View.GONE
            return
        }
        binding.rvMainMenu.visibility = View.VISIBLE
        mainMenuAdapter.data.clear()
        mainMenuAdapter.addData(data)

    }

    private fun updateUnreadCount(count: Int) {
        topMenuAdapter.data.forEachIndexed { index, item ->
            val columnData = item as ColumnData
            // Only the item whose link url is "ONLINE_SERVICE" carries the unread badge. The cast
            // assumes every top-menu item is a ColumnData.
            if (columnData.link?.url == "ONLINE_SERVICE") {
                columnData.unreadNumber = count
                topMenuAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun showErrorState(loadFailed: Boolean, code: Int) {
        if (loadFailed) {
            // Code -9999 shows the no-network page. Any other code shows load-failed.
            if (code == -9999) {
                binding.pageState.state = State.NO_NET
            } else {
                binding.pageState.state = State.LOAD_FAILED
            }
        } else {
            binding.pageState.state = State.NONE
        }
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            binding.pageState.state = State.LOADING
        } else {
            binding.pageState.state = State.NONE
        }
    }

    private fun onUnreadCountChange(count: Int) {
        // This runs from the Unicorn callback, so a failure is reported instead of thrown.
        try {
            updateUnreadCount(count)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onUnreadCountChange error", e))
        }
    }

    private fun loadData() {
        if (!dataLoaded.get()) {
            // The full loading page appears only on the first load. Later reloads keep the current
            // content on screen.
            showLoading(true)
        }
        viewModel?.getMePage()
    }

    private fun requestCommunityRefresh(isInit: Boolean = false) {
        val vm = viewModel ?: return
        // Turns the pull-to-refresh spinner on. Only the unreadCount observer in initView turns it
        // off again. Does nothing if viewModel was never set.
        binding.refreshLayout.isRefreshing = true
        // currentItem indexes vpItems directly, so the pager order must match vpItems and the tab
        // titles in initTabs.
        vm.walletInfo.postValue(CommunityRefreshData(isInit, vpItems[binding.viewPager.currentItem].itemType))
    }

    private fun initMenu(member: Boolean = false) {
        menuAdapter = MeV2MenuAdapter(if (member) R.layout.item_me_menu else R.layout.item_me_menu_v5_1)
        binding.rvMenu.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMenu.adapter = menuAdapter
        menuAdapter.setOnItemClickListener { _, _, position ->
            if (ClickThrottle.isThrottled("MeItem$position")) return@setOnItemClickListener
            // Position 0 sends "5930301" and position 2 sends "5930303".
            val label = "593030${position + 1}"
            ClickEventManager.upload(
                "10593",
                null,
                "5930300",
                label
            )
            AppRouterFacade.goByLink(
                activity, menuAdapter.data[position].link
            )
        }
        // initMenu can run again from updateMenu. This check keeps the 7dp spacing from stacking
        // up.
        if (binding.rvMenu.itemDecorationCount <= 0) {
            binding.rvMenu.addItemDecoration(SpaceItemDecoration(DensityUtils.dp(7)))
        }

    }

    private fun initTopMenu() {
        topMenuAdapter = MeV2TopMenuAdapter()
        topMenuAdapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                ClickEventManager.upload(
                    "10593",
                    null,
                    "5930100",
                    "593010" + (position + 2)
                )
                val columnData = topMenuAdapter.getItem(position)
                columnData.link?.let { DensityUtils.openLink(it) }
            }
        })
        binding.rvTopMenu.adapter = topMenuAdapter
        binding.rvTopMenu.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTopMenu.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // Adds a 10dp gap before every item except the first.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.set(DensityUtils.dp(10), 0, 0, 0)
                }
            }
        })
    }

    private fun initInfoList() {
        binding.rvInfo.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvInfo.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Unlike the top menu, every item gets the 25dp left gap, including the first.
                outRect.set(DensityUtils.dp(25), 0, 0, 0)
            }
        })
        binding.rvInfo.adapter = infoAdapter
        infoAdapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val link = infoAdapter.data[position].link
                link?.apply {
                    DensityUtils.openLink(this)
                }
            }
        })
    }

    private fun initMainMenu() {
        // Keeps the grid from taking nested scrolls, so the outer layout and app bar handle
        // scrolling.
        binding.rvMainMenu.isNestedScrollingEnabled = false
        binding.rvMainMenu.layoutManager = GridLayoutManager(context, 4)
        binding.rvMainMenu.addItemDecoration(
            GridSpaceDecoration(verticalSpacing = DensityUtils.dp(14), includeEdge = true, spanCount = 4)
        )
        binding.rvMainMenu.adapter = mainMenuAdapter
        mainMenuAdapter.setOnItemClickListener { _, _, position ->
            val link = mainMenuAdapter.data[position].link
            link?.apply {
                DensityUtils.openLink(this)
            }
        }
    }

    private fun initTabs() {
        val tabs = listOf("我的发布", "收藏", "赞过")
        // A limit of 2 keeps all three pages alive.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = vp2Adapter
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabStyle(tab, true)
                ClickEventManager.upload(
                    "10593",
                    null,
                    "5930700",
                    "593070" + (tab.position + 1),
                )
                requestCommunityRefresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
        vp2Adapter.setData(vpItems.toMutableList())
        binding.tabLayout.setSelectedTabIndicator(R.drawable.shape_me_tab)
        // Each tab gets a TextView titled from tabs by position. tabs and vpItems must have the
        // same length.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, true) { tab, pos ->
            tab.customView = createTabView(tabs[pos], pos)
        }.attach()
    }

    private fun createTabView(title: String, pos: Int) =
        TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            setTextColor(
                getColor(
                    R.color.black
                )
            )
            textSize = 14f
            // Tab 0 starts out selected, so it is bold from creation. Later changes go through
            // updateTabStyle.
            if (pos == 0) {
                setTypeface(Typeface.DEFAULT_BOLD)
            }
            text = title
        }

    private fun initAppBar() {
        binding.refreshLayout.discardInterceptTouchEvent = {
            //滑动的布局和tab不在一个层级，这样写需要判断下当前滑动是否滑动到了顶部。如果在，我们才拦截事件，否则不拦截
            !KeyboardUtils.isTouchOutsideView(binding.clTabContent, it) && scrollOffset != 0
        }
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        })
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        scrollOffset = verticalOffset
        // For example, a totalScrollRange of 300 and an offset of -150 give an alpha of 0.5. A
        // fully collapsed bar gives 0.
        binding.ivTop.alpha = 1f - (abs(verticalOffset) / (appBarLayout.totalScrollRange * 1f))
    }

    private fun updateTabStyle(tab: TabLayout.Tab, isSelected: Boolean) {
        val tabTextView = (tab.customView as? TextView) ?: return
        tabTextView.setTextColor(
            if (isSelected) getColor(R.color.black)
            else Color.parseColor("#676C84")
        )
        tabTextView.setTypeface(if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
    }

    private fun updateMemberInfo(isMember: Boolean?, memberInfo: MemberInfo?) {
        GlideImageLoader.loadImageWithCorners(
            binding.ivTop,
            memberInfo?.bigBackground
        )
        // Members get a gold name color, everyone else white.
        binding.tvName.setTextColor(if (isMember == true)Color.parseColor("#FFFFD9A7") else Color.parseColor("#FFFFFFFF"))
        binding.tvDesc.text = memberInfo?.desc
        binding.tvEndTime.text = memberInfo?.endTime
        GlideImageLoader.loadImageWithCorners(
            binding.btnVipAction,
            memberInfo?.btnPath
        )
        if (isMember == true) {//如果是会员 显示会员的那个图标
            binding.imgVip.visibility = View.VISIBLE
            GlideImageLoader.loadImageWithCorners(
                binding.imgVip,
                memberInfo?.vipIcon
            )
        } else {
            binding.imgVip.visibility = View.GONE
        }
        // Click listeners are set again on every bind. ivVip and btnVipAction open the same member
        // link.
        binding.btnVipAction.setOnClickListener(this)
        binding.ivVip.setOnClickListener(this)
        GlideImageLoader.loadImageWithMask( binding.ivVip,memberInfo?.vipStatusImage)
        // An empty background keeps whatever image was loaded before. Loading also needs the
        // fragment to be attached to an activity.
        if (!memberInfo?.background.isNullOrEmpty()) {
            activity?.apply {
                GlideImageLoader.loadImage(this, memberInfo?.background, binding.ivVipBackground)
            }
        }
        // Members get a colored avatar border and non-members a zero-width border. vipBadge is
        // hidden in both cases.
        if (isMember == true) {
            binding.ivAvatar.borderColor = Color.parseColor("#F8C180")
            binding.vipBadge.visibility = View.GONE
        } else {
            binding.ivAvatar.borderWidth = 0
            binding.vipBadge.visibility = View.GONE
        }
        // A null list keeps the previous info items.
        memberInfo?.infoModelList?.let {
            infoAdapter.setNewInstance(it.toMutableList())
        }
    }

}
