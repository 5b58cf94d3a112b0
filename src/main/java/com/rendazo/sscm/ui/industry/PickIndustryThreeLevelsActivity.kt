/*
 * Shows a three-column industry picker and a keyword search over the same industry data, and
 * returns the chosen level-1, level-2 and level-3 MultiLevelData as the activity result. init
 * reads the launch extras and wires the adapters. initData observes PickIndustryViewModel and then
 * requests data, and applyData rebuilds the level lists that feed the columns. Clicks update
 * selected1..selected3, which index the nested lists, so a parent change resets its children to 0.
 * Confirming, or tapping a search hit, goes through finishWithResult, which sets the result, posts
 * the levels as JSON on LiveEventBus and finishes.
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
import androidx.core.view.isInvisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.databinding.IndActivity3LevelsIndustryPickBinding
import com.rendazo.sscm.entity.PickIndustryEntity
import com.rendazo.sscm.isNullOrEmptyText
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.ui.PickerManager
import com.rendazo.sscm.ui.adapter.IndustryPickerOption1Adapter
import com.rendazo.sscm.ui.adapter.IndustryPickerOption2Adapter
import com.rendazo.sscm.ui.adapter.IndustryPickerOption3Adapter
import com.rendazo.sscm.ui.adapter.industry.IndustrySearchAdapter
import com.rendazo.sscm.ui.view.SWPickerView
import app.common.ui.JsonHelper
import listeners.OnItemClickListener2
import listeners.ViewClickListener
import org.json.JSONObject
import app.ext.ErrorReporter

class PickIndustryThreeLevelsActivity : BaseViewBindingActivity<IndActivity3LevelsIndustryPickBinding>(), ViewClickListener {

    /**
     * The level keys name the result extras and also the JSON fields posted in finishWithResult;
     * the other keys are read only from the launching intent.
     */
    companion object {
        const val KEY_HINT = "hint"
        const val KEY_TITLE = "title"
        const val KEY_LEVEL1 = "level1"
        const val KEY_LEVEL2 = "level2"
        const val KEY_LEVEL3 = "level3"
        const val KEY_CATEGORY_TYPE = "categoryType"
        const val KEY_SOURCE = "source"

        /**
         * Passed to loadIndustryData together with categoryType; it is the default when the
         * launching intent has no KEY_SOURCE extra.
         */
        const val SOURCE_NORMAL = 1

        const val SOURCE_COMMERCIAL_AREAS_RECOMMENDATION_SKU = 2
    }

    private var title: String? = null
    private var hint: String? = null
    private var categoryType: String? = null

    private lateinit var mPickIndustryViewModel: PickIndustryViewModel

    private lateinit var mSWPickerOption1Adapter: IndustryPickerOption1Adapter
    private lateinit var mSWPickerOption2Adapter: IndustryPickerOption2Adapter
    private lateinit var mSWPickerOption3Adapter: IndustryPickerOption3Adapter

    /**
     * setPicker sets these to the same list objects as level1Data..level3Data, so the refresh
     * methods read whatever applyData last composed. They are indexed as options2Items[selected1]
     * and options3Items[selected1][selected2].
     */
    private var options1Items: List<SWPickerView.PickerItem>? = null
    private var options2Items: List<List<SWPickerView.PickerItem>>? = null
    private var options3Items: List<List<List<SWPickerView.PickerItem>>>? = null
    /**
     * Each index is relative to its parent, so selected2 is a position inside the level-2 list of
     * selected1, and selected3 is a position inside the level-3 list of that pair.
     */
    private var selected1 = 0
    private var selected2 = 0
    private var selected3 = 0
    /**
     * Filled by PickerManager.composeCustomLevel3PickerData; confirmSelection reads them as
     * level2Data[i][j] under level1Data[i], and level3Data[i][j][k] under that pair.
     */
    private var level1Data = mutableListOf<MultiLevelData>()
    private var level2Data = mutableListOf<MutableList<MultiLevelData>>()
    private var level3Data = mutableListOf<MutableList<List<MultiLevelData>>>()

    private lateinit var mIndustrySearchAdapter: IndustrySearchAdapter

    private var source: Int = SOURCE_NORMAL

    /**
     * Kept as a field so onDestroy can remove the same instance; every edit, including clearing
     * the text, runs filterIndustries.
     */
    private val searchWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            /*no op*/
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            /*no op*/
        }

        override fun afterTextChanged(s: Editable?) {
            filterIndustries()
        }
    }


    override fun getViewBinding(): (LayoutInflater) -> IndActivity3LevelsIndustryPickBinding =
        IndActivity3LevelsIndustryPickBinding::inflate

    override fun getLayoutId() = R.layout.ind_activity_3_levels_industry_pick

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        title = intent.getStringExtra(KEY_TITLE)
        hint = intent.getStringExtra(KEY_HINT)
        categoryType = intent.getStringExtra(KEY_CATEGORY_TYPE)
        source = intent.getIntExtra(KEY_SOURCE, SOURCE_NORMAL)
        // initSearchView must run here because it creates mIndustrySearchAdapter, which the
        // searchResults observer in initData uses.
        initSearchView()
        mBinding.titleView.setBackAction(this)
        if (!title.isNullOrEmptyText()) {
            mBinding.titleView.setTitle(title)
        }
        if (!hint.isNullOrEmptyText()) {
            mBinding.etInput.hint = hint
        }
        mBinding.pageState.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                requestData()
            }
        })

        // 选择器
        mBinding.recyclerFirst.layoutManager = LinearLayoutManager(applicationContext)
        mSWPickerOption1Adapter = IndustryPickerOption1Adapter()
        mBinding.recyclerFirst.adapter = mSWPickerOption1Adapter
        // Example: tapping position 3 sets selected1 to 3 and both child indices to 0, so column 2
        // shows options2Items[3] and column 3 shows options3Items[3][0].
        mSWPickerOption1Adapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                selected1 = position
                selected2 = 0
                selected3 = 0
                syncAdapterSelections()
                refreshOptions2()
            }
        })
        mBinding.recyclerSecond.layoutManager = LinearLayoutManager(applicationContext)
        mSWPickerOption2Adapter = IndustryPickerOption2Adapter()
        mBinding.recyclerSecond.adapter = mSWPickerOption2Adapter
        // Only the third column is rebuilt; the first column's list stays as it is.
        mSWPickerOption2Adapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                selected2 = position
                selected3 = 0
                syncAdapterSelections()
                refreshOptions3()
            }
        })
        mBinding.recyclerThird.layoutManager = LinearLayoutManager(applicationContext)
        mSWPickerOption3Adapter = IndustryPickerOption3Adapter()
        mBinding.recyclerThird.adapter = mSWPickerOption3Adapter
        // Selecting a leaf only marks it; nothing is returned until the confirm button is pressed.
        mSWPickerOption3Adapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                selected3 = position
                syncAdapterSelections()
            }
        })

        mBinding.btnFirst.setOnClickListener(this)
        mBinding.btnSecond.setOnClickListener(this)
        mBinding.etInput.addTextChangedListener(searchWatcher)
    }

    override fun initData() {
        // Observers are registered before requestData so the response reaches them.
        mPickIndustryViewModel = ViewModelProviders.of(this)[PickIndustryViewModel::class.java]
        mPickIndustryViewModel.industry.observeSafely(this) {
            showPageLoading(false)
            // A code of 0 with null data shows the failed state through code -1, which
            // showPageState maps to LOAD_FAILED. A non-zero code is passed on unchanged, and its
            // message is shown as a toast.
            if (it.code == 0) {
                it.data?.let { list ->
                    applyData(list)
                } ?: run {
                    showPageState(true, -1)
                    ToastUtils.show(getString(R.string.error_data_null))
                }
            } else {
                showPageState(true, it.code)
                ToastUtils.show(it.msg)
            }
        }
        mPickIndustryViewModel.searchResults.observe(this) {
            // Results that arrive after the input was cleared are dropped, so a late response
            // cannot reopen the search panel that filterIndustries hid.
            if (mBinding.etInput.text.isNullOrEmpty()) return@observe
            mBinding.includedContent.root.isInvisible = false
            mIndustrySearchAdapter.data.clear()
            mIndustrySearchAdapter.data.addAll(it)
            mIndustrySearchAdapter.notifyDataSetChanged()
        }
        requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception while detaching the watcher is swallowed; super.onDestroy has already run
        // by this point.
        runCatching {
            mBinding.etInput.removeTextChangedListener(searchWatcher)
        }
    }

    override fun onViewClick(v: View) {
        if (v.id == mBinding.btnSecond.id) {
            resetSelection()
        } else if (v.id == mBinding.btnFirst.id) {
            confirmSelection()
        }
    }

    private fun requestData() {
        showPageLoading(true)
        mPickIndustryViewModel.loadIndustryData(categoryType, source)
    }

    /**
     * The lists are cleared in place, not replaced, so the references held in
     * options1Items..options3Items stay valid.
     */
    private fun applyData(data: List<MultiLevelData>) {
        level1Data.clear()
        level2Data.clear()
        level3Data.clear()
        PickerManager.composeCustomLevel3PickerData(
            data,
            level1Data,
            level2Data,
            level3Data
        )
        setPicker(level1Data, level2Data, level3Data)
    }

    /**
     * The locals shadow the fields. An index out of range, for example when no data has loaded,
     * throws and is caught here as a toast plus an error report.
     */
    private fun confirmSelection() {
        try {
            val level1Data = level1Data[selected1]
            val level2Data = level2Data[selected1][selected2]
            // the third level may have no items
            val level3List = level3Data[selected1][selected2]
            // An empty level-3 list yields null here, and finishWithResult then rejects it with
            // the please_select_industry toast.
            finishWithResult(level1Data, level2Data, if (level3List.isEmpty()) null else level3List[selected3])
        } catch (t: Throwable) {
            ToastUtils.showRes(R.string.qingxuanzeyeyae_str)
            ErrorReporter.report(Throwable("onOptionsSelect failed", t))
        }
    }

    private fun finishWithResult(
        level1: MultiLevelData?,
        level2: MultiLevelData?,
        level3: MultiLevelData?,
    ) {
        // All three levels are required; a search item missing any of them is refused in the same
        // way as an incomplete picker selection.
        if (level1 != null && level2 != null && level3 != null) {
            val intent = Intent()
            intent.putExtra(KEY_LEVEL1, level1)
            intent.putExtra(KEY_LEVEL2, level2)
            intent.putExtra(KEY_LEVEL3, level3)
            // The result is set before the event is posted, so a JSON or bus failure inside
            // runCatching still lets the activity finish with RESULT_OK.
            setResult(Activity.RESULT_OK, intent)
            runCatching {
                val json = JSONObject()
                json.put(KEY_LEVEL1, JsonHelper.toJson(level1))
                json.put(KEY_LEVEL2, JsonHelper.toJson(level2))
                json.put(KEY_LEVEL3, JsonHelper.toJson(level3))
                LiveEventBus.get<Any>("PickIndustryThreeLevelsActivity_result").post(json.toString())
            }
            finish()
        } else {
            ToastUtils.showRes(R.string.please_select_industry)
        }
    }

    /**
     * refreshOptions3 runs even when there is no level-2 data, so the third column is refreshed
     * with the second. Indexing errors are caught, shown as a toast and reported.
     */
    private fun refreshOptions2() {
        runCatching {
            val options2Items = options2Items
            if (!options2Items.isNullOrEmpty()) {
                val third = options2Items[selected1]
                mSWPickerOption2Adapter.data.clear()
                mSWPickerOption2Adapter.data.addAll(third)
                mSWPickerOption2Adapter.notifyDataSetChanged()
                mBinding.recyclerSecond.scrollToPosition(0)
            }
            refreshOptions3()
        }.onFailure {
            ToastUtils.showRes(R.string.qingxuanzeyeyae_str)
            ErrorReporter.report(Throwable("PickIndustryActivity onRefreshOptions2AndOptions3List error", it))
        }
    }

    private fun refreshOptions3() {
        runCatching {
            val options3Items = options3Items
            // When options3Items is null or empty, column 3 keeps its previous items.
            if (!options3Items.isNullOrEmpty()) {
                mSWPickerOption3Adapter.data.clear()
                val third = options3Items[selected1][selected2]
                mSWPickerOption3Adapter.data.addAll(third)
                mSWPickerOption3Adapter.notifyDataSetChanged()
                mBinding.recyclerThird.scrollToPosition(0)
            }
        }.onFailure {
            ToastUtils.showRes(R.string.qingxuanzeyeyae_str)
            ErrorReporter.report(Throwable("PickIndustryActivity onRefreshOptions3List error", it))
        }
    }

    /**
     * An empty query hides the search panel and skips the view model. Otherwise the panel is shown
     * at once, and results come back through the searchResults observer in initData.
     */
    private fun filterIndustries() {
        val query = mBinding.etInput.text.toString()
        if (query.isEmpty()) {
            mBinding.includedContent.root.isInvisible = true
            return
        }
        mBinding.includedContent.root.isInvisible = false
        // The search runs over the currently composed level lists, so it finds nothing useful
        // before applyData has run.
        mPickIndustryViewModel.searchKeyword(query, level1Data, level2Data, level3Data)
    }

    private fun initSearchView() {
        // The IME search action hides the keyboard and runs the same filter the text watcher
        // already triggered, consuming the event; other actions fall through.
        mBinding.etInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(mBinding.etInput)
                    filterIndustries()
                    return true
                }
                return false
            }
        })
        mIndustrySearchAdapter = IndustrySearchAdapter()
        mBinding.includedContent.recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.includedContent.recyclerView.adapter = mIndustrySearchAdapter
        // Shown when a search returns an empty list.
        mIndustrySearchAdapter.setEmptyView(layoutResId = R.layout.adapter_empty_layout)
        mIndustrySearchAdapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // A tapped hit returns its own three levels directly, bypassing the column
                // selection indices.
                val item = mIndustrySearchAdapter.getItem(position)
                finishWithResult(item.level1, item.level2, item.level3)
            }
        })
    }

    private fun showPageLoading(isShow: Boolean) {
        if (isShow) {
            mBinding.pageState.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * A code of -9999 selects NO_NET and any other code selects LOAD_FAILED; isShow false clears
     * the state.
     */
    private fun showPageState(isShow: Boolean, code: Int) {
        if (isShow) {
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
     * Column 1 is filled by appending to the adapter's list. resetSelection then selects index 0
     * and fills columns 2 and 3 from it.
     */
    fun setPicker(
        options1Items: List<SWPickerView.PickerItem>?,
        options2Items: List<List<SWPickerView.PickerItem>>?,
        options3Items: List<List<List<SWPickerView.PickerItem>>>?
    ) {
        this.options1Items = options1Items
        this.options2Items = options2Items
        this.options3Items = options3Items
        if (!options1Items.isNullOrEmpty()) {
            mSWPickerOption1Adapter.data.addAll(options1Items)
            mSWPickerOption1Adapter.notifyDataSetChanged()
            mSWPickerOption1Adapter.setSelectedPosition(selected1)
        }
        resetSelection()
    }

    /**
     * Pushes all three indices at once, so a parent click also clears stale highlights in the
     * child columns.
     */
    private fun syncAdapterSelections() {
        mSWPickerOption1Adapter.setSelectedPosition(selected1)
        mSWPickerOption2Adapter.setSelectedPosition(selected2)
        mSWPickerOption3Adapter.setSelectedPosition(selected3)
    }

    /**
     * Shared by the reset button and by setPicker after a load, so both leave the picker at the
     * first entry of each level.
     */
    private fun resetSelection() {
        selected1 = 0
        selected2 = 0
        selected3 = 0
        syncAdapterSelections()
        mBinding.recyclerFirst.scrollToPosition(0)
        refreshOptions2()
    }

    /**
     * Every touch first gives KeyboardUtils the chance to hide the soft keyboard for the search
     * field, then is dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtils.hideIfTouchOutside(this, ev, mBinding.etInput)
        return super.dispatchTouchEvent(ev)
    }
}
