/*
 * Shows a panel where the user picks a shop-count range from a two-column grid, and reports each
 * pick through onConditionChanged. The range list is loaded through a FilterViewModel taken from
 * the hosting activity the first time the panel is shown. A click copies the range into
 * filterData, which getItemData returns. createView must run before reset or onSelectionChanged
 * because both use the lateinit binding.
 */
package com.rendazo.sscm.component.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ComponentFilterShopNumberBinding
import app.ext.dpToPx
import app.ui.decoration.ListSpacingDecoration
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.component.adapter.RentSquareShopAdapter
import com.rendazo.sscm.component.data.FilterShopNumItemData
import com.rendazo.sscm.component.data.SelectShopNumberFilterData
import com.rendazo.sscm.component.vm.FilterViewModel

class SelectShopNumberFilter(
    private val onConditionChanged: (FilterItem, Boolean) -> Unit
) : FilterItem() {

    private val mAdapter by lazy { RentSquareShopAdapter() }
    /**
     * getItemData returns this same instance, so callers holding it see later picks.
     */
    private var filterData: SelectShopNumberFilterData = SelectShopNumberFilterData()
    private lateinit var mBind: ComponentFilterShopNumberBinding
    private lateinit var context: Context

    private var viewModel: FilterViewModel? = null
    /**
     * Keeps the LiveData observer from being attached more than once when the panel is shown again
     * with an empty list.
     */
    private var hasObserver = false

    /**
     * A null item sets all three fields to null, and the callback still receives true.
     */
    private fun applyItem(data: FilterShopNumItemData?) {
        filterData.maxShopCount = data?.maxShopCount
        filterData.minShopCount = data?.minShopCount
        filterData.name = data?.name
        onConditionChanged(this@SelectShopNumberFilter, true)
    }

    private fun getAdapter() = mAdapter

    private fun requestData() {
        viewModel?.loadBrandShopNumData()
    }

    /**
     * Gives null for any other context, so requestData and observeViewModel do nothing and the
     * grid stays empty.
     */
    private fun obtainViewModel(context: Context): FilterViewModel? {
        return if (context is BaseViewBindingActivity<*>) {
            context.getActivityViewModel(FilterViewModel::class.java)
        } else null
    }

    private fun observeViewModel() {
        // The context is cast to LifecycleOwner, so a non-owner context throws here. A code of 0
        // fills the grid, and any other code shows msg as a toast. Null or empty data leaves the
        // grid empty, so the next show requests again.
        viewModel?.getBrandShopNumData()?.observe(context as LifecycleOwner) {
            if (it.code == 0) {
                it.data.let {
                    if (!it.isNullOrEmpty()) {
                        getAdapter().setList(it)
                    }
                }
            } else {
                ToastUtils2.showToast(it.msg.toString())
            }
        }
        // The request is made after observe so the response reaches the observer.
        requestData()
    }

    private fun setupRecyclerView() {
        mBind.listView.layoutManager = GridLayoutManager(context, 2)
        mBind.listView.addItemDecoration(
            ListSpacingDecoration(
                top = dpToPx(10),
                right = dpToPx(10),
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
     * context must be set before the view model lookup and the grid setup read it. reset then
     * hides the panel until it is first selected.
     */
    private fun initViews(inflater: LayoutInflater) {
        this.context = inflater.context
        viewModel = obtainViewModel(context)
        setupRecyclerView()
        reset()
    }

    override fun createView(inflater: LayoutInflater): View {
        mBind = ComponentFilterShopNumberBinding.inflate(inflater)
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
        // Loads only while the grid is empty. The first time, it attaches the observer, which also
        // requests the data. After that it only requests again.
        if (getAdapter().data.isEmpty()) {
            if (hasObserver) {
                requestData()
            } else {
                hasObserver = true
                observeViewModel()
            }
        }
    }

    override fun getItemData(): SelectShopNumberFilterData {
        return filterData
    }
}
