/*
 * Shows the detail panel for a map location inside a vertical scroll view: bindAroundCard fills,
 * in order, a header, a list of rent shops, a staff list, and a pie chart plus grid of shops in
 * operation, all from one SquareAroundCardData. Adapters, layout managers, decorations and the
 * chart renderer are attached on the first bind and reused, so later binds only swap list contents
 * and listeners. The rent-shop list toggles between its first three items and the full list.
 * canScrollVertically also consults that list, so callers asking whether this view can scroll get
 * true while the list can still scroll.
 */
package com.rendazo.sscm.shop.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.shop.binding.ShopMapDetailBinding
import app.shop.binding.ShopMapPoiHeaderBinding
import app.shop.binding.ShopMapRentShopEmptyBinding
import app.shop.binding.SurroundingDataHeaderBinding
import decoration.GridSpacingDecoration
import decoration.LinearSpacingDecoration
import app.location.bus.LinkBus
import listener.ViewClickListener
import app.res4.ViewIds
import app.ext.ErrorReporter
import app.ext.dpToPx

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.noober.background.BackgroundLibrary
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.shop.data.AdviserData
import com.rendazo.sscm.shop.data.InOperationShop
import com.rendazo.sscm.shop.data.SquareAroundCardData
import com.rendazo.sscm.shop.data.SquareShopData
import com.rendazo.sscm.shop.ui.square.adapter.MapRentShopAdapter
import com.rendazo.sscm.shop.ui.square.adapter.OpenShopAdapter
import com.rendazo.sscm.shop.ui.square.adapter.ShopStaffAdapter
import com.rendazo.sscm.shop.ui.square.vm.ShopSquareStateViewModel

class ShopMapDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NestedScrollView(context, attrs) {

    /**
     * Inflated in init and attached to this view, so every bind writes into the same view tree.
     */
    private val binding: ShopMapDetailBinding
    /**
     * Created once with an empty list and reused; bindShopStaffData attaches it on the first bind
     * and later only calls setList.
     */
    private val staffAdapter = ShopStaffAdapter(mutableListOf())
    /**
     * Shared by bindCzShopData and updateRentShopList; it holds the first three rent shops when
     * collapsed and all of them when expanded.
     */
    private val rentShopAdapter: MapRentShopAdapter = MapRentShopAdapter(mutableListOf())
    /**
     * Kept after the first bind so each later bind can reattach the upload listener on the empty
     * view with the new data.
     */
    private var rentShopEmptyBinding: ShopMapRentShopEmptyBinding? = null

    /**
     * Invoked with the card data of the latest header bind when the change-model text in the POI
     * header is clicked; while null, those clicks do nothing.
     */
    var onChangeModelClickListener: ((SquareAroundCardData) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = ShopMapDetailBinding.inflate(inflater, this, true)
    }

    /**
     * Switches the rent-shop list between states. Expanding shows every item and gives the list a
     * fixed height that fills the space below its top, so it scrolls inside itself. Collapsing
     * shows at most three items and lets the list wrap them.
     */
    private fun updateRentShopList(
        originData: List<SquareShopData>?,
        expand: Boolean,
    ) {
        val layoutParams = binding.rentShopRv.layoutParams
        if (expand) {
            // 展开
            rentShopAdapter.setList(originData)
            // Requires this view to sit deep enough that the ancestor three levels above the
            // binding root exists and is a View; otherwise this line throws. That ancestor's
            // height bounds the expanded list.
            val parent = (binding.root.parent.parent.parent as View)
            // Example at 2 px per dp: an ancestor height of 1600 and a list top of 400 give 1600 -
            // 400 - 64 - 45 = 1091 px.
            layoutParams.height =
                parent.height - binding.rentShopRv.top - 32.dpToPx() - 22.5.dpToPx()
            LogUtils.log("---parent:${parent.id}--${parent::class.java.name}")
            LogUtils.log("---parent.height:${parent.height}")
            LogUtils.log("---mBinding.rentShopRv.height:${binding.rentShopRv.height}")
        } else {
            // 折叠
            rentShopAdapter.setList(originData?.take(3))
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Reassigning the params and requesting layout makes the new height apply on the next
        // layout pass.
        binding.rentShopRv.layoutParams = layoutParams
        binding.rentShopRv.requestLayout()
    }

    /**
     * Rebuilds the header from scratch. A null radius inflates only the generic surrounding-data
     * header and returns; any other value inflates the POI header and fills it from e.
     */
    private fun bindHeader(radius: Int?, e: SquareAroundCardData) {
        binding.headerLayout.removeAllViews()
        val inflater = LayoutInflater.from(context)
        radius ?: run {
            SurroundingDataHeaderBinding.inflate(inflater, binding.headerLayout, true)
            return
        }
        val headerBinding = ShopMapPoiHeaderBinding.inflate(inflater, binding.headerLayout, true)
        headerBinding.radiusTv.text = "半径${radius}m"
        // 社区/住宅
        headerBinding.communityHousingValueTv.text = e.communityCountText
        // 人口覆盖
        headerBinding.populationCoverageValueTv.text = e.peopleCountText
        // 消费力
        val consumptions = ShopSquareStateViewModel.toModelList(e.consumerAbility)
        // Only the first consumption model is shown, as its name, ¥ and value; an empty list
        // clears the text.
        if (consumptions.isNotEmpty()) {
            headerBinding.spendingPowerValueTv.text = "${consumptions[0].name}¥${consumptions[0].value}"
        } else {
            headerBinding.spendingPowerValueTv.text = ""
        }
        // 均价
        headerBinding.averagePriceValueTv.text = e.homePriceText
        // The listener field is read at click time, while e is the data from this bind.
        headerBinding.tvChangeModel.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                onChangeModelClickListener?.invoke(e)
            }
        })
    }

    /**
     * Sets the shop-count text first. A null or empty list then hides the chart and grid.
     * Otherwise one pie slice and one grid item are built per shop that has a name, a ratio and a
     * color.
     */
    private fun bindOpenShopData(data: SquareAroundCardData) {
        val openShopList = data.zyShopInfo
        binding.tvStoreNum.text = "（${data.zyShopCount}个）"
        if (openShopList.isNullOrEmpty()) {
            binding.pieChartView.isVisible = false
            binding.openShopRv.isVisible = false
            return
        }
        binding.pieChartView.isVisible = true
        binding.openShopRv.isVisible = true
        val pieEntries = mutableListOf<PieEntry>()
        val pieColorList = mutableListOf<Int>()
        val filterList = mutableListOf<InOperationShop>()
        // pieEntries, pieColorList and filterList are appended together, so index i is the same
        // shop in the slices, their colors and the grid.
        for (shopInfo in openShopList) {
            val name = shopInfo.name
            val radio = shopInfo.radio
            val color = shopInfo.color
            // A shop missing any of the three values is dropped from all three lists rather than
            // drawn with defaults.
            if (name == null || radio == null || color == null) {
                continue
            }
            pieEntries.add(PieEntry(radio.toFloat(), name))
            // Color.parseColor throws IllegalArgumentException on a malformed string;
            // bindAroundCard catches it and reports it.
            pieColorList.add(
                Color.parseColor(color)
            )
            filterList.add(shopInfo)
        }
        val pieDataSet = PieDataSet(pieEntries, "%")
        pieDataSet.apply {
            // This formatter is replaced below, because PieData.setValueFormatter sets the
            // formatter on every data set the data holds.
            valueFormatter = PercentFormatter()
            colors = pieColorList
            // Values are drawn outside the slices, with two-part leader lines in each slice's
            // color.
            yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
            valueLinePart1OffsetPercentage = 85F
            valueLinePart1Length = 0.4F
            valueLinePart2Length = 0.8F
            valueLineWidth = 1.0F
            isUsingSliceColorAsValueLineColor = true
            isValueLineVariableLength = true
            setValueTextColor(-0xE2DDCD)
            valueTextSize = 13F
        }

        val pieData = PieData(pieDataSet)
        pieData.run {
            // Each slice value shows as a percentage with the slice name on the next line; the
            // percentage comes from setUsePercentValues below.
            setValueFormatter(CenterValueFormatter(binding.pieChartView))
            setDrawValues(true)
        }

        binding.pieChartView.data = pieData
        // The custom renderer is installed only once; later binds keep it and only swap the data.
        if (binding.pieChartView.renderer !is ShopPieChartRenderer) {
            binding.pieChartView.renderer =
                ShopPieChartRenderer(binding.pieChartView, ChartAnimator {
                    postInvalidate()
                }, binding.pieChartView.viewPortHandler)
        }
        binding.pieChartView.apply {
            setDrawCenterText(true)
            // 在中央显示的文本
            centerText = data.zyShopCount.toString() + "\n在营店铺"
            // 文本颜色
            setCenterTextColor(Color.parseColor("#FF8893A7"))

            // 中间的空洞是否显示
            isDrawHoleEnabled = true
            // 是否显示描述文本
            description.isEnabled = false
            // 条目是否显示百分比
            setUsePercentValues(true)
            // 是否显示饼图下边的每个饼块的名称
            setDrawEntryLabels(false)

            // The extra left and right margin leaves room for the outside labels and their leader
            // lines.
            setExtraOffsets(20f, 10f, 20f, 10f)
            // 图例
            legend.isEnabled = false
            invalidate()
        }

        // The grid adapter is created on the first bind, and later binds only replace its list;
        // the cast in the else branch relies on that.
        if (binding.openShopRv.adapter == null) {
            val adapter = OpenShopAdapter(filterList)
            binding.openShopRv.isNestedScrollingEnabled = true
            binding.openShopRv.adapter = adapter
            binding.openShopRv.layoutManager = GridLayoutManager(context, 3)
            if (binding.openShopRv.itemDecorationCount < 1) {
                binding.openShopRv.addItemDecoration(
                    GridSpacingDecoration(3, 6.dpToPx(), 6.dpToPx())
                )
            }
        } else {
            (binding.openShopRv.adapter as OpenShopAdapter).setList(filterList)
        }
    }

    /**
     * Binds the rent-shop section: count text, upload link, expand and collapse buttons, item
     * clicks and the empty view. Every call ends collapsed, whatever state the previous bind left.
     */
    private fun bindCzShopData(data: SquareAroundCardData) {
        binding.uploadShopInfoTv.setOnClickListener(UpLinkClickListener(data))
        val czShopCount = data.czShopInfo?.size ?: 0
        // A count of zero, from an empty or null list, leaves the count text blank.
        binding.tvRentShopNum.text = if (czShopCount > 0) "（${czShopCount}个）" else ""
        // With more than three shops, the view-more and collapse texts toggle each other. For
        // example, five shops show three until view-more is pressed, then all five.
        if ((data.czShopInfo?.size ?: 0) > 3) {
            // 大于3个，添加展开收起功能
            data.czShopInfo?.take(3)
            rentShopAdapter.setList(data.czShopInfo?.take(3)?.toMutableList())
            binding.viewMoreShopTv.isVisible = true
            binding.tvCollapsed.isVisible = false
            binding.viewMoreShopTv.setOnClickListener {
                // 展开
                binding.viewMoreShopTv.isVisible = false
                binding.tvCollapsed.isVisible = true
                updateRentShopList(data.czShopInfo, true)
            }
            binding.tvCollapsed.setOnClickListener {
                // 收起
                binding.viewMoreShopTv.isVisible = true
                binding.tvCollapsed.isVisible = false
                updateRentShopList(data.czShopInfo, false)
            }
        } else {
            // 不超过3个
            binding.viewMoreShopTv.isVisible = false
            binding.tvCollapsed.isVisible = false
            rentShopAdapter.setList(data.czShopInfo)
        }
        // 收起列表
        updateRentShopList(data.czShopInfo, false)
        // The adapter position is looked up in data.czShopInfo. This matches because both the
        // collapsed and the expanded list are prefixes of it, in the same order.
        rentShopAdapter.setOnItemClickListener(RentShopItemClickListener { _, _, position ->
            val shop = data.czShopInfo?.getOrNull(position)
            shop?.link?.let {
                LinkBus.postLink(it)
            }
        })
        // Layout manager, adapter and empty view are attached only on the first bind. The empty
        // view's listener is updated with the data of every bind.
        if (binding.rentShopRv.adapter == null) {
            binding.rentShopRv.isNestedScrollingEnabled = true
            binding.rentShopRv.layoutManager = LinearLayoutManager(context)
            binding.rentShopRv.adapter = rentShopAdapter
            val emptyBinding = ShopMapRentShopEmptyBinding.inflate(BackgroundLibrary.inject(binding.rentShopRv.context))
            rentShopEmptyBinding = emptyBinding
            rentShopAdapter.setEmptyView(emptyBinding.root)
        }
        rentShopEmptyBinding?.uploadShopTv?.setOnClickListener(EmptyUpLinkClickListener(data))

    }

    /**
     * Sets the staff list up once. It then shows the list and its two labels when the list has
     * items, and hides all three when it is null or empty.
     */
    private fun bindShopStaffData(list: List<AdviserData>?) {
        if (binding.shopStaffRv.adapter == null) {
            binding.shopStaffRv.setHasFixedSize(true)
            binding.shopStaffRv.adapter = staffAdapter
            binding.shopStaffRv.isNestedScrollingEnabled = true
            staffAdapter.setFixWidth(false)
            // Clicks on the connect icon inside a row start a chat through MapPoiCardUtil, while
            // clicks elsewhere on the row go to SurroundingDataUtil.openAdviserChat.
            staffAdapter.addChildClickViewIds(ViewIds.connect_iv)
            staffAdapter.setOnItemChildClickListener(StaffItemChildClickListener { adapter, view, position ->
                if (view.id == ViewIds.connect_iv) {
                    // The cast assumes every item came from the AdviserData list passed to this
                    // method.
                    val data = adapter.getItem(position) as AdviserData
                    MapPoiCardUtil.startChat(data)
                }
            })
            staffAdapter.setOnItemClickListener { adapter, view, position ->
                val data = adapter.getItem(position) as AdviserData
                SurroundingDataUtil.openAdviserChat(data)
            }
            if (binding.shopStaffRv.itemDecorationCount < 1) {
                binding.shopStaffRv.addItemDecoration(LinearSpacingDecoration(10.dpToPx()))
            }
            binding.shopStaffRv.layoutManager = LinearLayoutManager(context)
        }
        if (list.isNullOrEmpty()) {
            binding.shopStaffRv.isVisible = false
            binding.agentTv.isVisible = false
            binding.tvAgentLabel.isVisible = false
        } else {
            binding.shopStaffRv.isVisible = true
            binding.agentTv.isVisible = true
            staffAdapter.setList(list)
            binding.tvAgentLabel.isVisible = true
        }
    }

    /**
     * Public entry point; a null radius selects the generic header. The open-shop part runs last
     * and inside try, so a failure there, such as a malformed color string, is reported through
     * ErrorReporter while the header, rent shops and staff stay bound.
     */
    fun bindAroundCard(data: SquareAroundCardData, adviserList: List<AdviserData>?, radius: Int?) {
        bindHeader(radius, data)
        bindCzShopData(data)
        bindShopStaffData(adviserList)
        try {
            bindOpenShopData(data)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("bindOpenShopData error", e))
        }
    }

    /**
     * Looks the view up by id in whatever header the last bind inflated; when no view there has
     * that id, the call does nothing.
     */
    fun setSpendingPowerValue(msg: String) {
        val spendingPowerValueTv = binding.headerLayout.findViewById<TextView>(ViewIds.spending_power_value_tv) ?: return
        spendingPowerValueTv.text = msg
    }

    /**
     * Returns true when either this scroll view or the rent-shop list can scroll in that
     * direction, so an expanded rent list with more content counts as scrollable.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return super.canScrollVertically(direction) || canRentShopScroll(direction)
    }

    /**
     * Returns false when the list is not found or cannot scroll that way.
     */
    private fun canRentShopScroll(direction: Int): Boolean {
        return findViewById<RecyclerView>(ViewIds.rent_shop_rv)?.canScrollVertically(direction) == true
    }
}
