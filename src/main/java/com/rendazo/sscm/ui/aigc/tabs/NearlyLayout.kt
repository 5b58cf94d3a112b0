/*
 * Shows a paged list of nearby question cards from an activity-scoped AigcViewModel, with
 * pull-to-refresh, load-more, an empty view, a page-state overlay, a back-to-top button and a
 * timed update tip. Construction inflates or binds the layout and wires list events, but no
 * request goes out until initData obtains the view model, because both request methods return
 * early while it is null. Results come back through LiveData observers: home data fills the list
 * through LoadMoreController and inserts the find card, a single-question result replaces the item
 * whose position foldCallback queued, and an update result shows the tip, which WeakHandler hides
 * after a delay. Each scroll delta is posted to searchData and observed again to toggle the
 * back-to-top button.
 */
package com.rendazo.sscm.ui.aigc.tabs

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.AnimationHelper
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.library.map.utils.MapLocationUtil
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.AigcCardData
import com.rendazo.sscm.data.AigcHomeData
import com.rendazo.sscm.data.QaUpdateQuestion
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.ui.aigc.AigcViewModel
import com.rendazo.sscm.ui.aigc.adapter.AigcQuestionAdapter
import com.rendazo.sscm.util.DayTimestampHelper
import app.binding.RefreshListBinding2
import app.binding.RoundButtonItemBinding
import app.ui.decoration.ListSpacingDecoration
import app.ext.dpToPx
import app.ext.postLinkEvent
import initializer.DataInitializer
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue
import listeners.ViewClickListener
import app.common.ui.LoadMoreController

class NearlyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DataInitializer {

    companion object {
        /**
         * The same code is used to schedule, check and cancel the hide, so hasMessages and
         * removeMessages only ever touch this tip's timer.
         */
        private const val MSG_HIDE_TIP = 0x29a
    }

    /**
     * If a child already exists it is bound as the root; otherwise a fresh inflation is added as
     * the only child.
     */
    private val binding: RefreshListBinding2 = if (childCount == 0) {
        RefreshListBinding2.inflate(LayoutInflater.from(context), this, false).also {
            addView(it.root)
        }
    } else {
        RefreshListBinding2.bind(getChildAt(0))
    }

    /**
     * Assigned only in initData, so every request made before that call is silently skipped.
     */
    private var viewModel: AigcViewModel? = null
    /**
     * Filled by the adapter's foldCallback and drained by handleQuestionResponse, which uses the
     * oldest entry and drops the rest.
     */
    private val pendingPositions = ConcurrentLinkedQueue<Int>()
    private val questionAdapter by lazy { AigcQuestionAdapter() }
    private val loadMoreHelper by lazy { LoadMoreController(questionAdapter) }
    private val weakHandler by lazy { WeakHandler(this) }
    /**
     * The last successful home payload, read by the empty view's button and by bindHomeData for
     * the find card.
     */
    private var homeData: AigcHomeData? = null

    /**
     * Property initializers run before this block in declaration order, so binding already exists
     * here.
     */
    init {
        initRecyclerView()
        initEvents()
    }

    override fun initData() {
        // The cast throws if neither the view's context nor the top activity is a
        // ComponentActivity; all observers follow that activity's lifecycle, not this view's.
        val activity = (if (context is ComponentActivity)
            context
        else
            ActivityUtils.getTopActivity()) as ComponentActivity
        if (viewModel == null) {
            // Scoping to the activity shares one AigcViewModel instance with anything else that
            // asks the same activity for it.
            viewModel = ViewModelProvider(activity)[AigcViewModel::class.java]
        }

        //加载更多
        loadMoreHelper.setOnLoadMoreListener { next -> requestQuestions(next) }

        //触发刷新时重新请求第一页
        viewModel?.promptData?.observe(activity) { updated -> onRefreshRequested(updated) }

        //首页数据返回
        viewModel?.nearlyHomeData?.observe(activity) { data ->
            handleHomeResponse(activity, data)
        }

        //单个问题数据返回后更新对应位置
        viewModel?.questionDetail?.observe(activity) { data ->
            handleQuestionResponse(data)
        }

        //显示加载动画
        showLoading(true)
        //请求数据
        requestQuestions(page = 1)

        //处理更新提示
        viewModel?.homeTopicData?.observe(activity) { data -> handleFindRefresh(data) }
        // Like homeTopicData, this only triggers a find request when the tab index is 2.
        viewModel?.tabIndex?.observe(activity) { index ->
            handleFindPosition(index)
        }
        viewModel?.updatedTipType2?.observe(activity) { data ->
            handleUpdatedQuestion(data)
        }

        //监听返回顶部操作
        observeToTopScroll(activity)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching cancels the hide timer, so a tip still visible on reattach gets a new timer
        // instead of staying forever.
        val hasTipMsg = weakHandler.hasMessages(MSG_HIDE_TIP)
        if (binding.tvTipNew.isVisible && !hasTipMsg) {
            scheduleTipHide()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        //移除定时器
        weakHandler.removeMessages(MSG_HIDE_TIP)
    }

    /**
     * Any response stops the refresh spinner. Code 0 with data stores and binds it and clears the
     * overlay; code 0 without data shows the failure state with a generic toast; any other code
     * shows a state chosen by that code plus the server message.
     */
    private fun handleHomeResponse(activity: ComponentActivity, data: Result2.Success<*>) {
        binding.refreshLayout.isRefreshing = false
        if (data.code == 0) {
            if (data.data != null) {
                homeData = (data.data as AigcHomeData?)
                bindHomeData(data.data as AigcHomeData?)
                showPageState(false, -1)
            } else {
                showPageState(true, data.code)
                ToastUtils2.showErrorToast(activity.getString(R.string.server_error))
            }
        } else {
            showPageState(true, data.code)
            ToastUtils2.showErrorToast(data.msg)
        }
    }

    private fun handleQuestionResponse(data: Result2.Success<*>) {
        if (data.code == 0 && data.data != null) {
            // Example: folds at positions 3 and 7 are queued; the response is written to 3 and 7
            // is discarded. With nothing queued the response is ignored.
            val position = pendingPositions.poll() ?: return
            pendingPositions.clear()
            data.data?.let {
                questionAdapter.setData(position, it as AigcCardData)
                questionAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * The flag itself is ignored; only the current tab index decides whether to reload.
     */
    private fun handleFindRefresh(data: Boolean?) {
        val index = viewModel?.tabIndex?.value
        if (index == 2) {
            requestFindQuestions(page = 1)
        }
    }

    private fun handleFindPosition(index: Int?) {
        if (index == 2) {
            requestFindQuestions(page = 1)
        }
    }

    private fun handleUpdatedQuestion(data: Result2.Success<*>) {
        if (data.code == 0 && data.data != null) {
            // A null or blank tip text is ignored in showUpdatedTips, so nothing is shown.
            showUpdatedTips((data.data as QaUpdateQuestion?)?.updatedTips)
        }
    }

    private fun showUpdatedTips(updatedTips: String?) {
        if (updatedTips.isNullOrBlank()) {
            return
        }
        binding.tvTipNew.text = updatedTips
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        // Each new tip replaces the previous click listener.
        binding.tvTipNew.setOnClickListener { view ->
            onTipClick(layoutManager, view)
        }
        showTipNew()
    }

    // 初始化RecyclerView
    private fun initRecyclerView() {
        binding.recyclerView.adapter = questionAdapter
        // Later code casts this layout manager to LinearLayoutManager, so it must stay one.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(
            ListSpacingDecoration(bottom = 10.dpToPx())
        )
        // 设置空视图
        val emptyBinding = RoundButtonItemBinding.inflate(LayoutInflater.from(context))
        // Before the first successful home response homeData is null and the button does nothing.
        emptyBinding.btAsk.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                homeData?.myQuestion?.link?.postLinkEvent()
            }
        })
        emptyBinding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        questionAdapter.setEmptyView(emptyBinding.root)
    }

    // 初始化视图交互
    private fun initEvents() {
        // 刷新布局初始化
        binding.refreshLayout.setOnRefreshListener { onPageRefresh() }
        binding.refreshLayout.setColorSchemeColors(AppHelper.getColor(R.color.bg_blue))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // postValue delivers later on the main thread and may merge quick deltas;
                // observeToTopScroll reads the first visible position rather than dy.
                viewModel?.searchData?.postValue(dy)
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // 问题列表项点击
        questionAdapter.setOnItemClickListener { adapter, view, position ->
            onQuestionItemClick(adapter, view, position)
        }
        // The queued position tells handleQuestionResponse which row the next questionDetail
        // result replaces.
        questionAdapter.foldCallback = { position ->
            pendingPositions.offer(position)
        }
        // 页面状态布局重试按钮
        binding.pageState.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(reloadView: View) {
                // Retry reloads both the list and the update tip.
                requestQuestions(1)
                requestFindQuestions(1)
            }
        })
    }

    //绑定首页数据
    private fun bindHomeData(homeData: AigcHomeData?) {
        homeData ?: return
        // A null list is passed as empty so LoadMoreController still receives a page result.
        val items = homeData.qaList?: ArrayList()
        loadMoreHelper.onDataLoaded(items)
        // Reads the field set just before in handleHomeResponse. Example: with 10 items an index
        // of 3 inserts the card at 3, while 10 or more skips it.
        val index = this.homeData?.find?.index?.toInt()?: return
        if (index < questionAdapter.itemCount) {
            val find = this.homeData?.find!!
            questionAdapter.addData(index, find)
            questionAdapter.notifyItemChanged(index)
        }
    }

    /**
     * The second parameter is unused; the button shows once the first visible row is past position
     * 0.
     */
    private fun updateToTopButton(layoutManager: LinearLayoutManager, it: Int?) {
        val visibleItems = layoutManager.findFirstVisibleItemPosition()
        if (visibleItems > 0) {
            binding.btnToTop.visibility = View.VISIBLE
        } else {
            binding.btnToTop.visibility = View.GONE
        }
    }

    private fun onToTopClick(layoutManager: LinearLayoutManager, view: View) {
        // The one-shot listener is added before scrolling so it sees the scroll toward 0.
        addToTopScrollListener(true, layoutManager)
        binding.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Unlike onPageRefresh this resets paging and reloads the list but does not request the update
     * tip.
     */
    private fun onTipClick(layoutManager: LinearLayoutManager, view: View) {
        hideTipNew()
        addToTopScrollListener(true, layoutManager)
        binding.recyclerView.smoothScrollToPosition(0)
        loadMoreHelper.resetPage()
        requestQuestions(1)
    }

    private fun onPageRefresh() {
        // Paging is reset first so the loader's next page follows the fresh first page.
        loadMoreHelper.resetPage()
        requestQuestions(1)
        requestFindQuestions(1)
    }

    /**
     * The argument is ignored and paging is not reset; handleHomeResponse turns the spinner off
     * again.
     */
    private fun onRefreshRequested(updateRecommend: Boolean?) {
        // 显示刷新状态并重新请求
        binding.refreshLayout.isRefreshing = true
        requestQuestions(1)
    }

    // 请求问题列表
    private fun requestQuestions(page: Int?) {
        val aigcViewModel = viewModel ?: return
        // Without a last known location both coordinates are passed as null.
        val lng = MapLocationUtil.lastLocation?.longitude
        val lat = MapLocationUtil.lastLocation?.latitude
        aigcViewModel.loadNearlyHomeData(page, longitude = lng, latitude = lat, type = 2)
    }

    // 请求发现数据
    private fun requestFindQuestions(page: Int?) {
        val aigcViewModel = viewModel ?: return
        val lng = MapLocationUtil.lastLocation?.longitude
        val lat = MapLocationUtil.lastLocation?.latitude
        val lastActiveTime = DayTimestampHelper.getLastActiveTime(
            "visit_time",
            "nearly_visit_time"
        )
        // The last active time is sent as lastVisitTime; the result arrives through
        // updatedTipType2.
        aigcViewModel.loadUpdatedTip(
            page,
            longitude = lng,
            latitude = lat,
            type = 2,
            lastVisitTime = lastActiveTime
        )
    }

    // 问题列表项点击处理
    private fun onQuestionItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // The click opens the card's link, if it has one.
        val data = adapter.getItem(position) as AigcCardData
        data.link?.postLinkEvent()
    }

    // 添加滚动监听到顶部
    private fun addToTopScrollListener(toTop: Boolean, layoutManager: LinearLayoutManager) {
        // Every call adds another listener; each one removes itself once position 0 is the first
        // visible row.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var needListener = toTop
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItems = layoutManager.findFirstVisibleItemPosition()
                if (visibleItems > 0) {
                    binding.btnToTop.visibility = View.VISIBLE
                } else {
                    binding.btnToTop.visibility = View.GONE
                }
                if (needListener) {
                    val firstVisibleItemPosition = (binding.recyclerView
                        .layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
                    if (firstVisibleItemPosition == 0) {
                        val childAt = binding.recyclerView.getChildAt(0)
                        val firstPositionY = childAt.top
                        // A negative top means row 0 is partly above the list edge. Example: top
                        // -40 leads to smoothScrollBy(0, -40) to align it exactly.
                        if (firstPositionY < 0) {
                            // 偏移到精确位置
                            recyclerView.smoothScrollBy(0, firstPositionY)
                            needListener = false
                        }
                        // 移除滚动监听
                        binding.recyclerView.removeOnScrollListener(this)
                    }
                }
            }
        })
    }

    // 显示页面状态
    private fun showPageState(show: Boolean, errorCode: Int) {
        if (show) {
            // -9999 selects the no-network state; any other error code selects load failed.
            if (errorCode == -9999) {
                binding.pageState.state = PageStateLayout.Companion.State.NO_NET
            } else {
                binding.pageState.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            binding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    // 显示加载状态
    private fun showLoading(show: Boolean) {
        if (show) {
            binding.pageState.state = PageStateLayout.Companion.State.LOADING
        } else {
            binding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun showTipNew() {
        binding.tvTipNew.visibility = View.VISIBLE
        // Grows the tip from its current height to 31.6 dp over 200 ms, then restarts the hide
        // timer.
        AnimationHelper.animateHeightTo(binding.tvTipNew, 31.6.dpToPx(), 200)
        scheduleTipHide()
    }

    /**
     * Dropping the pending message first means only the newest timer fires: a second tip after 2 s
     * stays a full 3 s more.
     */
    private fun scheduleTipHide(delayMillis: Long = 3000L) {
        val message = Message.obtain()
        message.what = MSG_HIDE_TIP
        // 消除掉之前的message
        weakHandler.removeMessages(MSG_HIDE_TIP)
        weakHandler.sendMessageDelayed(message, delayMillis)
    }

    /**
     * Only the height is animated to 0 and visibility stays VISIBLE, so isVisible checks still
     * pass after hiding.
     */
    fun hideTipNew() {
        AnimationHelper.animateHeightTo(binding.tvTipNew, 0, 200)
    }

    /**
     * Runs on the main looper and holds the layout weakly, so a pending hide does not keep it
     * alive; messages for a collected layout are dropped.
     */
    class WeakHandler(layout: NearlyLayout) :
        Handler(Looper.getMainLooper()) {
        private val layoutRef = WeakReference(layout)
        override fun handleMessage(msg: Message) {
            val layout = layoutRef.get() ?: return
            when (msg.what) {
                MSG_HIDE_TIP -> {
                    if (layout.binding.tvTipNew.isVisible) {
                        layout.hideTipNew()
                    }
                }
            }
        }
    }

    /**
     * 监听返回顶部操作，点击后返回最外侧
     */
    private fun observeToTopScroll(activity: ComponentActivity) {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        // updateToTopButton receives the posted scroll delta but decides only from the first
        // visible position.
        viewModel?.searchData?.observe(activity) { updateToTopButton(layoutManager, it) }
        binding.btnToTop.setOnClickListener { onToTopClick(layoutManager, it) }
    }
}
