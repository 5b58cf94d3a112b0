/*
 * Shows a recommended-shop list together with an intention card whose layout depends on whether an
 * intention was submitted. initData takes the ShopRecommendViewModel, attaches
 * ShopRecommendResultObserver to its page LiveData and calls requestData. The observer reads each
 * result and, on code 0 with data, calls bindData, which fills the intention card and the adapter.
 * Any failure switches PageStateLayout to an error state, and its reload button runs requestData
 * again. After the first complete bind, every onResume asks the view model to load again.
 */
package com.rendazo.sscm.shop.ui.square

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.R
import com.rendazo.sscm.shop.data.ShopIntentionData
import com.rendazo.sscm.shop.data.ShopSquareDataV2
import com.rendazo.sscm.shop.data.SquareShopData
import app.shop.binding.ShopRecommendBinding as ShopActivityShopRecommendBinding
import com.rendazo.sscm.shop.ui.square.adapter.RecommendShopAdapter
import com.rendazo.sscm.shop.ui.square.vm.ShopRecommendViewModel
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.ext.postLinkEvent
import listeners.ViewClickListener
import analytics.EventTracker
import com.rendazo.sscm.network.R as NetworkR

/**
 * 商铺推荐页面
 */
class ShopRecommendActivity : BaseViewBindingActivity<ShopActivityShopRecommendBinding>() {

    private lateinit var mViewModel: ShopRecommendViewModel
    /**
     * Becomes true only when bindIntention and setList both finish without throwing, and never
     * goes back to false; until then onResume does not reload.
     */
    private var dataLoaded: Boolean = false

    private val mShopAdapter by lazy { RecommendShopAdapter() }
    /**
     * Passed as the first argument of every click event sent from this screen.
     */
    private val pageCode: String = "10559"

    override fun fitsSystemWindows(): Boolean = true

    override fun getViewBinding(): (LayoutInflater) -> ShopActivityShopRecommendBinding =
        ShopActivityShopRecommendBinding::inflate

    override fun init() {
        super.init()
        mBinding.run {
            tlTitle.attachActivity(this@ShopRecommendActivity)
                .setTitle("商铺推荐")
                .setBackVisible(true)
                .setRightVisible(false)
            // The reload callback uses mViewModel, which is assigned in initData, so it only works
            // once initData has run.
            layoutPageState.setOnReloadButtonClickListener(object :
                PageStateLayout.OnReloadListener {
                override fun onReload(view: View) {
                    requestData()
                }
            })
        }
        initRecyclerView()
    }

    override fun initData() {
        super.initData()
        mViewModel = getActivityViewModel(ShopRecommendViewModel::class.java)
        val pageData = mViewModel.getPageData()
        // The observer keeps this same LiveData because onChanged reads data.value instead of the
        // value it is passed.
        pageData.observe(this, ShopRecommendResultObserver(pageData, this))
        requestData()
    }

    override fun onResume() {
        super.onResume()
        // This reload skips requestData, so no loading state is shown first; the observer still
        // handles the result, including error states and toasts.
        if (dataLoaded) {
            mViewModel.loadPageData()
        }
    }

    private fun initRecyclerView() {
        val emptyView = LayoutInflater.from(this).inflate(
            R.layout.shop_no_recommend_shop_data,
            null,
            false
        )
        // The adapter shows this view in place of rows when bindData sets an empty shop list.
        mShopAdapter.setEmptyView(emptyView)
        mShopAdapter.setOnItemClickListener { adapter, view, position ->
            onShopItemClick(adapter, view, position)
        }
        mBinding.rvShop.adapter = mShopAdapter
        mBinding.rvShop.layoutManager = LinearLayoutManager(this)
        mBinding.rvShop.addItemDecoration(ShopRecommendItemDecoration())

    }

    private fun onShopItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as SquareShopData
        // The click is tracked before navigation, and it is tracked even when the item has no link
        // to post.
        EventTracker.trackClick(pageCode, data.code, "143700", "143701")
        data.link?.run {
            postLinkEvent(this)
        }
    }

    fun bindData(data: ShopSquareDataV2) {
        // A throw from either step is reported and swallowed here, so it never reaches the
        // observer's timeout toast; dataLoaded stays false when that happens.
        try {
            bindIntention(data.intention)
            mShopAdapter.setList(data.shopList)
            if (!dataLoaded) {
                dataLoaded = true
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onBindData error", e))
        }
    }

    /**
     * 绑定意向数据
     */
    private fun bindIntention(e: ShopIntentionData?) {
        // A null intention takes the else branch, so the "none" card is shown with blank title,
        // description and button text.
        if (e?.submitted == true) {
            mBinding.clShopIntention.root.visibility = View.VISIBLE
            mBinding.clShopIntentionNone.root.visibility = View.GONE
            mBinding.clShopIntention.tvIntentionTitle.text = e?.title
            mBinding.clShopIntention.tvIntentionArea.text = e?.desc
            mBinding.clShopIntention.tvEditIntention.run {
                text = e?.buttonLink?.name
                // Each bind replaces the listener, so a click always uses the intention from the
                // most recent bind.
                setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        // The fourth argument tells the two cards apart in tracking: "1" for the
                        // submitted card here, "0" for the submit card below.
                        EventTracker.trackClick(pageCode, "1", "143700", "143701")
                        e?.buttonLink?.link?.run {
                            postLinkEvent(this)
                        }
                    }
                })
            }
            mBinding.clShopIntention.leftContentTitleTv.text = e?.textUp1
            mBinding.clShopIntention.leftContentTv.text = e?.textDown1
            mBinding.clShopIntention.middleContentTitleTv.text = e?.textUp2
            mBinding.clShopIntention.middleContentTv.text = e?.textDown2
            mBinding.clShopIntention.rightContentTitleTv.text = e?.textUp3
            mBinding.clShopIntention.rightContentTv.text = e?.textDown3
            mBinding.clShopIntention.tvIntentionCity.text = e?.city
            mBinding.clShopIntention.tvIntentionCityRegions.text = e?.region
        } else {
            mBinding.clShopIntention.root.visibility = View.GONE
            mBinding.clShopIntentionNone.root.visibility = View.VISIBLE
            mBinding.clShopIntentionNone.tvIntentionTitle.text = e?.title
            mBinding.clShopIntentionNone.tvIntentionDesc.text = e?.desc
            mBinding.clShopIntentionNone.tvSubmitIntention.run {
                text = e?.buttonLink?.name
                setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        EventTracker.trackClick(pageCode, "0", "143700", "143701")
                        e?.buttonLink?.link?.run {
                            postLinkEvent(this)
                        }
                    }
                })
            }
        }
    }

    private fun requestData() {
        // Clearing any earlier error state first keeps the failure layout from staying over the
        // loading indicator.
        showPageState(false, -1)
        mBinding.layoutPageState.setLoading(true)
        mViewModel.loadPageData()
    }

    fun showPageState(show: Boolean, errorCode: Int) {
        if (show) {
            // Only -9999 selects NO_NET; any other code selects LOAD_FAILED, including 0, which
            // the observer passes when a success carries no data.
            if (errorCode == -9999) {
                mBinding.layoutPageState.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.layoutPageState.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            mBinding.layoutPageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * 响应信息统一的处理类
     */
    class ShopRecommendResultObserver(
        private val data: LiveData<*>,
        private val activity: ShopRecommendActivity
    ) : Observer<Any?> {
        override fun onChanged(notification: Any?) {
            try {
                // The observer reads `data.value`, not `notification`, and casts it to
                // `Result2.Success`. Any other result type throws here and lands in the catch
                // below, which shows the timeout toast.
                if ((data.value as Result2.Success<*>).code == 401) {
                    // 登录过期，发送通知
                    LiveEventBus.get<Int>("http-user-expired").post(1)
                    // The loading state is turned off before returning after a 401.
                    activity.mBinding.layoutPageState.setLoading(false)
                    return
                }
                // The 401 check above already cast this value, so this cast cannot fail at this
                // point.
                val result = data.value as Result2.Success<*>
                activity.mBinding.layoutPageState.setLoading(false)
                // Code 0 with null data is treated as a server error: the failure state plus the
                // network module's server-error toast. Example: code 0 and data present gives NONE
                // and then bindData; code 500 gives LOAD_FAILED and a toast of the server's msg.
                if (result.code == 0) {
                    if (result.data == null) {
                        activity.showPageState(true, result.code)
                        ToastUtils2.showMessage(activity.getString(NetworkR.string.network_server_error))
                    } else {
                        activity.showPageState(false, -1)
                        activity.bindData(result.data as ShopSquareDataV2)
                    }
                } else {
                    activity.showPageState(true, result.code)
                    ToastUtils2.showMessage(result.msg)
                }
            } catch (e: Throwable) {
                // This catch handles any result that is not Result2.Success, and also a failing
                // cast of data to ShopSquareDataV2.
                ToastUtils2.showError("网络连接超时")
                ErrorReporter.report(Throwable("observerResponse failed", e))
            }
        }
    }

    class ShopRecommendItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every row, the first one included, gets a 10dp top gap and no other spacing.
            outRect.set(0, 10.dpToPx(), 0, 0)
        }
    }

}
