/*
 * Shows one paged list of StructInfo records for a category near a given location, and reports the
 * tapped record to a listener. The host must call the setters before the view is created, because
 * onCreateView reads them to set up the adapter and send the first request. Requests go through
 * L2StructViewModel, and each result arrives on its resultLiveData and is handled by code: 0
 * appends the page, 401 posts a user-expired event, and any other code shows the server message.
 * The next request always asks for pageIndex + 1.
 */
package com.rendazo.sscm.shop.ui.collect.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res4.DrawableIds
import app.res4.StringIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.data.StructInfo
import com.rendazo.sscm.shop.ui.collect.adapter.StructInfoAdapter

class StructListFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: StructInfoAdapter
    private lateinit var viewModel: L2StructViewModel
    /**
     * Backing list shared with the adapter; rows are only ever appended, so a clicked position
     * indexes straight into it.
     */
    private val items = mutableListOf<StructInfo>()
    /**
     * Starts at 0, so the first request is for page 1, and it grows by one for each code-0 page
     * that appendItems accepts.
     */
    private var pageIndex = 0
    private var categoryType: Long = 0
    private var longitude: Double = 0.0
    private var latitude: Double = 0.0
    /**
     * Read when the adapter is built and again after each page, so it must be set before
     * onCreateView to affect the first page.
     */
    private var loadMoreEnabled = false
    private var listener: StructAddressPickerDialog.StructSelectListener? = null

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    fun setLatitude(value: Double) {
        latitude = value
    }

    fun setLongitude(value: Double) {
        longitude = value
    }

    fun setListener(value: StructAddressPickerDialog.StructSelectListener?) {
        listener = value
    }

    fun setCategoryType(value: Long) {
        categoryType = value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val divider = DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
            ContextCompat.getDrawable(
                requireContext(),
                DrawableIds.shop_collect_single_select_divider
            )?.apply {
                setDrawable(this)
            }
        }
        recyclerView = RecyclerView(inflater.context).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(divider)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        adapter = StructInfoAdapter(items).apply {
            setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
            loadMoreModule.setOnLoadMoreListener {
                onLoadMore()
            }
            // Keeps load-more from firing when the first page doesn't fill the screen.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            loadMoreModule.isEnableLoadMore = loadMoreEnabled
        }
        recyclerView.adapter = adapter
        // The ViewModel is scoped to this fragment, so each pager page has its own, and the
        // observer stops with the view's lifecycle.
        viewModel = ViewModelProvider(this).get(L2StructViewModel::class.java)
        viewModel.resultLiveData.observe(viewLifecycleOwner) { data ->
            onResultReceived(data)
        }
        requestPage(pageIndex + 1)
        return recyclerView
    }

    private fun appendItems(newList: List<StructInfo>) {
        // An empty result with no rows yet means no data at all, so a toast is shown and paging
        // stops; for example, 20 rows then 0 rows goes to the else branch and turns off load-more
        // because 0 is not 20.
        if(items.isEmpty() && newList.isEmpty()) {
            ToastUtils2.showRes(StringIds.shop_no_data)
            adapter.loadMoreModule.isEnableLoadMore = false
        } else {
            pageIndex += 1
            // A full page of 20 means more pages may follow
            adapter.loadMoreModule.isEnableLoadMore = loadMoreEnabled && newList.size == 20
            items.addAll(newList)
            adapter.notifyDataSetChanged()
        }
    }

    private fun handleResult(result: Result2.Success<*>) {
        when (result.code) {
            // The data is cast unchecked to a list; if it is null, nothing is appended, but
            // loading is still marked complete.
            0 -> {
                (result.data as List<StructInfo>?)?.let { newList ->
                    appendItems(newList)
                }
                adapter.loadMoreModule.loadMoreComplete()
            }
            401 -> {
                // Posts to the "http-user-expired" channel of the event bus and leaves the list
                // unchanged.
                LiveEventBus.get<Int>("http-user-expired").post(1)
                adapter.loadMoreModule.loadMoreFail()
            }
            else -> {
                ToastUtils2.showText(result.msg)
                adapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    private fun requestPage(page: Int) {
        // The page size of 20 must match the full-page check in appendItems, or paging would stop
        // early or never stop.
        viewModel.getStructList(categoryType, latitude, longitude, page, 20)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position is valid because the adapter renders exactly the items list.
        listener?.onSelectStructInfo(items[position])
    }

    private fun onLoadMore() {
        requestPage(pageIndex + 1)
    }

    private fun onResultReceived(result: Result2.Success<*>) {
        handleResult(result)
    }
}
