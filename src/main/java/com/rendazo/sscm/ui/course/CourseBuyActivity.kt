/*
 * Shows a course's purchase screen from a CourseDetailData passed in the intent, and closes at
 * once with a toast when none arrives. The header shows the title, cover, name and prices. A pager
 * holds two tabs: a web page loaded from introduceUrl and a list of catalog videos. Buying either
 * opens the course's own buy link or asks CourseBuyViewModel to place the order. In that case a
 * loading state is shown, and the buyResult observer clears it before passing the result to
 * handlePayResult.
 */
package com.rendazo.sscm.ui.course

import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.ActivityCourseBuyBinding
import app.ext.ErrorReporter
import app.ui.decoration.TabPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.data.CourseDetailData
import com.rendazo.sscm.data.CourseVideoData
import com.rendazo.sscm.handlePayResult
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.manager.web.WebViewConfigurator
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.ui.adapter.CourseCatalogAdapter
import com.rendazo.sscm.ui.webview.ProgressWebView
import com.rendazo.sscm.util.AppShareHelper
import imageloader.ImageLoader
import listeners.ClickFilter
import listeners.ViewClickListener

class CourseBuyActivity : BaseViewBindingActivity<ActivityCourseBuyBinding>(), ViewClickListener,
    TabLayout.OnTabSelectedListener {

    companion object {
        const val KEY_COURSE_DETAIL_DATA = "course_detail_data"
    }

    /**
     * Stays null only when the intent carries no detail, and then init finishes before anything
     * reads it.
     */
    private var courseDetail: CourseDetailData? = null
    private lateinit var catalogAdapter: CourseCatalogAdapter

    private lateinit var viewModel: CourseBuyViewModel
    /**
     * Backs the tab pager, and index i holds the page for tab i, which updateTabState relies on.
     */
    private var pagerItems: ArrayList<TabPagerAdapter.TabItem> = arrayListOf()

    override fun getViewBinding(): (LayoutInflater) -> ActivityCourseBuyBinding {
        return ActivityCourseBuyBinding::inflate
    }

    override fun getLayoutId(): Int {
        return 2131492902
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        readIntentData()
        if (courseDetail == null) {
            ToastUtils2.showToast(2131821634)
            finish()
            return
        }
        // Stores the course id as a string extra under key_ref_id on this activity's own intent.
        intent?.putExtra("key_ref_id", courseDetail?.id?.toString())
        mBinding.tabLayout.addOnTabSelectedListener(this)
        bindCourseInfo()
        initViewPager()
        mBinding.button.setOnClickListener(this)
    }

    override fun initData() {
        viewModel = ViewModelProviders.of(this)[CourseBuyViewModel::class.java]
        viewModel.buyResult.observeSafely(this) {
            dismissLoading()
            handlePayResult(this, it)
        }
    }

    private fun readIntentData() {
        courseDetail = intent?.getParcelableExtra(KEY_COURSE_DETAIL_DATA)
    }

    private fun initViewPager() {
        // The adapter is attached while the list is still empty, and the pages are added and the
        // adapter notified at the end of this method.
        mBinding.pager.adapter = TabPagerAdapter(pagerItems)
        mBinding.tabLayout.setupWithViewPager(mBinding.pager)
        val rvCatalog = RecyclerView(this)
        catalogAdapter = CourseCatalogAdapter(courseDetail)
        rvCatalog.layoutManager = LinearLayoutManager(applicationContext)
        rvCatalog.adapter = catalogAdapter
        catalogAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickFilter.isRapidClick("course_buy_$position")) {
                return@setOnItemClickListener
            }
            val course = catalogAdapter.getItem(position) as CourseVideoData
            // Only rows whose isFree equals 1 open the player, and any other value shows a toast
            // instead.
            if (course.isFree != 1) {
                ToastUtils2.showToast(2131821162)
                return@setOnItemClickListener
            }
            CoursePlayActivity.start(this, courseDetail, course.id)
        }
        courseDetail?.itemList?.let {
            if (it.isNotEmpty()) {
                catalogAdapter.data.addAll(it)
            }
        }
        catalogAdapter.notifyDataSetChanged()
        val webView = ProgressWebView(this, null)
        // Hands the current user's session to the app's own web pages
        webView.registerHandler("getAuthorization") { data, function ->
            if (!isAppWebPage(webView.url)) {
                function.onCallBack(null)
                return@registerHandler
            }
            val userInfo = UserManager.userLiveData.value
            function.onCallBack(userInfo?.session)
        }
        WebViewConfigurator.configure(webView, this, true)
        webView.loadUrl("${HttpUtils.webUrl}${courseDetail?.introduceUrl}")
        pagerItems.add(TabPagerAdapter.TabItem("课程介绍", webView))
        pagerItems.add(TabPagerAdapter.TabItem("课程目录", rvCatalog))
        mBinding.pager.adapter?.notifyDataSetChanged()
    }

    private fun isAppWebPage(url: String?): Boolean {
        if (url == null) return false
        val base = Uri.parse("${HttpUtils.webUrl}")
        val page = Uri.parse(url)
        val baseHost = base.host ?: return false
        return page.scheme.equals(base.scheme, ignoreCase = true) &&
                baseHost.equals(page.host, ignoreCase = true) &&
                page.port == base.port
    }

    private fun bindCourseInfo() {
        courseDetail?.let {
            mBinding.titleView.setTitle(it.title).bindActivity(this)
            if (it.appShareReq != null) {
                mBinding.titleView.setRightIcon(2131231578) {
                    if (ClickFilter.isRapidClick("course_buy_share")) {
                        return@setRightIcon
                    }
                    shareCourse()
                }
            }
            ImageLoader.loadImageWithDrawables(
                this,
                it.cover,
                2131230981,
                mBinding.avatarImage
            )
            mBinding.textFirst.text = it.name
            mBinding.textFourth.text = it.showPrice
            mBinding.textThird.text = it.salePrice
            // OR-ing in the flag keeps the paint's existing flags and adds a strike-through to the
            // sale price.
            mBinding.textThird.paint.flags = mBinding.textThird.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            mBinding.textSecond.text = it.des
        }
    }

    private fun onBuyClick() {
        // A course-specific buy link takes priority and skips both the order request and the
        // loading indicator.
        if (courseDetail?.buyLink != null) {
            AppRouter.openLink(this, courseDetail?.buyLink)
            return
        }
        showLoading(2131821082)
        // A missing detail id falls back to 0.
        viewModel.requestBuyCourse(courseDetail?.id ?: 0)
    }

    private fun shareCourse() {
        AppShareHelper.requestShareV2(this, courseDetail?.appShareReq)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            mBinding.button.id -> {
                onBuyClick()
            }

            else -> {}
        }
    }

    private fun updateTabState(tab: TabLayout.Tab, isSelected: Boolean) {
        // Errors here, such as a tab position outside pagerItems, are reported along with the list
        // size and position instead of being thrown.
        try {
            pagerItems[tab.position].view.let { view ->
                view.isSelected = isSelected
                // The selected tab animates to 1.25 times its size, and an unselected tab returns
                // to 1.
                val scale = if (isSelected) {
                    1.25f
                } else {
                    1f
                }
                tab.view.animate().scaleX(scale)
                    .scaleY(scale)
                    .start()
            }
        } catch (t: Throwable) {
            ErrorReporter.report(
                Throwable(
                    "CourseBuyActivity onTabStatusChanged failed with view size=${pagerItems.size}, " +
                            "pos=${tab.position}", t
                )
            )
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        updateTabState(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        updateTabState(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

}
