/*
 * Shows a brand analysis product page, lets the user pick a brand and a region, and submits them
 * as a question request. start passes the reference id in the intent, and initData reads it,
 * registers two observers on the BrandViewModel and starts the detail load. That load's result
 * fills the price views or sets the page error state. The brand comes back through
 * onActivityResult and the region through the picker callback; each stores its selection and
 * re-evaluates the submit button. Submitting serialises the selections to JSON and shows a loading
 * dialog, and the questionResult observer later dismisses it and opens the question screen.
 */
package com.rendazo.sscm.ui.brand

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.data.BrandData
import com.rendazo.sscm.data.BrandIntroductionPageData
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.databinding.ActivityBrandAnalysisBinding
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.AppHelper.observeSafely
import com.rendazo.sscm.ui.PickerManager
import com.rendazo.sscm.util.PageTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.ViewClickListener
import org.json.JSONArray
import org.json.JSONObject

class BrandAnalysisActivity : BaseViewBindingActivity<ActivityBrandAnalysisBinding>(), ViewClickListener {

    /**
     * Read from the intent in initData; sent both to the detail load and as showTemplateCnfId on
     * submit.
     */
    private var refId: String? = null
    /**
     * Matched in onActivityResult to recognise the result coming back from the brand list.
     */
    private val brandRequestCode = 1000
    private lateinit var mBrandAnalysisSelectionViewModel: BrandViewModel

    //已选数据
    private var question: String? = null
    private var brand: BrandData? = null
    private var province: MultiLevelData? = null
    private var city: MultiLevelData? = null

    /**
     * Each selection stays null until chosen, so submit is enabled only once brand, province and
     * city have all been set.
     */
    private fun hasAllSelections(): Boolean = brand != null && province != null && city != null

    private fun updateSubmitState() {
        mBinding.btnSubmit.isEnabled = hasAllSelections()
    }

    private fun loadBrandIntroduction() {
        //设置为加载中状态
        setLoadingState(true)
        // A null refId is sent as an empty string, and the page id is looked up by this class's
        // fully qualified name. The result arrives in the universalDetail observer, which clears
        // the loading state.
        mBrandAnalysisSelectionViewModel.loadBrandDetailUniversal(refId.orEmpty(), PageTracker.getPageIdByPageName(BrandAnalysisActivity::class.java.getName()))
    }

    fun showIntroduction(data: BrandIntroductionPageData) {
        // The product name is kept as question and reused in the submitted originalQuestion and
        // showQuestion.
        question = data.name
        mBinding.titleBar.setTitleText(question)
        // Whichever price branch runs below either replaces this text or hides the view.
        mBinding.tvPrice.text = data.showPrice
        // 赋值
        if (data.salePrice.isNullOrEmpty() == false && data.salePrice != "0") {
            mBinding.tvSalePrice.visibility = View.VISIBLE
            mBinding.tvSalePrice.text = data.salePrice
        } else {
            mBinding.tvSalePrice.visibility = View.GONE
        }
        if (data.price.isNullOrEmpty() == false) {
            mBinding.tvPrice.visibility = View.VISIBLE
            // A null prefix becomes empty, so pricePre "$" and price "99" give "$99", and a null
            // pricePre with "99" gives "99".
            mBinding.tvPrice.text = (data.pricePre ?: "") + data.price
        } else {
            mBinding.tvPrice.visibility = View.GONE
        }
        if (data.priceSuffix.isNullOrEmpty() == false) {
            mBinding.tvPriceSuffix.visibility = View.VISIBLE
            mBinding.tvPriceSuffix.text = data.priceSuffix
        } else {
            mBinding.tvPriceSuffix.visibility = View.GONE
        }
        if (data.buyNumberFormatter.isNullOrEmpty() == false) {
            mBinding.tvBuyNumber.visibility = View.VISIBLE
            mBinding.tvBuyNumber.text = data.buyNumberFormatter
        } else {
            mBinding.tvBuyNumber.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Does nothing for a null activity; the id travels under the same key that initData reads.
         */
        fun start(activity: Activity?, id: String) {
            if (activity == null) return
            val intent = Intent(activity, BrandAnalysisActivity::class.java)
            intent.putExtra("key_ref_id", id)
            activity.startActivity(intent)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mBinding.titleBar.bindActivity(this)
        mBinding.pageStateLayout.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadBrandIntroduction()
            }
        })
        mBinding.btnSubmit.setOnClickListener(this)
        mBinding.brandSelector.setOnClickListener(this)
        mBinding.regionSelector.setOnClickListener(this)
        // Adds the strike-through flag to the existing paint flags rather than replacing them, so
        // the sale price is drawn crossed out.
        mBinding.tvSalePrice.paint.flags = mBinding.tvSalePrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun getViewBinding(): (LayoutInflater) -> ActivityBrandAnalysisBinding = ActivityBrandAnalysisBinding::inflate

    override fun getLayoutId(): Int {
        return R.layout.action_panel
    }

    override fun initData() {
        super.initData()
        refId = intent.getStringExtra("key_ref_id")
        mBrandAnalysisSelectionViewModel = ViewModelProviders.of(this).get(BrandViewModel::class.java)
        // Code 0 with data opens the question screen after a delay; code 0 without data shows a
        // generic error; any other code shows the server message.
        observeSafely(mBrandAnalysisSelectionViewModel.questionResult, this) {
            if (it.code == 0) {
                if (it.data == null) {
                    dismissLoading()
                    ToastUtils2.show(getString(R.string.g_request_error))
                } else {
                    lifecycleScope.launch {
                        // waitTime is in seconds and defaults to 1 when absent, so waitTime 3
                        // waits 3000 ms. Because the coroutine runs in lifecycleScope, it is
                        // cancelled if the activity is destroyed before the delay ends.
                        delay(((it.data?.waitTime ?: 1) * 1000).toLong())
                        dismissLoading()
                        AppRouter.openAddQuestion(this@BrandAnalysisActivity, it.data)
                    }
                }
            } else {
                dismissLoading()
                ToastUtils2.show(it.msg)
            }
        }
        observeSafely(mBrandAnalysisSelectionViewModel.universalDetail, this) {
            //取消加载中状态
            setLoadingState(false)
            if (it.code == 0) {
                if (it.data != null) {
                    showIntroduction(it.data!!)
                } else {
                    // A success code with no data passes -1, which showErrorState maps to the
                    // load-failed state.
                    showErrorState(true, -1)
                }
            } else {
                showErrorState(true, it.code)
                ToastUtils2.show(it.msg)
            }
        }
        loadBrandIntroduction()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the brand request that carries the brand extra replaces the
        // selection; a cancelled pick keeps the previous brand.
        if (resultCode == Activity.RESULT_OK && requestCode == brandRequestCode && data != null && data.hasExtra("key_brand")) {
            brand = data.getParcelableExtra("key_brand")
            mBinding.tvBrand.text = brand?.name
            updateSubmitState()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            mBinding.brandSelector.id -> {
                //选择品牌
                val intent = Intent(this@BrandAnalysisActivity, BrandListActivity::class.java)
                // The chosen brand comes back through onActivityResult under brandRequestCode.
                startActivityForResult(intent, brandRequestCode)
            }
            mBinding.regionSelector.id -> {
                //选择区域
                PickerManager.requestShowOpenCityAreaPicker(this, object : PickerManager.ProvinceCityAreaSelectListener {
                    override fun onSelect(
                        provinceLevel: MultiLevelData?,
                        cityLevel: MultiLevelData?,
                        areaLevel: MultiLevelData?,
                    ) {
                        province = cityLevel
                        city = areaLevel
                        mBinding.tvRegion.text = cityLevel?.name + areaLevel?.name
                        updateSubmitState()
                    }
                }, true)
            }
            mBinding.btnSubmit.id -> {
                //提交
                submitAnalysis()
            }
        }
    }

    private fun submitAnalysis() {
        //拼input
        val mArray = JSONArray()

        // 地区入参
        val mObj1 = JSONObject()
        mObj1.put("code", city?.code)
        // The region text joins the province and city names with a hyphen, e.g. province P and
        // city C give "P-C".
        mObj1.put("text", province?.name + "-" + city?.name)
        mArray.put(JSONObject().put("code", "REGION").put("value", mObj1))

        // 品牌入参
        val mObj2 = JSONObject()
        mObj2.put("code", brand?.code)
        mObj2.put("text", brand?.name)
        mArray.put(JSONObject().put("code", "BRAND").put("value", mObj2))

        //拼最外层
        val jsonObject = JSONObject()
        jsonObject.put("showTemplateCnfId", refId)
        jsonObject.put("originalQuestion", question)
        // With brand A, question Q, province P and city C, this gives "【A】Q报告-PC".
        jsonObject.put("showQuestion", "【${brand?.name}】${question}" + "报告" + "-" + (province?.name) + (city?.name))
        // The array is stored as a serialised string inside the outer object, not as a nested
        // array.
        jsonObject.put("input", mArray.toString())
        //展示加载进度条
        showLoading(R.string.g_loading)
        mBrandAnalysisSelectionViewModel.addQuestion(jsonObject.toString())
    }

    /**
     * Sets only LOADING or NONE; the failure states are set by showErrorState.
     */
    private fun setLoadingState(loading: Boolean) {
        if (loading) {
            mBinding.pageStateLayout.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    fun showErrorState(isError: Boolean, errno: Int) {
        if (isError) {
            // Only -9999 selects the no-network state; any other code, including the -1 passed for
            // an empty success, shows load-failed.
            if (errno == -9999) {
                mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.pageStateLayout.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }
}
