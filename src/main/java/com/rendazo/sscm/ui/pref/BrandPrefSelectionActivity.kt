/*
 * Lets the user pick brands up to a limit, grouped into category tabs, and returns the picks to
 * the caller under KEY_SELECTED_DATA_LIST. The caller's prior picks arrive in the same extra. Once
 * the ViewModel delivers BrandPrefData, setupView seeds selectedEntities from them and builds one
 * BrandPrefAdapter page per category. Every adapter, the search adapter included, gets the same
 * selectedEntities list, so a toggle in one place must be followed by redrawing the other lists
 * and the tag strip. Search filters the current tab's entries off the main thread and shows the
 * matches in an overlay list, and confirm turns the picks, or the default brand when none are
 * picked, into the result and closes.
 */
package com.rendazo.sscm.ui.pref

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.ViewClickListener
import com.google.android.material.tabs.TabLayout
import com.rendazo.android.common.WebUrls
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.ConditionalInputKeyValueData
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.BrandCategoryData
import com.rendazo.sscm.data.BrandData
import com.rendazo.sscm.data.BrandPrefData
import com.rendazo.sscm.databinding.PrefActivityBrandBinding
import com.rendazo.sscm.entity.BrandSectionEntity
import com.rendazo.sscm.ui.adapter.pref.BrandPrefAdapter
import com.rendazo.sscm.ui.adapter.pref.BrandPrefMultiTagAdapter
import com.rendazo.sscm.ui.view.GridSpacingItemDecoration2
import app.ext.ErrorReporter
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.decoration.TabPagerAdapter

class BrandPrefSelectionActivity : BaseViewBindingActivity<PrefActivityBrandBinding>(),
    TabLayout.OnTabSelectedListener {

    companion object {

        /**
         * Used both for reading the prior selection from the launching intent and for writing the
         * result intent.
         */
        const val KEY_SELECTED_DATA_LIST = "key_selected_data_list"
    }

    private lateinit var viewModel: PrefViewModel
    /**
     * Null until the first successful load; while null, toggleSelection falls back to a limit of 5
     * and no default brand is shown or returned.
     */
    private var prefData: BrandPrefData? = null

    /**
     * The TabPagerAdapter is built on this same list, so setupView refills it in place and then
     * notifies rather than creating a new adapter.
     */
    private val tabItems = mutableListOf<TabPagerAdapter.TabItem>()
    private var selectedDataList: ArrayList<ConditionalInputKeyValueData>? = null
    /**
     * Single selection state shared by reference with every BrandPrefAdapter, so all lists read
     * the same picks.
     */
    private val selectedEntities = mutableListOf<BrandSectionEntity>()
    private lateinit var selectedTagAdapter: BrandPrefMultiTagAdapter

    /**
     * One adapter per category page, kept so a change made from search or the tag strip can redraw
     * every page.
     */
    private val brandAdapters = mutableListOf<BrandPrefAdapter>()
    /**
     * Backing list of searchAdapter; it is cleared and refilled on the main thread after each
     * finished search.
     */
    val searchResults: CopyOnWriteArrayList<BrandSectionEntity> = CopyOnWriteArrayList()
    lateinit var searchAdapter: BrandPrefAdapter
    /**
     * Cancelled before each new search, so an older filter still running cannot overwrite newer
     * results.
     */
    private var searchJob: Job? = null

    override fun getLayoutId(): Int {
        return R.layout.pref_activity_brand
    }

    override fun getViewBinding(): (LayoutInflater) -> PrefActivityBrandBinding =
        PrefActivityBrandBinding::inflate

    /**
     * Wires the views before any data exists; the pager starts with the empty tabItems list, which
     * setupView fills later.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        selectedDataList =
            intent?.getParcelableArrayListExtra(KEY_SELECTED_DATA_LIST)
        mBinding.titleView.setBackAction(this)

        mBinding.viewPager.adapter = TabPagerAdapter(tabItems)
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)

        mBinding.btnConfirm.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                confirmSelection()
            }
        })
        mBinding.recyclerSecondary.layoutManager = GridLayoutManager(applicationContext, 4)
        mBinding.recyclerSecondary.addItemDecoration(
            GridSpacingItemDecoration2(
                4,
                AppHelper.getDimenPx(5)
            )
        )
        // With no item animator, the full notifyDataSetChanged in refreshSelectedTags redraws the
        // tags without change animations.
        mBinding.recyclerSecondary.itemAnimator = null
        selectedTagAdapter = BrandPrefMultiTagAdapter()
        selectedTagAdapter.setOnDeleteButtonClickListener(object : BrandPrefMultiTagAdapter.OnDeleteButtonClickListener {
            override fun onDeleteButtonClick(
                adapter: BrandPrefMultiTagAdapter,
                position: Int,
                view: View
            ) {
                // Tags hold BrandData while the selection holds BrandSectionEntity, so the match
                // is by brand code. The removal inside the loop is followed at once by break, so
                // iteration never continues over the changed list. The default brand tag shown
                // when nothing is picked matches no entity, so deleting it changes nothing.
                val data = adapter.getItem(position)
                var removed = false
                for (entity in selectedEntities) {
                    if (data.code == entity.brandData.code) {
                        removed = selectedEntities.remove(entity)
                        break
                    }
                }
                // Category pages and tags are redrawn only when an entity was actually removed.
                if (removed) {
                    refreshBrandAdapters()
                    refreshSelectedTags()
                }
            }
        })
        mBinding.recyclerSecondary.adapter = selectedTagAdapter

        mBinding.tabLayout.addOnTabSelectedListener(this)
        setupSearch()

        mBinding.pageState.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadData()
            }

        })
    }

    /**
     * A response with code 0 and data builds the page. Code 0 without data, or any other code,
     * shows a toast and an error state whose kind depends on the code.
     */
    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this).get(PrefViewModel::class.java)
        AppHelper.observeSafely(viewModel.brandPrefData, this) {
            showLoading(false)
            if (it.code == 0) {
                val data = it.data
                if (data != null) {
                    showErrorState(false, -1)
                    setupView(data)
                } else {
                    ToastUtils2.showToast(R.string.app_exception_common)
                    showErrorState(true, it.code)
                }
            } else {
                ToastUtils2.showToast(it.msg)
                showErrorState(true, it.code)
            }
        }
        loadData()
    }


    override fun onDestroy() {
        // Listener removal is guarded so that a failure there cannot keep super.onDestroy from
        // running.
        try {
            mBinding.searchInput.removeTextChangedListener(searchTextWatcher)
            mBinding.tabLayout.removeOnTabSelectedListener(this)
        } catch (ignore: Throwable) {

        }
        super.onDestroy()
    }

    /**
     * Switching tabs reruns the current search against the newly selected category's entries.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        searchBrand()
    }

    override fun onTabReselected(p0: TabLayout.Tab?) {

    }

    override fun onTabUnselected(p0: TabLayout.Tab?) {

    }

    /**
     * Prior picks are appended to selectedEntities as non-header entities holding only code and
     * name, and entries with id "0000" are skipped. The tag strip is refreshed before the tabs are
     * built.
     */
    private fun setupView(data: BrandPrefData) {
        prefData = data
        mBinding.titleView.setTitle(data.pageTitle)
        mBinding.subtitle.text = data.maxNumberDesc
        selectedDataList?.let { list ->
            list.forEach {
                if (it.id == "0000") {
                    return@forEach
                }
                selectedEntities.add(
                    BrandSectionEntity(
                        isHeader = false,
                        brandData = BrandData(
                            code = it.id,
                            name = it.name
                        )
                    )
                )
            }
        }

        refreshSelectedTags()

        // Tabs are rebuilt from scratch. brandAdapters is cleared only when a brand list exists,
        // and createCategoryView then adds one adapter per category.
        tabItems.clear()
        data.brandList?.let { list ->
            brandAdapters.clear()
            list.forEach {
                tabItems.add(
                    TabPagerAdapter.TabItem(
                        it.categoryName,
                        createCategoryView(it)
                    )
                )
            }
        }
        mBinding.viewPager.adapter?.notifyDataSetChanged()
    }

    /**
     * With no picks, the result holds the default brand unless its code is "0000", in which case
     * the list is empty. A failure while building the result is reported and setResult is skipped,
     * but the screen still closes through onBackPressed.
     */
    private fun confirmSelection() {
        try {
            val resultList = ArrayList<ConditionalInputKeyValueData>()
            if (selectedEntities.isNotEmpty()) {
                selectedEntities.forEach {
                    resultList.add(
                        ConditionalInputKeyValueData(
                            it.brandData.code,
                            it.brandData.name,
                            false
                        )
                    )
                }
            } else {
                prefData?.defaultBrand?.let {
                    if (it.code != "0000") {
                        resultList.add(
                            ConditionalInputKeyValueData(
                                it.code,
                                it.name,
                                false
                            )
                        )
                    }
                }
            }
            val intent = Intent()
            intent.putExtra(KEY_SELECTED_DATA_LIST, resultList)
            setResult(Activity.RESULT_OK, intent)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("PortraitPrefSelectionActivity onConfirm error", e))
        }
        onBackPressed()
    }

    /**
     * Removes the entity if it is selected. Otherwise it adds the entity unless the limit,
     * prefData.maxNumber or else 5, is reached. For example, with maxNumber 3 and three picks, a
     * fourth tap only shows maxNumberDesc. A null entity does nothing. Only the tapped row and the
     * tags are redrawn here.
     */
    private fun toggleSelection(
        adapter: BrandPrefAdapter,
        position: Int,
        brandSectionEntity: BrandSectionEntity?
    ) {
        brandSectionEntity?.let {
            if (selectedEntities.contains(it)) {
                selectedEntities.remove(it)
            } else {
                if (selectedEntities.size >= (prefData?.maxNumber ?: 5)) {
                    prefData?.maxNumberDesc?.let { desc ->
                        ToastUtils2.showToast(desc)
                    }
                    return
                }
                selectedEntities.add(it)
            }
            adapter.notifyItemChanged(position)
            refreshSelectedTags()
        }
    }

    /**
     * Flattens the category into one list. Each letter group adds a header entity, whose BrandData
     * has a null code and the group key as name, followed by that group's brands. For example,
     * group A with two brands and group B with none give three rows: header A, two brands, header
     * B. The click listener indexes into this same list.
     */
    private fun createCategoryView(brandCategoryData: BrandCategoryData): View {
        val data = mutableListOf<BrandSectionEntity>()
        brandCategoryData.brands?.let { list ->
            if (list.isNullOrEmpty()) {
                return@let
            }
            for (brandLettersData in brandCategoryData.brands!!) {
                data.add(
                    BrandSectionEntity(
                        isHeader = true,
                        brandData = BrandData(
                            code = null, name = brandLettersData.key
                        )
                    )
                )
                val childList = brandLettersData.brandLists
                if (childList.isNullOrEmpty()) {
                    continue
                }
                brandLettersData.brandLists!!.forEach {
                    data.add(
                        BrandSectionEntity(
                            isHeader = false,
                            brandData = it
                        )
                    )
                }
            }
        }
        val adapter = BrandPrefAdapter(
            R.layout.common_item_section_header,
            R.layout.common_item_brand_pref,
            data,
            selectedEntities
        )
        // Registered so refreshBrandAdapters can redraw this page when the selection changes
        // elsewhere.
        brandAdapters.add(adapter)
        adapter.setOnItemClickListener { _, _, position ->
            toggleSelection(adapter, position, data[position])
        }

        // Inflated without a parent; the pager receives this root as the page view.
        val root = layoutInflater.inflate(R.layout.common_pref_recycler_alpha, null)
        val list = root.findViewById<RecyclerView>(R.id.recycler)
        list.layoutManager = LinearLayoutManager(applicationContext)
        list.adapter = adapter
        return root
    }

    private fun refreshBrandAdapters() {
        brandAdapters.forEach {
            it.notifyDataSetChanged()
        }
    }

    /**
     * The keyboard's search action hides the keyboard and searches. Text edits also search through
     * searchTextWatcher. Search results reuse the shared selection list.
     */
    private fun setupSearch() {
        mBinding.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(v as View)
                    searchBrand()
                    return true
                }
                return false
            }
        })
        mBinding.searchInput.addTextChangedListener(searchTextWatcher)
        mBinding.recyclerMain.layoutManager = LinearLayoutManager(applicationContext)
        searchAdapter = BrandPrefAdapter(
            R.layout.common_item_section_header,
            R.layout.common_item_brand_pref,
            searchResults,
            selectedEntities
        )
        mBinding.recyclerMain.adapter = searchAdapter
        // Shown by the adapter when searchResults is empty; its two buttons open web pages.
        val emptyView = layoutInflater.inflate(R.layout.common_view_empty_search, null)
        emptyView.findViewById<View>(R.id.btnRecommendation).setOnClickListener {
            AppHelper.openWebPage(
                this,
                WebUrls.BrandRecommendation.getUrl()
            )
        }
        emptyView.findViewById<View>(R.id.btnCooperation).setOnClickListener {
            AppHelper.openWebPage(
                this,
                WebUrls.BrandCooperation.getUrl()
            )
        }
        searchAdapter.setEmptyView(emptyView)
        // A tap in the results toggles the shared selection, so every category page is then
        // redrawn to match.
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            toggleSelection(searchAdapter, position, searchResults[position])
            refreshBrandAdapters()
        }
    }

    /**
     * Matching is a case-insensitive substring test on name or pinyin, over the current tab's
     * entries only, with headers skipped. For example, keyword "ab" matches a brand whose pinyin
     * is "xabc". Empty text only hides the result list and leaves the old results in place.
     * Failures while locating the page or its adapter are reported, not thrown.
     */
    private fun searchBrand() {
        val text = mBinding.searchInput.text.toString()
        searchJob?.cancel()
        if (text.isNotEmpty()) {
            val keyword = text.lowercase()
            try {
                val page = tabItems[mBinding.tabLayout.selectedTabPosition]
                // each category page's root view is its RecyclerView
                val category = page.view as RecyclerView
                val adapter = category.adapter as BrandPrefAdapter
                val data = adapter.data

                // Filtering runs on the Default dispatcher inside lifecycleScope, so the job ends
                // with the activity.
                searchJob = lifecycleScope.launch(Dispatchers.Default) {
                    val targetData = mutableListOf<BrandSectionEntity>()
                    data.forEach {
                        val name = it.brandData.name?.lowercase() ?: ""
                        val pinyin = it.brandData.pinyin?.lowercase() ?: ""
                        if (!it.isHeader) {
                            if (name.contains(keyword) || pinyin.contains(keyword)) {
                                targetData.add(it)
                            }
                        }
                    }

                    // The results list and its adapter are changed only on the main thread.
                    withContext(Dispatchers.Main) {
                        mBinding.recyclerMain.visibility = View.VISIBLE
                        searchResults.clear()
                        if (targetData.isNotEmpty()) {
                            searchResults.addAll(targetData)
                        }
                        searchAdapter.notifyDataSetChanged()
                    }
                }
            } catch (err: Throwable) {
                ErrorReporter.report(Throwable("onSearchBrand failed", err))
            }
        } else {
            mBinding.recyclerMain.visibility = View.INVISIBLE
        }
    }

    /**
     * afterTextChanged is the only hook used. Every edit, including clearing the field, reruns
     * searchBrand.
     */
    private val searchTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            searchBrand()
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }
    }

    /**
     * Rebuilds the tags from selectedEntities. When the selection is empty, the default brand
     * appears as a placeholder tag.
     */
    private fun refreshSelectedTags() {
        selectedTagAdapter.data.clear()
        if (selectedEntities.isNotEmpty()) {
            selectedEntities.forEach {
                selectedTagAdapter.data.add(it.brandData)
            }
        } else {
            prefData?.defaultBrand?.let {
                selectedTagAdapter.addData(it)
            }
        }
        selectedTagAdapter.notifyDataSetChanged()
    }

    /**
     * Clears any error, shows loading, then requests the page. The reply arrives through the
     * observer set up in initData, which also creates viewModel.
     */
    private fun loadData() {
        showErrorState(false, -1)
        showLoading(true)
        viewModel.getBrandPrefPageData()
    }

    /**
     * Code -9999 selects NO_NET, any other code LOAD_FAILED; false resets the state to NONE.
     */
    private fun showErrorState(state: Boolean, code: Int) {
        if (state) {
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
     * Turning loading off also sets NONE. The observer therefore calls this before showErrorState,
     * so an error state set afterwards is the one that stays.
     */
    private fun showLoading(state: Boolean) {
        if (state) {
            mBinding.pageState.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

}
