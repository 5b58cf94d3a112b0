/*
 * Shows a brand-category filter panel where the user picks a category from two linked lists or
 * from a search overlay, and reports the choice through a callback. createView inflates the
 * binding, wires the search box and both lists, then hides the root. onSelectionChanged shows the
 * panel and, while the left list is empty, registers the view-model observer once and reloads
 * brand data. Loaded items fill the left list, a left pick fills the right list, and a right pick
 * builds a SelectBrandFilterData that updateFilter stores and reports. createView must run before
 * reset or onSelectionChanged, because both use the lateinit binding.
 */
package com.rendazo.sscm.component.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ComponentFilterBrandBinding
import app.ext.ErrorReporter
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.component.adapter.FilterBrandLeftAdapter
import com.rendazo.sscm.component.adapter.FilterBrandRightAdapter
import com.rendazo.sscm.component.data.FilterBrandItemData
import com.rendazo.sscm.component.data.MultiEntityWrapper
import com.rendazo.sscm.component.data.SelectBrandFilterData
import com.rendazo.sscm.component.data.StatusWrapperData
import com.rendazo.sscm.component.view.SearchBrandResultListLayout
import com.rendazo.sscm.component.view.SearchViewLayout
import com.rendazo.sscm.component.vm.FilterViewModel

/**
 * onConditionChanged receives this filter and a flag; updateFilter, the only caller shown, always
 * passes true.
 */
class SelectBrandFilter(
    private val onConditionChanged: (item: SelectBrandFilter,leftSelectedItem: Boolean) -> Unit
) : FilterItem() {

    /**
     * Taken from the inflater's context; the observer cast below needs it to be a LifecycleOwner,
     * and findViewModel needs a BaseViewBindingActivity.
     */
    private lateinit var context: Context
    private lateinit var mBind: ComponentFilterBrandBinding

    /**
     * Null when the context is not a BaseViewBindingActivity, in which case observing and
     * reloading do nothing.
     */
    private var viewModel: FilterViewModel? = null

    /**
     * Keeps a single observer on brandData; after the first call, observeViewModel only reloads.
     */
    private var brandObserved = false

    /**
     * Only read in populateList; while it is null, the first left item is marked selected.
     */
    private var selectedList: MutableList<FilterBrandItemData>? = null

    private val resultList = mutableListOf<FilterBrandItemData>()

    /**
     * Returned by getItemData and replaced only by updateFilter.
     */
    private var filterData = SelectBrandFilterData()

    private val mLeftAdapter by lazy { FilterBrandLeftAdapter() }
    private val mRightAdapter by lazy { FilterBrandRightAdapter() }
    private var searchResultLayout: SearchBrandResultListLayout? = null

    /**
     * The view-model lookup needs context, so context is set first; reset needs mBind, which
     * createView assigns before calling here.
     */
    private fun initViews(inflater: LayoutInflater) {
        context = inflater.context
        viewModel = findViewModel(context)
        initSearchView()
        initRecycleView()
        reset()
    }

    override fun createView(inflater: LayoutInflater): View {
        mBind = ComponentFilterBrandBinding.inflate(inflater)
        initViews(inflater)
        return mBind.root
    }

    /**
     * Hides the panel and fades alpha toward 0 over 200 ms, so onSelectionChanged must set it
     * visible and raise alpha again.
     */
    override fun reset() {
        mBind.root.visibility = View.GONE
        ViewCompat.animate(mBind.root).setDuration(200).alpha(0f)
    }

    /**
     * Selected shows the panel at full alpha with no delay; otherwise it fades in over 200 ms.
     * Data loads only while the left adapter is still empty.
     */
    override fun onSelectionChanged(selected: Boolean) {
        mBind.root.visibility = View.VISIBLE
        ViewCompat.animate(mBind.root)
            .setDuration(if (selected) 0 else 200).alpha(1f)
        if (mLeftAdapter.data.isEmpty()) {
            observeViewModel()
        }
    }

    override fun getItemData(): SelectBrandFilterData {
        return filterData
    }

    private fun updateFilter(h: SelectBrandFilterData) {
        // When both the code and the name match this pair, only the name is kept, so the stored
        // data carries no code or other levels.
        filterData = if (h.brandLevel3Code == "W00" && h.brandLevel3Name == "不限品类") {
            //不限品类和默认品类合并
            SelectBrandFilterData(brandLevel3Name = h.brandLevel3Name)
        } else {
            h
        }
        onConditionChanged(this, true)
    }

    private fun updateSearch(searchEnable: Boolean, searchValue: String? = null) {
        if (searchEnable) {
            // Reuses the overlay only if it exists and is still a child of flSearchResult;
            // otherwise a new one is built.
            if (searchResultLayout != null && mBind.flSearchResult.indexOfChild(
                    searchResultLayout!!
                ) != -1
            ) {
                // The search runs over the left list's items, with wrappers whose data is null
                // dropped.
                searchResultLayout?.updateBrandLists(searchValue, mLeftAdapter.data.mapNotNull{
                    it.data
                }.toMutableList())
            } else {
                // Clears the container so only the new overlay is shown.
                mBind.flSearchResult.removeAllViews()
                searchResultLayout =
                    SearchBrandResultListLayout(context = context,
                        onSelected = {
                            mBind.searchView.clearText()
                            updateFilter(
                                SelectBrandFilterData(
                                    brandLevel3Code = it.code,
                                    brandLevel3Name = it.name
                                )
                            )
                        })
                mBind.flSearchResult.addView(searchResultLayout)
                searchResultLayout?.updateBrandLists(searchValue, mLeftAdapter.data.mapNotNull {
                    it.data
                }.toMutableList())
            }
        } else {
            // Turning search off detaches the overlay and drops the reference, so the next search
            // creates a fresh one.
            searchResultLayout?.let {
                mBind.flSearchResult.removeView(it)
            }
            searchResultLayout = null
        }
    }

    private fun refreshViewModel() {
        viewModel?.loadBrandData()
    }

    private fun findViewModel(context: Context): FilterViewModel? {
        // The safe cast yields null for any other context instead of throwing.
        return (context as? BaseViewBindingActivity<*>)?.getActivityViewModel(
            FilterViewModel::class.java
        )
    }

    private fun observeViewModel() {
        if (brandObserved) {
            refreshViewModel()
            return
        }
        brandObserved = true
        // The hard cast throws if the context is not a LifecycleOwner. Code 0 with a non-empty
        // list repopulates; an empty list leaves the old data; any other code shows the message as
        // a toast.
        viewModel?.brandData?.observe(context as LifecycleOwner) {
            if (it.code == 0) {
                val list = it.data as List<FilterBrandItemData>?
                if (!list.isNullOrEmpty()) {
                    populateList(list)
                }
            } else {
                ToastUtils2.show("${it.msg}")
            }
        }
        refreshViewModel()
    }

    private fun populateList(list: List<FilterBrandItemData>) {
        // status: 0 = unselected, 1 = selected
        val listWrappers = mutableListOf<StatusWrapperData<FilterBrandItemData>>()
        list.forEach {
            listWrappers.add(StatusWrapperData<FilterBrandItemData>().apply {
                this.data = it
                this.status = 0
            })
        }
        // Finds the item whose id equals the first previously selected id. Example: ids [5, 7, 9]
        // and a selected id of 7 give position 1, which gets status 1, and the list scrolls there;
        // no match, or a null selectedList, marks position 0 instead.
        val selectPosition = list.indexOfFirst {  it.id == selectedList?.getOrNull(0)?.id  }
        listWrappers.getOrNull(if (selectedList != null && selectPosition != -1) selectPosition else 0)?.status = 1
        mRightAdapter.setSelectedItems(selectedList)
        mLeftAdapter.setDataList(selectedList)
        mLeftAdapter.setNewInstance(ArrayList(listWrappers))
        if (selectPosition !=-1) {
            // Posted so the scroll runs after the new data has been laid out.
            mBind.root.post { mBind.leftList.scrollToPosition(selectPosition) }
        }
    }

    private fun initRecycleView() {
        mBind.leftList.layoutManager = LinearLayoutManager(context)
        mBind.leftList.adapter = mLeftAdapter
        mLeftAdapter.setOnItemClickListener(mLeftAdapter)

        mBind.rightList.layoutManager = LinearLayoutManager(context)
        mBind.rightList.adapter = mRightAdapter

        // Rebuilds the right list from the picked left item's children, each wrapped with type 1,
        // unless the right list's first entry already has the same id. A null child list throws,
        // and the error is reported rather than rethrown.
        mLeftAdapter.setSelectCallback { leftSelectData ->
            try {
                val wrapper =
                    mRightAdapter.data.getOrNull(0) as MultiEntityWrapper<FilterBrandItemData>?
                val existRightSelectData =
                    wrapper?.data?.id == leftSelectData.id && (leftSelectData.id != null || leftSelectData.code?.isNotEmpty() == true)
                if (!existRightSelectData) {
                    val newList = mutableListOf<MultiEntityWrapper<FilterBrandItemData>>()
                    newList.addAll(leftSelectData.list!!.map {
                        MultiEntityWrapper(it, 1)
                    })
                    mRightAdapter.setNewInstance(newList)
                    mBind.rightList.scrollToPosition(0)
                }
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("BrandCategoryDialog mLeftAdapter.onLeftSelected error", e))
            }
        }

        // Scrolls the right list so the entry with the picked id is at the top; indexes 0 and 1
        // both scroll to 0.
        mLeftAdapter.setLeftCallback { leftSelectData ->
            try {
                val index = mRightAdapter.data.indexOfFirst {
                    it.data?.id == leftSelectData.id
                }
                if (index != -1) {
                    (mBind.rightList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        if (index <= 1) 0 else index,
                        0
                    )
                }
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("BrandCategoryDialog mLeftAdapter.onLeftChildSelected error", e))
            }
        }

        // One entry sets level 1 only. Two entries take level 1 from the left item with status 1
        // and level 2 from the first entry. A different second entry fills level 3, or overwrites
        // level 2 when its level is SEC_TYPE; a null level counts as level 3. Any other size
        // reports empty data.
        mRightAdapter.setSelectCallback { listData ->
            try {
                resultList.clear()
                val selectResult = SelectBrandFilterData()

                if (listData.size == 1) {
                    listData.getOrNull(0)?.let { one ->
                        selectResult.brandLevel1Name = one.name
                        selectResult.brandLevel1Code = one.code
                    }
                }

                if (listData.size == 2) {
                    mLeftAdapter.data.firstOrNull { leftChildData ->
                        leftChildData.status == 1
                    }?.apply {
                        this.data?.apply {
                            selectResult.brandLevel1Name = this.name
                            selectResult.brandLevel1Code = this.code
                        }
                    }
                    listData.getOrNull(0)?.apply {
                        selectResult.brandLevel2Name = this.name
                        selectResult.brandLevel2Code = this.code
                    }
                    if (listData[0]?.id != listData[1]?.id) {
                        listData.getOrNull(1)?.apply {
                            if (this.level?.let {
                                    it != FilterBrandItemData.Companion.FilterBrandLevel.SEC_TYPE.type
                                } != false) {
                                selectResult.brandLevel3Name = this.name
                                selectResult.brandLevel3Code = this.code
                            } else {
                                selectResult.brandLevel2Name = this.name
                                selectResult.brandLevel2Code = this.code
                            }
                        }
                    }
                }
                // Redraws the right list so it shows the new selection state.
                mRightAdapter.notifyDataSetChanged()
                updateFilter(selectResult)
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("BrandCategoryDialog mRightAdapter.onRightSelected error", e))
            }
        }
    }

    private fun initSearchView() {
        // Clearing the value closes the search overlay and a search value opens or updates it;
        // both focus statuses are ignored.
        mBind.searchView.setSearchMode(5) { status, value ->
            when (status) {
                SearchViewLayout.Companion.SearchViewStatus.CLEAR_VALUE_STATUS.status -> {
                    updateSearch(false)
                }
                SearchViewLayout.Companion.SearchViewStatus.CLEAR_FOCUS_STATUS.status -> {}
                SearchViewLayout.Companion.SearchViewStatus.HAVA_FOCUS_STATUS.status -> {}
                SearchViewLayout.Companion.SearchViewStatus.SEARCH_VALUE_STATUS.status -> {
                    updateSearch(true, value)
                }
            }
        }
    }
}
