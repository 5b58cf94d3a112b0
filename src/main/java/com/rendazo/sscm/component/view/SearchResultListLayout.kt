/*
 * Displays city search results in a three-column grid and reports the tapped city to the
 * constructor callback. Callers push a key and a candidate list through updateCityLists to
 * FilterViewModel.searchCities. The view model's result LiveData then feeds resultObserver, which
 * replaces the adapter contents. The observer is registered at construction and on each attach,
 * and removed on detach.
 */
package com.rendazo.sscm.component.view

import com.rendazo.sscm.component.data.MultiLevelData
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
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ComponentViewSearchResultListBinding
import app.ext.dpToPx
import app.ui.decoration.ListSpacingDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.sscm.component.adapter.SearchResultListAdapter
import com.rendazo.sscm.component.vm.FilterViewModel
import listeners.OnItemClickListener2

@SuppressLint("ViewConstructor")
class SearchResultListLayout(context: Context,
                             attrs: AttributeSet? = null,
                             callBack: (Any?) -> Unit): FrameLayout(context,attrs) {
    private val binding =
        ComponentViewSearchResultListBinding.inflate(LayoutInflater.from(context), null, false)
    /**
     * The context must be both a ViewModelStoreOwner and a LifecycleOwner, such as an activity.
     * The view model is then shared with other views created from that same context.
     */
    private var viewModel: FilterViewModel? = ViewModelProvider(context as ViewModelStoreOwner).get(FilterViewModel::class.java)
    private var callBack: ((Any?) -> Unit)? = callBack
    /**
     * Lazy, so a result delivered by the observer before setupRecycler runs still finds an
     * adapter.
     */
    private val mAdapter by lazy {
        SearchResultListAdapter()
    }
    private val resultObserver = Observer<Set<MultiLevelData>> { updateResultList(it) }

    init {
        observeResultData()
        setupRecycler()
        addView(binding.root)
    }

    private fun observeResultData(){
        // LiveData accepts re-observing with the same observer and owner, so the call in
        // onAttachedToWindow restores what onDetachedFromWindow removed.
        viewModel?.getCitySearchResult()?.observe(context as LifecycleOwner, resultObserver)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeResultData()
    }

    override fun onDetachedFromWindow() {
        viewModel?.getCitySearchResult()?.removeObserver(resultObserver)
        super.onDetachedFromWindow()
    }

    private fun updateResultList(set:Set<MultiLevelData>){
        mAdapter.setList(set)
    }

    private fun setupRecycler() {
        binding.resultList.layoutManager = GridLayoutManager(context, 3)
        binding.resultList.addItemDecoration(
            ListSpacingDecoration(
                bottom = dpToPx(10),
                right = dpToPx(10),
                includeEdge = true
            )
        )
        binding.resultList.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // The item at the tapped position is a MultiLevelData, passed to the callback as
                // Any?.
                val getData = mAdapter.data[i]
                callBack?.invoke(getData)
            }
        })
    }

    fun updateCityLists(key: String, cityLists: List<MultiLevelData>) {
        viewModel?.searchCities(key,cityLists)
    }
}
