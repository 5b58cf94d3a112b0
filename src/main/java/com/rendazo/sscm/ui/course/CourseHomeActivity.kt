/*
 * Shows the course home screen: a banner carousel, a recent-play entry and a course list, all
 * filled from one CourseHomeData result. init configures the views and listeners and starts
 * observing homeLiveData. Each onResume shows the loading state and asks CourseListViewModel to
 * reload. handleResult then turns the posted Result2.Success into either the page content or a
 * no-network or load-failed state. Banner, course and recent-play clicks upload click events under
 * PAGE_ID, and the recent-play click reads the last loaded data back from the LiveData to open its
 * link.
 */
package com.rendazo.sscm.ui.course

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.BannerData
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.data.CourseHomeData
import com.rendazo.sscm.data.CourseItemData
import com.rendazo.sscm.data.PlayRecord
import com.rendazo.sscm.databinding.ActivityCourseHomeBinding
import app.binding.DescriptionBinding
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.ui.adapter.course.CourseHomeRvAdapter
import com.rendazo.sscm.ui.home.v7.adapter.BannerImageAdapter
import com.rendazo.sscm.util.AnalyticsUtils
import app.ext.dpToPx
import app.ext.postLinkEvent
import kotlin.math.abs
import listeners.ClickFilter
import listeners.OnItemClickListener2
import listeners.ViewClickListener

/**
 * Acts as the click listener for the recent-play row through ViewClickListener.
 */
class CourseHomeActivity : BaseViewBindingActivity<ActivityCourseHomeBinding>(), ViewClickListener {

    companion object {
        /**
         * Page identifier sent with each click upload and banner report from this screen.
         */
        const val PAGE_ID = "10639"
    }

    private val courseAdapter: CourseHomeRvAdapter by lazy { CourseHomeRvAdapter() }

    /**
     * Scoped to this activity through ViewModelProvider, so homeLiveData keeps the last result,
     * which onViewClick reads back.
     */
    private val courseListViewModel: CourseListViewModel by lazy {
        ViewModelProvider(this).get(CourseListViewModel::class.java)
    }

    private val bannerAdapter: BannerImageAdapter by lazy {
        // Starts empty; showBanners supplies the list once the home result arrives.
        BannerImageAdapter(R.layout.common_image, ArrayList())
    }

    /**
     * Styles the indicator as flat bars: 11dp wide in both states, 2dp high, 2dp apart, with zero
     * radius, white when selected and translucent white otherwise.
     */
    private fun initBanner() {
        mBinding.banner.adapter = bannerAdapter
        bannerAdapter.setOnBannerListener { data, position ->
            onBannerClick(data, position)
        }

        mBinding.banner.setIndicator(mBinding.indicator, false)
        mBinding.banner.setIndicatorSelectedColor(Color.parseColor("#FFFFFF"))
        mBinding.banner.setIndicatorNormalColor(Color.parseColor("#22FFFFFF"))
        mBinding.banner.setIndicatorSelectedWidth(dpToPx(11))
        mBinding.banner.setIndicatorRadius(0)
        mBinding.banner.setIndicatorSpace(dpToPx(2))
        mBinding.banner.setIndicatorNormalWidth(dpToPx(11))
        mBinding.banner.setIndicatorHeight(dpToPx(2f))
    }

    private fun onBannerClick(data: Any?, position: Int) {
        // The key includes the position, so rapid repeat taps are filtered per banner rather than
        // across all banners.
        if (ClickFilter.isFastClick("course_banner_$position")) {
            return
        }

        // Items that are not BannerData fail the as? cast and produce no report.
        val bannerData = data as? BannerData
        bannerData?.let {
            // The ad's link wins; the banner's own link is used only when ad or its link is null.
            val link = it.ad?.link ?: it.link
            ClickEventManager.upload(PAGE_ID, "${it.id}", "6390100", "6390101")
            AnalyticsUtils.reportBannerClick(
                PAGE_ID,
                AnalyticsUtils.Event.HomeBannerClick.value,
                link,
                position,
                ""
            )
        }
    }

    private fun initListeners() {

        mBinding.titleView.bindActivity(this)

        // Retry goes through the same ViewModel call, and its result returns through the observer
        // set up in observeData.
        mBinding.pageState.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                courseListViewModel.loadCourseHomeData()
            }
        })

        // Wrapped so that a lambda can serve as OnItemClickListener2; only the position is used.
        courseAdapter.setOnItemClickListener(OnItemClickWrapper { _, _, position ->
            onCourseClick(position)
        })

        mBinding.clLearnNearly.setOnClickListener(this)

        // Called after the adapters and listeners are ready; the observer is tied to the activity
        // lifecycle.
        observeData()
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = courseAdapter
    }

    private fun initToolbar() {
        mBinding.titleView.setTitleText("课程栏目")

        // Deferred with post because titleView has no measured height until layout has run, so
        // reading it earlier would give 0.
        mBinding.root.post {
            adjustMinHeight()
        }

        mBinding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateTitleAlpha(appBarLayout, verticalOffset)
        }
    }

    /**
     * 在标题栏布局完成后，将最小高度设为标题栏高度
     */
    private fun adjustMinHeight() {
        mBinding.linearLayout.minimumHeight = mBinding.titleView.height
    }

    private fun updateTitleAlpha(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // This is the fraction collapsed: offset 0 gives alpha 0, and offset -150 with a 300px
        // range gives 0.5. The 1.0f forces float division; Int division would give only 0 or 1.
        val alpha = abs(verticalOffset) / (appBarLayout.totalScrollRange * 1.0f)
        mBinding.spacerView.alpha = alpha
    }

    /**
     * With show false, the overlay is cleared regardless of errorCode, and callers pass -1.
     */
    private fun showPageState(show: Boolean, errorCode: Int) {
        if (show) {
            // -9999 selects the no-network state; any other code shows load failed.
            if (errorCode == -9999) {
                mBinding.pageState.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.pageState.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            mBinding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun initView() {
        initToolbar()
        initBanner()
        initRecyclerView()
    }

    private fun showBanners(banners: List<BannerData>?) {
        // Null or empty banners hide the whole banner block instead.
        if (!banners.isNullOrEmpty()) {
            if (banners.size <= 1) {
                mBinding.flowIndicator.visibility = View.GONE
            }
            // Passes a fresh ArrayList copy, then notifies the adapter so the carousel redraws.
            bannerAdapter.setDatas(ArrayList(banners))
            bannerAdapter.notifyDataSetChanged()
        } else {
            mBinding.clBanner.visibility = View.GONE
            // The cast requires clLearnNearly to sit in a LinearLayout. The margin places it 10dp
            // below the title bar's bottom, in the space the banner used.
            val params = mBinding.clLearnNearly.layoutParams as LinearLayout.LayoutParams
            params.topMargin = mBinding.titleView.bottom + dpToPx(10)
        }
    }

    private fun showCourses(courses: List<CourseItemData>?) {
        // A null list leaves the current items untouched.
        courses?.let {
            courseAdapter.setNewInstance(ArrayList(it))

            // The footer is added only on the first load; the reloads in onResume would otherwise
            // stack description footers.
            if (courseAdapter.footerLayoutCount <= 0) {
                val descriptionBinding = DescriptionBinding.inflate(layoutInflater)
                courseAdapter.addFooterView(descriptionBinding.root)
            }
        }
    }

    private fun showPlayRecord(playRecord: PlayRecord?) {
        // The recent-play row shows only when a record exists, using its playStr.
        playRecord?.let {
            mBinding.clLearnNearly.visibility = View.VISIBLE
            mBinding.primaryText.text = it.playStr
        } ?: run {
            mBinding.clLearnNearly.visibility = View.GONE
        }
    }

    private fun onCourseClick(position: Int) {
        // getOrNull gives null for an out-of-range position, and the click then does nothing.
        val courseItem = courseAdapter.data.getOrNull(position)
        courseItem?.let {
            // Playback is opened by stdQuestionId, while the event is keyed by the item id.
            CoursePlayV2Activity.start(this, it.stdQuestionId)
            ClickEventManager.upload(PAGE_ID, "${it.id}", "6390300", "6390301")
        }
    }

    private fun observeData() {
        courseListViewModel.homeLiveData.observe(this) {
            handleResult(it)
        }
    }

    private fun handleResult(result: Result2.Success<*>) {
        // The loading state set in onResume is cleared for every result, success or not.
        mBinding.pageState.setLoading(false)
        if (result.code == 0) {
            result.data?.let {
                showHomeData(it as CourseHomeData)
            } ?: run {
                showPageState(true, result.code)
                ToastUtils2.show(getString(R.string.http_error_tips))
            }

        } else {
            // Non-zero codes show no-network for -9999, otherwise load failed, and toast the
            // server msg.
            showPageState(true, result.code)
            ToastUtils2.show(result.msg)
        }
    }

    private fun showHomeData(data: CourseHomeData) {
        // Clears any earlier error state before the sections are filled.
        showPageState(false, -1)
        showBanners(data.banners)
        showCourses(data.courses)
        showPlayRecord(data.playRecord)
    }

    override fun getViewBinding(): (LayoutInflater) -> ActivityCourseHomeBinding {
        return ActivityCourseHomeBinding::inflate
    }

    override fun init() {
        // Views and adapters are set up before initListeners, which calls observeData last, so any
        // delivered result finds the adapters attached.
        super.init()
        initView()
        initListeners()
    }

    override fun onClick(v: View?) {
        super<ViewClickListener>.onClick(v)
    }

    override fun onResume() {
        super.onResume()
        mBinding.pageState.setLoading(true)
        // Reloads each time the screen returns to the foreground, so the banners, list and
        // recent-play row are refreshed.
        courseListViewModel.loadCourseHomeData()
    }

    override fun onViewClick(v: View) {
        val id = v.id
        // Any of these three ids counts as a tap on the recent-play entry.
        if (id == mBinding.clLearnNearly.id || id == mBinding.secondImage.id || id == mBinding.secondaryText.id) {
            // Reads the last delivered result rather than a stored copy. If nothing has loaded,
            // data is null and only the upload runs.
            val result = courseListViewModel.homeLiveData.value as? Result2.Success<*>
            val data = result?.data as? CourseHomeData

            data?.playRecord?.playLink?.let {
                postLinkEvent(it)
            }

            // Uploaded even without a link; the id part then becomes the string "null".
            ClickEventManager.upload(
                PAGE_ID,
                "${data?.playRecord?.playLink?.id}",
                "6390200",
                "6390201"
            )
        }
    }

    /**
     * OnItemClickListener2 包装类，用于支持 Lambda 表达式
     */
    private class OnItemClickWrapper(
        private val block: (BaseQuickAdapter<*, *>, View, Int) -> Unit
    ) : OnItemClickListener2 {
        /**
         * Forwards the adapter, view and position unchanged to the lambda.
         */
        override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            block(adapter, view, position)
        }
    }
}
