/*
 * Lets the user pick brands for one of two lists, chosen by the type in the incoming parameters,
 * up to a maximum count, and returns the picks as JSON. init reads the JSON parameters and wires
 * the views; initData observes the view model's page data and starts the load; bindData then seeds
 * the selection and builds one pager tab per brand category. A single selectedEntities list is
 * passed by reference to every brand adapter and feeds the tag grid, so each change must be
 * followed by refreshing the tab adapters, the search adapter and the tags. Searching filters the
 * current tab's brands off the main thread, and confirming returns the result both through
 * setResult and a LiveEventBus post.
 */
package com.rendazo.sscm.sku.ui.selector

import android.annotation.SuppressLint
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.res.LayoutRes
import app.res.StringIds
import app.res.ViewIds
import app.sku.databinding.BrandPickerBinding as SkuBrandPickerActivityBinding
import app.ui.decoration.TabPagerAdapter
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.sku.adapter.BrandPrefAdapter
import com.rendazo.sscm.sku.adapter.BrandPrefMultiTagAdapter
import com.rendazo.sscm.sku.data.BrandCategoryData
import com.rendazo.sscm.sku.data.BrandData
import com.rendazo.sscm.sku.data.BrandPrefData
import com.rendazo.sscm.sku.data.BrandSectionEntity
import com.rendazo.sscm.sku.data.Item
import com.rendazo.sscm.sku.data.SelectorParams
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.ViewClickListener

/**
 * Registers itself as the tab and page listener, in init and bindData, and removes both in
 * onDestroy.
 */
class BrandSelectorActivity : BaseViewBindingActivity<SkuBrandPickerActivityBinding>(), TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    companion object {
        /**
         * Intent extra carrying SelectorParams as a JSON string, read by parseParams.
         */
        const val KEY_PARAM = "key_input"

        /**
         * Result extra holding a JSON array of Item, or null when nothing was selected.
         */
        const val KEY_DATA = "data"
    }

    private lateinit var viewModel: BrandSelectorViewModel

    private lateinit var searchAdapter: BrandPrefAdapter

    private var brandPrefData: BrandPrefData? = null

    private lateinit var selectedTagAdapter: BrandPrefMultiTagAdapter

    private var params: SelectorParams? = null

    /**
     * Same list instance the TabPagerAdapter holds, so clearing or adding here and then notifying
     * the pager adapter updates the tabs.
     */
    private val tabPages = ArrayList<TabPagerAdapter.TabItem>()

    /**
     * The one selection list shared by every BrandPrefAdapter; insertion order is the order the
     * tags show.
     */
    private val selectedEntities = ArrayList<BrandSectionEntity>()

    /**
     * createTabView appends one adapter per category in the same loop that fills tabPages, so
     * indexes here match tab and page positions, which onPageSelected relies on.
     */
    private val tabAdapters: MutableList<BrandPrefAdapter> = ArrayList()

    /**
     * Backing data of searchAdapter; it is replaced only inside the main-thread block of
     * searchBrand.
     */
    private val searchResults = CopyOnWriteArrayList<BrandSectionEntity>()

    /**
     * Cancelled at the start of every searchBrand call so that only the newest filter publishes
     * results.
     */
    private var searchJob: Job? = null

    override fun getLayoutId(): Int {
        return LayoutRes.sku_brand_picker_activity
    }

    override fun getViewBinding(): (inflater: LayoutInflater) -> SkuBrandPickerActivityBinding {
        return SkuBrandPickerActivityBinding::inflate
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // finish only schedules the close, so the view setup below still runs when params is null.
        params = parseParams()
        if (params != null) {
            mBinding.tlTitle.setTitle(params?.title)
            mBinding.tvMaxNumberDes.text = params?.maxSizeBrandDesc
            mBinding.tipTv.visibility = if (params!!.showTip) View.VISIBLE else View.GONE
            mBinding.tipTv.text = params!!.brandTip
        } else {
            ToastUtils2.show("参数不可为空")
            finish()
        }
        mBinding.tlTitle.setBackAction(this)

        mBinding.viewPager.adapter = TabPagerAdapter(tabPages)
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.btnConfirm.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                confirmSelection()
            }
        })
        // Selected tags lay out four per row with 5dp spacing and no edge spacing.
        mBinding.rvSelectedTags.layoutManager = GridLayoutManager(this, 4)
        mBinding.rvSelectedTags.addItemDecoration(
            GridSpacingItemDecoration(4, dpToPx(5), false)
        )
        mBinding.rvSelectedTags.itemAnimator = null

        selectedTagAdapter = BrandPrefMultiTagAdapter()
        selectedTagAdapter.setOnDeleteButtonClickListener(object : BrandPrefMultiTagAdapter.OnBrandTagDeleteListener {
            override fun onDeleteClick(adapter: BrandPrefMultiTagAdapter, position: Int, view: View) {
                // Tags hold BrandData, not the entities, so the entity is found by matching code,
                // and only the first match is removed.
                if (position >= 0) {
                    val item = adapter.getItem(position)
                    var deleted = false
                    for (entity in selectedEntities) {
                        if (item.code == entity.brandData.code) {
                            // Breaking right after remove keeps the for-each loop from touching
                            // the modified ArrayList again, which would throw
                            // ConcurrentModificationException.
                            deleted = selectedEntities.remove(entity)
                            break
                        }
                    }
                    // All three views read selectedEntities, so each is refreshed only when
                    // something was actually removed.
                    if (deleted) {
                        refreshTabAdapters()
                        refreshSelectedTags()
                        searchAdapter.notifyDataSetChanged()
                    }
                }
            }
        })

        mBinding.rvSelectedTags.adapter = selectedTagAdapter
        mBinding.tabLayout.addOnTabSelectedListener(this)

        setupSearch()

        mBinding.layoutPageState.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                // Reload always forces a fresh load rather than using cached data.
                loadData(true)
            }
        })
        mBinding.btnReset.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // Clearing the shared list and then notifying each adapter unchecks every brand in
                // every tab and in the search results.
                selectedEntities.clear()
                selectedTagAdapter.data.clear()
                selectedTagAdapter.notifyDataSetChanged()
                searchAdapter.notifyDataSetChanged()
                refreshTabAdapters()
            }
        })
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this).get(BrandSelectorViewModel::class.java)
        // Code 0 with data binds it; code 0 without data shows the server-error toast and the
        // failed state; any other code shows the message and passes the code to showPageState.
        viewModel.pageData.observe(
            this,
            Observer { result ->
                showLoading(false)
                if (result.code == 0) {
                    val data = result.data
                    if (data != null) {
                        showPageState(false, -1)
                        bindData(data)
                    } else {
                        ToastUtils2.showRes(StringIds.network_server_error)
                        showPageState(true, result.code)
                    }
                } else {
                    ToastUtils2.show(result.msg)
                    showPageState(true, result.code)
                }
            }
        )

        // The first load does not force a refresh, so a spinner appears only if nothing is cached.
        loadData(false)
    }

    override fun onDestroy() {
        // Anything thrown while removing listeners is swallowed so that super.onDestroy always
        // runs.
        try {
            mBinding.etInput.removeTextChangedListener(searchWatcher)
            mBinding.tabLayout.removeOnTabSelectedListener(this)
            mBinding.viewPager.removeOnPageChangeListener(this)
        } catch (ignored: Throwable) {
        }
        super.onDestroy()
    }

    private fun loadData(forceRefresh: Boolean) {
        showPageState(false, -1)
        // For example, reopening the picker with cached data and no forced refresh skips the
        // loading state.
        if (forceRefresh || !BrandPrefCache.hasCachedData()) {
            showLoading(true)
        }
        viewModel.getBrandPrefPageData(forceRefresh)
    }

    /**
     * Returns null when there is no intent, no extra, or the JSON fails to parse; a parse failure
     * is also reported.
     */
    private fun parseParams(): SelectorParams? {
        val intent = intent
        if (intent != null) {
            val content = intent.getStringExtra(KEY_PARAM)
            if (content != null) {
                try {
                    return GsonUtils.fromJson(content, SelectorParams::class.java)
                } catch (t: Throwable) {
                    ErrorReporter.report(Throwable("BrandSelectorActivity getPickerParams error", t))
                }
            }
        }
        return null
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            mBinding.layoutPageState.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.layoutPageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun showPageState(show: Boolean, code: Int) {
        if (show) {
            // Code -9999 selects NO_NET and any other code LOAD_FAILED; passing false clears the
            // state whatever the code.
            if (code == -9999) {
                mBinding.layoutPageState.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.layoutPageState.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            mBinding.layoutPageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun bindData(data: BrandPrefData) {
        brandPrefData = data
        // Brands already chosen for the current list start out selected
        if (params != null) {
            // TYPE_PREFER seeds the selection from prefer, any other type from avoid; entries
            // whose code is "0000" are skipped, as confirmSelection also does.
            val checkedList =  if (params!!.type == SelectorParams.TYPE_PREFER) {
                params!!.prefer
            } else {
                params!!.avoid
            }
            if (checkedList != null) {
                for (item in checkedList) {
                    if ("0000" != item.code) {
                        val brandData = BrandData(item.code, item.name)
                        val entity = BrandSectionEntity(false, brandData)
                        selectedEntities.add(entity)
                    }
                }
            }
        }
        refreshSelectedTags()
        // tabPages is always cleared, while tabAdapters is cleared only when a brand list is
        // present.
        tabPages.clear()
        val brands = data.brandList
        if (brands != null) {
            tabAdapters.clear()
            // Brands chosen for the opposite list can't be picked here
            var otherList: List<Item>? = null
            if (params != null) {
                // Brands in the opposite list get selfDisabled set on the loaded BrandData objects
                // themselves.
                otherList = if (params!!.type == SelectorParams.TYPE_PREFER) {
                    params!!.avoid
                } else {
                    params!!.prefer
                }
            }
            for (brand in brands) {
                if (otherList != null) {
                    markDisabled(otherList, brand)
                }
                val view = createTabView(brand)
                val tabItem = TabPagerAdapter.TabItem(brand.categoryName, view)
                tabPages.add(tabItem)
            }
        }
        // The pager is notified after all tabs are added, and only then does page-change listening
        // begin.
        mBinding.viewPager.adapter?.notifyDataSetChanged()
        mBinding.viewPager.addOnPageChangeListener(this)
    }

    /**
     * Flattens a category into one list: for each group a header entity with a null code and the
     * group key as name, then that group's brands. For example, groups A with Apple and Acer and B
     * with Bose give [A, Apple, Acer, B, Bose], where positions 0 and 3 are headers that ignore
     * clicks.
     */
    private fun createTabView(categoryData: BrandCategoryData): View {
        val entities = ArrayList<BrandSectionEntity>()
        val brands = categoryData.brands
        if (!brands.isNullOrEmpty()) {
            for (brand in brands) {
                val brandData = BrandData(null, brand.key)
                entities.add(BrandSectionEntity(true, brandData))
                val brandList = brand.brandLists
                if (!brandList.isNullOrEmpty()) {
                    for (data in brandList) {
                        entities.add(BrandSectionEntity(false, data))
                    }
                }
            }
        }
        // The adapter gets the shared selection list, so it can show each brand's checked state
        // without copies.
        val brandListAdapter = BrandPrefAdapter(
            LayoutRes.sku_rv_item_brand_header, LayoutRes.sku_pref_rv_item_brand_content,
            entities, selectedEntities, params?.brandItemMsg
        )

        tabAdapters.add(brandListAdapter)
        brandListAdapter.setOnItemClickListener { _, _, position ->
            if (entities[position].isHeader) return@setOnItemClickListener
            toggleSelection(brandListAdapter, position, entities[position])
        }
        val contentView = layoutInflater.inflate(LayoutRes.sku_pref_layout_recyclerview, null)
        val recyclerView = contentView.findViewById<RecyclerView>(ViewIds.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        recyclerView.adapter = brandListAdapter
        return contentView
    }

    /**
     * A selected entity is removed with no limit check. Adding needs a non-null maxSize, or the
     * method returns unchanged, and room below it: with maxSize 3 and three selected, the toast
     * shows and nothing is added. Only the clicked row and the tags are refreshed here; the
     * callers refresh the other adapters.
     */
    private fun toggleSelection(adapter: BrandPrefAdapter, position: Int, entity: BrandSectionEntity?) {
        if (entity == null) return
        val limit: Int
        // Membership goes through contains, so it follows the equality of BrandSectionEntity.
        if (selectedEntities.contains(entity)) {
            selectedEntities.remove(entity)
        } else {
            limit = if (params?.maxSize != null) params?.maxSize!! else return
            if (selectedEntities.size >= limit) {
                ToastUtils2.show(params?.maxSizeBrandDesc)
                return
            }
            selectedEntities.add(entity)
        }
        adapter.notifyItemChanged(position)
        refreshSelectedTags()
    }

    /**
     * Rebuilds the tag list from scratch from selectedEntities, keeping its order.
     */
    private fun refreshSelectedTags() {
        selectedTagAdapter.data.clear()
        if (selectedEntities.isNotEmpty()) {
            for (entity in selectedEntities) {
                selectedTagAdapter.data.add(entity.brandData)
            }
        }
        selectedTagAdapter.notifyDataSetChanged()
    }

    /**
     * Compares every brand in the category against every disabled item by code; the flag is only
     * ever set here, never cleared.
     */
    private fun markDisabled(disabledList: List<Item>, data: BrandCategoryData) {
        if (!data.brands.isNullOrEmpty()) {
            for (brand in data.brands) {
                if (!brand.brandLists.isNullOrEmpty()) {
                    for (brandData in brand.brandLists) {
                        for (item in disabledList) {
                            if (brandData.code == item.code) {
                                brandData.selfDisabled = true
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupSearch() {
        mBinding.etInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The keyboard search action hides the soft keyboard and runs the same search that
                // each text change already triggers.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(v as View)
                    searchBrand()
                    return true
                }
                return false
            }
        })

        mBinding.etInput.addTextChangedListener(searchWatcher)
        mBinding.recyclerViewSearch.layoutManager = LinearLayoutManager(applicationContext)
        searchAdapter = BrandPrefAdapter(
            LayoutRes.sku_rv_item_brand_header, LayoutRes.sku_pref_rv_item_brand_content,
            searchResults, selectedEntities, params?.brandItemMsg
        )
        mBinding.recyclerViewSearch.adapter = searchAdapter
        val emptyView = layoutInflater.inflate(LayoutRes.sku_view_brand_no_search_result, null)
        searchAdapter.setEmptyView(emptyView)
        // The same brand can appear in a tab, so after a toggle in the results every tab adapter
        // is refreshed too.
        searchAdapter.setOnItemClickListener { _, _, position ->
            toggleSelection(searchAdapter, position, searchResults[position])
            refreshTabAdapters()
        }
    }

    /**
     * Runs a search after every edit, so searchBrand's job cancellation keeps fast typing from
     * racing.
     */
    private val searchWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            searchBrand()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    private fun refreshTabAdapters() {
        for (adapter in tabAdapters) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * An empty keyword only hides the results list and leaves searchResults as they were.
     * Otherwise the keyword and each brand's name and pinyin are lowercased with the default
     * locale and matched as substrings, skipping headers; for example "ap" keeps "Apple" but not a
     * header named "A".
     */
    private fun searchBrand() {
        searchJob?.cancel()
        val keyword = mBinding.etInput.text.toString()
        if (keyword.isEmpty()) {
            mBinding.recyclerViewSearch.visibility = View.INVISIBLE
            return
        }
        val key = keyword.lowercase(Locale.getDefault())
        try {
            // Searches only the brands of the selected tab; anything thrown while looking it up or
            // launching is reported, and the results stay as they were.
            val position = mBinding.tabLayout.selectedTabPosition
            val tab = tabPages[position]
            val adapter = tab.view as RecyclerView
            val listAdapter = adapter.adapter as BrandPrefAdapter
            // The adapter's list is captured here on the main thread and read by the background
            // loop.
            val data = listAdapter.data

            // Filter the current tab's brands by name or pinyin off the main thread
            searchJob = lifecycleScope.launch(Dispatchers.Default) {
                val filterData: MutableList<BrandSectionEntity> = ArrayList()
                for (entity in data) {
                    val title = (entity.brandData.name ?: "").lowercase(Locale.getDefault())
                    val pinyin = (entity.brandData.pinyin ?: "").lowercase(Locale.getDefault())
                    if (!entity.isHeader) {
                        if (title.contains(key) || pinyin.contains(key)) {
                            filterData.add(entity)
                        }
                    }
                }
                // Results are swapped in on the main thread, replacing the whole previous list
                // even when nothing matched.
                withContext(Dispatchers.Main) {
                    mBinding.recyclerViewSearch.visibility = View.VISIBLE
                    searchResults.clear()
                    if (filterData.isNotEmpty()) {
                        searchResults.addAll(filterData)
                    }
                    searchAdapter.notifyDataSetChanged()
                }
            }
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("onSearchBrand failed", throwable))
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Switching tabs reruns the current keyword against the new tab's brands.
        searchBrand()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onPageSelected(position: Int) {
        // Refreshes the page being shown so it reflects selection changes made from the search
        // list or tags.
        tabAdapters[position].notifyDataSetChanged()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Skips "0000" codes, turns the rest into Item objects in selection order, and sends null
     * instead of an empty array. The same JSON goes to the result intent and to the "select_brand"
     * event, and the activity finishes even when building the result throws.
     */
    private fun confirmSelection() {
        try {
            val data = ArrayList<Item>()
            for (entity in selectedEntities) {
                val item = entity.brandData
                if (item.code == "0000") {
                    continue
                }
                val avoid = Item(item.code, item.name)
                data.add(avoid)
            }
            val selectJson = if (data.isEmpty()) {
                null
            } else {
                GsonUtils.getGson().toJson(data)
            }
            val intent = Intent()
            intent.putExtra(KEY_DATA, selectJson)
            setResult(Activity.RESULT_OK, intent)
            LiveEventBus.get<Any>("select_brand").post(selectJson)
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("PortraitPrefSelectionActivity onConfirm error", throwable))
        }
        finish()
    }
}
