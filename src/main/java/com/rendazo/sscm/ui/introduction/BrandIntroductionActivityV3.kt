/*
 * Shows the e-commerce introduction of one brand report. init reads key_ref_id and wires the back,
 * share and reload actions, and initData creates the view model, observes brandDetailECommerce and
 * starts the first load. Each load first sets the page state to loading. A result with data clears
 * that state and bindPageData fills the banner, price area, modules and bottom row. Any other
 * result shows a message and a no-network or failed state, from which the user can reload.
 */
package com.rendazo.sscm.ui.introduction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import app.common.ui.JsonHelper
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.ImageData
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.BrandIntroductionPageDataECommerceV3
import com.rendazo.sscm.data.BrandIntroductionPageBannerData
import com.rendazo.sscm.data.UIModuleBrandIntroContentData
import com.rendazo.sscm.databinding.ActivityBrandIntroductionV3Binding
import com.rendazo.sscm.entity.OnlineServiceRequestParams
import com.rendazo.sscm.ui.adapter.BrandIntroductionVideoBannerAdapter
import com.rendazo.sscm.ui.view.brand_intro.BrandIntro3QuestionAnswerContentView
import com.rendazo.sscm.ui.view.brand_intro.BrandIntroBannerContentView
import com.rendazo.sscm.util.AppShareHelper
import com.rendazo.android.common.utils.ScreenUtils
import listeners.ViewClickListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Brand introduction, e-commerce version (link BRAND_INTRODUCTION_V3): the page of the brand
 * report given by key_ref_id, with its top banner, price area, content modules and the bottom
 * row (online service, report example, buy). Buying follows the page's next link, so the order
 * and payment checks stay with the screens it routes to.
 */
class BrandIntroductionActivityV3 : BaseViewBindingActivity<ActivityBrandIntroductionV3Binding>(), ViewClickListener {

    /**
     * Read once in init; a missing extra is sent to the view model as an empty string.
     */
    private var refId: String? = null
    /**
     * Null until a load succeeds, so a share tap before then passes null; the share button only
     * becomes visible once a result with a share request is bound.
     */
    private var pageData: BrandIntroductionPageDataECommerceV3? = null
    /**
     * One list reused by every bind: it is cleared, refilled and handed to a new banner adapter.
     */
    private val topBanners = CopyOnWriteArrayList<BrandIntroductionPageBannerData>()

    /**
     * Set in initData; loadData needs it, so loads, reloads included, can only start from initData
     * onward.
     */
    private lateinit var viewModel: BrandIntroductionViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_brand_introduction_v3
    }

    override fun getViewBinding(): (LayoutInflater) -> ActivityBrandIntroductionV3Binding {
        return { ActivityBrandIntroductionV3Binding.inflate(it) }
    }

    override fun init() {
        super.init()
        refId = intent?.getStringExtra("key_ref_id")
        mBinding.backIcon.setOnClickListener(this)
        mBinding.menuIcon.setOnClickListener(this)
        mBinding.pageState.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadData()
            }
        })
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(BrandIntroductionViewModel::class.java)
        // A result counts as loaded only with code 0 and non-null data. Code 0 without data shows
        // the no-data toast, any other code shows the server message, and both end in an error
        // state.
        AppHelper.observeSafely(viewModel.brandDetailECommerce, this) { success ->
            if (success.code == 0 && success.data != null) {
                mBinding.pageState.state = PageStateLayout.Companion.State.NONE
                bindPageData(success.data)
            } else {
                if (success.code == 0) {
                    ToastUtils.showToast(R.string.common_no_data)
                } else {
                    ToastUtils.showMessage(success.msg)
                }
                // -9999 means the network is unavailable
                mBinding.pageState.state =
                    if (success.code == -9999) PageStateLayout.Companion.State.NO_NET
                    else PageStateLayout.Companion.State.LOAD_FAILED
            }
        }
        loadData()
    }

    private fun loadData() {
        // The loading state is set before each request, including reloads from the error state.
        mBinding.pageState.state = PageStateLayout.Companion.State.LOADING
        viewModel.loadBrandDetailECommerceV11(refId ?: "")
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            mBinding.backIcon.id -> onBackPressed()
            mBinding.menuIcon.id -> AppShareHelper.requestShareV2(this, pageData?.appShareReq)
        }
    }

    private fun bindPageData(data: BrandIntroductionPageDataECommerceV3) {
        pageData = data
        setStatusBarMode("white")
        // The share button appears only when the result has a share request.
        mBinding.menuIcon.visibility = if (data.appShareReq != null) View.VISIBLE else View.GONE

        bindTopBanners(data.banner?.bannerResList)

        val priceInfo = data.priceInfo
        mBinding.titleText.text = priceInfo?.title
        // Prefix, price and suffix are joined, with nulls treated as empty text: pricePre ￥,
        // showPrice 99 and no suffix give ￥99.
        mBinding.priceText.text = "${priceInfo?.pricePre.orEmpty()}${priceInfo?.showPrice.orEmpty()}${priceInfo?.priceSuffix.orEmpty()}"
        // Coupon and event notes drop out when null or empty, and the rest are joined by two
        // spaces; the line is hidden when none are left.
        val des = listOfNotNull(priceInfo?.couponDes, priceInfo?.eventDes).filter { it.isNotEmpty() }
        mBinding.descText.text = des.joinToString("  ")
        mBinding.descText.visibility = if (des.isEmpty()) View.GONE else View.VISIBLE
        mBinding.reciteText.text = data.recite
        mBinding.reciteText.visibility = if (data.recite.isNullOrEmpty()) View.GONE else View.VISIBLE

        bindModules(data.dataList)

        // The example and buy buttons are only made visible here, with the link's title and route,
        // when the result has that link.
        data.exampleLink?.let {
            mBinding.btnReportExample.visibility = View.VISIBLE
            mBinding.btnReportExample.text = it.title
            AppHelper.setRouteClick(mBinding.btnReportExample, it.link)
        }
        data.nextLink?.let {
            mBinding.btnGo.visibility = View.VISIBLE
            mBinding.btnGo.text = it.title
            AppHelper.setRouteClick(mBinding.btnGo, it.link)
        }
        data.onlineLink?.let { onlineLink ->
            onlineLink.cardCode?.takeIf { it.isNotEmpty() }?.also {
                // With a non-empty card code, the online link's params are replaced by the JSON of
                // a request built from this page's id and the card code. This happens before
                // setRouteClick is given the link, so the route carries those params.
                val p = OnlineServiceRequestParams(2, getString(R.string.share_consume), data.id, onlineLink.cardCode, null)
                onlineLink.link?.params = JsonHelper.toJsonSafely(p)
            }
            mBinding.ivOnlineService.visibility = View.VISIBLE
            Glide.with(mBinding.ivOnlineService).load(onlineLink.icon).into(mBinding.ivOnlineService)
            AppHelper.setRouteClick(mBinding.ivOnlineService, onlineLink.link)
        }
    }

    /**
     * A null or empty list hides the banner and leaves topBanners as it was.
     */
    private fun bindTopBanners(bannerResList: List<BrandIntroductionPageBannerData>?) {
        if (bannerResList.isNullOrEmpty()) {
            mBinding.topBanner.visibility = View.GONE
            return
        }
        topBanners.clear()
        topBanners.addAll(bannerResList)
        mBinding.topBanner.setAdapter(BrandIntroductionVideoBannerAdapter(topBanners))
        // Auto looping is off, and the banner follows this activity's lifecycle.
        mBinding.topBanner.isAutoLoop(false)
        mBinding.topBanner.addBannerLifecycleObserver(this)
        mBinding.topBanner.visibility = View.VISIBLE
        // Full screen width, keeping the first banner's aspect ratio; a square when it has no size.
        val width = bannerResList[0].width ?: 0
        val height = bannerResList[0].height ?: 0
        val screenWidth = ScreenUtils.getScreenWidth(this)
        val layoutParams = mBinding.topBanner.layoutParams
        // The height is computed in integers, multiplying first: a 750 by 500 banner on a screen
        // 1080 pixels wide gives 1080 * 500 / 750 = 720.
        layoutParams.height = if (width == 0 || height == 0) screenWidth else screenWidth * height / width
        mBinding.topBanner.layoutParams = layoutParams
    }

    private fun bindModules(modules: List<UIModuleBrandIntroContentData>?) {
        // Old module views are removed first, so a bind after a reload does not stack a second
        // copy.
        mBinding.contentLayout.removeAllViews()
        // Modules of any other type are skipped, as are image modules without an image.
        modules?.forEach { module ->
            when (module.type) {
                UIModuleBrandIntroContentData.Companion.ModuleType.QuestionAnswer.type ->
                    addModuleView(BrandIntro3QuestionAnswerContentView(this).also { it.bindData(module) })
                UIModuleBrandIntroContentData.Companion.ModuleType.BannerImageList.type ->
                    addModuleView(BrandIntroBannerContentView(this).also { it.bindData(module) })
                UIModuleBrandIntroContentData.Companion.ModuleType.Image.type ->
                    module.image?.let { addImage(it) }
                UIModuleBrandIntroContentData.Companion.ModuleType.ImageList.type ->
                    module.images?.forEach { addImage(it) }
            }
        }
    }

    private fun addModuleView(view: View) {
        mBinding.contentLayout.addView(
            view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    private fun addImage(image: ImageData) {
        val imageView = ImageView(this)
        // adjustViewBounds, together with full width and wrap content, lets the view's height
        // follow the loaded image's aspect ratio.
        imageView.adjustViewBounds = true
        // The view is added before its image loads, so the modules keep their order whichever
        // image finishes first.
        addModuleView(imageView)
        Glide.with(imageView).load(image.url).into(imageView)
    }
}
