/*
 * Shows brands grouped by category in tabs, each tab a RecyclerView of header rows and brand rows,
 * and hands the chosen brand back to the caller as an activity result. initData observes the view
 * model's categories, rebuilds tabPages from them and refreshes the pager, while loadBrands shows
 * the loading state and starts the fetch. Editing the search input or switching tabs filters the
 * selected tab's adapter data on a background coroutine and publishes the matches into
 * searchResults, which backs the separate search list. Tapping a row with itemType -100 in either
 * list sets RESULT_OK with its BrandData under KEY_BRAND and finishes.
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
import com.google.android.material.tabs.TabLayout
import com.rendazo.android.common.WebUrls
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.data.BrandCategoryData
import com.rendazo.sscm.data.BrandData
import com.rendazo.sscm.data.BrandGroupData
import com.rendazo.sscm.databinding.ActivityBrandListBinding
import com.rendazo.sscm.entity.BrandSectionEntity
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.openWebPage
import com.rendazo.sscm.ui.adapter.BrandListAdapter
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.decoration.TabPagerAdapter
import app.ext.ErrorReporter

class BrandListActivity : BaseViewBindingActivity<ActivityBrandListBinding>(),
    TabLayout.OnTabSelectedListener {

    /**
     * Assigned in initData; loadBrands calls into it, so any reload must come after that
     * assignment.
     */
    private lateinit var mBrandListViewModel: BrandListViewModel
    private lateinit var mSearchAdapter: BrandListAdapter

    /**
     * One entry per category, holding the tab title and its RecyclerView; updateTabStatus and
     * searchBrands index it by tab position, so its order must match the tabs.
     */
    private val tabPages = ArrayList<TabPagerAdapter.TabItem>()
    /**
     * Backing list of the search adapter; it is changed only inside the main-thread block of
     * searchBrands, and the click listener reads it by position.
     */
    private val searchResults = CopyOnWriteArrayList<BrandSectionEntity>()
    /**
     * The running filter coroutine; it is cancelled before each new search so an older filter
     * cannot post its results after a newer one.
     */
    private var searchJob: Job? = null

    override fun getViewBinding(): (LayoutInflater) -> ActivityBrandListBinding {
        return ActivityBrandListBinding::inflate
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_brand_list
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mBinding.apply {
            titleView.bindActivity(this@BrandListActivity).setTitle(getString(R.string.select_brand_page_title))
            tabLayout.addOnTabSelectedListener(this@BrandListActivity)
            // The adapter is given tabPages itself, so refilling that list and calling
            // notifyDataSetChanged updates the pages without a new adapter.
            viewPager.adapter = TabPagerAdapter(tabPages)
            tabLayout.setupWithViewPager(viewPager)
            stateLayout.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
                override fun onReload(view: View) {
                    loadBrands()
                }
            })
        }
        initSearchViews()
    }

    override fun initData() {
        super.initData()
        mBrandListViewModel = ViewModelProviders.of(this)[BrandListViewModel::class.java]
        // Code 0 with data rebuilds the tabs; code 0 with null data shows LOAD_FAILED through -1;
        // any other code shows an error state and toasts the message.
        AppHelper.observeSafely(mBrandListViewModel.categories, this) {
            showLoadingState(false)
            if (it.code == 0) {
                val categories = it.data
                if (categories != null) {
                    // Clearing first makes a reload replace the earlier tabs instead of appending
                    // to them.
                    tabPages.clear()
                    categories.forEach {
                        tabPages.add(TabPagerAdapter.TabItem(it.categoryName, buildBrandList(it)))
                    }
                    mBinding.viewPager.adapter?.notifyDataSetChanged()
                } else {
                    showErrorState(true, -1)
                }

            } else {
                showErrorState(true, it.code)
                ToastUtils2.show(it.msg)
            }
        }
        loadBrands()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // A failure while removing the watcher is swallowed so that super.onDestroy still runs.
        try {
            mBinding.searchInput.removeTextChangedListener(searchWatcher)
        } catch (e: Throwable) {
        }
        super.onDestroy()
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * Search only covers the selected tab's list, so the current query is run again against the
     * new tab.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        updateTabStatus(tab, true)
        searchBrands()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        updateTabStatus(tab, false)
    }

    /**
     * Marks the page view for the tab as selected or not; if the tab position has no entry in
     * tabPages, the error is reported instead of thrown.
     */
    private fun updateTabStatus(tab: TabLayout.Tab, status: Boolean) {
        try {
            tabPages[tab.position].view.isSelected = status
        } catch (t: Throwable) {
            ErrorReporter.report(
                Throwable(
                    "BrandListActivity onTabStatusChanged failed with view size=${tabPages.size}, pos=${tab.position}",
                    t
                )
            )
        }

    }

    /**
     * Error code -9999 maps to NO_NET and every other code, including -1, to LOAD_FAILED; isError
     * false clears the state.
     */
    private fun showErrorState(isError: Boolean, error: Int) {
        if (isError) {
            if (error == -9999) {
                mBinding.stateLayout.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.stateLayout.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            mBinding.stateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun showLoadingState(isLoading: Boolean) {
        if (isLoading) {
            mBinding.stateLayout.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.stateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * Flattens the category into one list: for each group, a header whose BrandData carries only
     * group.key, then the group's brands. Groups A with two brands and B with one give five rows:
     * A, a1, a2, B, b1. Null or empty brands give an empty list.
     */
    private fun buildBrandList(brandCategoryData: BrandCategoryData): View {
        val list = ArrayList<BrandSectionEntity>()
        brandCategoryData.brands?.let {
            if (it.isNotEmpty()) {
                it.forEach { group: BrandGroupData ->
                    val header = BrandSectionEntity(
                        true,
                        BrandData(
                            null, group.key, null, null, null, null, null,
                            null, null, null, null, null, null, null
                        )
                    )
                    list.add(header)
                    group.brandLists?.let { usages ->
                        if (usages.isNotEmpty()) {
                            usages.forEach { usage ->
                                list.add(BrandSectionEntity(false, usage))
                            }
                        }
                    }

                }
            }
        }
        val adapter = BrandListAdapter(
            R.layout.item_brand_list_header,
            R.layout.item_brand_list,
            list
        )
        // The position indexes list directly because the adapter was built on that same list.
        adapter.setOnItemClickListener { _, _, position ->
            selectBrand(list[position])
        }
        return RecyclerView(this).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            isHorizontalFadingEdgeEnabled = false
            isVerticalFadingEdgeEnabled = false
            layoutManager = LinearLayoutManager(applicationContext)
            this.adapter = adapter
        }
    }

    private fun initSearchViews() {
        mBinding.searchInput.addTextChangedListener(searchWatcher)
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(applicationContext)
            mSearchAdapter = BrandListAdapter(
                R.layout.item_brand_list_header,
                R.layout.item_brand_list,
                searchResults
            )
            adapter = mSearchAdapter
            // The search adapter shows this view while searchResults is empty; its two images open
            // brand recommendation and cooperation web pages.
            val emptyView =
                layoutInflater.inflate(R.layout.layout_empty_brand, null)
            emptyView.findViewById<View>(R.id.iv_end_recommendation)
                .setOnClickListener {
                    openWebPage(
                        this@BrandListActivity,
                        WebUrls.BrandRecommendation.getUrl()
                    )
                }
            emptyView.findViewById<View>(R.id.iv_end_cooperation).setOnClickListener {
                openWebPage(
                    this@BrandListActivity,
                    WebUrls.BrandCooperation.getUrl()
                )
            }
            mSearchAdapter.setEmptyView(emptyView)
        }
        // The position indexes searchResults, the same list the search adapter displays.
        mSearchAdapter.setOnItemClickListener { _, _, position ->
            selectBrand(searchResults[position])
        }
    }

    private fun loadBrands() {
        showLoadingState(true)
        mBrandListViewModel.getBrandCategories()
    }

    private fun selectBrand(entity: BrandSectionEntity?) {
        // Only rows with itemType -100 are returned; null entries and other row types are ignored.
        if (entity != null && entity.itemType == -100) {
            val data = Intent()
            data.putExtra(KEY_BRAND, entity.brandData)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    private fun searchBrands() {
        val search = mBinding.searchInput.text.toString()
        // Cancelling happens before the empty check, so clearing the input also stops a pending
        // filter.
        searchJob?.cancel()
        if (search.isNotEmpty()) {
            try {
                val lwSearch = search.lowercase()
                // With no tabs the selected position has no entry in tabPages, and the lookup or
                // the casts throw; the catch below reports that instead of crashing.
                val scrollView = tabPages[mBinding.tabLayout.selectedTabPosition].view as RecyclerView
                val adapter = scrollView.adapter as BrandListAdapter
                // The items are captured here on the main thread, and the coroutine then reads
                // them on Dispatchers.Default.
                val items = adapter.data
                searchJob = lifecycleScope.launch(Dispatchers.Default) {
                    val result = ArrayList<BrandSectionEntity>()
                    items.forEach {
                        // Matching is a case-insensitive substring test on name or pinyin, with
                        // headers skipped; a null field becomes an empty string and never matches
                        // a non-empty query. The query "ab" matches the name "ABC" because both
                        // sides are lowercased.
                        val name = it.brandData.name?.lowercase() ?: ""
                        val pinyin = it.brandData.pinyin?.lowercase() ?: ""
                        if (!it.isHeader && (name.contains(lwSearch) || pinyin.contains(
                                lwSearch
                            ))
                        ) {
                            result.add(it)
                        }
                    }
                    // Results are swapped in on the main thread; the list is cleared even when
                    // nothing matched, so the empty view appears.
                    withContext(Dispatchers.Main) {
                        mBinding.recyclerView.visibility = View.VISIBLE
                        searchResults.clear()
                        if (result.isNotEmpty()) {
                            searchResults.addAll(result)
                        }
                        mSearchAdapter.notifyDataSetChanged()
                    }
                }
            } catch (t: Throwable) {
                ErrorReporter.report(Throwable("onSearchBrand failed", t))
            }
        } else {
            // Clearing the input cancels any pending search, hides the results list and leaves the
            // last results in searchResults.
            mBinding.recyclerView.visibility = View.INVISIBLE
        }
    }

    /**
     * Runs searchBrands after every edit, so each keystroke cancels the previous filter and starts
     * a new one.
     */
    private val searchWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            searchBrands()
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    }

    /**
     * KeyboardUtils gets each touch before normal dispatch, with searchInput passed as the view
     * the check is made against; the event still goes to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtils.handleTouchOutside(this, ev, mBinding.searchInput)
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        /**
         * Intent extra key under which the selected brand's BrandData is returned.
         */
        const val KEY_BRAND = "key_brand"
    }
}
