/*
 * Loads one featured course page whose id comes from the key_ref_id intent extra, and shows its
 * title, background image, course count and course list. init stores the id and builds the list,
 * then initData obtains FeaturedCourseViewModel, observes pageData and calls loadData, which
 * converts the id with StringUtils.stringToLong and requests the page. The observer sends each
 * result either to showPage or to the PageStateLayout error states. Tapping a course opens its
 * link through AppRouter.
 */
package com.rendazo.sscm.ui.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.StringUtils
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.data.FeaturedCoursePageData
import com.rendazo.sscm.databinding.CourseActivityFeaturedBinding
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.ui.adapter.course.FeatureCourseAdapter
import imageloader.ImageLoader
import listeners.OnItemClickListener2

class FeaturedCourseActivity : BaseViewBindingActivity<CourseActivityFeaturedBinding>() {

    private lateinit var mFeaturedCourseViewModel: FeaturedCourseViewModel
    /**
     * Read from the intent in init, so it is null when the extra is absent; loadData passes it to
     * StringUtils.stringToLong as it is.
     */
    private var mPageId: String? = null
    private lateinit var mFeatureCourseAdapter: FeatureCourseAdapter

    private fun loadData() {
        showErrorState(false, -1) //清空错误状态
        showLoading(true)
        // Depends on init having set mPageId and on initData having assigned the view model.
        mFeaturedCourseViewModel.getPageData(StringUtils.stringToLong(mPageId))
    }

    /**
     * For a page with five courses the header reads 系列课程(5); a null course list gives 0 and an
     * empty list, and a null image leaves the background as it was.
     */
    fun showPage(featuredCoursePageData: FeaturedCoursePageData) {
        mBinding.titleBar.setTitle(featuredCoursePageData.title)
        mBinding.tvCount.text = "系列课程(${featuredCoursePageData.courseList?.size ?: 0})"
        featuredCoursePageData.image?.let {
            ImageLoader.loadImage(this, it, mBinding.ivBackground)
        }

        // Clearing before adding makes a reload replace the previous courses instead of appending
        // to them.
        mFeatureCourseAdapter.data.clear()
        featuredCoursePageData.courseList?.let {
            mFeatureCourseAdapter.data.addAll(it)
        }
        mFeatureCourseAdapter.notifyDataSetChanged()
    }

    private fun setupList() {
        mFeatureCourseAdapter = FeatureCourseAdapter()
        mBinding.recyclerView.adapter = mFeatureCourseAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mFeatureCourseAdapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The tapped position indexes the adapter's current data, and the item's link,
                // which may be null, is handed to AppRouter unchanged.
                AppRouter.openLink(
                    this@FeaturedCourseActivity,
                    mFeatureCourseAdapter.getItem(position)?.link
                )
            }
        })
    }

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

    private fun showLoading(loading: Boolean) {
        if (loading) {
            mBinding.pageState.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    override fun getViewBinding(): (LayoutInflater) -> CourseActivityFeaturedBinding = CourseActivityFeaturedBinding::inflate

    override fun getLayoutId(): Int {
        return R.layout.course_activity_featured
    }

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        mPageId = intent.getStringExtra("key_ref_id")
        setupList()
        mBinding.titleBar.setOnViewClickListener(this)
        mBinding.pageState.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(v: View) {
                loadData()
            }
        })
    }

    override fun initData() {
        mFeaturedCourseViewModel = ViewModelProviders.of(this).get(FeaturedCourseViewModel::class.java)
        mFeaturedCourseViewModel.pageData.observeSafely(this) {
            LogUtils.debug("pageDataLiveData with it=$it")
            showLoading(false)
            // Code 0 with data shows the page; code 0 with null data sets LOAD_FAILED and the
            // generic error toast; other codes show the server message, with NO_NET only for
            // -9999.
            if (it.code == 0) {
                // 请求成功
                val pageData = it.data
                if (pageData != null) {
                    showErrorState(false, -1) //清空错误状态
                    showPage(pageData)
                } else {
                    showErrorState(true, it.code)
                    ToastUtils.show(getString(R.string.common_error))
                }
            } else {
                showErrorState(true, it.code)
                ToastUtils.show(it.msg)
            }
        }
        // Runs after the observer is attached, so the result of this first request updates the
        // page.
        loadData()
    }
}
