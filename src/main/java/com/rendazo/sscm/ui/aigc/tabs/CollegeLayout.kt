/*
 * Shows a three-tab page whose tabs are jump points in one vertical list rather than separate
 * pages: a header view holds the subscription card and grid, a recommendation section and the
 * heading of a paged info feed, and the feed items follow below. initData gets the activity-scoped
 * AigcViewModel, observes its LiveData and starts the first loads. Results flow into the bind
 * methods, which fill the header and hand feed pages to the load-more controller. Scrolling and
 * tab selection drive each other through scrollOffset and scrollState. Clicks post links and
 * upload click events.
 */
package com.rendazo.sscm.ui.aigc.tabs

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.SpanUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.data.CollegeInfo
import com.rendazo.sscm.data.CollegeSubscribeData
import com.rendazo.sscm.data.RecommendSubjectV2Resp
import com.rendazo.sscm.data.RecommendSubscribeData
import com.rendazo.sscm.data.SubscribeData
import com.rendazo.sscm.getColor
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.ui.aigc.AigcViewModel
import com.rendazo.sscm.ui.aigc.adapter.CollegeInfoAdapter
import com.rendazo.sscm.ui.aigc.adapter.CollegeRecommendAdapter
import com.rendazo.sscm.ui.aigc.adapter.CollegeSubscribeAdapter
import app.binding.CardItemBinding
import app.binding.PanelBinding
import app.binding.ProfileBinding
import databinding.TabItemBinding
import app.binding.TabPageBinding
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.ext.postLinkEvent
import imageloader.ImageLoader
import initializer.DataInitializer
import app.common.ui.LoadMoreController

/**
 * Nothing loads until initData runs; the constructor only builds views and wires listeners.
 */
class CollegeLayout : FrameLayout, DataInitializer {

    /**
     * Fills the subscription grid in the header. While its list is empty it shows the panel
     * inflated in initViews, which bindRecommendSection fills.
     */
    private val subscribeAdapter = CollegeSubscribeAdapter()

    /**
     * Backs the main list. infoHeadBinding.root is its header at adapter position 0 and the feed
     * items follow, so section tops inside the header double as scroll positions.
     */
    private val infoAdapter = CollegeInfoAdapter()

    private val recommendAdapter = CollegeRecommendAdapter()

    /**
     * Created on first use, which is in initViews when its load-more listener is set. It turns
     * page requests into viewModel.loadCollegeInfoPage calls and receives each loaded page from
     * bindSchoolList.
     */
    private val loadMoreHelper by lazy {
        LoadMoreController(infoAdapter)
    }

    /**
     * Last subscription data that was bound. It stays null until the first successful load, which
     * stops onRefreshStateChanged from reloading early and makes checkEmptyAndSelectTab treat the
     * subscription list as empty.
     */
    private var subscribeData: CollegeSubscribeData? = null

    /**
     * Vertical scroll of the main list in pixels. It is summed from onScrolled deltas, set by hand
     * when a tab jumps the list, and compared with header section tops to pick a tab.
     */
    private var scrollOffset = 0

    /**
     * Last RecyclerView scroll state. 0 is the idle state, and it is the only state in which
     * selecting a tab moves the list.
     */
    private var scrollState = 0

    /**
     * Set once the first-tab selection has been posted and never cleared, so that selection
     * happens at most once for this view.
     */
    private var initialTabPosted = false

    private var viewModel: AigcViewModel? = null

    /**
     * Header view of infoAdapter. Its headerLayout and rowOne tops mark where the second and third
     * tabs' sections begin.
     */
    private val infoHeadBinding: ProfileBinding

    private lateinit var binding: TabPageBinding

    constructor(context: Context) : this(context, null)

    /**
     * With no child present, inflates the page, adds it and wires all views; otherwise it binds to
     * the existing first child. The header is inflated in both branches because it is a val that
     * must be assigned.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        val count = childCount
        if (count == 0) {
            binding = TabPageBinding.inflate(inflater, this, false)
            infoHeadBinding = ProfileBinding.inflate(inflater, this, false)
            addView(binding.root)
            initViews()
        } else {
            binding = TabPageBinding.bind(getChildAt(0))
            infoHeadBinding = ProfileBinding.inflate(inflater, this, false)
        }
    }

    /**
     * Sets up the recommendation list inside the header. A tap on an item and a tap on its
     * originText child go to separate handlers, which use different links and event codes.
     */
    private fun initRecommendList() {
        recommendAdapter.addChildClickViewIds(R.id.originText)
        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            onRecommendItemClick(adapter, view, position)
        }
        recommendAdapter.setOnItemChildClickListener { adapter, view, position ->
            onRecommendItemChildClick(adapter, view, position)
        }
        val recyclerView = infoHeadBinding.listView
        val layoutManager = RecommendGridLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = recommendAdapter
        recyclerView.hasFixedSize()

        // The count is checked so that running this setup again does not stack a second spacing
        // decoration.
        if (recyclerView.itemDecorationCount == 0) {
            val itemDecoration = ItemSpaceDecoration()
            recyclerView.addItemDecoration(itemDecoration)
        }
    }

    /**
     * Posts the item's subjectLink when present and always uploads the click with its subjectId.
     */
    private fun onRecommendItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = recommendAdapter.getItem(position)
        item.subjectLink?.let {
            it.postLinkEvent()
        }
        ClickEventManager.upload("10529", item.subjectId?.toString(), "5290500", "5290501")
    }

    /**
     * Only the originText child id is registered, so only that id is handled here; it posts
     * detailLink and reports sectionId.
     */
    private fun onRecommendItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = recommendAdapter.getItem(position)
        when (view.id) {
            R.id.originText -> {
                item.detailLink?.let {
                    it.postLinkEvent()
                }
                ClickEventManager.upload("10529", item.sectionId?.toString(), "5290500", "5290502")
            }
        }
    }

    /**
     * Adds the three tabs in a fixed order. Indexes 0, 1 and 2 are matched in onMyScrolled and
     * onMyTabSelected, so adding or reordering tabs must change those as well. Only selection is
     * handled; reselecting a tab does nothing.
     */
    private fun initTabs() {
        val strings = listOf("我的订阅", "推荐", "最新资讯")
        binding.tabLayout.run {
            val tab1 = newTab().setCustomView(createTabView(strings[0]))
            addTab(tab1)
            val tab2 = newTab().setCustomView(createTabView(strings[1]))
            addTab(tab2)
            val tab3 = newTab().setCustomView(createTabView(strings[2]))
            addTab(tab3)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.onMyTabSelected()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }
            })
        }
        // The first added tab is already selected before the listener exists, so its style is
        // applied here by hand.
        updateTabStyles(0)
    }

    /**
     * Builds the tabs, the subscription grid with its empty panel, the main list with its header
     * and load-more hook, and the scroll listener that feeds scrollState and onMyScrolled.
     */
    private fun initViews() {
        initTabs()

        val gridView = infoHeadBinding.gridView
        val layoutManager = SubscribeGridLayoutManager(context)
        gridView.layoutManager = layoutManager
        subscribeAdapter.setOnItemClickListener { adapter, view, position ->
            onSubscribeItemClick(adapter, view, position)
        }
        gridView.adapter = subscribeAdapter
        gridView.hasFixedSize()
        val inflater = LayoutInflater.from(context)
        val panelBinding = PanelBinding.inflate(inflater)

        // This panel shows whenever the subscription list is empty. bindRecommendSection later
        // finds it again through emptyLayout and fills it.
        subscribeAdapter.setEmptyView(panelBinding.root)

        val mInfoHeadBinding = ProfileBinding.inflate(inflater)

        // Page numbers come from loadMoreHelper, and the results come back through the
        // collegeInfoPage observer in initData.
        loadMoreHelper.setOnLoadMoreListener { page ->
            viewModel?.loadCollegeInfoPage(page)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Making the profile layout the list header means its child tops are distances from the
        // start of the list, and the scroll-to-tab logic relies on that.
        infoAdapter.setHeaderView(infoHeadBinding.root)
        infoAdapter.setOnItemClickListener { adapter, view, position ->
            onInfoItemClick(adapter, view, position)
        }
        binding.recyclerView.adapter = infoAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Only records the state. onMyTabSelected reads it to skip jumping while the list is
            // being dragged or is settling.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                LogUtils.log("onScrollStateChanged newState=$newState")
                scrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                onMyScrolled(recyclerView, dx, dy)
            }
        })
        initRecommendList()
    }

    /**
     * Casts the item to SubscribeData, so the grid must hold only that type. It posts the item's
     * link if there is one and uploads the click with its id.
     */
    private fun onSubscribeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as SubscribeData
        data.link?.let {
            it.postLinkEvent()
        }
        ClickEventManager.upload("10529", data.id?.toString(), "5290100", "5290104")
    }

    /**
     * Any failure here, such as a cast error or a bad position, is reported rather than thrown,
     * and that click then does nothing.
     */
    private fun onInfoItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        try {
            val item = adapter.getItem(position) as CollegeInfo
            item.link?.let {
                it.postLinkEvent()
            }
            ClickEventManager.upload("10529", item.id, "5290400", "5290401")
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("mInfoAdapter click error", e))
        }
    }

    /**
     * Reloads subscriptions and restarts the feed. The page counter is reset before the first page
     * is requested, so later load-more requests count up from it.
     */
    private fun resetAndLoad() {
        viewModel?.loadCollegeSubscribeData()

        loadMoreHelper.resetPage()
        viewModel?.loadCollegeInfoPage()
    }

    /**
     * Moves the tab selection to the section the scroll has reached. Example with headerLayout.top
     * 400 and rowOne.top 900: scrolling down to 450 selects tab 1 and to 950 selects tab 2;
     * scrolling back up to 850 selects tab 1 and to 300 selects tab 0.
     */
    private fun onMyScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A zero delta adds nothing to the offset, so it is skipped before any tab is selected.
        if (dy == 0) {
            return
        }
        try {
            scrollOffset += dy
            // When scrolling down, an offset exactly at a section top already counts as reached.
            // Tab 0 is picked here only at an offset of exactly 0.
            if (dy > 0) {
                //向下滚动
                if (scrollOffset >= infoHeadBinding.rowOne.top) {
                    binding.tabLayout.getTabAt(2)?.select()
                } else if (scrollOffset >= infoHeadBinding.headerLayout.top) {
                    binding.tabLayout.getTabAt(1)?.select()
                } else if (scrollOffset == 0) {
                    binding.tabLayout.getTabAt(0)?.select()
                }
            } else {
                //向上滚动
                if (scrollOffset > infoHeadBinding.rowOne.top) {
                    // When scrolling up, an offset exactly equal to rowOne.top matches none of
                    // these tests, so the selection stays as it is.
                    binding.tabLayout.getTabAt(2)?.select()
                } else if (scrollOffset >= infoHeadBinding.headerLayout.top && scrollOffset < infoHeadBinding.rowOne.top) {
                    binding.tabLayout.getTabAt(1)?.select()
                } else if (scrollOffset < infoHeadBinding.headerLayout.top) {
                    binding.tabLayout.getTabAt(0)?.select()
                }
            }

            LogUtils.log("onScrolled topY:$scrollOffset. dy=$dy, top1=${infoHeadBinding.headerLayout.top}, top2=${infoHeadBinding.rowOne.top}")
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onMyScrolled error", e))
        }
    }

    /**
     * Runs for every selection, whether it comes from a tap or from onMyScrolled. It always
     * restyles the tabs but moves the list only when scrollState is 0, so selections made during a
     * drag or fling just follow the scroll. Each jump also sets scrollOffset to the section top,
     * so later deltas continue from the new place.
     */
    private fun TabLayout.Tab.onMyTabSelected() {
        try {
            updateTabStyles(position)
            //判断recyclerview已经停止滚动
            if (scrollState == 0) {
                when (position) {
                    0 -> {
                        scrollOffset = 0
                        // Position 0 is the header, and an offset of 0 puts its top at the top of
                        // the list.
                        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                        layoutManager.scrollToPositionWithOffset(0, 0)
                    }
                    1 -> {
                        scrollOffset = infoHeadBinding.headerLayout.top
                        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                        // A negative offset places the header that many pixels above the list top,
                        // which leaves headerLayout at the top edge. For example, headerLayout.top
                        // 400 gives an offset of -400.
                        layoutManager.scrollToPositionWithOffset(0, -infoHeadBinding.headerLayout.top)
                    }
                    2 -> {
                        scrollOffset = infoHeadBinding.rowOne.top
                        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                        layoutManager.scrollToPositionWithOffset(0, -infoHeadBinding.rowOne.top)
                    }
                }
            }
        } catch (e: Throwable) {
            // Failures, including a failed LinearLayoutManager cast, are reported rather than
            // thrown.
            ErrorReporter.report(Throwable("onMyTabSelected error", e))
        }
    }

    /**
     * -9999 selects the no-network state and any other code selects the load-failed state. Hiding
     * sets NONE, which also clears a loading state.
     */
    private fun showError(show: Boolean, errorCode: Int) {
        if (show) {
            when (errorCode) {
                -9999 -> {
                    binding.pageState.state = PageStateLayout.Companion.State.NO_NET
                }
                else -> {
                    binding.pageState.state = PageStateLayout.Companion.State.LOAD_FAILED
                }
            }
        } else {
            binding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * Shares binding.pageState with showError, so a later showError call replaces the loading
     * state.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            binding.pageState.state = PageStateLayout.Companion.State.LOADING
        } else {
            binding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * Restyles every tab: the tab at position gets white text on a blue rounded fill, and the
     * others get grey text on white. Each custom view must be a TextView, as createTabView builds,
     * or the cast throws.
     */
    private fun updateTabStyles(position: Int) {
        val itemCount = binding.tabLayout.tabCount
        for (index in 0 until itemCount) {
            val tab = binding.tabLayout.getTabAt(index)
            val textColor = if (index == position) {
                getColor(R.color.white)
            } else {
                Color.parseColor("#FF676C84")
            }
            val backgroundColor = if (index == position) {
                Color.parseColor("#FF347FFF")
            } else {
                getColor(R.color.white)
            }
            val itemView = tab?.customView as TextView
            itemView.setTextColor(textColor)
            itemView.background = DrawableCreator.Builder()
                .setCornersRadius(13.25.dpToPx().toFloat())
                .setSolidColor(backgroundColor)
                .build()
        }
    }

    /**
     * The count itself is not used; a change only re-runs the one-time empty check.
     */
    private fun onCountChanged(count: Int?) {
        checkEmptyAndSelectTab()
    }

    /**
     * Fills the empty-state panel that shows when there are no subscriptions. It finds the panel
     * as the first child of subscribeAdapter's emptyLayout and returns quietly when there is no
     * data or no panel yet.
     */
    private fun bindRecommendSection(subscribeData: CollegeSubscribeData?) {

        subscribeData ?: return
        val view = subscribeAdapter.emptyLayout?.getChildAt(0)
        view ?: return
        val binding = PanelBinding.bind(view)
        binding.captionText.text = subscribeData.recommendRespList?.title

        binding.containerLayout.setOnClickListener(SubscribeLinkClickListener(subscribeData))

        // The layout is cleared first so that rebinding replaces the cards instead of adding more.
        // The caption then hides when no card was added.
        binding.rightLayout.removeAllViews()
        subscribeData.recommendRespList?.subjects?.forEach {
            val childView = createRecommendItemView(it)
            binding.rightLayout.addView(childView)
        }
        binding.captionText.isGone = binding.rightLayout.childCount == 0

        // The more entry is shown and wired only when it is present, which MoreLinkClickListener
        // relies on for its non-null assertions.
        if (subscribeData.recommendRespList?.more != null) {
            binding.leftLayout.isVisible = true

            binding.valueText.text = subscribeData.recommendRespList.more.name
            binding.leftLayout.setOnClickListener(MoreLinkClickListener(subscribeData))
        } else {
            binding.leftLayout.isVisible = false
        }
    }

    /**
     * Shows the feed heading row only for a non-empty page. It passes the page to loadMoreHelper,
     * turning null into an empty list.
     */
    private fun bindSchoolList(list: List<CollegeInfo>?) {
        infoHeadBinding.rowOne.isVisible = !list.isNullOrEmpty()
        loadMoreHelper.onDataLoaded(list ?: arrayListOf())
    }

    /**
     * Hides the recommendation section when there is no data; otherwise it shows the section's
     * icon, text and list.
     */
    private fun bindRecommendV2(data: RecommendSubjectV2Resp?) {
        if (data == null) {
            infoHeadBinding.headerLayout.isVisible = false
            return
        }
        infoHeadBinding.headerLayout.isVisible = true
        ImageLoader.loadImageWithRadius(infoHeadBinding.arrowIcon, data.icon)
        infoHeadBinding.originText.text = data.text
        recommendAdapter.setList(data.schoolRecommendRespList)
    }

    /**
     * Binds one subscription response to the header and stores it in subscribeData. Each optional
     * row is shown only when its data exists, and its listener captures this same object, so the
     * assertions in MemberClickListener and SearchClickListener hold. A null argument changes
     * nothing.
     */
    private fun bindSubscribeData(subscribeData: CollegeSubscribeData?) {
        subscribeData ?: return
        this.subscribeData = subscribeData

        if (subscribeData.searchResp == null) {
            infoHeadBinding.rowThree.isVisible = false
        } else {
            infoHeadBinding.rowThree.isVisible = true
            infoHeadBinding.countText.text = subscribeData.searchResp.searchText

            infoHeadBinding.rowThree.setOnClickListener(SearchClickListener(subscribeData))
        }

        infoHeadBinding.bodyLayout.setOnClickListener(SubscribeCardClickListener(subscribeData))

        val subscribeResp = subscribeData.subscribeResp

        ImageLoader.loadImageWithRadius(infoHeadBinding.badgeIcon, subscribeResp?.icon)
        infoHeadBinding.subtitleText.text = subscribeResp?.title
        infoHeadBinding.tipText.text = subscribeResp?.desc

        ImageLoader.loadImageWithRadius(infoHeadBinding.closeIcon, subscribeResp?.subscribeButtonImage)
        ImageLoader.loadImageWithRadius(infoHeadBinding.rightIcon, subscribeResp?.background)
        infoHeadBinding.closeIcon.setOnClickListener(SubscribeButtonClickListener(subscribeData))

        if (subscribeData.subscribeResp?.memberExpirationLink == null) {
            infoHeadBinding.rowTwo.isVisible = false
        } else {
            infoHeadBinding.rowTwo.isVisible = true

            infoHeadBinding.priceText.text = subscribeData.subscribeResp.memberExpirationText

            infoHeadBinding.rowTwo.setOnClickListener(MemberClickListener(subscribeData))
        }

        // With no subscriptions, leftIcon hides and the grid's empty panel is filled with the
        // recommendation cards.
        infoHeadBinding.leftIcon.isVisible = !subscribeData.subjectRespList.isNullOrEmpty()

        if (subscribeData.subjectRespList.isNullOrEmpty()) {
            bindRecommendSection(subscribeData)
        }
        subscribeAdapter.setList(subscribeData.subjectRespList)
        val recommendV2 = subscribeData.recommendRespV2

        bindRecommendV2(recommendV2)

        // Runs last so that it sees the subscribeData stored above.
        checkEmptyAndSelectTab()
    }

    /**
     * Posts a jump to the first tab at most once, and only when there are no subscriptions and
     * recommendTopicData holds null or 0. Posting defers the selection to a later main-thread
     * message rather than running it in the middle of binding.
     */
    private fun checkEmptyAndSelectTab() {
        //没有订阅时只切换一次到第一个Tab
        if (subscribeData?.subjectRespList.isNullOrEmpty()) {
            // The elvis operator binds tighter than ==, so a null value counts as 0.
            if (!initialTabPosted && viewModel?.recommendTopicData?.value ?: 0 == 0) {
                initialTabPosted = true
                binding.recyclerView.post {
                    selectFirstTab()
                }
            }
        }
    }

    private fun selectFirstTab() {
        val tab = binding.tabLayout.getTabAt(0)
        tab?.select()
    }

    /**
     * Each tab is a TextView inflated from TabItemBinding with a fixed height. updateTabStyles
     * later sets its colors and background.
     */
    private fun createTabView(text: String): View {
        val binding = TabItemBinding.inflate(LayoutInflater.from(context))
        binding.root.text = text
        binding.root.setHeight(26.5.dpToPx())
        return binding.root
    }

    /**
     * Builds one card for the empty-subscription panel. The section line joins prefix, count and
     * suffix: prefix "Total ", count "12" and suffix " items" give "Total 12 items" with "12"
     * highlighted in black. The line is hidden when the count is null.
     */
    private fun createRecommendItemView(rsd: RecommendSubscribeData): View {
        val binding = CardItemBinding.inflate(LayoutInflater.from(context))
        ImageLoader.loadImageWithRadius(binding.ivImage, rsd.cover)
        ImageLoader.loadImageWithRadius(binding.verifyStatus, rsd.tag)
        binding.tvStatus.text = rsd.title
        binding.tvContent.text = rsd.desc
        binding.tvDate.text = rsd.subscribeCount

        binding.root.setOnClickListener(RecommendItemClickListener(rsd))

        binding.tvLevelName.isVisible = rsd.sectionCount != null
        val finalString = "${rsd.sectionCountPre}${rsd.sectionCount}${rsd.sectionCountSuffix}"
        val spanText = SpanUtils.highlightText(finalString, getColor(R.color.black), listOf(rsd.sectionCount ?: "0"))
        binding.tvLevelName.text = spanText
        return binding.root
    }

    /**
     * Takes the top activity and, if it is not a ComponentActivity, returns with no observers and
     * no loading. Otherwise it shares the AigcViewModel scoped to that activity. It then observes
     * subscription data, feed pages, refresh signals and counts, wires the reload button, shows
     * loading and starts the first loads.
     */
    override fun initData() {
        val owner = ActivityUtils.getTopActivity()
        if (owner !is ComponentActivity) return
        val viewModel = ViewModelProvider(owner)[AigcViewModel::class.java]
        this.viewModel = viewModel
        viewModel.collegeSubscribeData?.observeSafely(owner) {
            // A non-zero code shows the error state and toasts the server message. A success with
            // no data shows the load-failed state, since 0 is not -9999, and toasts a local
            // message.
            if (it.code != 0) {
                showError(true, it.code)
                ToastUtils2.show(it.msg)
            } else {
                if (it.data == null) {
                    showError(true, it.code)
                    ToastUtils2.show(owner.getString(R.string.data_none_tip))
                } else {
                    // The content is bound first and the page state is cleared after it.
                    bindSubscribeData(it.data)
                    showError(false, -1)
                }
            }
        }
        viewModel.collegeInfoPage?.observeSafely(owner) {
            // Failed or empty feed pages are dropped without changing the page state.
            if (it.data != null && it.code == 0) {
                bindSchoolList(it.data)
            }
        }
        viewModel.homeTopicData?.observe(owner) {
            onRefreshStateChanged(it)
        }
        viewModel.recommendTopicData?.observe(owner) {
            onCountChanged(it)
        }
        binding.pageState.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                resetAndLoad()
            }
        })

        // Loading shows until the first subscription result clears or replaces it; feed results
        // never touch the page state.
        showLoading(true)
        resetAndLoad()
    }

    /**
     * Ignores refresh signals until the first subscription data is bound. After that it always
     * reloads subscriptions, but restarts the feed from its first page only when isListAtTop
     * reports the list at its top, so a scrolled list keeps its loaded pages.
     */
    private fun onRefreshStateChanged(b: Boolean?) {
        if (subscribeData == null) {
            return
        }
        viewModel?.loadCollegeSubscribeData()
        viewModel?.run {
            if (isListAtTop(binding.recyclerView)) {
                loadMoreHelper.resetPage()
                loadCollegeInfoPage()
            }
        }
    }

    /**
     * The attach and detach overrides only log; they change no state.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtils.log("CollegeSubscribeView onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.log("CollegeSubscribeView onDetachedFromWindow")
    }

}
