/*
 * A tab view that shows a pull-to-refresh, paged list of question cards, driven by an
 * activity-scoped AigcViewModel. The init block builds the list, the empty view and the refresh
 * and reload handlers. initData must then run to get the view model and attach observers, because
 * every load call goes through a nullable viewModel and does nothing before that. Home results
 * feed the load-more controller. A detail result replaces the card whose position the fold
 * callback queued. An update-tip banner slides in and is hidden by a main-thread message (what =
 * 666) after 3 seconds; the message is cancelled on detach and scheduled again on attach.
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.RefreshListBinding3
import app.binding.RoundButtonItemBinding
import app.common.ui.AnimationHelper
import app.ext.dpToPx
import app.ext.postLinkEvent
import initializer.DataInitializer
import app.ui.decoration.ListSpacingDecoration

import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.AigcCardData
import com.rendazo.sscm.data.AigcHomeData
import com.rendazo.sscm.ui.aigc.AigcViewModel
import com.rendazo.sscm.ui.aigc.adapter.AigcQuestionAdapter
import com.rendazo.sscm.util.DayTimestampHelper

import listeners.ViewClickListener

import app.common.ui.LoadMoreController

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

import kotlin.jvm.internal.Ref
import kotlin.text.isNullOrBlank

class NewlyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    FrameLayout(context, attrs), DataInitializer {

    /**
     * Assigned once in init, either to the existing first child or to a newly inflated layout that
     * is added as the only child.
     */
    private val binding: RefreshListBinding3
    /**
     * Stays null until initData succeeds, so refresh, reload and load-more requests made earlier
     * are silently dropped.
     */
    private var viewModel: AigcViewModel? = null

    /**
     * Last successful home payload; read by the empty-view ask button and by applyHomeData.
     */
    private var homeData: AigcHomeData? = null
    /**
     * The questionDetail observer takes the head and clears the rest, so if folds at 2 and then 5
     * happen before one result arrives, only position 2 is updated.
     */
    private val pendingPositions = ConcurrentLinkedQueue<Int>()
    private val questionAdapter: AigcQuestionAdapter by lazy { AigcQuestionAdapter() }
    /**
     * Lazy, so the controller is created on first use (a refresh, or initData registering its
     * listener).
     */
    private val loadMoreHelper: LoadMoreController<AigcCardData> by lazy {
        LoadMoreController<AigcCardData>(questionAdapter)
    }
    private val weakHandler: WeakHandler by lazy {
        WeakHandler(this)
    }

    init {
        // Reuses an already present first child as the list layout; otherwise inflates one and
        // attaches it itself.
        if (childCount == 0) {
            binding = RefreshListBinding3.inflate(LayoutInflater.from(context), this, false)
            addView(binding.root)
        } else {
            binding = RefreshListBinding3.bind(getChildAt(0))
        }
        // Pagination is reset before page 1 of both the home list and the visit data is requested,
        // so later load-more pages restart from the beginning.
        binding.refreshLayout.setOnRefreshListener {
            loadMoreHelper.resetPage()
            loadNewlyHome(1)
            loadVisitHome(1)
        }
        binding.refreshLayout.setColorSchemeColors(AppHelper.getColor(R.color.bg_blue))
        binding.recyclerView.adapter = questionAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(ListSpacingDecoration(bottom = 10.dpToPx()))

        // The empty-state button opens the link of myQuestion from the last home payload; before
        // any payload arrives it does nothing.
        val emptyBinding = RoundButtonItemBinding.inflate(LayoutInflater.from(context)).apply {
            btAsk.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    homeData?.myQuestion?.link?.let { it.postLinkEvent() }
                }
            })
        }
        emptyBinding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        questionAdapter.setEmptyView(emptyBinding.root)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Every vertical scroll delta is posted to the shared searchData, which
                // observeViewModel watches to toggle the to-top button.
                viewModel?.searchData?.postValue(dy)
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // The cast assumes every adapter item is an AigcCardData; items without a link are
        // ignored.
        questionAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as AigcCardData
            data.link?.let {
                it.postLinkEvent()
            }
        }
        // Only records the position; the new content arrives later through the questionDetail
        // observer.
        questionAdapter.foldCallback = { position ->
            pendingPositions.offer(position)
        }
        binding.pageState.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadNewlyHome(1)
                loadVisitHome(1)
            }
        })
    }

    /**
     * Returns without a view model if there is no top activity or it is not a ComponentActivity;
     * the view model is scoped to that activity, so other views using the same activity share it.
     */
    override fun initData() {
        val activity = ActivityUtils.getTopActivity() ?: return
        if (activity !is ComponentActivity) {
            return
        }
        if (viewModel == null) {
            viewModel = ViewModelProvider(activity)[AigcViewModel::class.java]
        }
        loadMoreHelper.setOnLoadMoreListener { _current ->
            loadNewlyHome(_current)
        }
        // Code 0 with data applies it and clears the page state; code 0 without data shows the
        // failed state and a data-exception toast; any other code shows an error state and the
        // server message.
        viewModel?.newlyHomeData?.observe(activity) { result ->
            binding.refreshLayout.isRefreshing = false
            if (result.code == 0) {
                if (result.data != null) {
                    homeData = result.data
                    applyHomeData(result.data)
                    setPageState(false, -1)
                } else {
                    setPageState(true, result.code)
                    ToastUtils2.show(activity.getString(R.string.common_data_exception))
                }
            } else {
                setPageState(true, result.code)
                ToastUtils2.show(result.msg)
            }
        }
        viewModel?.questionDetail?.observe(activity) { result ->
            if (result.code == 0 && result.data != null) {
                // A successful detail is applied only when a fold position is pending; otherwise
                // it is discarded.
                val position = pendingPositions.poll()
                if (position != null) {
                    pendingPositions.clear()
                    if (result.data != null) {
                        questionAdapter.setData(position, result.data!!)
                        questionAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
        // Shows the loading state until the first home result reaches setPageState.
        setLoading(true)
        loadNewlyHome(1)
        // A topic-data change reloads the visit data only while tab index 1 is current.
        viewModel?.homeTopicData?.observe(activity) { isEmpty ->
            viewModel?.let { vm ->
                if (vm.tabIndex?.value == 1) {
                    loadVisitHome(1)
                }
            }
        }
        // Each time tab 1 is selected, page 1 of the visit data is requested again.
        viewModel?.tabIndex?.observe(activity) {
            if (it == 1) {
                loadVisitHome(1)
            }
        }
        viewModel?.updatedTipType1?.observe(activity) { res ->
            if (res.code == 0 && res.data != null) {
                showUpdatedTip(res.data?.updatedTips)
            }
        }
        observeViewModel(activity)
    }

    /**
     * Detaching drops the pending hide message, so a tip still visible on reattach gets a fresh
     * 3-second countdown.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val has = weakHandler.hasMessages(666)
        if (binding.tvTipNew.visibility == View.VISIBLE && !has) {
            // schedule hide after 3 seconds if not already scheduled
            scheduleTipHide(3000L)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear pending messages
        weakHandler.removeMessages(666)
    }

    /**
     * 观察viewmodel
     */
    private fun observeViewModel(activity: ComponentActivity) {
        // The cast relies on the LinearLayoutManager set in init.
        val manager = binding.recyclerView.layoutManager as LinearLayoutManager
        // The button is shown only when the first visible item is past position 0.
        fun updateToTopVisibility(scroll: Int?) {
            if (manager.findFirstVisibleItemPosition() > 0) {
                binding.btnToTop.visibility = VISIBLE
            } else {
                binding.btnToTop.visibility = GONE
            }
        }
        viewModel?.searchData?.observe(activity) { updateToTopVisibility(it) }
        // A new one-shot listener is added before the smooth scroll so that the top item can be
        // aligned once it is reached.
        binding.btnToTop.setOnClickListener {
            addToTopScrollListener(true, manager)
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * 添加滚动监听，监听滚动到顶部
     */
    private fun addToTopScrollListener(isToTop: Boolean, manager: LinearLayoutManager) {
        // A BooleanRef lets the anonymous listener clear its own flag after the adjustment.
        val ref = Ref.BooleanRef().apply {
            element = isToTop
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (manager.findFirstVisibleItemPosition() > 0) {
                    binding.btnToTop.visibility = VISIBLE
                } else {
                    binding.btnToTop.visibility = GONE
                }
                if (ref.element) {
                    val lm = binding.recyclerView.layoutManager as LinearLayoutManager
                    // Once item 0 is first visible, a partly hidden item (for example top = -12
                    // px) is scrolled by -12 to align it; the listener then removes itself either
                    // way.
                    if (lm.findFirstVisibleItemPosition() == 0) {
                        val top = binding.recyclerView.getChildAt(0).top
                        if (top < 0) {
                            recyclerView.smoothScrollBy(0, top)
                            ref.element = false
                        }
                        binding.recyclerView.removeOnScrollListener(this)
                    }
                }
            }
        })
    }

    private fun setPageState(show: Boolean, errCode: Int) {
        if (show) {
            // -9999 maps to the no-network state; any other error code maps to load failed.
            if (errCode == -9999) {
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

    /**
     * Ensure the tvTipNew is visible and animate it to target height. Always schedule auto-hide.
     */
    private fun showTipAnimated() {
        binding.tvTipNew.visibility = VISIBLE
        // Grows the banner to 31.6 dp over 200 ms and always starts the auto-hide timer.
        AnimationHelper.animateHeightTo(binding.tvTipNew, 31.6.dpToPx(), duration = 200L)
        scheduleTipHide(3000L)
    }

    /**
     * Schedule hide after given delay
     */
    private fun scheduleTipHide(delayMillis: Long) {
        val msg = Message.obtain()
        msg.what = 666
        // Removing first keeps at most one pending hide, so repeated calls restart the countdown
        // instead of stacking.
        weakHandler.removeMessages(666)
        weakHandler.sendMessageDelayed(msg, delayMillis)
    }

    /**
     * Hide the tip with animation.
     */
    fun hideTip() {
        // Only the height animates to zero; visibility is left as it is.
        AnimationHelper.animateHeightTo(binding.tvTipNew, 0, duration = 200L)
    }

    /**
     * 展示提示
     */
    private fun showUpdatedTip(tips: String?) {
        // Null or blank tip text leaves the banner untouched.
        if (!tips.isNullOrBlank()) {
            binding.tvTipNew.text = tips
            val manager = binding.recyclerView.layoutManager as LinearLayoutManager
            // Tapping the banner hides it, scrolls to the top and reloads page 1 with pagination
            // reset.
            binding.tvTipNew.setOnClickListener {
                hideTip()
                addToTopScrollListener(true, manager)
                binding.recyclerView.smoothScrollToPosition(0)
                loadMoreHelper.resetPage()
                loadNewlyHome(1)
            }
            showTipAnimated()
        }
    }

    companion object

    // Weak handler to avoid memory leaks
    class WeakHandler(layout: NewlyLayout) : Handler(Looper.getMainLooper()) {
        /**
         * The weak reference keeps a pending message from holding the layout; messages that arrive
         * after it is collected are ignored.
         */
        private val layoutRef = WeakReference(layout)
        override fun handleMessage(msg: Message) {
            val layout = layoutRef.get()
            if (layout != null) {
                // Hides only when the banner is still visible and the message is the 666 hide
                // request.
                if (msg.what == 666) {
                    if (layout.binding.tvTipNew.visibility == View.VISIBLE) {
                        layout.hideTip()
                    }
                }
            }
        }
    }

    /**
     * 加载新发现
     */
    private fun loadNewlyHome(current: Int?) {
        // Requests one page of the home list with type 1; results arrive through newlyHomeData.
        viewModel?.loadNewlyHomeData(
            current = current,
            type = 1
        )
    }

    /**
     * 加载新访问
     */
    private fun loadVisitHome(current: Int?) {
        // The last visit time comes from DayTimestampHelper using the two given keys; results
        // arrive through updatedTipType1.
        viewModel?.loadUpdatedTip(
            current = current,
            type = 1,
            lastVisitTime = DayTimestampHelper.getLastActiveTime(
                "visit_time",
                "new_visit_time"
            )
        )
    }

    /**
     * Passes qaList, or an empty list, to the load-more controller, then inserts the find card at
     * its own index.
     */
    private fun applyHomeData(homeData: AigcHomeData?) {
        homeData?.let {
            loadMoreHelper.onDataLoaded(it.qaList ?: arrayListOf())
            this.homeData?.let { data ->
                val index = data.find?.index?.toInt()
                if (index != null) {
                    // For index 3 with 10 items, the card is inserted at 3; an index equal to or
                    // beyond the item count is skipped.
                    if (index < questionAdapter.itemCount) {
                        questionAdapter.addData(index, this.homeData?.find!!)
                        questionAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
