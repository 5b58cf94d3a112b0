/*
 * Lets the user pick level-3 industry entries from a three-level tree, either through three linked
 * columns or through a keyword search panel laid over them. initData creates
 * IndustrySelectorViewModel, observes its results and starts the load. onDataLoaded flattens the
 * tree into parallel lists with composePickerData, which also pre-checks and disables entries
 * named in SelectorParams. setPicker and the refresh methods then fill each column from those
 * lists using option1Index and option2Index. Taps in column three or in the search hits go through
 * toggleItem, which keeps selectedItems, the tag grid and the check marks in step, and onConfirm
 * returns the chosen code/name pairs as JSON.
 */
package com.rendazo.sscm.sku.ui.selector

import android.annotation.SuppressLint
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.sku.LayoutIds
import com.rendazo.sscm.sku.StringRes
import com.rendazo.sscm.sku.adapter.IndustryPickerOption1Adapter
import com.rendazo.sscm.sku.adapter.IndustryPickerOption2Adapter
import com.rendazo.sscm.sku.adapter.IndustryPickerOption3Adapter
import com.rendazo.sscm.sku.adapter.IndustrySearchAdapter
import com.rendazo.sscm.sku.adapter.IndustryTagAdapter
import com.rendazo.sscm.sku.data.Item
import com.rendazo.sscm.sku.data.MultiLevelData
import com.rendazo.sscm.sku.data.PickIndustryEntity
import com.rendazo.sscm.sku.data.SelectorParams
import app.sku.databinding.Industry3LevelsPickerBinding as Sku3LevelsIndustryPickerActivityBinding
import com.rendazo.sscm.sku.view.SWPickerView
import listener.OnItemClickListener2
import listener.ViewClickListener
import utils.DensityUtils
import app.ext.ErrorReporter

/**
 * Hosts the picker; the observers set up in initData use the adapters created in init, so init
 * must have run before any load result arrives.
 */
@SuppressLint("NotifyDataSetChanged")
class IndustrySelectorActivity : BaseViewBindingActivity<Sku3LevelsIndustryPickerActivityBinding>() {

    companion object {
        const val KEY_LEVEL1 = "level1"
        const val KEY_LEVEL2 = "level2"
        const val KEY_LEVEL3 = "level3"
        /**
         * Intent extra holding SelectorParams serialized as JSON; readParams parses it.
         */
        const val KEY_DATA = "key_input"
    }

    private lateinit var viewModel: IndustrySelectorViewModel

    private lateinit var option1Adapter: IndustryPickerOption1Adapter

    private lateinit var option2Adapter: IndustryPickerOption2Adapter

    private lateinit var option3Adapter: IndustryPickerOption3Adapter

    private lateinit var selectedTagAdapter: IndustryTagAdapter

    private lateinit var industrySearchAdapter: IndustrySearchAdapter

    /**
     * Level-1 entries, one per top-level node in the loaded tree.
     */
    private val option1Items = mutableListOf<SWPickerView.PickerItem>()
    /**
     * Entry i holds the level-2 children of level-1 entry i, so this list always has the same
     * length as option1Items.
     */
    private val option2Items = mutableListOf<MutableList<SWPickerView.PickerItem>>()
    /**
     * Entry [i][j] holds the level-3 children of level-2 entry j under level-1 entry i, or an
     * empty list when that node has none.
     */
    private val option3Items = mutableListOf<MutableList<List<SWPickerView.PickerItem>>>()

    /**
     * After setPicker these point at the same lists as option1Items..option3Items; while they are
     * null the refresh methods leave the columns alone.
     */
    private var option1Data: List<SWPickerView.PickerItem>? = null
    private var option2Data: MutableList<MutableList<SWPickerView.PickerItem>>? = null
    private var option3Data: MutableList<MutableList<List<SWPickerView.PickerItem>>>? = null

    /**
     * Indexes of the highlighted rows in columns one and two, used to pick which sublists fill
     * columns two and three.
     */
    private var option1Index = 0
    private var option2Index = 0

    /**
     * Backs the tag grid adapter directly, in the order the entries were chosen, so every change
     * here needs a notify on selectedTagAdapter.
     */
    private val selectedItems = mutableListOf<MultiLevelData>()

    /**
     * Null when the extra is missing or unparseable; toggleItem and markSelectedStates then return
     * without doing anything.
     */
    private var params: SelectorParams? = null

    override fun getViewBinding(): (LayoutInflater) -> Sku3LevelsIndustryPickerActivityBinding {
        return Sku3LevelsIndustryPickerActivityBinding::inflate
    }

    /**
     * Returns null both when the extra is absent and when Gson throws on malformed JSON.
     */
    private fun readParams(): SelectorParams? {
        val json = intent?.getStringExtra(KEY_DATA) ?: return null
        return try {
            GsonUtils.fromJson(json, SelectorParams::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.sku_3_levels_industry_picker_activity
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        params = readParams()
        params?.let { params ->
            mBinding.tlTitle.setTitle(params.title)
            mBinding.maxSizeTv.text = params.maxSizeIndustryDesc
            mBinding.tipTv.visibility = if (params.showTip) View.VISIBLE else View.GONE
            mBinding.tipTv.text = params.industryTip
        } ?: run {
            ToastHelper.showErrorToast("参数不可为空")
            finish()
        }
        initSearchViews()

        mBinding.tlTitle.setBackAction(this)

        mBinding.layoutPageState.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                requestIndustries()
            }
        })

        /**
         * 已选择的Item
         */
        mBinding.selectedListRv.layoutManager = GridLayoutManager(this, 4)
        mBinding.selectedListRv.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                DensityUtils.dp2px(5), false
            )
        )
        mBinding.selectedListRv.itemAnimator = null
        selectedTagAdapter = IndustryTagAdapter(selectedItems)

        selectedTagAdapter.setOnDeleteButtonClickListener(object : IndustryTagAdapter.OnTagDeleteListener {
            override fun onDeleteClick(adapter: IndustryTagAdapter, position: Int, view: View) {
                // Removing a tag clears the entry's check state and redraws column three, so its
                // check mark disappears there too.
                selectedItems.removeAt(position).also {
                    it.selfIsChecked = false
                }
                adapter.notifyItemRemoved(position)
                option3Adapter.notifyDataSetChanged()
            }
        })
        mBinding.selectedListRv.adapter = selectedTagAdapter

        /**
         * 一级标签行
         */
        mBinding.recyclerView1stRow.layoutManager = LinearLayoutManager(this)
        option1Adapter = IndustryPickerOption1Adapter()
        mBinding.recyclerView1stRow.adapter = option1Adapter
        option1Adapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Only the tapped row stays highlighted; option1Data holds the same objects the
                // adapter shows, so the flags reach the visible rows.
                option1Data?.forEachIndexed { index, pickerItem ->
                    pickerItem.isHighlight = position == index
                }
                option1Index = position
                // 一级选择器被选择后重置二级选择的位置
                option2Index = 0
                adapter.notifyDataSetChanged()
                refreshOption2AndOption3()
            }
        })

        /**
         * 二级标签行
         */
        mBinding.recyclerView2ndRow.layoutManager = LinearLayoutManager(this)
        option2Adapter = IndustryPickerOption2Adapter()
        mBinding.recyclerView2ndRow.adapter = option2Adapter

        option2Adapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Only MultiLevelData rows take part in highlighting; other row types keep their
                // flag.
                adapter.data.forEachIndexed { index, localPickerItem ->
                    if (localPickerItem is MultiLevelData) {
                        localPickerItem.isHighlight = position == index
                    }
                }
                // option1Index is left unchanged, so column three is filled from
                // option3Data[option1Index][position].
                option2Index = position
                adapter.notifyDataSetChanged()
                refreshOption3()
            }
        })

        mBinding.recyclerView3rdRow.layoutManager = LinearLayoutManager(applicationContext)
        option3Adapter = IndustryPickerOption3Adapter()
        mBinding.recyclerView3rdRow.adapter = option3Adapter
        option3Adapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Rows that are not MultiLevelData are ignored, so only real entries can be
                // toggled.
                val item = adapter.data[position]
                if (item is MultiLevelData) {
                    toggleItem(item)
                }
            }
        })

        mBinding.btnConfirm.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                onConfirm()
            }
        })

        mBinding.btnReset.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                onReset()
            }
        })

        mBinding.etInput.addTextChangedListener(searchTextWatcher)
    }

    private fun initSearchViews() {
        mBinding.etInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // 软键盘点击搜索时会调用这个接口
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Other editor actions return false, so the default handling still runs for them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(mBinding.etInput)
                    onSearchTextChanged()
                    return true
                }
                return false
            }
        })

        industrySearchAdapter = IndustrySearchAdapter()
        mBinding.layoutSearch.rvSearch.layoutManager = LinearLayoutManager(this)
        mBinding.layoutSearch.rvSearch.adapter = industrySearchAdapter
        industrySearchAdapter.setEmptyView(LayoutIds.sku_view_no_search_result)
        industrySearchAdapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // A hit with no level-3 entry does nothing. The list refresh is posted so it runs
                // after the current click has been handled.
                val item = (industrySearchAdapter.data[position] as PickIndustryEntity).level3
                item?.let { it ->
                    toggleItem(it)
                    mBinding.layoutSearch.rvSearch.post {
                        industrySearchAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    /**
     * Chooses the loader by page type; when params is null the else branch loads the general
     * industry data. The result comes back through industryLiveData.
     */
    private fun requestIndustries() {
        setLoading(true)
        when (params?.pageType) {
            SelectorParams.TYPE_POINT_RADAR -> {
                viewModel.getPointRadarIndustryData(null)
            }
            SelectorParams.TYPE_BUSINESS_FENCE_RECOMMEND -> {
                viewModel.getBusinessFenceRecommendIndustryData()
            }
            else -> {
                viewModel.getIndustryData(null)
            }
        }
    }

    /**
     * Runs on every text edit and on the keyboard's search action. The three flattened lists are
     * passed, so the search sees the loaded tree and finds nothing before the first load.
     */
    private fun onSearchTextChanged() {
        val keyword = mBinding.etInput.text.toString()
        // An empty keyword hides the search panel and shows the columns again.
        if (keyword.isEmpty()) {
            mBinding.layoutSearch.root.visibility = View.INVISIBLE
            mBinding.clPickers.visibility = View.VISIBLE
            return
        }
        mBinding.layoutSearch.root.visibility = View.VISIBLE
        // The hits lie over the columns; the columns under them are hidden.
        mBinding.clPickers.visibility = View.INVISIBLE
        viewModel.searchKeyword(
            keyword,
            option1Items,
            option2Items,
            option3Items,
        )
    }

    /**
     * Clears the three lists before rebuilding so a reload does not append a second copy of the
     * tree; the tag grid is refreshed because composePickerData may have added preselected
     * entries.
     */
    fun onDataLoaded(data: List<MultiLevelData>) {
        option1Items.clear()
        option2Items.clear()
        option3Items.clear()

        composePickerData(data, option1Items, option2Items, option3Items)
        setPicker(option1Items, option2Items, option3Items)
        selectedTagAdapter.notifyDataSetChanged()
    }

    /**
     * While the search panel is open, confirm only clears the keyword; the text watcher then hides
     * the panel and the activity stays open.
     */
    private fun onConfirm() {
        if (mBinding.layoutSearch.root.visibility == View.VISIBLE) {
            mBinding.etInput.setText(null)
            return
        }
        try {
            val selectedDataList: MutableList<MultiLevelData> = mutableListOf()
            selectedDataList.addAll(selectedItems)
            var json: String? = null
            // With nothing selected, json stays null and a null "data" extra is returned. Two
            // picks give a JSON array of two Item(code, name) objects.
            if (selectedDataList.isNotEmpty()) {
                val records: MutableList<Item> = mutableListOf()

                for (record in selectedDataList) {
                    val item = Item(record.code, record.name)
                    records.add(item)
                }
                json = GsonUtils.getGson().toJson(records)
            }
            LogUtils.debug("onConfirm: dataList: $json")
            val intent = Intent()
            intent.putExtra("data", json)
            this@IndustrySelectorActivity.setResult(RESULT_OK, intent)
            // The same JSON is also posted on the "select_industry" event bus channel, in addition
            // to the activity result.
            LiveEventBus.get<Any>("select_industry").post(json)
        } catch (e: Throwable) {
            ToastHelper.showErrorToastRes(StringRes.sku_pick_industry_failed)
            ErrorReporter.report(Throwable("onOptionsSelect failed", e))
        }
        finish()
    }

    /**
     * Stores the lists as the column sources, highlights the first level-1 row and fills column
     * one, then fills columns two and three from indexes 0/0.
     */
    private fun setPicker(
        options1: MutableList<SWPickerView.PickerItem>,
        options2: MutableList<MutableList<SWPickerView.PickerItem>>,
        options3: MutableList<MutableList<List<SWPickerView.PickerItem>>>?,
    ) {
        option1Data = options1
        option2Data = options2
        option3Data = options3

        if (options1.isNotEmpty()) {
            options1[0].isHighlight = true
            option1Adapter.data.addAll(options1)
            option1Adapter.notifyDataSetChanged()
        }
        refreshOption2AndOption3()
    }

    /**
     * Clears every selection and returns all three columns to their first rows; the search list is
     * redrawn too so its rows stop showing the cleared selections.
     */
    private fun onReset() {
        option1Index = 0
        option2Index = 0

        selectedItems.forEach {
            it.selfIsChecked = false
        }
        selectedItems.clear()

        // Only the first level-1 row stays highlighted, matching option1Index 0.
        option1Data?.forEachIndexed { index, pickerItem ->
            pickerItem.isHighlight = index == 0
        }
        option1Adapter.notifyDataSetChanged()
        selectedTagAdapter.notifyDataSetChanged()
        industrySearchAdapter.notifyDataSetChanged()
        mBinding.recyclerView1stRow.scrollToPosition(0)
        refreshOption2AndOption3()
    }

    private fun refreshOption2AndOption3() {
        try {
            // Column two always restarts with its first row highlighted, which matches callers
            // setting option2Index to 0 before calling this.
            if (option2Data?.isNotEmpty() == true) {
                val option2 = option2Data?.get(option1Index)
                option2?.forEach {
                    it.isHighlight = false
                }
                if (option2?.isNotEmpty() == true) {
                    option2[0].isHighlight = true
                }
                option2Adapter.data.clear()
                option2Adapter.data.addAll(option2 ?: mutableListOf())
                option2Adapter.notifyDataSetChanged()
                mBinding.recyclerView2ndRow.scrollToPosition(0)
            }
            refreshOption3()
        } catch (e: Throwable) {
            ToastHelper.showErrorToastRes(StringRes.sku_pick_industry_failed)
            ErrorReporter.report(Throwable("PickIndustryActivity onRefreshOptions2AndOptions3List error", e))
        }
    }

    /**
     * Also called after each toggle, where it reloads the same sublist so the check marks redraw.
     */
    private fun refreshOption3() {
        try {
            if (option3Data?.isNotEmpty() == true) {
                option3Adapter.data.clear()
                // When the current level-1 entry has no level-2 children,
                // option3Data[option1Index] is empty, so this lookup throws and ends in the catch
                // below.
                val option3 = option3Data!![option1Index][option2Index]
                option3Adapter.data.addAll(option3)
                option3Adapter.notifyDataSetChanged()
                mBinding.recyclerView3rdRow.scrollToPosition(0)
            }
        } catch (e: Throwable) {
            ToastHelper.showErrorToastRes(StringRes.sku_pick_industry_failed)
            ErrorReporter.report(Throwable("PickIndustryActivity onRefreshOptions3List error", e))
        }
    }

    /**
     * Disabled entries never change. Checking an entry fails when selectedItems already holds
     * params.maxSize entries: with maxSize 3 and three chosen, a fourth tap shows
     * maxSizeIndustryDesc and nothing changes, while tapping a checked entry always removes it.
     */
    private fun toggleItem(data: MultiLevelData) {
        if (data.isDisabled) {
            return
        }
        val params = params ?: return
        val checked = !data.isChecked
        if (checked) {
            if (selectedItems.size >= params.maxSize) {
                ToastHelper.showErrorToast(params.maxSizeIndustryDesc)
                return
            } else {
                selectedItems.add(data)
            }
        } else {
            selectedItems.remove(data)
        }
        // The flag is set only after the limit check passes, so a rejected tap leaves the entry
        // unchecked.
        data.isChecked = checked
        selectedTagAdapter.notifyDataSetChanged()
        refreshOption3()
    }

    /**
     * Applies the records passed in SelectorParams to one list of level-3 entries: with
     * TYPE_PREFER, prefer entries start checked and avoid entries are disabled; with any other
     * type the roles are swapped.
     */
    private fun markSelectedStates(list: List<SWPickerView.PickerItem>) {
        val params = params ?: return
        // 传入的已选择的记录
        val selectedRecords = if (params.type == SelectorParams.TYPE_PREFER) params.prefer else params.avoid

        val disabledRecords = if (params.type == SelectorParams.TYPE_PREFER) params.avoid else params.prefer
        for (i in list) {
            if (i is MultiLevelData) {
                // 将已选择的记录的选中状态设置为true
                selectedRecords?.forEach {
                    if (i.code == it.code) {
                        i.selfIsChecked = true
                        // 确保 selectedItems 中也包含这个项目
                        if (!selectedItems.any { selectedItem -> selectedItem.code == it.code }) {
                            selectedItems.add(i)
                        }
                    }
                }
                // 将另一类记录的不可选择状态设置为true
                disabledRecords?.forEach {
                    if (i.code == it.code) {
                        i.selfIsDisabled = true
                    }
                }
            }
        }
    }

    /**
     * Runs the search after every edit, including the setText(null) made by onConfirm, which is
     * how clearing the keyword closes the search panel.
     */
    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            onSearchTextChanged()
        }
    }

    /**
     * Flattens the tree into the three parallel lists. For a root A with children B (none below)
     * and C (children x, y) this gives level1 [A], level2 [[B, C]] and level3 [[[], [x, y]]]. A
     * root with no children gets empty lists at its index, so the three lists stay aligned.
     */
    private fun composePickerData(
        list: List<MultiLevelData>,
        level1Items: MutableList<SWPickerView.PickerItem>,
        level2Items: MutableList<MutableList<SWPickerView.PickerItem>>,
        level3Items: MutableList<MutableList<List<SWPickerView.PickerItem>>>
    ) {
        try {
            list.forEach { level1 ->
                val level2List = mutableListOf<SWPickerView.PickerItem>()
                val level3List = mutableListOf<List<SWPickerView.PickerItem>>()
                if (!level1.children.isNullOrEmpty()) {
                    level1.children?.forEach { level2 ->
                        level2List.add(level2)
                        if (level2.children?.isNotEmpty() == true) {
                            val level3Items = mutableListOf<SWPickerView.PickerItem>()
                            level2.children!!.forEach { level3 ->
                                level3Items.add(level3)
                            }
                            // Only level-3 entries are matched against the prefer and avoid
                            // records.
                            markSelectedStates(level3Items)
                            level3List.add(level3Items)
                        } else {
                            level3List.add(emptyList())
                        }
                    }
                }
                level1Items.add(level1)
                level2Items.add(level2List)
                level3Items.add(level3List)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("composeCustomLevel3PickerData failed", e))
        }
    }

    /**
     * -9999 selects the no-network state and any other code the load-failed state; initData passes
     * -1 when a successful response has no data.
     */
    fun showErrorState(isError: Boolean, errorCode: Int) {
        if (isError) {
            if (errorCode == -9999) {
                mBinding.layoutPageState.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.layoutPageState.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            mBinding.layoutPageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            mBinding.layoutPageState.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.layoutPageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * The view model is scoped to this activity. A code of 0 means success, but a null data list
     * with code 0 is still treated as a server error.
     */
    override fun initData() {
        viewModel = ViewModelProvider(this).get(IndustrySelectorViewModel::class.java)
        viewModel.industryLiveData.observe(this) { result ->
            setLoading(false)
            if (result.code == 0) {
                result.data?.let {
                    onDataLoaded(it)
                } ?: run {
                    showErrorState(true, -1)
                    ToastHelper.showErrorToast(getString(StringRes.network_server_error))
                }

            } else {
                showErrorState(true, result.code)
                ToastHelper.showErrorToast(result.msg)
            }
        }
        // Each result replaces the previous list; a result that lands after the keyword was
        // cleared is dropped.
        viewModel.searchLiveData.observe(this) { result ->
            if (mBinding.etInput.text.isNullOrEmpty()) return@observe
            mBinding.layoutSearch.root.visibility = View.VISIBLE
            mBinding.clPickers.visibility = View.INVISIBLE
            industrySearchAdapter.data.clear()
            industrySearchAdapter.data.addAll(result)
            industrySearchAdapter.notifyDataSetChanged()
        }
        requestIndustries()
    }

    override fun onDestroy() {
        super.onDestroy()
        runCatching {
            mBinding.etInput.removeTextChangedListener(searchTextWatcher)
        }
    }

    /**
     * Hides the keyboard when a touch lands outside the search field, then hands the event on so
     * normal touch handling still happens.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtils.hideIfTouchOutside(this, ev, mBinding.etInput)
        return super.dispatchTouchEvent(ev)
    }
}
