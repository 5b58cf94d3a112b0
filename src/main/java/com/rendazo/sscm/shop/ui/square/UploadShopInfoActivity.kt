/*
 * Shows the rental-service page. initData wires the title bar, buy button and reload action,
 * attaches an observer to the view model's detail LiveData, then starts a load. Attaching the
 * observer before the load means the first result is not missed. Each result moves pageStateLayout
 * through loading, none, failed or no-network. A code-0 result fills the price texts and stores
 * the link the buy button opens. The lifecycle overrides wrap their super calls in
 * AppInstrumentation begin/end timing calls.
 */
package com.rendazo.sscm.shop.ui.square

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.huawei.agconnect.apms.instrument.AppInstrumentation
import com.huawei.agconnect.apms.instrument.Instrumented
import com.huawei.agconnect.apms.instrument.TraceManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.data.IntentSquareServiceData
import com.rendazo.sscm.shop.ui.square.vm.ShopIntentSquareStateViewModel
import com.rendazo.sscm.shop.utils.openLink
import databinding.ShopUploadShopActivityBinding
import listener.OnViewClickListener
import app.ext.ErrorReporter
import analytics.EventTracker as ClickTracker

@Instrumented
class UploadShopInfoActivity : BaseViewBindingActivity<ShopUploadShopActivityBinding>() {

    companion object

    /**
     * Assigned in initViewModel, so loadData must not run before it.
     */
    private lateinit var mViewModel: ShopIntentSquareStateViewModel
    /**
     * Stays null until a code-0 result supplies data.link; while null the buy button does nothing.
     */
    private var link: LinkData?=null

    private fun initView() {
        mBinding.titleBar.setTitle("商铺出租服务")
        mBinding.titleBar.setBackAction(this)
        mBinding.btBuy.setOnClickListener(object :OnViewClickListener{
            override fun onViewClick(v: View) {
                ClickTracker.trackClick("10319", null, "3190100", "3190101")
                // The click is tracked even when there is no link to open.
                if(link!=null){
                    openLink(link!!)
                }
            }

        } )
        mBinding.pageStateLayout.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadData()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun initViewModel() {
        mViewModel = getActivityViewModel(ShopIntentSquareStateViewModel::class.java)
        // Fills the service container with the empty view before any result arrives; a later
        // code-0 result replaces it.
        mViewModel.showEmptyView(mBinding.nsvService)
        val liveData = mViewModel.getSubletDetail()
        liveData.observe(this, Observer {
            try {
                // A value that is not Result2.Success fails this cast and ends in the catch below,
                // which shows the timeout toast.
                val code = (liveData.value as Result2.Success<*>).code
                // A 401 only broadcasts expiry on the bus and leaves the page state as it was.
                if(code == 401) {
                    // session expired
                    LiveEventBus.get<Int>("http-user-expired").post(1)
                } else {
                    val result = liveData.value!! as Result2.Success<IntentSquareServiceData>
                    setLoadingState(false)
                    // Clearing first keeps repeated results, such as after a reload, from stacking
                    // banner views.
                    mBinding.nsvService.removeAllViews()
                    // Code 0 counts as success; any other code, for example 500, goes to the else
                    // branch and ends in LOAD_FAILED.
                    if(result.code == 0) {
                        setErrorState(false, -1)
                        mBinding.nsvService.addView(
                                mViewModel.createBottomBannerView(),
                                FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT)
                        )
                        // Prefix and amount are joined with no separator, so a prefix "¥" and
                        // price 100 read "¥100".
                        mBinding.tvPrice.text =
                            result.data?.pricePrefix.toString() + result.data?.price.toString()

                        mBinding.tvSalePrice.text = result.data?.pricePrefix.toString()+result.data?.salePrice.toString()

                        link = result.data?.link
                    } else {
                        // The backend message is shown as a toast, and its code chooses the error
                        // state.
                        mViewModel.showEmptyView(mBinding.nsvService)
                        ToastUtils.show(result.msg)
                        setErrorState(true, result.code)
                    }
                }
            } catch (ex: Throwable) {
                ToastUtils.show("网络连接超时")
                setErrorState(true, -1)
                ErrorReporter.report(Throwable("observerResponse failed", ex))
            }

        })
    }

    override fun getViewBinding(): (LayoutInflater) -> ShopUploadShopActivityBinding {
        return ShopUploadShopActivityBinding::inflate
    }

    /**
     * Calls super first, then runs in order: the views, then the observer, then the first request.
     */
    override fun initData() {
        super.initData()
        initView()
        initViewModel()
        loadData()
    }

    /**
     * Also serves as the reload handler, so each reload resets the error state and requests again.
     */
    private fun loadData() {
        // Both calls write the same layout, so the later LOADING state is the one shown.
        setErrorState(false, -1)
        setLoadingState(true)
        mViewModel.loadShopSubletDetail()
    }

    /**
     * With status true, -9999 shows NO_NET and any other code shows LOAD_FAILED; with status false
     * the layout is cleared to NONE whatever the code.
     */
    private fun setErrorState(status: Boolean, code: Int) {
        if (status) {
            // -9999 marks a missing network connection
            if (code == -9999) {
                mBinding.pageStateLayout.setState(PageStateLayout.Companion.State.NO_NET)
            } else {
                mBinding.pageStateLayout.setState(PageStateLayout.Companion.State.LOAD_FAILED)
            }
        } else {
            mBinding.pageStateLayout.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    /**
     * False sets NONE, the same as clearing the error state.
     */
    private fun setLoadingState(status: Boolean) {
        if (status) {
            mBinding.pageStateLayout.setState(PageStateLayout.Companion.State.LOADING)
        } else {
            mBinding.pageStateLayout.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    /**
     * The trace starts before super.onCreate, so the base class's creation work falls inside it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        TraceManager.startActivityTrace(UploadShopInfoActivity::class.java.name)
        super.onCreate(savedInstanceState)
        AppInstrumentation.onActivityCreateEnd()
    }

    override fun onRestart() {
        AppInstrumentation.onActivityRestartBegin(UploadShopInfoActivity::class.java.name)
        super.onRestart()
        AppInstrumentation.onActivityRestartEnd()
    }

    override fun onResume() {
        AppInstrumentation.onActivityResumeBegin(UploadShopInfoActivity::class.java.name)
        super.onResume()
        AppInstrumentation.onActivityResumeEnd()
    }

    override fun onStart() {
        AppInstrumentation.onActivityStartBegin(UploadShopInfoActivity::class.java.name)
        super.onStart()
        AppInstrumentation.onActivityStartEnd()
    }

}
