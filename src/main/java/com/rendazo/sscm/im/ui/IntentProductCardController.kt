/*
 * Provides a swipe-to-refresh list of intent product cards that the user selects and sends. init
 * inflates the layout, wires the adapter so that clicks toggle selection, and posts a first
 * refresh. onRefresh shows the spinner and launches a request in the hosting activity's lifecycle
 * scope; its result fills the list, signals an expired session or shows an error toast. send, from
 * CardSender, checks that cards exist and some are selected, then sends each selected card and
 * reports success as a Boolean.
 */
package com.rendazo.sscm.im.ui

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.im.Color2
import com.rendazo.sscm.im.Id
import com.rendazo.sscm.im.ImLayout
import com.rendazo.sscm.im.InsM
import com.rendazo.sscm.im.data.IntentProductCardData
import com.rendazo.sscm.im.http.Http
import com.rendazo.sscm.network.RetrofitUtil
import app.ext.ErrorReporter
import app.common.ui.DrawableHelper
import kotlinx.coroutines.launch
import listeners.OnItemClickListener2
import com.rendazo.android.common.utils.DimenUtils
import analytics.EventTracker

class IntentProductCardController(context: Context) : FrameLayout(context),
    SwipeRefreshLayout.OnRefreshListener,
    CardSender {

    /**
     * Assigned in init, so every later method can read these.
     */
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: IntentProductCardAdapter

    init {
        addView(
            LayoutInflater.from(context)
                .inflate(ImLayout.im_layout_dialog_brand_card_list, this, false)
        )

        swipeRefreshLayout = findViewById(Id.swipe_refresh_layout)
        swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.resolveColor(context, Color2.lib_common_colorPrimary)
        )
        swipeRefreshLayout.setOnRefreshListener(this)
        recyclerView = findViewById(Id.recycler_view)
        adapter = IntentProductCardAdapter()
        adapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Names the controller's own adapter explicitly, because the lambda parameter
                // called adapter has the base type, which lacks toggleSelection.
                this@IntentProductCardController.adapter.toggleSelection(position)
            }
        })
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(SpacingDecoration(context))
        // The adapter shows this view whenever its list is empty, including after a successful
        // load that returns no cards.
        adapter.setEmptyView(ImLayout.im_view_no_intent_content)
        // Posted so that the first load runs later through the view's message queue rather than
        // inside the constructor.
        post {
            onRefresh()
        }
    }

    override fun onRefresh() {
        swipeRefreshLayout.isRefreshing = true
        loadData()
    }

    private fun loadData(){
        getProductCardList()
    }

    private fun stopRefreshing(msg: String?) {
        swipeRefreshLayout.isRefreshing = false
    }

    private fun refreshList(list: List<IntentProductCardData>?) {
        swipeRefreshLayout.isRefreshing = false
        adapter.setList(list)
    }

    private fun getProductCardList() {
        val context = context
        // The request starts only when the view's context is a FragmentActivity, whose
        // lifecycleScope cancels it when the activity is destroyed.
        if(context is FragmentActivity) {
            context.lifecycleScope.launch {
                val result = RetrofitUtil.requestForBaseResponse {
                    Http.appService.getIMIntentionRentCardList()
                }
                // Code 401 posts 1 on the "http-user-expired" bus and stops the spinner without
                // touching the list. Code 0 replaces the list, which also clears the selection.
                // Any other code shows the server message.
                if (result.code == 401) {
                    LiveEventBus.get<Int>("http-user-expired").post(1)
                    stopRefreshing(null)
                } else if (result.code == 0) {
                    refreshList(result.data)
                } else {
                    ToastUtils2.showToast(result.msg)
                    stopRefreshing(result.msg)
                }
            }
        }
    }

    override fun send(): Boolean {
        try {
            // Tracking runs on every call, before any check, so rejected sends are tracked as
            // well.
            EventTracker.trackEvent("10322", null, "3220600", "3220601")
            if(adapter.data.isEmpty()) {
                ToastUtils2.showToast("无可发送店铺")
                return false
            }
            // A null result means no card is selected.
            if(adapter.getSelectedItems() == null) {
                ToastUtils2.showToast("请选择店铺发送")
                return false
            }

            // Cards are sent one at a time; a throw partway through stops the rest and returns
            // false through the catch.
            adapter.getSelectedItems()?.run {
                this.forEach {
                    InsM.sendIntentProductCard(it)
                }
            }

            return true
        } catch (e: Throwable) {
            // Wraps the cause in a message naming this class before reporting it.
            ErrorReporter.report(Throwable("IntentProductCardController onSend error", e))
            return false
        }
    }

    class SpacingDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every item, the first one included, gets 12dp of space above it.
            outRect.set(0, DimenUtils.dpToPx(context, 12), 0, 0)
        }
    }
}
