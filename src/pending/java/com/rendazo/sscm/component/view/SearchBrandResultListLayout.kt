/*
 * Shows brand search results as wrapping rows of tags and reports the tapped FilterBrandItemData
 * to the constructor callback. updateBrandLists forwards a key and a brand list to
 * FilterViewModel.searchBrands. brandSearchResult then delivers a set to searchObserver, which
 * wraps each brand for BrandChildTagAdapter and replaces the list. Registration happens at
 * construction and on each attach, and is undone on detach.
 */
package com.rendazo.sscm.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.databinding.ComponentViewSearchResultListBinding
import app.ext.dpToPx
import app.ui.decoration.ListSpacingDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.rendazo.sscm.component.adapter.BrandChildTagAdapter
import com.rendazo.sscm.component.data.FilterBrandItemData
import com.rendazo.sscm.component.data.StatusWrapperData
import com.rendazo.sscm.component.vm.FilterViewModel
import listeners.OnItemClickListener2

@SuppressLint("ViewConstructor")
class SearchBrandResultListLayout(context: Context,
                                  attrs: AttributeSet? = null,
                                  callBack: (FilterBrandItemData) -> Unit): FrameLayout(context,attrs) {
    private val binding =
        ComponentViewSearchResultListBinding.inflate(LayoutInflater.from(context), null, false)
    /**
     * The context must act as both ViewModelStoreOwner and LifecycleOwner. Other views built from
     * the same context get the same FilterViewModel instance.
     */
    private var viewModel: FilterViewModel? = ViewModelProvider(context as ViewModelStoreOwner).get(FilterViewModel::class.java)
    private var callBack: ((FilterBrandItemData) -> Unit)? = callBack
    /**
     * Lazy, so results observed during init, before setupRecycler attaches it, still reach an
     * adapter.
     */
    private val mAdapter by lazy {
        BrandChildTagAdapter()
    }
    private val searchObserver = Observer<Set<FilterBrandItemData>> { updateBrandList(it) }

    init {
        observeSearchData()
        setupRecycler()
        addView(binding.root)
    }

    private fun observeSearchData(){
        viewModel?.brandSearchResult?.observe(context as LifecycleOwner, searchObserver)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeSearchData()
    }

    override fun onDetachedFromWindow() {
        viewModel?.brandSearchResult?.removeObserver(searchObserver)
        super.onDetachedFromWindow()
    }

    private fun updateBrandList(set: Set<FilterBrandItemData>){
        // BrandChildTagAdapter takes StatusWrapperData items, so every result is wrapped with a
        // status of 0, keeping the set's iteration order.
        val data = set.map { StatusWrapperData(0, it) }
        mAdapter.setList(data)
    }

    private fun setupRecycler() {
        // Row-direction flexbox places tags left to right and wraps to a new line when a row is
        // full.
        binding.resultList.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
        binding.resultList.addItemDecoration(
            ListSpacingDecoration(
                left = dpToPx(10),
                right = dpToPx(0),
                bottom = dpToPx(10)
            )
        )
        binding.resultList.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                val getData = mAdapter.data[i]
                // Unwraps the tapped item; a wrapper holding null data produces no callback.
                val data = (getData as StatusWrapperData<*>).data as FilterBrandItemData?

                data?.let {
                    callBack?.invoke(it)
                }
            }
        })
    }

    fun updateBrandLists(key: String, brandLists:  List<FilterBrandItemData>) {
        viewModel?.searchBrands(key,brandLists)
    }
}
