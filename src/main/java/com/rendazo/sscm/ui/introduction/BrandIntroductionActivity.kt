/*
 * Shows a brand introduction page that is fetched through a view model using the "key_ref_id"
 * intent extra, then fills a header, buy or go buttons, an online-service icon, two banners and
 * two stacked image lists. `init` reads the id and wires the clicks. `initData` creates the view
 * model, observes its result and starts the first load. The observer sets the page state and, on
 * success, hands the data to `bindPageData`, which calls the smaller binders. Banner heights are
 * set in posted tasks that run after the containers are laid out. `pageData` is shared state
 * between binding and the share menu click.
 */
package com.rendazo.sscm.ui.introduction

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import app.common.ui.JsonHelper
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.BrandIntroductionPageBannerData
import com.rendazo.sscm.data.BrandIntroductionPageData
import com.rendazo.sscm.databinding.ActivityBrandIntroductionBinding
import com.rendazo.sscm.entity.OnlineServiceRequestParams
import com.rendazo.sscm.ui.adapter.BrandIntroductionBannerAdapter
import com.rendazo.sscm.ui.adapter.BrandIntroductionVideoBannerAdapter
import com.rendazo.sscm.util.AppShareHelper
import com.rendazo.sscm.util.PageTracker
import imageloader.ImageLoader
import listeners.ViewClickListener
import com.rendazo.android.common.utils.ScreenUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.min

class BrandIntroductionActivity : BaseViewBindingActivity<ActivityBrandIntroductionBinding>(), ViewClickListener {
    companion object {

    }

    /**
     * Assigned only when the matching banner list is non-empty, so it stays uninitialized for
     * pages without top banners.
     */
    private lateinit var mBrandIntroductionTopBannerAdapter: BrandIntroductionVideoBannerAdapter
    private lateinit var mBrandIntroductionBottomBannerAdapter: BrandIntroductionBannerAdapter

    /**
     * Null when the intent lacks the extra; `loadData` then sends an empty string.
     */
    private var refId: String? = null
    /**
     * Null until the first successful load, so a share click before that passes a null request.
     */
    private var pageData: BrandIntroductionPageData? = null
    /**
     * Copy-on-write lists are cleared and refilled on each bind, and each bind gives them to a new
     * adapter, so the adapter sees only the latest server list.
     */
    private val topBanners = CopyOnWriteArrayList<BrandIntroductionPageBannerData>()
    private val bottomBanners = CopyOnWriteArrayList<BrandIntroductionPageBannerData>()

    private lateinit var mBrandIntroductionViewModel: BrandIntroductionViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_brand_introduction
    }

    override fun getViewBinding(): (LayoutInflater) -> ActivityBrandIntroductionBinding {
        return { ActivityBrandIntroductionBinding.inflate(it) }
    }

    /**
     * The reload listener calls `loadData`, which needs the view model that `initData` creates, so
     * a reload can only work after `initData` has run.
     */
    override fun init() {
        super.init()
        refId = intent?.getStringExtra("key_ref_id")

        mBinding.backIcon.setOnClickListener(this)
        mBinding.menuIcon.setOnClickListener(this)
        mBinding.pageState.setOnReloadButtonClickListener(object :
            PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadData()
            }
        })
    }

    override fun initData() {
        super.initData()
        mBrandIntroductionViewModel = ViewModelProviders.of(this).get(BrandIntroductionViewModel::class.java)

        // Loading is turned off first, and the branches below may then replace it with an error
        // state. Code 0 with data hides the state layer and binds the data. Code 0 with null data
        // toasts "no data" and, because 0 is not -9999, shows LOAD_FAILED. Any other code shows
        // the server message and NO_NET or LOAD_FAILED.
        AppHelper.observeSafely(mBrandIntroductionViewModel.universalDetail, this) { result ->
            setLoadingState(false)
            if (result.code == 0) {
                val data = result.data
                if (data != null) {
                    setPageState(show = false, errorCode = -1)
                    bindPageData(data)
                } else {
                    ToastUtils.showToast(R.string.common_no_data)
                    setPageState(show = true, result.code)
                }
            } else {
                ToastUtils.showMessage(result.msg)
                setPageState(show = true, result.code)
            }
        }
        // Runs after the observer is registered, so the first result is handled by it.
        loadData()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            mBinding.backIcon.id -> {
                onBackPressed()
            }
            mBinding.menuIcon.id -> {
                // The menu icon is only made visible when `appShareReq` is non-null, so this
                // normally receives a real request.
                AppShareHelper.requestShareV2(this, pageData?.appShareReq)
            }
        }
    }

    /**
     * When `show` is false the error code is ignored and the layer is cleared, which is why
     * callers pass -1.
     */
    private fun setPageState(show: Boolean, errorCode: Int) {
        if (show) {
            // -9999 means the network is unavailable
            if (errorCode == -9999) {
                mBinding.pageState.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.pageState.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            mBinding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * Passing false here has the same effect as `setPageState(false, …)`, setting the state to
     * NONE.
     */
    private fun setLoadingState(show: Boolean) {
        if (show) {
            mBinding.pageState.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun loadData() {
        // Clears any previous error first, then the next line switches the shared state layout to
        // LOADING.
        setPageState(false, -1)
        setLoadingState(true)
        // The page id comes from the tracker's lookup of this class's fully qualified name.
        mBrandIntroductionViewModel.loadBrandDetailUniversal(
            refId ?: "",
            PageTracker.getPageIdByPageName(BrandIntroductionActivity::class.java.name)
        )
    }

    private fun bindPageData(data: BrandIntroductionPageData) {
        pageData = data
        //使用白色状态栏
        setStatusBarMode("white")

        // Only an explicit true shows these views, so a null `bottomButtonShow` hides them.
        mBinding.headerLayout.visibility = if (data.bottomButtonShow == true) View.VISIBLE else View.GONE
        mBinding.ivPackageTag.visibility = if (data.bottomButtonShow == true) View.VISIBLE else View.GONE
        // The menu icon is only ever shown here, never hidden, so it keeps a visibility set by an
        // earlier bind.
        if (data.appShareReq != null) {
            mBinding.menuIcon.visibility = View.VISIBLE
        }

        data.exampleLink?.let {
            mBinding.btnReportExample.text = it.title
            AppHelper.setRouteClick(mBinding.btnReportExample, it.link)
        }

        // With no package info the priced `llBuy` row is shown, for example `pricePre` "from " and
        // `price` "99" give "from 99". Otherwise only the plain `btnGo` button is shown. Both
        // routes go to `nextLink.link`.
        data.nextLink?.let { nextLink ->
            if (data.pkgShowResp == null) {
                mBinding.llBuy.visibility = View.VISIBLE
                mBinding.btnGo.visibility = View.GONE
                mBinding.label.text = nextLink.title
                mBinding.countText.text = "${data.pricePre}${data.price}"
                mBinding.priceText.text = data.priceSuffix
                AppHelper.setRouteClick(mBinding.llBuy, nextLink.link)
            } else {
                mBinding.btnGo.visibility = View.VISIBLE
                mBinding.llBuy.visibility = View.GONE
                mBinding.btnGo.text = nextLink.title
                AppHelper.setRouteClick(mBinding.btnGo, nextLink.link)
            }
        }
        // When a non-empty card code exists, a request object is serialized to JSON into the
        // link's params before the click route is attached, so the click carries them. The icon is
        // shown whether or not a card code exists.
        data.onlineLink?.let { onlineLink ->
            onlineLink.cardCode?.takeIf {
                it.isNotEmpty()
            }?.also {
                val p = OnlineServiceRequestParams(
                    2,
                    getString(R.string.share_consume),
                    data.id,
                    onlineLink.cardCode,
                    null
                )
                onlineLink.link?.params = JsonHelper.toJsonSafely(p)
            }
            mBinding.ivOnlineService.visibility = View.VISIBLE
            Glide.with(mBinding.ivOnlineService).load(onlineLink.icon).into(mBinding.ivOnlineService)
            AppHelper.setRouteClick(mBinding.ivOnlineService, onlineLink.link)
        }
        // This only loads the tag image, while whether it is visible depends on `bottomButtonShow`
        // above.
        data.pkgShowResp?.let {
            ImageLoader.loadImage(this, it.packageTag, mBinding.ivPackageTag)
        }
        bindTopBanners(data.bannerResList)
        bindIntroduceImages(data.introduceImageList)
        bindBottomBanners(data.bottomBannerList)
        bindCompanyImages(data.companyImageList)
    }

    /**
     * Adds one full-width ImageView per entry to `infoBar`, and `adjustViewBounds` lets each
     * height follow its image's aspect ratio. A null or empty list adds nothing.
     */
    private fun bindCompanyImages(companyImageList: List<BrandIntroductionPageBannerData>?) {
        companyImageList?.forEach {
            val imageView = ImageView(this)
            imageView.adjustViewBounds = true
            mBinding.infoBar.addView(
                imageView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            Glide.with(imageView).load(it.url).into(imageView)
        }
    }

    /**
     * Works the same way as `bindCompanyImages`, but adds the views to `footerBar`.
     */
    private fun bindIntroduceImages(introduceImageList: List<BrandIntroductionPageBannerData>?) {
        introduceImageList?.forEach {
            val imageView = ImageView(this)
            imageView.adjustViewBounds = true
            mBinding.footerBar.addView(
                imageView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            Glide.with(imageView).load(it.url).into(imageView)
        }
    }

    /**
     * A null or empty list hides `bodyLayout`. Otherwise the banner auto-loops every 4000 ms with
     * an external indicator. The normal indicator color is the selected color with alpha 0x4F.
     */
    private fun bindBottomBanners(bottomBannerList: List<BrandIntroductionPageBannerData>?) {
        if (!bottomBannerList.isNullOrEmpty()) {
            bottomBanners.clear()
            bottomBanners.addAll(bottomBannerList)

            mBrandIntroductionBottomBannerAdapter = BrandIntroductionBannerAdapter(bottomBanners)
            mBinding.bottomBanner.setAdapter(mBrandIntroductionBottomBannerAdapter)
            mBinding.bottomBanner.addBannerLifecycleObserver(this)
            mBinding.bottomBanner.setLoopTime(4000L)
            mBinding.bottomBanner.setIndicator(mBinding.indicator, false)
            mBinding.bottomBanner.setIndicatorSelectedColor(Color.parseColor("#61A2F0"))
            mBinding.bottomBanner.setIndicatorNormalColor(Color.parseColor("#4f61A2F0"))
            mBinding.bottomBanner.setIndicatorSelectedWidth(AppHelper.getDimenPx(7))
            mBinding.bottomBanner.setIndicatorRadius(AppHelper.getDimenPx(2))
            mBinding.bottomBanner.setIndicatorNormalWidth(AppHelper.getDimenPx(3))
            mBinding.bottomBanner.setIndicatorHeight(AppHelper.getDimenPx(3))

            mBinding.bodyLayout.visibility = View.VISIBLE
            val activity = this
            // Posting defers the resize until after the container, now visible, has been laid out.
            // The smart cast makes the list non-null inside the posted task.
            mBinding.bodyLayout.post {
                adjustBottomBannerHeight(bottomBannerList, activity)
            }

        } else {
            mBinding.bodyLayout.visibility = View.GONE
        }

    }

    // Scales the banner container to the screen width, keeping the first image's aspect ratio
    private fun adjustBottomBannerHeight(
        list: List<BrandIntroductionPageBannerData>,
        activity: BrandIntroductionActivity
    ) {
        // Only the first banner's size is used. Example: for 750x300 on a 1080 px wide screen, the
        // height is 1080*300/750 = 432. If either size is missing or 0, the fallback is width =
        // screen width and height = screen height / 3, so a 1080x2340 screen gives 780.
        var width = list[0].width ?: 0
        var height = list[0].height ?: 0
        if (width == 0 || height == 0) {
            width = ScreenUtils.getScreenWidth(activity)
            height = ScreenUtils.getScreenHeight(activity) / 3
        }
        val layoutParams: ViewGroup.LayoutParams = activity.mBinding.bodyLayout.layoutParams
        layoutParams.width = ScreenUtils.getScreenWidth(activity)
        // Multiplying before dividing keeps integer precision, and the result is truncated.
        layoutParams.height = layoutParams.width * height / width
        activity.mBinding.bodyLayout.requestLayout()
    }

    /**
     * Works like the bottom banner but without auto-looping, uses a video adapter and shows or
     * hides `frame` instead.
     */
    private fun bindTopBanners(bannerResList: List<BrandIntroductionPageBannerData>?) {
        if (!bannerResList.isNullOrEmpty()) {
            topBanners.clear()
            topBanners.addAll(bannerResList)

            mBrandIntroductionTopBannerAdapter = BrandIntroductionVideoBannerAdapter(topBanners)
            mBinding.topBanner.setAdapter(mBrandIntroductionTopBannerAdapter)
            mBinding.topBanner.isAutoLoop(false)
            mBinding.topBanner.addBannerLifecycleObserver(this)

            mBinding.frame.visibility = View.VISIBLE
            val activity = this
            mBinding.frame.post {
                adjustTopBannerHeight(bannerResList, activity)
            }
        } else {
            mBinding.frame.visibility = View.GONE
        }
    }

    // Scales the banner container to the screen width; falls back to a square when the size is unknown
    private fun adjustTopBannerHeight(
        list: List<BrandIntroductionPageBannerData>,
        activity: BrandIntroductionActivity
    ) {
        // Example: a 1920x1080 first item on a 1080 px wide screen gives 1080*1080/1920 = 607. If
        // either size is missing, both become min(screen width, screen height), so the container
        // becomes a square of screen width; a 1080x2340 screen gives 1080.
        var width = list[0].width ?: 0
        var height = list[0].height ?: 0
        if (width == 0 || height == 0) {
            height = min(
                ScreenUtils.getScreenWidth(activity),
                ScreenUtils.getScreenHeight(activity)
            )
            width = height
        }
        val layoutParams: ViewGroup.LayoutParams = activity.mBinding.frame.layoutParams
        layoutParams.width = ScreenUtils.getScreenWidth(activity)
        layoutParams.height = layoutParams.width * height / width
        activity.mBinding.frame.requestLayout()
    }
}
