/*
 * A custom view that shows a paged list of footprint items in a RecyclerView, with a filter header
 * on top and a back-to-top button. Setup in init wires the adapter, header and scroll tracking,
 * then binds to the activity-scoped MeViewModelV2. Each vipInfo emission triggers refreshData,
 * which resets paging and loads page 1 using the current filterIndex. Scroll deltas are posted to
 * historyCount, and its observer then shows or hides the button. Picking a filter in the header
 * stores the index, restyles the header and reloads the list.
 */
package com.rendazo.sscm.ui.me.view

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FabRecyclerBinding
import app.binding.IconTextBinding
import app.binding.ItemAlphaTextBinding
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.contrarywind.interfaces.IPickerViewData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MeFootprintItemData
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.ui.PickerManager
import com.rendazo.sscm.ui.adapter.me.MeV2FootprintAdapter
import com.rendazo.sscm.ui.me.MeViewModelV2
import com.rendazo.sscm.ui.me.model.MeV2Model
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.ext.postLinkEvent
import kotlinx.coroutines.launch
import listeners.OnItemClickListener2
import listeners.ViewClickListener
import app.common.ui.LoadMoreController

class MeV2FootprintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mAdapter by lazy { MeV2FootprintAdapter() }
    private val mFilterOptions by lazy {
        listOf(
            IPickerViewData { "全部" },
            IPickerViewData { "品牌" },
            IPickerViewData { "铺" })
    }
    private val mLoadMoreHelper by lazy { LoadMoreController(mAdapter) }

    /**
     * This is initialized before the init block runs, because property initializers and init
     * blocks execute in declaration order.
     */
    private val mBinding = FabRecyclerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The position of the selected entry in mFilterOptions, sent to the server as the filter; 0
     * selects the first option.
     */
    private var filterIndex = 0
    private var viewModel: MeViewModelV2? = null

    init {
        // This must run before bindViewModel, which casts the RecyclerView's layoutManager to
        // LinearLayoutManager; if the order were reversed, that layoutManager would still be null
        // and the cast would throw.
        setupRecyclerView()
        bindViewModel()
        mBinding.fab.setOnClickListener {
            ClickEventManager.upload("10593", "2", "5930700", "5930800")
            mBinding.recyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * Assigned in setupHeader during init, so onTypeFilterSelected can rely on it being set.
     */
    private lateinit var mHeaderBinding: IconTextBinding

    private fun setupEmptyView() {
        val emptyBinding =
            ItemAlphaTextBinding.inflate(LayoutInflater.from(context), mBinding.recyclerView, false)
        // The empty view is rebuilt on every fetch, so the action text is bound to whatever
        // favoriteCount holds at that moment.
        AppHelper.setRouteClick(emptyBinding.actionText, viewModel?.favoriteCount?.value)
        mAdapter.setEmptyView(emptyBinding.root)
    }

    /**
     * Loads one page of 10 items and hands it to the load-more controller. If the context is not a
     * ComponentActivity, nothing is fetched.
     */
    private fun fetchData(current: Int) {
        val activity = context as? ComponentActivity
        activity?.apply {
            lifecycleScope.launch {
                val result = MeV2Model.getFootprintData(current, 10, filterIndex)
                // A non-zero code shows the server message, or the generic server error string
                // when msg is null, but the list update below still runs.
                if (result.code != 0) ToastUtils2.show(result.msg ?: getString(R.string.server_error))
                setupEmptyView()
                val data = result.data?.data
                // A missing payload is passed on as an empty list, so the controller still gets a
                // result for the page.
                mLoadMoreHelper.onDataLoaded(data ?: emptyList())
                viewModel?.orderCount?.postValue(1)
            }
        }
    }

    private fun setupHeader() {
        // Keeps the header, and therefore the filter control, visible even when the empty view is
        // shown.
        mAdapter.headerWithEmptyEnable = true
        mHeaderBinding = IconTextBinding.inflate(
            LayoutInflater.from(context), mBinding.recyclerView, false
        )
        mHeaderBinding.consLinkAppointment.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                showTypeFilterPicker()
            }
        })
        val root = mHeaderBinding.root
        mAdapter.addHeaderView(root)
    }

    private fun bindViewModel() {
        val activity = context as? ComponentActivity
        activity?.let {
            val vm = ViewModelProvider(it).get(MeViewModelV2::class.java)
            // Each vipInfo emission, including the current value delivered on first observe,
            // reloads the list from page 1.
            vm.vipInfo.observe(it) {
                refreshData()
            }
            val layoutManager = mBinding.recyclerView.layoutManager as LinearLayoutManager
            // The observed value itself is ignored; each scroll update re-checks the first visible
            // position instead.
            vm.historyCount?.observe(it, Observer { integer ->
                updateToTopButton(layoutManager, integer)
            })
            viewModel = vm
            LogUtils.log("MeFootprintLayout init mMeViewModel=${viewModel}")
        }
    }

    // Shows the back-to-top button once the list is scrolled past its first item
    private fun updateToTopButton(
        layoutManager: LinearLayoutManager,
        integer: Int?
    ) {
        // Position 0 is the header, so the button only appears once the header has scrolled off
        // the top.
        if (layoutManager.findFirstVisibleItemPosition()>0) {
            mBinding.fab.visibility = View.VISIBLE
        }else{
            mBinding.fab.visibility = View.GONE
        }
    }

    private fun setupRecyclerView() {
        mAdapter.setOnItemClickListener(
            ItemChildClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
                val item = adapter.getItem(position)
                if (item is MeFootprintItemData) {
                    item.apply {
                        // Only types 1 and 2 log a click event, and each uses its own event id;
                        // the link is posted for any type that has one.
                        if (this.type == 1) {
                            ClickEventManager.upload(
                                "10593", this.refId, "5930600", "5930602"
                            )
                        } else if (this.type == 2) {
                            ClickEventManager.upload(
                                "10593", this.refId, "5930600", "5930603"
                            )
                        }
                    }
                    item.link?.let { link ->
                        postLinkEvent(link)
                    }
                }
            })
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.addItemDecoration(ItemSpaceDecoration())
        mLoadMoreHelper.setOnLoadMoreListener { fetchData(it) }
        setupHeader()
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The vertical delta is routed through the view model, and the historyCount
                // observer then updates the button.
                viewModel?.historyCount?.postValue(dy)
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    private fun refreshData() {
        LogUtils.log("MeFootprintLayout onRefresh")
        // The page counter must be reset before fetching page 1, so that later load-more calls
        // continue from page 2.
        mLoadMoreHelper.resetPage()
        fetchData(1)
    }

    /**
     * For example, pos 1 sets filterIndex to 1, shows the second option's label in primary color
     * and reloads page 1. An out-of-range index throws inside the try and is reported rather than
     * crashing.
     */
    private fun onTypeFilterSelected(index: Int) {
        try {
            filterIndex = index
            mHeaderBinding.tvLinkAppointment.typeface = Typeface.DEFAULT_BOLD
            mHeaderBinding.tvLinkAppointment.setTextColor(ColorUtils.getColor(R.color.colorPrimary))
            mHeaderBinding.tvLinkAppointment.text = mFilterOptions[index].getPickerViewText()
            mHeaderBinding.ivLinkAppointment.setColorFilter(ColorUtils.getColor(R.color.colorPrimary))
            refreshData()
            ClickEventManager.upload(
                "10593",
                mFilterOptions[index].getPickerViewText(),
                "5930600",
                "5930601"
            )
        } catch (tab: Throwable) {
            ErrorReporter.report(Throwable("onTypeFilterPickerSelection error", tab))
        }
    }

    private fun showTypeFilterPicker() {
        try {
            val activity = (context as? ComponentActivity) ?: return
            // The callback's first argument is the selected position in mFilterOptions.
            PickerManager.buildOptionsPicker(activity, "请选择足迹类型", { pos, _, _, _ ->
                onTypeFilterSelected(pos)
            }).apply {
                setPicker(mFilterOptions)
            }.show()
        } catch (tab: Throwable) {
            ErrorReporter.report(Throwable("showTypeFilterPicker error", tab))
        }
    }

    class ItemSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            // The header at adapter position 0, and views with no position (-1), get no offset;
            // every other item gets a 10dp top gap.
            if (parent.getChildAdapterPosition(view) <= 0) return
            outRect.set(0, 10.dpToPx(), 0, 0)
        }
    }

    /**
     * Adapts a three-argument lambda to OnItemClickListener2, so the click handler can be written
     * inline.
     */
    class ItemChildClickListener constructor(private val callback: Function3<BaseQuickAdapter<*, *>, View, Int, Unit>) : OnItemClickListener2 {
        override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
            callback.invoke(adapter, view, i)
        }
    }
}
