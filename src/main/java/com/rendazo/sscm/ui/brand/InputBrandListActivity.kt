/*
 * Lets the user pick a brand from tabbed category lists or by search, and returns it to the
 * caller. When the view model's prefPageData arrives, the tabs are rebuilt with one RecyclerView
 * per category, stored in tabPages. Typed text filters the selected tab's adapter data in a
 * background coroutine. The matches are copied into searchResults and shown in a separate list
 * over the tabs. Tapping a brand row in either list sets RESULT_OK with the brand under KEY_BRAND
 * and finishes. loadBrands, which is also called from the reload button, needs
 * mBrandListViewModel, and that is assigned only in initData.
 */
package com.rendazo.sscm.ui.brand

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.ErrorReporter
import app.ui.decoration.TabPagerAdapter
import app.ui.decoration.TabPagerAdapter.TabItem
import com.google.android.material.tabs.TabLayout
import com.rendazo.android.common.WebUrls
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.BrandCategoryData
import com.rendazo.sscm.data.BrandData
import com.rendazo.sscm.data.BrandPrefData
import com.rendazo.sscm.databinding.ActivityBrandListBinding
import com.rendazo.sscm.entity.BrandSectionEntity
import com.rendazo.sscm.ui.adapter.BrandListAdapter
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.ItemClickListener

class InputBrandListActivity : BaseViewBindingActivity<ActivityBrandListBinding>(), TabLayout.OnTabSelectedListener {

    private lateinit var mBrandListViewModel: BrandListViewModel
    /**
     * Pages of the tab pager, one per category, in tab order. The pager adapter holds this same
     * list, so it is refilled in place and then notified. Tab positions index straight into it.
     */
    private val tabPages = ArrayList<TabItem>()
    /**
     * Backing list of mSearchAdapter. It is cleared and refilled in place, never replaced, so the
     * adapter keeps seeing it.
     */
    private val searchResults = CopyOnWriteArrayList<BrandSectionEntity>()
    private lateinit var mSearchAdapter: BrandListAdapter
    /**
     * Filter coroutine still running, if any. It is cancelled before each new filter so an older
     * result cannot overwrite a newer one.
     */
    private var filterJob: Job? = null

    override fun getViewBinding(): (LayoutInflater) -> ActivityBrandListBinding {
        return ActivityBrandListBinding::inflate
    }

    override fun fitsSystemWindows(): Boolean = false

    override fun getLayoutId(): Int = R.layout.search_tabs

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mBinding.titleView.attachActivity(this)
            .setTitle(getString(R.string.title_biz_brand))
        mBinding.tabLayout.addOnTabSelectedListener(this)
        mBinding.viewPager.adapter = TabPagerAdapter(tabPages)
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.stateLayout.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadBrands()
            }
        })
        initSearchViews()
    }

    override fun initData() {
        super.initData()
        mBrandListViewModel = ViewModelProviders.of(this).get(BrandListViewModel::class.java)
        // Loading is hidden first in every case. Code 0 with a brand list rebuilds the tabs. Code
        // 0 with null data or a null list shows the failed state through -1. Any other code shows
        // the error state and toasts the message.
        AppHelper.observeSafely(mBrandListViewModel.prefPageData, this){
            showLoading(false)
            if (it.code == 0) {
                val data = it.data as BrandPrefData?
                val brandList = data?.brandList
                if (brandList != null) {
                    // Drops the old tab views, and with them their per-tab adapters.
                    tabPages.clear()
                    brandList.forEach {category ->
                        tabPages.add(TabItem(category.categoryName, buildCategoryView(category)))
                    }
                    mBinding.viewPager.adapter?.notifyDataSetChanged()
                } else {
                    showError(true, -1)
                }
            } else {
                showError(true, it.code)
                ToastUtils2.showToast(it.msg)
            }
        }
        loadBrands()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        try {
            mBinding.searchInput.removeTextChangedListener(searchWatcher)
        } catch (ignored: Throwable) {}
        super.onDestroy()
    }

    /**
     * Sets the selected state on the page view at the tab's position. An index outside tabPages is
     * reported, not thrown.
     */
    private fun onTabStatusChanged(tab: TabLayout.Tab, selected: Boolean) {
        try {
            tabPages[tab.position].view.isSelected = selected
        } catch (throwable: Throwable) {
            ErrorReporter.report(
                Throwable(
                    "BrandListActivity onTabStatusChanged failed with view size=${tabPages.size}, pos=${tab.position}",
                    throwable
                )
            )
        }
    }

    /**
     * Only errorCode -9999 selects NO_NET, and any other code selects LOAD_FAILED. With show false
     * the state returns to NONE.
     */
    private fun showError(show: Boolean, errorCode: Int) {
        if (show) {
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
     * Flattens a category into a sectioned list. Each group adds a header entity whose BrandData
     * carries only the group key, followed by one non-header entity per brand. For example, groups
     * A with two brands and B with one give five rows: A, brand, brand, B, brand. Null or empty
     * groups and brand lists add nothing.
     */
    private fun buildCategoryView(category: BrandCategoryData): View {
        val brandList = ArrayList<BrandSectionEntity>()
        category.brands?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { cateData->
                brandList.add(BrandSectionEntity(true,
                    BrandData(null, cateData.key, null, null, null, null, null, null, null, null, null, null, null, null)
                ))
                cateData.brandLists?.takeIf { subList -> subList.isNotEmpty() }?.let { subList ->
                    subList.forEach{ data ->
                        brandList.add(BrandSectionEntity(false, data))
                    }
                }
            }
        }
        val adapter = BrandListAdapter(
            R.layout.item_brand_headline,
            R.layout.item_brand_content, brandList
        )
        // Positions index the same brandList given to the adapter. Header taps also arrive here
        // and are dropped by finishWithBrand's item type check.
        adapter.setOnItemClickListener { _, _, position ->
            finishWithBrand(brandList[position])
        }
        val context = this
        val recyclerView = RecyclerView(context)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.isHorizontalFadingEdgeEnabled = false
        recyclerView.isVerticalFadingEdgeEnabled = false
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context.applicationContext)
        recyclerView.adapter = adapter
        return recyclerView
    }

    /**
     * Sets up the search result list over searchResults. Its empty view offers two web page links
     * and shows when a query matches nothing.
     */
    private fun initSearchViews() {
        mBinding.searchInput.addTextChangedListener(searchWatcher)
        val context = this
        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(context.applicationContext)
        mSearchAdapter = BrandListAdapter(
            R.layout.item_brand_headline,
            R.layout.item_brand_content, searchResults
        )
        mBinding.recyclerView.adapter = mSearchAdapter
        val emptyView: View = layoutInflater.inflate(R.layout.view_search_empty, null)
        emptyView.findViewById<View>(R.id.courseBrand).setOnClickListener {
            AppHelper.openWebPage(
                this,
                WebUrls.BrandRecommendation.getUrl()
            )
        }
        emptyView.findViewById<View>(R.id.cooperate).setOnClickListener {
            AppHelper.openWebPage(this, WebUrls.BrandCooperation.getUrl())
        }
        mSearchAdapter.setEmptyView(emptyView)
        // Positions refer to searchResults, the list currently shown.
        mSearchAdapter.setOnItemClickListener(ItemClickListener { _, _, position ->
            finishWithBrand(searchResults[position])
        })
    }

    /**
     * The observer registered in initData hides the loading state when the result arrives.
     */
    private fun loadBrands() {
        showLoading(true)
        mBrandListViewModel.getBrandPrefPageData()
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            mBinding.stateLayout.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.stateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * A null entity or any other item type does nothing. Otherwise the brandData goes back to the
     * caller and the activity closes.
     */
    private fun finishWithBrand(brandSectionEntity: BrandSectionEntity?) {
        // -100 is the item type of a brand row (not a section header)
        if (brandSectionEntity != null && brandSectionEntity.itemType == -100) {
            val intent = Intent()
            intent.putExtra(KEY_BRAND, brandSectionEntity.brandData)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private val searchWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Runs after every edit, with the text already updated.
            filterBrands()
        }
    }

    /**
     * Cancels any earlier filter job, then handles the current query. A non-empty query is
     * lowercased with the default locale and matched against the selected tab's non-header rows,
     * by name or pinyin containment. For example, "AL" becomes "al" and matches a row named
     * "Alpha" or one whose pinyin contains "al". A null name or pinyin counts as empty and never
     * matches a non-empty query.
     */
    private fun filterBrands() {
        val content = mBinding.searchInput.text.toString()
        filterJob?.cancel()
        if (content.isNotEmpty()) {
            val text = content.lowercase(Locale.getDefault())
            try {
                // Before any tab exists, selectedTabPosition is -1 or tabPages is empty, so this
                // throws. The catch reports it, and no search happens.
                val currentView = tabPages[mBinding.tabLayout.selectedTabPosition].view
                val adapter = (currentView as RecyclerView).adapter as BrandListAdapter
                // Takes the list reference on the main thread before work moves to
                // Dispatchers.Default.
                val originalData = adapter.data
                filterJob = lifecycleScope.launch(Dispatchers.Default) {
                    val list = originalData.
                    filter { !it.isHeader && ((it.brandData.name?.lowercase(Locale.getDefault()) ?:"").contains(text) || (it.brandData.pinyin?.lowercase(Locale.getDefault()) ?: "").contains(text)) }
                    // searchResults and the adapter are only touched on the main thread.
                    withContext(Dispatchers.Main) {
                        mBinding.recyclerView.visibility = View.VISIBLE
                        searchResults.clear()
                        if (list.isNotEmpty()) {
                            searchResults.addAll(list)
                        }
                        mSearchAdapter.notifyDataSetChanged()
                    }
                }
            } catch (throwable: Throwable) {
                ErrorReporter.report(Throwable("onSearchBrand failed", throwable))
            }
        } else {
            // An empty query just hides the list and leaves searchResults as they are. The next
            // non-empty query refills them before the list shows again.
            mBinding.recyclerView.visibility = View.INVISIBLE
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        onTabStatusChanged(tab, true)
        // Reruns the current query against the newly selected tab's brands.
        filterBrands()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        onTabStatusChanged(tab, false)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Gives KeyboardUtils every touch so it can hide the keyboard for the search field, then
        // dispatches the touch normally.
        KeyboardUtils.hideOnTouch(this, ev, mBinding.searchInput)
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        /**
         * Intent extra key under which the chosen brandData is returned.
         */
        const val KEY_BRAND = "key_brand"
    }
}
