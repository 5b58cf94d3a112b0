/*
 * Shows a panel with three fixed sort options in a vertical list and reports the picked option
 * through onConditionChanged. The list is filled from sortItems the first time the panel is shown,
 * with no network loading. A click copies the option's name and value into filterData, which
 * getItemData returns. createView must run before reset or onSelectionChanged, because both use
 * the lateinit binding.
 */
package com.rendazo.sscm.component.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ComponentFilterSortBinding
import app.ext.dpToPx
import app.ui.decoration.ListSpacingDecoration
import com.rendazo.sscm.component.adapter.RentSquareSortAdapter
import com.rendazo.sscm.component.data.FilterSortItemData
import com.rendazo.sscm.component.data.SelectSortFilterData

class SelectSortFilter(
    private val onConditionChanged: (FilterItem, Boolean) -> Unit
) : FilterItem() {

    private val mAdapter by lazy { RentSquareSortAdapter() }
    /**
     * getItemData returns this same instance, so callers see later picks.
     */
    private var filterData: SelectSortFilterData = SelectSortFilterData()
    private lateinit var mBind: ComponentFilterSortBinding
    private lateinit var context: Context

    /**
     * These are the only options. The value strings "4", "1" and "2" are what a pick stores in
     * filterData.value.
     */
    private var sortItems = listOf(
        FilterSortItemData(name = "默认排序", value = "4"),
        FilterSortItemData(name = "门店数优先", value = "1"),
        FilterSortItemData(name = "品牌热度优先", value = "2"),
    )

    /**
     * A null item clears both fields, and the callback still receives true.
     */
    private fun applyItem(data: FilterSortItemData?) {
        filterData.name = data?.name
        filterData.value = data?.value
        onConditionChanged(this@SelectSortFilter, true)
    }

    private fun getAdapter() = mAdapter

    private fun updateAdapterList() {
        getAdapter().setList(sortItems)
    }

    private fun setupRecyclerView() {
        mBind.listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBind.listView.addItemDecoration(
            ListSpacingDecoration(
                top = dpToPx(10),
                isVertical = true
            )
        )
        mBind.listView.adapter = getAdapter()
        // Updates filterData first, then marks only the clicked row as checked and redraws every
        // row.
        getAdapter().setOnItemClickListener { _, _, position ->
            getAdapter().data[position].let { data ->
                applyItem(data)
            }
            // Only the clicked item stays checked
            getAdapter().data.forEachIndexed { index, any ->
                getAdapter().data[index].selfIsChecked = index == position
            }
            getAdapter().notifyDataSetChanged()
        }
    }

    /**
     * context must be set before setupRecyclerView builds the layout manager with it, and reset
     * keeps the panel hidden until it is selected.
     */
    private fun initViews(inflater: LayoutInflater) {
        this.context = inflater.context
        setupRecyclerView()
        reset()
    }

    override fun createView(inflater: LayoutInflater): View {
        mBind = ComponentFilterSortBinding.inflate(inflater)
        initViews(inflater)
        return mBind.root
    }

    /**
     * Hides the panel at once and fades alpha to 0 so the next show can fade in.
     */
    override fun reset() {
        mBind.root.visibility = View.GONE
        ViewCompat.animate(mBind.root)
            .setDuration(200)
            .alpha(0f)
    }

    override fun onSelectionChanged(isInitialSelection: Boolean) {
        mBind.root.visibility = View.VISIBLE
        // An initial selection appears with no animation, and later ones fade in over 200 ms.
        val duration = if (isInitialSelection) 0L else 200L
        ViewCompat.animate(mBind.root)
            .setDuration(duration)
            .alpha(1f)
        // The list is filled only while the adapter is empty, so the checked state survives later
        // shows.
        if (getAdapter().data.isEmpty()) {
            updateAdapterList()
        }
    }

    override fun getItemData(): SelectSortFilterData {
        return filterData
    }
}
