/*
 * Builds a school page from one server response, showing a banner carousel, a course list with a
 * four-column category grid, a three-column video grid and tabbed article lists. init creates
 * every adapter and click handler, and initData registers a LiveData observer and starts the first
 * request. The observer sets the page state, then calls bindPage, which hands each part of
 * FindPageData to its own show method. Adapters are filled by clearing and refilling their backing
 * data and then calling notifyDataSetChanged. Articles are stored on each tab's tag and copied
 * into the article adapter whenever a tab is selected.
 */
package com.rendazo.sscm.ui.course

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import banner.BannerTopAdapter
import click.ClickThrottle
import com.chad.library.adapter.base.listener.OnItemClickListener
import click.OnViewClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.BannerData
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.FindArticleCategoryData
import com.rendazo.sscm.data.FindCourseData
import com.rendazo.sscm.data.FindKolData
import com.rendazo.sscm.data.FindPageData
import com.rendazo.sscm.databinding.FindActivitySchoolBinding
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.adapter.find.FindArticleAdapter
import com.rendazo.sscm.ui.adapter.find.FindCourseAdapter
import com.rendazo.sscm.ui.adapter.find.FindFeaturedCourseAdapter
import com.rendazo.sscm.ui.adapter.find.FindKolVidAdapter
import com.rendazo.sscm.ui.view.GridSpacingItemDecoration2
import java.util.concurrent.CopyOnWriteArrayList
import app.ext.ErrorReporter

class SchoolActivity : BaseViewBindingActivity<FindActivitySchoolBinding>(), OnViewClickListener {

    private lateinit var mSchoolViewModel: SchoolViewModel

    private lateinit var mBannerTopAdapter: BannerTopAdapter
    private lateinit var mFindCourseAdapter: FindCourseAdapter
    private lateinit var mFindFeaturedCourseAdapter: FindFeaturedCourseAdapter
    private lateinit var mFindKolVidAdapter: FindKolVidAdapter
    private lateinit var mFindArticleAdapter: FindArticleAdapter

    /**
     * Passed by reference to BannerTopAdapter in setupBanner, so showBanners refills this same
     * list before building the adapter that reads it.
     */
    private val bannerList = CopyOnWriteArrayList<BannerData>()

    /**
     * Kept in a field so that onDestroy can remove the same instance that setupArticleList
     * registered.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            onTabStateChanged(tab, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            onTabStateChanged(tab, false)
        }

        // Reselecting the current tab is ignored, so tapping it again neither reloads the articles
        // nor runs the scale animation.
        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.find_activity_school
    }

    override fun getViewBinding(): (LayoutInflater) -> FindActivitySchoolBinding {
        return FindActivitySchoolBinding::inflate
    }

    /**
     * The reload button on the state layout calls loadData, which clears the error state and
     * requests the page again.
     */
    override fun init(savedInstanceState: Bundle?) {
        setupCourseList()
        setupKolList()
        setupArticleList()
        mBinding.titleView.setOnViewClickListener(this)
        mBinding.stateLayout.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadData()
            }
        })
    }

    /**
     * The tab listener must be attached before bindPage adds tabs, because the list is filled only
     * by onTabStateChanged; if it were attached later, the first selection would be missed and the
     * list would stay empty.
     */
    private fun setupArticleList() {
        mFindArticleAdapter = FindArticleAdapter()
        mBinding.layoutArticle.rvArticle.adapter = mFindArticleAdapter
        mBinding.layoutArticle.rvArticle.layoutManager = LinearLayoutManager(applicationContext)
        mFindArticleAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // getItem returns a nullable item, so a missing entry passes a null link to
                // openLink.
                val item = mFindArticleAdapter.getItem(position)
                AppRouter.openLink(this@SchoolActivity, item?.link)
            }
        })
        mBinding.layoutArticle.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * Runs on every showBanners call that has data. It loops every 4000 ms and uses a
     * semi-transparent white ARGB colour for unselected dots, with sizes converted from dp:
     * selected dots 7 wide, normal dots 3 wide, height 3, radius 2.
     */
    private fun setupBanner() {
        mBannerTopAdapter = BannerTopAdapter(R.layout.home_item_banner_top_l, R.id.ivBanner, bannerList)
        mBannerTopAdapter.setOnBannerListener { data, position ->
            onBannerItemClick(this@SchoolActivity, data, position)
        }
        mBinding.banner.adapter = mBannerTopAdapter
        mBinding.banner.setLoopTime(4000)
        mBinding.banner.setIndicator(mBinding.indicator, false)
        mBinding.banner.addBannerLifecycleObserver(this)
        mBinding.banner.setIndicatorSelectedColor(Color.WHITE)
        mBinding.banner.setIndicatorNormalColor(Color.parseColor("#4CFFFFFF"))
        mBinding.banner.setIndicatorSelectedWidth(AppHelper.dp2px(7))
        mBinding.banner.setIndicatorRadius(AppHelper.dp2px(2))
        mBinding.banner.setIndicatorNormalWidth(AppHelper.dp2px(3))
        mBinding.banner.setIndicatorHeight(AppHelper.dp2px(3))
    }

    /**
     * The throttle tag includes the position, so only rapid clicks on the same banner are dropped;
     * for example, position 2 gives "find_banner12". The item is cast to BannerData, so the
     * adapter must pass entries from bannerList.
     */
    private fun onBannerItemClick(this0: SchoolActivity, item: Any?, pos: Int) {
        val tag = "find_banner1${pos}"
        // Ignore repeated clicks on the same banner position
        if (!ClickThrottle.isFastClick(tag)) {
            AppRouter.openLink(this0, (item as BannerData).link)
        }
    }

    /**
     * Sets up a vertical course list and a four-column category grid; the course section uses
     * both.
     */
    private fun setupCourseList() {
        mFindCourseAdapter = FindCourseAdapter()
        mBinding.layoutCourse.rvCourse.adapter = mFindCourseAdapter
        mBinding.layoutCourse.rvCourse.layoutManager = LinearLayoutManager(applicationContext)
        mFindCourseAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = mFindCourseAdapter.getItem(position)
                AppRouter.openLink(this@SchoolActivity, item?.link)
            }
        })

        val spacing = AppHelper.dp2px(6)
        val gridLayoutManager = GridLayoutManager(this, 4)
        mFindFeaturedCourseAdapter = FindFeaturedCourseAdapter()
        mBinding.layoutCourse.rvFeaturedCourse.adapter = mFindFeaturedCourseAdapter
        mBinding.layoutCourse.rvFeaturedCourse.layoutManager = gridLayoutManager
        mFindFeaturedCourseAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = mFindFeaturedCourseAdapter.getItem(position)
                AppRouter.openLink(this@SchoolActivity, item?.link)
            }
        })
        // Added only once here, because RecyclerView keeps every decoration it is given and
        // repeated calls would stack the spacing.
        mBinding.layoutCourse.rvFeaturedCourse.addItemDecoration(GridSpacingItemDecoration2(4, spacing))
    }

    /**
     * Three columns match showKols, which adds no more than three items, so the videos fill at
     * most one row.
     */
    private fun setupKolList() {
        mFindKolVidAdapter = FindKolVidAdapter()
        mBinding.layoutKol.rvKol.adapter = mFindKolVidAdapter
        val gridLayoutManager = GridLayoutManager(this, 3)
        mBinding.layoutKol.rvKol.layoutManager = gridLayoutManager
        mBinding.layoutKol.rvKol.addItemDecoration(GridSpacingItemDecoration2(3, AppHelper.dp2px(6)))
        mFindKolVidAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = mFindKolVidAdapter.getItem(position)
                AppRouter.openLink(this@SchoolActivity, item?.link)
            }
        })
    }

    /**
     * Code 0 with data clears the state and binds the page. Code 0 without data shows the failure
     * state with a generic message. Any other code shows an error state chosen by showLoadState
     * and toasts the server message.
     */
    override fun initData() {
        mSchoolViewModel = ViewModelProviders.of(this).get(SchoolViewModel::class.java)
        AppHelper.observeSafely(mSchoolViewModel.schoolPageLiveData, this) {
            // Resets the loading state first; the showLoadState calls below then overwrite it with
            // the final state.
            setLoading(false)
            when (it.code) {
                0 -> {
                    val data = it.data
                    if (data != null) {
                        showLoadState(false, -1)
                        bindPage(data)
                    } else {
                        showLoadState(true, it.code)
                        ToastUtils.show(getString(R.string.msg_load_failed))
                    }
                }
                else -> {
                    showLoadState(true, it.code)
                    ToastUtils.show(it.msg)
                }
            }
        }
        // The request is made after the observer is registered, so its result reaches the
        // observer.
        loadData()
    }

    /**
     * Clears any error, shows the loading state, and asks the ViewModel for data; the result
     * arrives only through the observer set up in initData.
     */
    private fun loadData() {
        showLoadState(false, -1)
        setLoading(true)
        mSchoolViewModel.getSchoolPageData()
    }

    private fun showBanners(bannersData: List<BannerData>?) {
        // A null or empty list hides the banner and indicator and returns early, leaving
        // bannerList holding whatever it held before.
        if (bannersData.isNullOrEmpty()) {
            mBinding.banner.visibility = View.GONE
            mBinding.indicator.visibility = View.GONE
            return
        } else {
            mBinding.banner.visibility = View.VISIBLE
            mBinding.indicator.visibility = View.VISIBLE
        }
        bannerList.clear()
        bannerList.addAll(bannersData)
        setupBanner()
    }

    /**
     * A null section hides the whole course block. An empty small title hides the "more" link, and
     * otherwise that link opens head.link.
     */
    private fun showCourses(data: FindCourseData?) {
        if (data == null) {
            mBinding.layoutCourse.root.visibility = View.GONE
            return
        }
        mBinding.layoutCourse.root.visibility = View.VISIBLE
        mBinding.layoutCourse.root.findViewById<TextView>(R.id.tvBigTitle).text = data.head?.bigTitle
        if (data.head?.smallTitle.isNullOrEmpty()) {
            mBinding.layoutCourse.root.findViewById<View>(R.id.layout_more).visibility = View.GONE
        } else {
            mBinding.layoutCourse.root.findViewById<View>(R.id.layout_more).visibility = View.VISIBLE
            mBinding.layoutCourse.root.findViewById<TextView>(R.id.tvSmallTitle).text = data.head?.smallTitle
            AppHelper.setRouteClick(mBinding.layoutCourse.root.findViewById<View>(R.id.layout_more), data.head?.link)
        }
        // The adapter's own data list is changed directly, so notifyDataSetChanged is required
        // before the RecyclerView shows the new items.
        mFindCourseAdapter.data.clear()
        if (!data.courseList.isNullOrEmpty()) {
            mFindCourseAdapter.data.addAll(data.courseList)
        }
        mFindCourseAdapter.notifyDataSetChanged()

        mFindFeaturedCourseAdapter.data.clear()
        if (!data.categoryList.isNullOrEmpty()) {
            mFindFeaturedCourseAdapter.data.addAll(data.categoryList)
        }
        mFindFeaturedCourseAdapter.notifyDataSetChanged()
    }

    private fun showKols(data: FindKolData?) {
        // The section is hidden when there is no data or no videos. For example, 5 videos show the
        // first 3, and 2 videos show both.
        if (data == null || data.goodsList.isNullOrEmpty()) {
            mBinding.layoutKol.root.visibility = View.GONE
            return
        }
        mBinding.layoutKol.root.visibility = View.VISIBLE
        mBinding.layoutKol.root.findViewById<TextView>(R.id.tvBigTitle).text = data.head?.bigTitle
        mBinding.layoutKol.root.findViewById<TextView>(R.id.tvSmallTitle).text = ""
        // The whole section root opens head.link when clicked, not only the title row.
        AppHelper.setRouteClick(mBinding.layoutKol.root, data.head?.link)
        mFindKolVidAdapter.data.clear()
        // Show at most the first three videos
        if (!data.goodsList.isNullOrEmpty()) {
            mFindKolVidAdapter.data.add(data.goodsList[0])
            if (data.goodsList.size > 1 ) mFindKolVidAdapter.data.add(data.goodsList[1])
            if (data.goodsList.size > 2 ) mFindKolVidAdapter.data.add(data.goodsList[2])
        }
        mFindKolVidAdapter.notifyDataSetChanged()
    }

    /**
     * Each section decides for itself whether to show or hide, based on its own part of the
     * response.
     */
    internal fun bindPage(data: FindPageData) {
        mBinding.titleView.setTitle(data.head?.bigTitle)
        showBanners(data.bannerList)
        showCourses(data.appCourse)
        showKols(data.kol)
        // The first tab added is selected, which fills the article list from its tag.
        data.appArticle.categoryList?.forEach {
            mBinding.layoutArticle.tabLayout.addTab(mBinding.layoutArticle.tabLayout.newTab().setText(it.category?.name).setTag(it))
        }
    }

    private fun onTabStateChanged(tab: TabLayout.Tab, isSelected: Boolean) {
        try {
            // The selected tab grows to 1.25 times its size and an unselected tab returns to 1,
            // both with an animation.
            val scale = if (isSelected) 1.25f else 1f
            tab.view.animate().scaleX(scale).scaleY(scale).start()
            if (isSelected) {
                // Only selection refills the list. A tag that is not FindArticleCategoryData, or a
                // null articleList, leaves the list empty.
                mFindArticleAdapter.data.clear()
                (tab.tag as? FindArticleCategoryData)?.articleList?.let {
                    mFindArticleAdapter.data.addAll(it)
                }
                mFindArticleAdapter.notifyDataSetChanged()
            }
        } catch (e: Throwable) {
            // Any failure while animating or filling the list is reported with the tab position
            // instead of crashing the tab switch.
            ErrorReporter.report(Throwable("FindV3Fragment onTabStatusChanged failed with pos=${tab.position}", e))
        }
    }

    /**
     * Error code -9999 shows the no-network state and any other code shows the failure state. When
     * isError is false, errorCode is ignored, and callers pass -1.
     */
    internal fun showLoadState(isError: Boolean, errorCode: Int) {
        if (isError) {
            if (errorCode == -9999) {
                mBinding.stateLayout.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.stateLayout.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            mBinding.stateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * Passing false sets NONE, which would hide an error state, so the observer calls this before
     * showLoadState.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            mBinding.stateLayout.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.stateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    override fun onClick(v: View?) {
        // The class has more than one onClick, so the explicit super<OnViewClickListener> picks
        // the interface's implementation.
        super<OnViewClickListener>.onClick(v)
    }

    /**
     * Clicks on the title view are received here but have no effect.
     */
    override fun onViewClick(v: View) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in setupArticleList, using the instance kept in
        // tabSelectedListener.
        mBinding.layoutArticle.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
    }
}
