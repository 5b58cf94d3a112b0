/*
 * Shows online courses as one tab per category, driven by CourseListViewModel and a
 * PageStateLayout that shows the loading, no-network or failure state. initData obtains the view
 * model, observes its categories result and starts fetchCategories through loadCategories. A
 * successful non-null result rebuilds tabItems, the same list instance given to TabPagerAdapter in
 * init, and then notifies the adapter. Tab selection callbacks look up the controller for the
 * tab's position in tabItems, mark it selected and scale the tab view.
 */
package com.rendazo.sscm.ui.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.data.CourseCategoryData
import com.rendazo.sscm.databinding.ActivityCourseListBinding
import com.rendazo.sscm.observeSafely
import app.ext.ErrorReporter
import listeners.ViewClickListener as OnViewClickListener
import app.ui.decoration.TabPagerAdapter

/**
 * 在线课程列表
 */
class CourseListActivity : BaseViewBindingActivity<ActivityCourseListBinding>(),
    TabLayout.OnTabSelectedListener, OnViewClickListener {

    companion object

    /**
     * Assigned only in initData; calling loadCategories before that throws
     * UninitializedPropertyAccessException because the field is lateinit.
     */
    private lateinit var mCourseListViewModel: CourseListViewModel

    /**
     * 加载整个课程列表
     */
    private fun loadCategories() {
        showErrorState(false, -1) //清空错误状态
        showLoading(true)
        mCourseListViewModel.fetchCategories()
    }

    override fun onViewClick(v: View) {}

    override fun getLayoutId(): Int {
        return R.layout.activity_course_list
    }

    override fun getViewBinding(): (LayoutInflater) -> ActivityCourseListBinding = ActivityCourseListBinding::inflate

    /**
     * Backing list for the pager adapter; showCategories clears and refills it in place, so the
     * adapter set in init sees each new set of tabs.
     */
    private val tabItems = arrayListOf<TabPagerAdapter.TabItem>()

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        mBinding.titleBar.setTitle("线上课程").setOnViewClickListener(this)
        mBinding.viewPager.adapter = TabPagerAdapter(tabItems)
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.tabLayout.addOnTabSelectedListener(this)
        // The reload button on the error page repeats the full load, including switching the page
        // state back to loading.
        mBinding.pageState.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(v: View) {
                loadCategories()
            }
        })
    }

    override fun initData() {
        mCourseListViewModel = ViewModelProviders.of(this)[CourseListViewModel::class.java]
        mCourseListViewModel.categories.observeSafely(this) { categoriesResult ->
            showLoading(false)
            // Outcomes: code 0 with data shows the tabs; code 0 with null data gives LOAD_FAILED
            // and the generic error toast, since 0 is not -9999; any other code shows the server
            // message, with NO_NET only for -9999.
            if (categoriesResult.code == 0) {
                // 请求成功
                val categories = categoriesResult.data
                if (categories != null) {
                    showErrorState(false, -1) //清空错误状态
                    showCategories(categories)
                } else {
                    showErrorState(true, categoriesResult.code)
                    ToastUtils.show(getString(R.string.common_error))
                }
            } else {
                showErrorState(true, categoriesResult.code)
                ToastUtils.show(categoriesResult.msg)
            }
        }
        loadCategories()
    }

    /**
     * 展示课程类别与课程列表
     */
    private fun showCategories(categories: List<CourseCategoryData>) {
        tabItems.clear()
        categories.forEach { data ->
            tabItems.add(TabPagerAdapter.TabItem(data.name, CourseListController(this, data)))
        }
        mBinding.viewPager.adapter?.notifyDataSetChanged()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        updateTabStatus(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        updateTabStatus(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    private fun updateTabStatus(tab: TabLayout.Tab, selected: Boolean) {
        // A failure here, such as a position outside tabItems or a view that is not a
        // CourseListController, is reported with the list size and position, for example size=3,
        // pos=3, instead of crashing.
        try {
            (tabItems[tab.position].view as CourseListController).setSelected(selected)
            // The selected tab grows to 125% with an animation, and an unselected tab animates
            // back to its normal size.
            val scale: Float = if (selected) 1.25f else 1.0f
            tab.view.animate().scaleX(scale).scaleY(scale).start()
        } catch (e: Throwable) {
            ErrorReporter.report(
                Throwable(
                    "CourseListActivity onTabStatusChanged failed with " +
                            "view size=${tabItems.size}, pos=${tab.position}",
                    e
                )
            )
        }
    }

    /**
     * Only code -9999 maps to NO_NET, and every other error code maps to LOAD_FAILED; with error
     * false the code is ignored, which is why callers pass -1.
     */
    private fun showErrorState(error: Boolean, code: Int) {
        if (error) {
            // -9999: no network
            if (code == -9999) {
                mBinding.pageState.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.pageState.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            mBinding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * Ending the loading state sets NONE, so the observer must then choose the final state itself.
     */
    private fun showLoading(loading: Boolean) {
        if (loading) {
            mBinding.pageState.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }
}
