/*
 * Shows a refreshable, paged list of question cards, with an empty view, a timed tip banner, a
 * back-to-top button and a pull-up footer that asks for a tab switch. Nothing loads until initData
 * runs. It takes AigcViewModel from the top activity, registers LiveData observers and requests
 * page 1. Each page response goes through bindHomeData into loadMoreHelper and the adapter. The
 * adapter's fold callback and the questionDetail observer share pendingPositions, and weakHandler
 * times the hiding of the tip.
 */
package com.rendazo.sscm.ui.aigc.tabs

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.qiyukf.unicorn.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.rendazo.android.common.utils.initPullUp
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.data.AigcCardData
import com.rendazo.sscm.data.AigcHomeData
import com.rendazo.sscm.getColor
import com.rendazo.sscm.ui.aigc.AigcViewModel
import com.rendazo.sscm.ui.aigc.adapter.AigcQuestionAdapter
import com.rendazo.sscm.util.DailyTimestampStore
import app.permission.HeightAnimator
import app.sku.loadmore.LoadMoreHelper
import listener.ViewClickListener
import databinding.EmptyStateBinding
import databinding.RecommendBinding
import databinding.WaveFooterBinding
import kotlinx.coroutines.launch
import app.ui.decoration.ListSpacingDecoration
import initializer.DataInitializer
import utils.DensityUtils
import app.ext.ErrorReporter
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

class RecommendLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DataInitializer {

    /**
     * Assigned in init, either from a fresh inflation or from the existing first child, which must
     * then match the RecommendBinding layout.
     */
    private lateinit var binding: RecommendBinding

    /**
     * Filled by the adapter's fold callback. The questionDetail observer takes the head and
     * discards the rest, so only the oldest waiting position gets the detail.
     */
    private val pendingPositions = ConcurrentLinkedQueue<Int>()

    /**
     * Lazy, so the main-looper handler exists only once a tip hide is first scheduled or checked.
     */
    private val weakHandler by lazy { WeakHandler(this) }

    private val questionAdapter by lazy { AigcQuestionAdapter() }

    private val loadMoreHelper by lazy {
        LoadMoreHelper(questionAdapter).apply {
            // Once the helper reports no more data, load-more is switched off and the pull-up
            // footer is installed in its place.
            onNoMoreData = {
                questionAdapter.loadMoreModule.isEnableLoadMore = false
                // 显示底部上啦加载最新“问答”
                this@RecommendLayout.initPullUp()
            }
        }
    }

    init {
        if (childCount == 0) {
            binding = RecommendBinding.inflate(LayoutInflater.from(context), this, false)
            addView(binding.root)
        } else {
            binding = RecommendBinding.bind(getChildAt(0))
        }

        // Load-more is re-enabled, the footer removed and the helper reset before page 1 is
        // requested, so paging restarts from a clean state.
        binding.swipeRefresh.setOnRefreshListener {
            questionAdapter.loadMoreModule.isEnableLoadMore = true
            questionAdapter.removeAllFooterView()
            loadMoreHelper.reset()
            fetchQuestions(1)
            reportVisit(1)
        }
        binding.swipeRefresh.setColorSchemeColors(getColor(R.color.bg_blue))
        binding.rvQuestions.adapter = questionAdapter
        binding.rvQuestions.layoutManager = LinearLayoutManager(context)
        binding.rvQuestions.addItemDecoration(
            ListSpacingDecoration(0, 0, 0, DensityUtils.dpToPx(10), false)
        )

        val emptyView = EmptyStateBinding.inflate(LayoutInflater.from(context))
        emptyView.btAsk.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                homeData?.myQuestion?.link?.let {
                    DensityUtils.openLink(it)
                }
            }
        })
        // MATCH_PARENT, so the empty view fills the list.
        emptyView.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        questionAdapter.setEmptyView(emptyView.root)
        binding.rvQuestions.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scroll deltas are forwarded only while smartRefresh is idle, so pull-up gestures
                // do not retoggle the back-to-top button.
                if (binding.smartRefresh.state != RefreshState.None) {
                    return
                }
                viewModel?.searchData?.postValue(dy)
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        // Items are cast to AigcCardData, and a tap does nothing when the card has no link.
        questionAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as AigcCardData).let {
                it.link?.let {

                    DensityUtils.openLink(it)
                }
            }
        }


        // Retries both the first page and the visit report after a failed or offline state.
        binding.pageStateLayout.setOnReloadButtonClickListener(object :
            PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                fetchQuestions(1)
                reportVisit(1)
            }
        })

        questionAdapter.foldCallback = {
            pendingPositions.offer(it)
        }

        // Refresh on smartRefresh stays off; it serves only as the pull-up host set up in
        // initPullUp.
        binding.smartRefresh.setEnableRefresh(false)

    }

    /**
     * The searchData value is ignored; each post just triggers a recheck of the first visible
     * position.
     */
    private fun bindObservers(activity: ComponentActivity) {
        val manager = (binding.rvQuestions.layoutManager as LinearLayoutManager)
        viewModel?.searchData?.observe(activity) {
            if (manager.findFirstVisibleItemPosition() > 0) {
                binding.btnToTop.visibility = VISIBLE
            } else {
                binding.btnToTop.visibility = GONE
            }
        }

        // A one-shot alignment listener is added before the smooth scroll so it sees the scroll
        // events.
        binding.btnToTop.setOnClickListener {
            addScrollListener(true, manager)

            binding.rvQuestions.smoothScrollToPosition(0)
        }
    }

    /**
     * Returns early on an empty list so the footer appears only under cards. Any failure is
     * reported rather than thrown.
     */
    private fun initPullUp() {
        try {
            if (questionAdapter.data.isEmpty()) {
                return
            }
            val footBinding = WaveFooterBinding.inflate(LayoutInflater.from(context))
            footBinding.tvFooter.setTextColor(Color.parseColor("#5171AA"))
            footBinding.tvFooter.textSize = 12F
            questionAdapter.setFooterView(footBinding.root)
            // Measuring with 0, 0 gives the wave image its unconstrained size, which is then
            // shortened by 30dp. For example, a measured height of 120px at density 3 gives 120 −
            // 90 = 30px.
            footBinding.ivWave.measure(0, 0)
            val footerHeight = footBinding.ivWave.measuredHeight - DensityUtils.dpToPx(30)
            val footerWidth = footBinding.ivWave.measuredWidth
            footBinding.ivWave.layoutParams.height = footerHeight
            footBinding.ivWave.layoutParams.width = footerWidth
            footBinding.ivWave.requestLayout()

            val pullUpText = "- 上拉查看最新问答 -"
            val pullUpContinueText = "- 继续上拉 -"
            val pullUpReleaseText = "- 松开查看 -"

            // Every footer state change sets collegeData to false. The trailing lambda runs
            // changeTabToNewly when the pull completes.
            binding.smartRefresh.initPullUp(
                footBinding.ivWave,
                footerWidth,
                footerHeight,
                footBinding.tvFooter,
                pullUpText,
                pullUpContinueText,
                pullUpReleaseText,
                true, { oldState, newState ->
                    viewModel?.collegeData?.value = false
                }) {
                changeTabToNewly()
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("initPullUp error", e))
        }
    }

    /**
     * Null or blank tips are ignored. Tapping a shown tip hides it, scrolls to the top and reloads
     * page 1 with paging reset, but does not report a visit.
     */
    private fun showTip(tips: String?) {
        if (!tips.isNullOrBlank()) {
            binding.tvTipNew.text = tips
            val manager = binding.rvQuestions.layoutManager as LinearLayoutManager
            binding.tvTipNew.setOnClickListener {
                hideTip()

                addScrollListener(true, manager)

                binding.rvQuestions.smoothScrollToPosition(0)
                questionAdapter.loadMoreModule.isEnableLoadMore = true
                questionAdapter.removeAllFooterView()
                loadMoreHelper.reset()
                fetchQuestions(1)
            }
            showNewTip()
        }
    }

    /**
     * Each call adds a new listener. While anchor holds and position 0 is first visible, it
     * removes itself in that same pass.
     */
    private fun addScrollListener(scroll:Boolean,manager: LinearLayoutManager) {
        var anchor = scroll
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (manager.findFirstVisibleItemPosition() > 0) {
                    binding.btnToTop.visibility = VISIBLE
                } else {
                    binding.btnToTop.visibility = GONE
                }

                if (anchor) {
                    if ((binding.rvQuestions.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0) {
                        val offsets = binding.rvQuestions.getChildAt(0).top
                        // A negative top means the first card is partly above the list. For
                        // example, a top of −40 scrolls by −40 so the card's top edge aligns with
                        // the list.
                        if (offsets >= 0) {
                            //到头了
                        } else {
                            recyclerView.smoothScrollBy(0, offsets)
                            anchor = false
                        }
                        binding.rvQuestions.removeOnScrollListener(this)
                    }
                }
            }
        }
        binding.rvQuestions.addOnScrollListener(listener)

    }

    /**
     * With tag true, code −9999 selects NO_NET and any other code selects LOAD_FAILED. With tag
     * false, the overlay clears.
     */
    private fun showPageState(tag: Boolean, code: Int) {
        if (tag) {
            if (code == -9999) {
                binding.pageStateLayout.state = PageStateLayout.Companion.State.NO_NET
            } else {
                binding.pageStateLayout.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            binding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * Cleared either by showPageState(false, …) or here with false.
     */
    private fun showLoading(tag: Boolean) {
        if (tag) {
            binding.pageStateLayout.state = PageStateLayout.Companion.State.LOADING
        } else {
            binding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * The banner grows to 31.6dp over 200ms, and its hide is scheduled for 3000ms later.
     */
    private fun showNewTip() {
        binding.tvTipNew.visibility = VISIBLE
        HeightAnimator.animateViewHeight(binding.tvTipNew, DensityUtils.dpToPx(31.6), 200)
        // 3秒后自动隐藏提示
        scheduleTipHide(3000)
    }

    /**
     * Pending 666 messages are removed first, so at most one hide is queued and each call restarts
     * the delay.
     */
    private fun scheduleTipHide(delay: Long) {
        val msg = Message.obtain()
        msg.what = 666
        weakHandler.removeMessages(666)
        weakHandler.sendMessageDelayed(msg, delay)
    }

    /**
     * Only the height animates back to 0; visibility stays as it was.
     */
    fun hideTip() {
        HeightAnimator.animateViewHeight(binding.tvTipNew, 0, 200)
    }

    /**
     * Last successful page payload, read by the empty-view ask button and by the find-card
     * insertion.
     */
    private var homeData: AigcHomeData? = null

    private fun bindHomeData(data: AigcHomeData?) {
        // A null payload leaves the list untouched, and a null qaList is passed on as an empty
        // list.
        data ?: return

        loadMoreHelper.onDataLoaded(data.qaList ?: arrayListOf())

        // 处理“发现”
        homeData?.find?.index?.toInt()?.let {
            // The insert index is checked against the item count after the page is handed to
            // loadMoreHelper. An index at or beyond that count drops the card. The adapter's
            // insertion notifies the list itself.
            if (it < questionAdapter.itemCount) {
                // The find object inside homeData itself gets itemType 1 before it is inserted.
                homeData?.find?.itemType = 1
                questionAdapter.addData(it, homeData?.find!!)
            }
        }
    }

    /**
     * A no-op until initData has set viewModel. type is always 0 here.
     */
    private fun fetchQuestions(current: Int?) {
        viewModel?.loadQuestionList(current, type = 0)
    }

    private var viewModel: AigcViewModel? = null

    /**
     * Sends the timestamp stored under the visit keys; the resulting tip comes back through
     * updatedTipDefault.
     */
    private fun reportVisit(current: Int?) {
        viewModel?.loadUpdatedTip(current, type = 0, lastVisitTime = DailyTimestampStore.getLastTimestamp("visit_time","recommend_visit_time"))
    }

    /**
     * Returns silently if the top activity is missing or not a ComponentActivity. Each call
     * registers the observers again and requests page 1, though the ViewModel is created only
     * once.
     */
    override fun initData() {
        val context = ActivityUtils.getTopActivity() ?: return
        if (context !is ComponentActivity) return
        if (viewModel == null) {
            viewModel = context.let { ViewModelProvider(it)[AigcViewModel::class.java] }
        }

        loadMoreHelper.setOnLoadMoreListener { i ->
            fetchQuestions(i)
        }

        viewModel?.recommendHomeData?.observe(context) {
            // The refresh spinner stops on every response, whether it succeeded or failed.
            binding.swipeRefresh.isRefreshing = false
            if (it.code == 0) {
                val data = it.data
                if (data != null) {
                    homeData = data
                    bindHomeData(data)
                    showPageState(false, -1)
                } else {
                    // Code 0 without data still shows LOAD_FAILED, because 0 is not −9999.
                    showPageState(true, it.code)
                    ToastUtils2.showErrorToast(context.getString(2131821923))
                }
            } else {
                showPageState(true, it.code)
                ToastUtils2.showErrorToast(it.msg)
            }
        }


        viewModel?.questionDetail?.observe(context) { result ->
            if (result.code == 0 && result.data != null) {
                // A valid detail with no waiting position is dropped; otherwise the oldest
                // position is replaced and the queue emptied.
                val pos = pendingPositions.poll() ?: return@observe
                pendingPositions.clear()
                result.data?.let {
                    questionAdapter.setData(pos, it)
                    questionAdapter.notifyItemChanged(pos)
                }
            }
        }

        // Loading stays shown until the first response calls showPageState.
        showLoading(true)

        fetchQuestions(1)

        // New topic data triggers a visit report only while tab 0 is selected.
        viewModel?.homeTopicData?.observe(context) {
            if (viewModel?.tabIndex?.value == 0) {
                reportVisit(1)
            }
        }

        // Tab 0 selection reports a visit for page 1.
        viewModel?.tabIndex?.observe(context) {
            if (it == 0) {
                reportVisit(1)
            }
        }

        viewModel?.updatedTipDefault?.observe(context) {
            // Only a code-0 response with data can show a tip, and showTip still ignores blank
            // text.
            if (it.code == 0 && it.data != null) {
                val text = it.data?.updatedTips
                showTip(text)
            }
        }


        bindObservers(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A hide is scheduled only if the tip is showing and none is already pending, so
        // reattaching does not extend a running timer.
        val needNewHide = !weakHandler.hasMessages(666)

        if (binding.tvTipNew.visibility == VISIBLE&&needNewHide) {
            // 重新显示提示时，也启动自动隐藏计时器
            scheduleTipHide(3000)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 清理Handler消息，防止内存泄漏
        weakHandler.removeMessages(666)
    }

    /**
     * Runs on the main looper and holds the layout weakly, so a queued hide does not keep it
     * reachable. Messages other than 666 are ignored.
     */
    class WeakHandler(view: RecommendLayout) : Handler(Looper.getMainLooper()) {
        private val layoutRef = WeakReference(view)

        override fun handleMessage(msg: Message) {
            val view = layoutRef.get() ?: return
            if (msg.what == 666) {
                if (view.binding.tvTipNew.visibility == VISIBLE) {
                    view.hideTip()
                }
            }
        }
    }

    /**
     * Emits 0 on permissionRequestFlow within the context's lifecycle scope; nothing happens if
     * the context is not a LifecycleOwner or viewModel is unset.
     */
    fun changeTabToNewly() {
        (context as? LifecycleOwner)?.lifecycleScope?.launch {
            viewModel?.permissionRequestFlow?.emit(0)
        }
    }

    companion object {
    }
}
