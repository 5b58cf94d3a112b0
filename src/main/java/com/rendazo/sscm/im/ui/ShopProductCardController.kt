/*
 * A self-contained view that loads the whole shop card list in one request, without paging, and
 * lets the user select and send cards. The init block inflates the layout, wires the refresh
 * listener and adapter, and posts the first onRefresh to the view's message queue. A request runs
 * only when the view's context is a FragmentActivity and uses that activity's lifecycleScope. Its
 * result code chooses one of three paths: 401 signals an expired session, 0 replaces the list, and
 * any other code shows the server message.
 */
package com.rendazo.sscm.im.ui

import analytics.EventTracker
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
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.sscm.im.InsM
import com.rendazo.sscm.im.R
import com.rendazo.sscm.im.data.ShopProductCardData
import com.rendazo.sscm.im.http.Http
import com.rendazo.sscm.network.RetrofitUtil
import app.ext.ErrorReporter
import app.common.ui.DrawableHelper
import kotlinx.coroutines.launch
import listeners.OnItemClickListener2
import com.rendazo.android.common.utils.DimenUtils

class ShopProductCardController(context: Context) : FrameLayout(context),
    SwipeRefreshLayout.OnRefreshListener, CardSender {

    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ShopProductCardAdapter

    init {
        // Inflated with attachToRoot false and then added, so the layout root becomes this
        // FrameLayout's child and the findViewById calls below search it.
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.im_layout_dialog_brand_card_list,
            this,
            false
        )
        addView(rootView)
        refreshLayout = findViewById(R.id.swipe_refresh_layout)
        refreshLayout.setColorSchemeColors(
            DrawableHelper.resolveColor(context, R.color.lib_common_colorPrimary)
        )
        refreshLayout.setOnRefreshListener(this)
        recyclerView = findViewById(R.id.recycler_view)
        adapter = ShopProductCardAdapter()
        adapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                this@ShopProductCardController.adapter.toggleSelection(position)
            }
        })
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(CardSpacingDecoration(context))
        adapter.setEmptyView(R.layout.im_view_no_shop_content)
        // Deferred with post, so the first load runs after construction finishes rather than
        // inside the init block.
        post {
            onRefresh()
        }
    }

    private fun showError(msg: String?) {
        refreshLayout.isRefreshing = false
    }

    private fun updateList(list: List<ShopProductCardData>?) {
        refreshLayout.isRefreshing = false
        // Replaces the whole list, and a null or empty result shows the empty view. Selected
        // positions are cleared.
        adapter.setList(list)
    }

    private fun getProductCardList() {
        // If the context is not a FragmentActivity, no request is made and no result callback
        // runs.
        val activity = context
        if (activity is FragmentActivity) {
            activity.lifecycleScope.launch {
                val result = RetrofitUtil.requestForBaseResponse {
                    Http.appService.getIMShopCardList()
                }
                // The list is left unchanged here; only the spinner is stopped.
                if (result.code == 401) {
                    // Session expired: notify listeners
                    LiveEventBus.get<Int>("http-user-expired").post(1)
                    refreshLayout.isRefreshing = false
                } else if (result.code == 0) {
                    updateList(result.data)
                } else {
                    // The existing list is kept, and the server's message is shown as a toast.
                    ToastUtils.show(result.msg)
                    showError(result.msg)
                }
            }
        }
    }

    override fun onRefresh() {
        // Set here so that both the initial posted call and a pull-to-refresh show the spinner
        // before the request.
        refreshLayout.isRefreshing = true
        getProductCardList()
    }

    /**
     * Unlike the fragment's version, this has no resumed or visible check, so tracking happens on
     * every call. It returns true only after selected cards were passed to InsM.sendCard, and
     * false for an empty list, no selection, or a reported throw.
     */
    override fun send(): Boolean {
        return try {
            EventTracker.track("10322", null, "3220500", "3220501")
            if (adapter.data.isEmpty()) {
                ToastUtils.show("无可发送店铺")
                return false
            } else if (adapter.getSelectedItems() == null) {
                ToastUtils.show("请选择店铺发送")
                return false
            } else {
                adapter.getSelectedItems()?.forEach { InsM.sendCard(it) }
                return true
            }
        } catch (e: Throwable) {
            val throwable = Throwable("ShopProductCardController onSend error", e)
            ErrorReporter.report(throwable)
            false
        }
    }

    /**
     * Gives every item a 12dp top offset, measured with the context passed in.
     */
    class CardSpacingDecoration(private val context: Context) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.set(0, DimenUtils.dpToPx(context, 12), 0, 0)
        }
    }
}
