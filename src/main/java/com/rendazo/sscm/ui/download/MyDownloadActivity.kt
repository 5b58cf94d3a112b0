/*
 * Shows the user's downloads as one tab per download type loaded through MyDownloadViewModel. init
 * reads the starting tab index and an optional referenced type id from the intent, then wires the
 * TabLayout to a ViewPager whose TabPagerAdapter is given the tabItems list. initData then creates
 * the ViewModel, observes typeListResult and triggers the first load. A successful response
 * refills tabItems and picks the initial page. Failures toast a message and switch the
 * PageStateLayout to a no-network or load-failed state, whose reload button repeats the load. Tab
 * selection toggles isSelected on the matching page view.
 */
package com.rendazo.sscm.ui.download

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MyDownloadTypeData
import com.rendazo.sscm.databinding.ActivityMyDownloadBinding
import app.ext.ErrorReporter
import app.ui.decoration.TabPagerAdapter

/**
 * "我的下载" Activity showing one tab per download type.
 */
class MyDownloadActivity : BaseViewBindingActivity<ActivityMyDownloadBinding>(), TabLayout.OnTabSelectedListener {

    private lateinit var mMyDownloadViewModel: MyDownloadViewModel
    /**
     * Page to open; populateTabs may replace it with the position of the tab matching refTypeId.
     */
    private var initialIndex: Int = 0
    /**
     * -1 means no referenced type, and any negative value disables matching.
     */
    private var refTypeId: Int = -1
    private val tabItems = ArrayList<TabPagerAdapter.TabItem>()

    companion object {
        /**
         * @param index tab index to show initially
         */
        fun start(activity: Activity, index: Int?) {
            val intent = Intent(activity, MyDownloadActivity::class.java)
            intent.putExtra("index", index)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): (LayoutInflater) -> ActivityMyDownloadBinding = ActivityMyDownloadBinding::inflate

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // Parse initial tab index and referenced type id from intent
        try {
            initialIndex = intent.getIntExtra("index", 0)
            // key_ref_id arrives as a string; a non-numeric value makes toInt throw, which the
            // catch swallows. refTypeId then stays at -1 while the index read above is kept.
            val refId = intent?.getStringExtra("key_ref_id") ?: ""
            if (refId.isNotEmpty()) {
                refTypeId = refId.toInt()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        mBinding.titleBar.setBackAction(this).setTitle(getString(R.string.my_download))
        mBinding.tabs.addOnTabSelectedListener(this)
        mBinding.pager.adapter = TabPagerAdapter(tabItems)
        mBinding.tabs.setupWithViewPager(mBinding.pager)

        mBinding.pageState.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadData()
            }
        })
    }

    override fun initData() {
        super.initData()
        mMyDownloadViewModel = ViewModelProviders.of(this).get(MyDownloadViewModel::class.java)

        // Code 0 with non-null data shows the tabs. Code 0 with null data shows the empty-data
        // toast and the failed state. Any other code toasts response.msg and lets showPageState
        // pick the state from the code. showLoading(false) clears the loading state first in every
        // case.
        AppHelper.observeSafely(mMyDownloadViewModel.typeListResult, this) { response ->
            showLoading(false)
            if (response.code == 0) {
                val typeList = response.data
                if (typeList != null) {
                    showPageState(false, -1)
                    populateTabs(typeList)
                } else {
                    ToastUtils2.showToastRes(R.string.empty_data)
                    showPageState(true, response.code)
                }
            } else {
                ToastUtils2.showToast(response.msg)
                showPageState(true, response.code)
            }
        }
        loadData()
    }

    /**
     * Clears any error state and shows loading before the request, so the reload button returns
     * the page to loading.
     */
    private fun loadData() {
        showPageState(false, -1)
        showLoading(true)
        mMyDownloadViewModel.getMyDownloadTypeList()
    }

    private fun populateTabs(typeList: List<MyDownloadTypeData>) {
        // The list is cleared and refilled in place and then the adapter is notified, so a reload
        // replaces the tabs rather than adding to them.
        tabItems.clear()
        typeList.forEachIndexed { index, typeData ->
            tabItems.add(TabPagerAdapter.TabItem(typeData.typeName, MyDownloadListView(this, typeData)))
            // Select the tab whose type matches the referenced type id
            if (refTypeId >= 0) {
                val typeId = typeData.typeId
                // If several types match, the last match wins: refTypeId 3 matching positions 1
                // and 4 selects 4.
                if (typeId != null && refTypeId == typeId) {
                    initialIndex = index
                }
            }
        }
        mBinding.pager.adapter?.notifyDataSetChanged()
        try {
            // Guards against an index beyond the loaded tab count: index 5 with 3 tabs leaves the
            // pager on its current page.
            if (initialIndex >= 0 && initialIndex < (mBinding.pager.adapter?.count ?: 0)) {
                mBinding.pager.setCurrentItem(initialIndex)
            }
        } catch (e: Throwable) {
            // pager adapter not ready or index out of range
        }
    }

    /**
     * Marks the tab's page view as selected or not. A position outside tabItems is reported with
     * the list size and position instead of crashing.
     */
    private fun updateTabStatus(tab: TabLayout.Tab, selected: Boolean) {
        try {
            val view = tabItems[tab.position].view
            view.isSelected = selected
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable(message = "MyDownloadActivity onTabStatusChanged failed with view size=${tabItems.size}, pos=${tab.position}", cause = e))
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        updateTabStatus(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        updateTabStatus(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun getLayoutId(): Int = R.layout.activity_my_download

    override fun fitsSystemWindows(): Boolean = false

    internal fun showPageState(show: Boolean, errorCode: Int) {
        if (!show) {
            mBinding.pageState.state = PageStateLayout.Companion.State.NONE
        } else if (errorCode == -9999) {
            mBinding.pageState.state = PageStateLayout.Companion.State.NO_NET
        } else {
            mBinding.pageState.state = PageStateLayout.Companion.State.LOAD_FAILED
        }
    }

    /**
     * Hiding the loading state sets NONE, which a later showPageState call may overwrite.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            mBinding.pageState.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }
}
