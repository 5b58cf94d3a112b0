/*
 * Lets the user pick an industry from a three-tier hierarchy, shown as three linked lists, or by
 * keyword search, and hands the chosen tiers back to the caller as a result. initData gets the
 * view model, observes its industry and search results, and starts a load. Loaded data is split by
 * PickerManager into per-tier lists, and setPicker hands those lists to the three adapters. A tap
 * in a higher list resets the lower indices and cascades a refresh down the lists. Confirming
 * reads the three indices back into the tier lists, while a tapped search result is returned
 * directly.
 */
package com.rendazo.sscm.ui.industry

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.databinding.IndActivity2LevelsIndustryPickBinding
import com.rendazo.sscm.ui.PickerManager
import com.rendazo.sscm.ui.adapter.IndustryPickerOption1Adapter
import com.rendazo.sscm.ui.adapter.IndustryPickerOption3Adapter
import com.rendazo.sscm.ui.adapter.industry.IndustrySearchAdapter
import com.rendazo.sscm.ui.view.SWPickerView
import listener.OnItemClickListener2
import listener.ViewClickListener
import app.ext.ErrorReporter

/**
 * Implements ViewClickListener so that onViewClick handles both bottom buttons, which init
 * registers with this activity.
 */
class PickIndustryTwoLevelsActivity : BaseViewBindingActivity<IndActivity2LevelsIndustryPickBinding>(), ViewClickListener {
    companion object {
        /**
         * The three level keys are the extras that returnResult writes for the caller; KEY_TITLE
         * and KEY_HINT are read from the launching intent in init.
         */
        const val KEY_LEVEL1 = "level1"
        const val KEY_LEVEL2 = "level2"
        const val KEY_LEVEL3 = "level3"
        const val KEY_SELECTED_INDUSTRY_CODE = "selected_industry_code"
        const val KEY_TITLE = "title"
        const val KEY_HINT = "hint"
    }

    private var title: String? = null
    private var hint: String? = null
    private lateinit var searchAdapter: IndustrySearchAdapter
    private lateinit var viewModel: PickIndustryViewModel

    private lateinit var option1Adapter: IndustryPickerOption1Adapter
    private lateinit var option2Adapter: IndustryPickerOption3Adapter
    private lateinit var option3Adapter: IndustryPickerOption3Adapter
    /**
     * After setPicker these point at the same list objects as level1Items, level2Items and
     * level3Items, indexed as [level1][level2][level3].
     */
    private var options1Items: List<SWPickerView.PickerItem>? = null
    private var options2Items: List<List<SWPickerView.PickerItem>>? = null
    private var options3Items: List<List<List<SWPickerView.PickerItem>>>? = null
    /**
     * Each index is relative to its parent's children, so any change to a higher index resets the
     * lower ones to 0.
     */
    private var option1Index: Int = 0
    private var option2Index: Int = 0
    private var option3Index: Int = 0

    /**
     * Cleared and refilled on every load by composeCustomLevel3PickerData, so a reload does not
     * stack old entries; level2Items[i] is read as the children of level1Items[i], and
     * level3Items[i][j] as the children of level2Items[i][j].
     */
    private val level1Items =
        mutableListOf<MultiLevelData>()
    private val level2Items =
        mutableListOf<MutableList<MultiLevelData>>()
    private val level3Items =
        mutableListOf<MutableList<List<MultiLevelData>>>()

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        title = intent.getStringExtra(KEY_TITLE)
        hint = intent.getStringExtra(KEY_HINT)
        initSearchList()
        mBinding.titleBar.setBackAction(this)
        // Title and hint are applied only when non-empty, so the layout's defaults stay otherwise.
        if (!AppHelper.isNullOrEmptyText(title)) {
            mBinding.titleBar.setTitle(title)
        }
        if (!AppHelper.isNullOrEmptyText(hint)) {
            mBinding.searchInput.hint = hint
        }
        // Retrying from the error page reruns the same load as the first start.
        mBinding.stateLayout.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener{
            override fun onReload(v: View) {
                loadData()
            }
        })
        mBinding.listView.run {
            layoutManager = LinearLayoutManager(applicationContext)
            option1Adapter = IndustryPickerOption1Adapter()
            adapter = option1Adapter
            option1Adapter.setOnItemClickListener(object : OnItemClickListener2{
                override fun onItemClicked(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
                ) {
                    // Choosing a level-1 row selects the first child below it; for example,
                    // tapping row 2 gives indices (2, 0, 0), and list 2 is refilled, which in turn
                    // refills list 3.
                    option1Index = position
                    option2Index = 0
                    option3Index = 0
                    syncOptionSelection()
                    refreshOption2List()
                }
            })
        }
        mBinding.gridView.run {
            layoutManager = LinearLayoutManager(applicationContext)
            option2Adapter = IndustryPickerOption3Adapter()
            adapter = option2Adapter
            option2Adapter.setOnItemClickListener(object : OnItemClickListener2{
                override fun onItemClicked(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
                ) {
                    // Keeps option1Index, so tapping row 1 under level-1 row 2 gives (2, 1, 0) and
                    // only list 3 is refilled.
                    option2Index = position
                    option3Index = 0
                    syncOptionSelection()
                    refreshOption3List()
                }
            })
        }
        mBinding.tagList.run {
            layoutManager = LinearLayoutManager(applicationContext)
            option3Adapter = IndustryPickerOption3Adapter()
            adapter = option3Adapter
            option3Adapter.setOnItemClickListener(object : OnItemClickListener2{
                override fun onItemClicked(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
                ) {
                    // A leaf tap only moves the highlight; nothing below it needs reloading.
                    option3Index = position
                    syncOptionSelection()
                }
            })
        }
        mBinding.primaryButton.setOnClickListener(this)
        mBinding.secondaryButton.setOnClickListener(this)
        mBinding.searchInput.addTextChangedListener(searchWatcher)
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this).get(PickIndustryViewModel::class.java)
        AppHelper.observeSafely(viewModel.industry, this) { result ->
            setLoading(false)
            // Code 0 with data builds the lists; code 0 with null data is treated as a failure
            // with code -1, so LOAD_FAILED shows; any other code goes to setErrorState as it is.
            if (result.code == 0) {
                result.data?.let {
                    onDataLoaded(it)
                } ?: run {
                    setErrorState(true, -1)
                    ToastUtils2.showToast(getString(R.string.get_data_error))
                }
            } else {
                setErrorState(true, result.code)
                ToastUtils2.showToast(result.msg)
            }
        }
        viewModel.searchResults.observe(this) { list ->
            if (mBinding.searchInput.text.isNullOrEmpty()) return@observe
            LogUtils.log("onSearch industry result=$list")
            mBinding.header.root.visibility = View.VISIBLE
            searchAdapter.data.clear()
            searchAdapter.data.addAll(list)
            searchAdapter.notifyDataSetChanged()
        }
        loadData()
    }

    private fun initSearchList() {
        mBinding.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The IME search key hides the keyboard and searches right away; other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    KeyboardUtils.hideSoftInput(mBinding.searchInput)
                    performSearch()
                    return true
                }
                return false
            }

        })
        searchAdapter = IndustrySearchAdapter()
        mBinding.header.searchList.setLayoutManager(LinearLayoutManager(applicationContext))
        mBinding.header.searchList.setAdapter(searchAdapter)
        // The empty view shows whenever a search returns no matches.
        searchAdapter.setEmptyView(R.layout.layout_pick_industry_state_none)
        searchAdapter.setOnItemClickListener(object : OnItemClickListener2{
            override fun onItemClicked(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                // A search result carries its own three levels and is returned without touching
                // the list indices; returnResult still rejects it if any level is null.
                val item = searchAdapter.getItem(position)
                returnResult(
                    item.level1,
                    item.level2,
                    item.level3
                )
            }
        })
    }

    private fun loadData() {
        // The loading state is cleared by the industry observer in initData when a result arrives.
        setLoading(true)
        viewModel.loadIndustryData(null, 0)
    }

    private val searchWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            // Every edit triggers a search, so typing and the IME search key both go through
            // performSearch.
            performSearch()
        }
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            mBinding.stateLayout.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.stateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * Receives the flat data from the view model, rebuilds the tier lists and then rebinds the
     * adapters through setPicker.
     */
    fun onDataLoaded(data: List<MultiLevelData>) {
        level1Items.clear()
        level2Items.clear()
        level3Items.clear()
        PickerManager.composeCustomLevel3PickerData(
            data,
            level1Items,
            level2Items,
            level3Items
        )
        setPicker(
            level1Items,
            level2Items,
            level3Items,
        )
    }

    private fun confirmSelection() {
        try {
            // An index that is out of range, for example confirming before anything has loaded, so
            // that level1Items[0] throws, is caught here and shown as pick_failed.
            val selectedLevel1 = level1Items[option1Index] as MultiLevelData
            val selectedLevel2 = (level2Items[option1Index])[option2Index]
            val selectedLevel3 = (level3Items[option1Index])[option2Index]
            // A level-2 entry with no children yields a null third level, which returnResult
            // rejects, so confirming always needs a leaf.
            returnResult(selectedLevel1, selectedLevel2, if(selectedLevel3.isEmpty()) null else selectedLevel3[option3Index])
        } catch (e: Throwable) {
            ToastUtils2.showToast(R.string.pick_failed)
            ErrorReporter.report(Throwable("onOptionsSelect failed", e))
        }
    }

    private fun returnResult(
        selectedLevel1: MultiLevelData?,
        selectedLevel2: MultiLevelData?,
        selectedLevel3: MultiLevelData?
    ) {
        // All three levels are required; otherwise the activity stays open with a toast.
        if (selectedLevel1 == null || selectedLevel2 == null || selectedLevel3 == null) {
            ToastUtils2.showToast(R.string.get_industry_info_error)
        } else {
            val intent = Intent()
            intent.putExtra(KEY_LEVEL1, selectedLevel1)
            intent.putExtra(KEY_LEVEL2, selectedLevel2)
            intent.putExtra(KEY_LEVEL3, selectedLevel3)
            // The caller reads the three levels under KEY_LEVEL1, KEY_LEVEL2 and KEY_LEVEL3.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun refreshOption2List() {
        try {
            // A null or empty tier-2 list leaves list 2 as it is, but list 3 is still refreshed so
            // that it matches the selected level-2 entry.
            options2Items?.let {
                if (it.isNotEmpty()) {
                    val secondOptions = it[option1Index]
                    option2Adapter.data.clear()
                    option2Adapter.data.addAll(secondOptions)
                    option2Adapter.notifyDataSetChanged()
                    // Scrolls back to the top because option2Index has just been reset to 0.
                    mBinding.gridView.scrollToPosition(0)
                }
            }
            refreshOption3List()
        } catch (e: Throwable) {
            ToastUtils2.showToast(R.string.pick_failed)
            ErrorReporter.report(Throwable("PickIndustryActivity onRefreshOptions2AndOptions3List error", e))
        }
    }

    private fun refreshOption3List() {
        try {
            options3Items?.let {
                if (it.isNotEmpty()) {
                    option3Adapter.data.clear()
                    // Shows the children of the currently selected level-1 and level-2 entries.
                    option3Adapter.data.addAll(it[option1Index][option2Index])
                    option3Adapter.notifyDataSetChanged()
                    mBinding.tagList.scrollToPosition(0)
                }
            }
        } catch (e: Throwable) {
            ToastUtils2.showToast(R.string.pick_failed)
            ErrorReporter.report(Throwable("PickIndustryActivity onRefreshOptions3List error", e))
        }
    }

    /**
     * The loaded tier lists are passed to the search, so it can only match data that has already
     * been loaded; an empty keyword hides the header with INVISIBLE, keeping its layout space.
     */
    private fun performSearch() {
        val keyword = mBinding.searchInput.text.toString()
        if (keyword.isNotEmpty()) {
            // 开始搜索
            mBinding.header.root.visibility = View.VISIBLE
            viewModel.searchKeyword(keyword, level1Items, level2Items, level3Items)
        } else {
            mBinding.header.root.visibility = View.INVISIBLE
        }
    }

    override fun onViewClick(v: View) {
        // Matches the clicked view by id against the two buttons registered in init.
        if (v.id == mBinding.secondaryButton.id) {
            resetSelection()
        } else if (v.id == mBinding.primaryButton.id) {
            confirmSelection()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Hides the keyboard for touches outside the search field, then dispatches as usual.
        KeyboardUtils.hideSoftInputOnTouchOutside(this, ev, mBinding.searchInput)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Pushes the current indices into the adapters' highlights and is called after every index
     * change.
     */
    private fun syncOptionSelection() {
        option1Adapter.setSelectedPosition(option1Index)
        option2Adapter.setSelectedPosition(option2Index)
        option3Adapter.setSelectedPosition(option3Index)
    }

    /**
     * Used by the secondary button and by setPicker: it returns to the first entry of each tier,
     * scrolls list 1 to the top and refills lists 2 and 3.
     */
    private fun resetSelection() {
        option1Index = 0
        option2Index = 0
        option3Index = 0
        syncOptionSelection()
        mBinding.listView.scrollToPosition(0)
        refreshOption2List()
    }

    /**
     * With isError false the page returns to the plain content state.
     */
    fun setErrorState(isError: Boolean, code: Int) {
        if (isError) {
            // -9999: no network
            if (code == -9999) {
                mBinding.stateLayout.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.stateLayout.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            mBinding.stateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    override fun getViewBinding(): (LayoutInflater) -> IndActivity2LevelsIndustryPickBinding = IndActivity2LevelsIndustryPickBinding::inflate

    override fun getLayoutId(): Int {
        return R.layout.ind_activity_2_levels_industry_pick
    }

    override fun onDestroy() {
        super.onDestroy()
        // Exceptions here are deliberately ignored during teardown.
        try {
            mBinding.searchInput.removeTextChangedListener(searchWatcher)
        } catch (e: Throwable) {
        }
    }

    /**
     * Stores the tier lists, fills list 1 when level-1 data is present, then lets resetSelection
     * fill lists 2 and 3 for the first level-1 row.
     */
    fun setPicker(
        options1Items: List<SWPickerView.PickerItem>?,
        options2Items: List<List<SWPickerView.PickerItem>>?,
        options3Items: List<List<List<SWPickerView.PickerItem>>>?,
    ) {
        this.options1Items = options1Items
        this.options2Items = options2Items
        this.options3Items = options3Items
        if (!options1Items.isNullOrEmpty()) {
            option1Adapter.data.addAll(options1Items)
            option1Adapter.notifyDataSetChanged()
            option1Adapter.setSelectedPosition(option1Index)
        }
        resetSelection()
    }
}
