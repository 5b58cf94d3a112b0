/*
 * A FrameLayout that shows one course category as a paged list fetched from the network.
 * getCourseList builds a JSON body from the category id, currentPage and pageSize, runs the
 * request in the hosting activity's lifecycleScope, and hands the result to the refresh or
 * load-more success or failure handler. Load-more raises currentPage before the request and lowers
 * it again on failure. Item clicks open the tapped item's link through AppRouter.
 */
package com.rendazo.sscm.ui.course

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.CourseListControllerBinding
import click.ClickFilter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.rendazo.android.common.data.BrandConfigData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.data.CourseCategoryData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.adapter.CourseListAdapter
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * 课程列表
 */
class CourseListController : FrameLayout, SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener, OnItemClickListener {

    /**
     * lateinit and set only by the two-argument constructor; building the view with the
     * one-argument constructor and then requesting or clicking throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var category: CourseCategoryData
    private val adapter = CourseListAdapter()
    /**
     * Sent as "size" and compared with each page's length to detect the last page.
     */
    private var pageSize: Int = 10
    private var currentPage: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, category: CourseCategoryData) : this(context) {
        this.category = category
    }

    // gestureActionType: 0 = refresh, otherwise load more
    private fun getCourseList(gestureActionType: Int) {
        // The coroutine scope comes from the activity's lifecycle, so with any other context no
        // request is made.
        if (context is AppCompatActivity) {
            (context as AppCompatActivity).lifecycleScope.launch {
                val param = JSONObject()
                val categoryIds = JSONArray()
                categoryIds.put(category.id)
                param.put("categoryIds", categoryIds)
                param.put("current", currentPage)
                param.put("size", pageSize)
                val result = RetrofitUtil.requestForBaseResponse {
                    HttpUtils.appService.getCourseList(param.toString())
                }
                // When checkLoginExpired returns false, no handler runs, so a load-more increment
                // to currentPage is not undone.
                if (!AppHelper.checkLoginExpired(result, context)) {
                    return@launch
                }
                // A code of 0 counts as success, and the nested data list is passed on, possibly
                // null.
                if (result.code == 0) {
                    val resultData = result.data
                    if (gestureActionType == 0) {
                        onRefreshSucceeded(resultData?.data)
                    } else {
                        onLoadMoreSucceeded(resultData?.data)
                    }
                } else {
                    ToastUtils2.show(result.msg)
                    if (gestureActionType == 0) {
                        onRefreshFailed(result.msg)
                    } else {
                        onLoadMoreFailed(result.msg)
                    }
                }
            }
        }
    }

    override fun onRefresh() {
    }

    private fun onRefreshFailed(msg: String?) {
        // A failed refresh leaves the counter at 1 whatever page was requested.
        this.currentPage = 1
    }

    private fun onRefreshSucceeded(data: List<BrandConfigData>?) {
    }

    private fun onLoadMoreFailed(msg: String?) {
        // Undoes the increment from loadNextPage, so the next load-more asks for the same page
        // again.
        this.currentPage--
        adapter.loadMoreModule.loadMoreFail()
    }

    private fun onLoadMoreSucceeded(data: List<BrandConfigData>?) {
        LogUtils.log("onLoadMoreSuccess")
        if (data.isNullOrEmpty()) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
            // With pageSize 10, a page of 7 items ends load-more and still appends the 7, while a
            // full page of 10 leaves load-more open.
            if (data.size < pageSize) {
                adapter.loadMoreModule.loadMoreEnd()
            }
            adapter.addData(data)
        }
    }

    private fun loadNextPage() {
        currentPage++
        getCourseList(1)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The key joins category name and position, so the same position in different categories
        // is filtered separately.
        if (ClickFilter.isRepeatedClick(category.name + position)) {
            return
        }
        AppRouter.openLink(context as Activity, this.adapter.getItem(position)?.link)
    }

    override fun onLoadMore() {
        loadNextPage()
    }

    /**
     * Inflated on first access and attached to this layout.
     */
    val mBinding: CourseListControllerBinding by lazy {
        CourseListControllerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setSelected(selected: Boolean) {
        // Only an empty list triggers a refresh on selection, so reselecting a loaded category
        // keeps its data.
        if (selected && adapter.data.isEmpty()) {
            onRefresh()
        }
    }
}
