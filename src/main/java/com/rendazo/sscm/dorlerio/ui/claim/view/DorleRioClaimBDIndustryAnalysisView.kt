/*
 * Runs a map-side bottom sheet for industry analysis, with a radar chart, two selection grids and
 * a list of open shops. bindDataAsync posts bindData, which fills the three adapters from one
 * BDIndustryAnalysisData and keeps it as currentData. Checking industries in the radar grid (3 to
 * 6) redraws the chart and adds unchecked copies to the recommend grid, where 1 to 3 must be
 * checked before submitSelection hands both lists to the controller. Shops are edited from a list
 * row or a MainShop marker, or added from a picked map point, each in a stacked input view. When
 * that view submits or deletes, a spinner starts and the controller is asked for fresh data, which
 * updateData applies to the shop list.
 */
package com.rendazo.sscm.dorlerio.ui.claim.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.dorlerio.data.BDIndustryAnalysisData
import com.rendazo.sscm.dorlerio.data.BDIndustryAnalysisRadarData
import com.rendazo.sscm.dorlerio.data.BDIndustryAnalysisShopData
import com.rendazo.sscm.dorlerio.data.CMKeyValueData
import com.rendazo.sscm.dorlerio.data.ClaimedMapCommonInputModuleData
import com.rendazo.sscm.dorlerio.data.ClaimedMapMenuData
import com.rendazo.sscm.dorlerio.data.ModuleInputItemData
import com.rendazo.sscm.dorlerio.data.ShopAreaItemData
import com.rendazo.sscm.dorlerio.ui.claim.ClaimMapOverlays
import com.rendazo.sscm.dorlerio.ui.claim.DorleRioClaimedRenderer
import com.rendazo.sscm.dorlerio.ui.claim.adapter.IndustryAnalysisMultiSelectionAdapter
import com.rendazo.sscm.dorlerio.ui.claim.adapter.IndustryAnalysisOpenShopAdapter
import com.rendazo.sscm.dorlerio.ui.claim.controller.DorleRioClaimIndustryAnalysisController
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import app.res2.LayoutIds
import app.res2.ViewIds
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.obmeno.binding.ConfirmPanelBinding
import listeners.OnItemClickListener2
import listeners.ViewClickListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

/**
 * Acts as the click listener for the header, confirm and add-shop views, and as the map's marker
 * click listener while it is attached to a window.
 */
class DorleRioClaimBDIndustryAnalysisView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DorleRioClaimBaseView(context, attrs, defStyleAttr), ViewClickListener,
    TencentMap.OnMarkerClickListener {

    /**
     * Radar selection bounds, checked in onRadarItemClick and shown in the radar title; a fourth
     * uncheck or a seventh check is refused with a toast.
     */
    private val radarMinCount = 3
    private val radarMaxCount = 6
    /**
     * Recommend selection bounds, checked in onRecommendItemClick and shown in the recommend
     * title.
     */
    private val recommendMinCount = 1
    private val recommendMaxCount = 3

    private val mBinding: ConfirmPanelBinding
    /**
     * Two separate instances of the same adapter class; the recommend grid receives copies of
     * radar items, so checking one grid never changes the check state held by the other.
     */
    private val mRadarSelectionAdapter by lazy { IndustryAnalysisMultiSelectionAdapter() }
    private val mRecommendShopMultiSelectionAdapter by lazy { IndustryAnalysisMultiSelectionAdapter() }
    private val mOpenShopAdapter by lazy { IndustryAnalysisOpenShopAdapter() }

    /**
     * Created on first use with this view; only requestUpdateData and submitAnalysisFields are
     * called on it here.
     */
    private val mController by lazy { DorleRioClaimIndustryAnalysisController(this) }

    /**
     * Set by bindData and read for mapId, modelType and the template fields; while it is null,
     * requests and input views get null for these values.
     */
    private var currentData: BDIndustryAnalysisData? = null
    /**
     * Marker placed through the pick-point view; it is removed and cleared when the shop input
     * view hides or the whole page hides.
     */
    private var selectedMarker: Marker? = null
    /**
     * Assigned in initBottomSheet during init, so toggleBottomSheet and collapseBottomSheet can
     * rely on it afterwards.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Spinner shown in circleImageView while a refresh is pending; started in
     * onOpenShopDataSubmitOrDeleteSuccess and stopped in updateData.
     */
    private val mCircleProgressDrawable by lazy {
        ClaimMapOverlays.createRefreshLayout(context)
    }

    /**
     * Starts false, so marker taps are consumed without effect until resumeView sets it, and again
     * after pauseView clears it.
     */
    private val markerClickEnabled = AtomicBoolean(false)

    /**
     * 数据更新监听
     */
    var dataUpdateListener: ((BDIndustryAnalysisData) -> Unit)? = null

    init {
        // Inflated without a parent; the root is attached to this view only at the end of init,
        // after all setup.
        val view = LayoutInflater.from(context).inflate(
            LayoutIds.ugcm_layout_claim_industry_analysis_main,
            null
        )
        mBinding = ConfirmPanelBinding.bind(view)
        val radarTitle = mBinding.clBottom.tvRadarTitle
        // With the bounds 3 and 6 this is 10 characters long, so the styled description span runs
        // from 7 to 17.
        val desc = "（至少选择${radarMinCount}-${radarMaxCount}个）"
        val color1 = Color.parseColor("#FF121622")
        val color2 = Color.parseColor("#FF676C84")
        try {
            // The heading before desc is exactly 7 characters, so spans 0 to 7 style it bold at
            // 14sp and spans 7 to 7 plus desc.length style the description at 12sp; if the heading
            // text changes length, these offsets must change with it.
            SpannableStringBuilder("商区特征的行业${desc}").also {
                it.setSpan(
                    ForegroundColorSpan(color1),
                    0,
                    7,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                it.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    7,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                it.setSpan(
                    AbsoluteSizeSpan(com.blankj.utilcode.util.SizeUtils.sp2px(14f)),
                    0,
                    7,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                it.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    7,
                    7 + desc.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                it.setSpan(
                    ForegroundColorSpan(color2),
                    7,
                    7 + desc.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                it.setSpan(
                    AbsoluteSizeSpan(com.blankj.utilcode.util.SizeUtils.sp2px(12f)),
                    7,
                    7 + desc.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                radarTitle.text = it
            }
        } catch (e: Throwable) {
            // Any span failure leaves the same text unstyled and reports an error that carries no
            // cause.
            radarTitle.text = "商区特征的行业${desc}"
            ErrorReporter.report(Throwable("composeTitleAndDesc error"))
        }
        val recommendShopTitle = mBinding.clBottom.tvRecommendShopTitle
        val desc1 = "（至少选择${recommendMinCount}-${recommendMaxCount}个）"
        val color3 = Color.parseColor("#FF121622")
        val color4 = Color.parseColor("#FF676C84")
        try {
            // Same scheme as the radar title, but this heading is 11 characters long; with the
            // bounds 1 and 3, desc1 has 10 characters, so the description span runs from 11 to 21.
            SpannableStringBuilder("推荐商区适合开店的行业${desc1}").also {
                it.setSpan(
                    ForegroundColorSpan(color3),
                    0,
                    11,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                it.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    11,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                it.setSpan(
                    AbsoluteSizeSpan(com.blankj.utilcode.util.SizeUtils.sp2px(14f)),
                    0,
                    11,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                it.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    11,
                    11 + desc1.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                it.setSpan(
                    ForegroundColorSpan(color4),
                    11,
                    11 + desc1.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                it.setSpan(
                    AbsoluteSizeSpan(com.blankj.utilcode.util.SizeUtils.sp2px(12f)),
                    11,
                    11 + desc1.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                recommendShopTitle.text = it
            }
        } catch (e: Throwable) {
            recommendShopTitle.text = "推荐商区适合开店的行业${desc1}"
            ErrorReporter.report(Throwable("composeTitleAndDesc error"))
        }
        // Header and confirm clicks go through onViewClick, which tells them apart by view id.
        mBinding.clBottom.llTop.setOnClickListener(this)
        mBinding.confirmText.setOnClickListener(this)

        mBinding.clBottom.llAddShop.setOnClickListener(this)
        // The trigger uses its own listener, so it toggles the sheet instead of passing through
        // onViewClick.
        mBinding.clBottom.viewTrigger.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                toggleBottomSheet()
            }
        })
        // The binding must exist before these calls, and initBottomSheet must run first so the
        // behavior is assigned before any toggle.
        initBottomSheet()
        initRadarChartStyle()
        initRadarList()
        initRecommendList()
        initOpenShopList()
        addView(view)
    }

    /**
     * Adapts a lambda to OnItemClickListener2; the radar and recommend classes below have the same
     * shape and differ only in which grid they are attached to.
     */
    private class OpenShopItemClickListener(
        private val action: (BaseQuickAdapter<*, *>, View, Int) -> Unit
    ) : OnItemClickListener2 {
        override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            action(adapter, view, position)
        }
    }

    private class RadarItemClickListener(
        private val action: (BaseQuickAdapter<*, *>, View, Int) -> Unit
    ) : OnItemClickListener2 {
        override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            action(adapter, view, position)
        }
    }

    private class RecommendItemClickListener(
        private val action: (BaseQuickAdapter<*, *>, View, Int) -> Unit
    ) : OnItemClickListener2 {
        override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            action(adapter, view, position)
        }
    }

    /**
     * Truncates chart values for display, for example 7.9 becomes "7".
     */
    private class IntValueFormatter : ValueFormatter() {

        override fun getFormattedValue(value: Float): String {
            return value.toInt().toString()
        }

    }

    /**
     * Maps an axis index to the name of the item at that position in labels, which is built in the
     * same order as the chart entries. The modulo wraps the index, so with 5 labels the value 6.0
     * gives index 1. Any error, including a modulo by zero on an empty list, is reported and
     * yields an empty label.
     */
    private class RadarLabelFormatter(private val labels: List<BDIndustryAnalysisRadarData>) :
        ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return try {
                labels[value.toInt() % labels.size].name ?: ""
            } catch (e: Throwable) {
                val throwable = Throwable("getFormattedValue error", e)
                ErrorReporter.report(throwable)
                ""
            }
        }
    }

    private fun initBottomSheet() {
        // Binds to the sheet root that hosts the whole panel content.
        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.clBottom.root)
        mBinding.clBottom.llTop.setOnClickListener(this)
        // Posted so that the change runs after the view is laid out; the sheet height becomes the
        // screen height minus 200dp, for example 2400 - 600 = 1800 px at a density of 3. Failures
        // are ignored without a report.
        mBinding.root.post {
            // 适配不同屏幕高度
            try {
                val layoutParams =
                    mBinding.clBottom.root.layoutParams
                layoutParams.height = ScreenUtils.getScreenHeight() - dpToPx(200)
                mBinding.clBottom.root.layoutParams = layoutParams
            } catch (e: Throwable) {
            }
        }
    }

    private fun initOpenShopList() {
        // The spinner drawable is set once here and only shown or hidden later.
        mBinding.clBottom.circleImageView.setImageDrawable(mCircleProgressDrawable)
        mBinding.clBottom.rvOpenShop.adapter = mOpenShopAdapter
        mBinding.clBottom.rvOpenShop.layoutManager = LinearLayoutManager(context)
        // The open-shop list is vertical, and a row tap opens the input view for that shop.
        mOpenShopAdapter.setOnItemClickListener(OpenShopItemClickListener { _, _, position ->
            try {
                onOpenShopItemClick(position)
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("onRecommendShopListItemClick error", e))
            }
        })
        // Shown by the adapter when it has no shops.
        val emptyView = LayoutInflater.from(context)
            .inflate(LayoutIds.ugcm_layout_view_no_content, null)
        emptyView.findViewById<TextView>(ViewIds.tv_no_data_desc)
            .setText("可手动新增主力店")
        mOpenShopAdapter.setEmptyView(emptyView)
    }

    private fun initRadarChartStyle() {
        // Only styles the web lines and clears the description; data and axes are set in
        // updateRadarChart.
        mBinding.clBottom.radarChart.apply {
            setWebLineWidth(1f)
            description.setText("")
            setWebColor(Color.parseColor("#FFE3E0EE"))
            setWebLineWidthInner(1f)
            setWebColorInner(Color.parseColor("#FFE4E7ED"))
        }
    }

    private fun initRadarList() {
        mBinding.clBottom.rvRadar.adapter = mRadarSelectionAdapter
        // Five columns, the same as the span count passed to the spacing decoration.
        mBinding.clBottom.rvRadar.layoutManager = GridLayoutManager(context.applicationContext, 5)
        mBinding.clBottom.rvRadar.addItemDecoration(
            GridSpacingItemDecoration(5, dpToPx(6), false)
        )
        mRadarSelectionAdapter.setOnItemClickListener(RadarItemClickListener { _, _, position ->
            try {
                onRadarItemClick(position)
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("onRadarListItemClick error", e))
            }
        })
    }

    private fun initRecommendList() {
        mBinding.clBottom.rvRecommendShop.adapter = mRecommendShopMultiSelectionAdapter
        // Same grid layout as the radar list: five columns with 6dp spacing.
        mBinding.clBottom.rvRecommendShop.layoutManager = GridLayoutManager(context.applicationContext, 5)
        mBinding.clBottom.rvRecommendShop.addItemDecoration(
            GridSpacingItemDecoration(5, dpToPx(6), false)
        )
        mRecommendShopMultiSelectionAdapter.setOnItemClickListener(RecommendItemClickListener { _, _, position ->
            try {
                onRecommendItemClick(position)
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("onRecommendShopListItemClick error", e))
            }
        })
    }

    fun bindDataAsync(moduleData: BDIndustryAnalysisData) {
        // Posted so the binding runs on the UI thread after pending layout work, which makes the
        // call usable from outside the UI thread.
        post {
            bindData(moduleData)
        }
    }

    /**
     * Uses addData, so each call appends to the items already in the adapters. The radar frame is
     * shown and the chart drawn only when indusList is non-null, and the chart then reflects items
     * that arrive already checked. Errors are reported without their cause.
     */
    private fun bindData(moduleData: BDIndustryAnalysisData) {
        try {
            // Runs first so the map frames the stored bounds while the panel animates in.
            moveCameraToBounds()
            currentData = moduleData
            mBinding.clBottom.tvTitle.text = moduleData.menu?.title
            // Resets the panel scroll to the top for each bind.
            mBinding.clBottom.nsvView.scrollTo(0, 0)
            moduleData.indusList?.let {
                mRadarSelectionAdapter.addData(it)
                mBinding.clBottom.flRadar.isVisible = true
                updateRadarChart()
            }
            moduleData.recommendList?.let {
                mRecommendShopMultiSelectionAdapter.addData(it)
            }
            moduleData.shopList?.let {
                mOpenShopAdapter.addData(it)
            }
            showWithAnimate(mBinding.root, null)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("bindData error"))
        }
    }

    /**
     * Public entry that runs the same path as a header tap.
     */
    fun hide() {
        hideCurrentPage()
    }

    /**
     * Only acts while the panel is visible, and collapses the sheet only if it is not already
     * collapsed.
     */
    private fun collapseBottomSheet() {
        if (mBinding.root.isVisible) {
            bottomSheetBehavior.let {
                if (it.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                    it.setState(BottomSheetBehavior.STATE_COLLAPSED)
                }
            }
        }
    }

    /**
     * Collapsed switches to expanded; any other state switches to collapsed.
     */
    private fun toggleBottomSheet() {
        bottomSheetBehavior.let {
            if (it.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                it.setState(BottomSheetBehavior.STATE_EXPANDED)
            } else {
                it.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }
    }

    /**
     * Replays a header tap, which goes through onViewClick to hideCurrentPage, and always reports
     * the back press as handled.
     */
    override fun handleBackPress(): Boolean {
        mBinding.clBottom.llTop.performClick()
        return true
    }

    override fun pauseView() {
        super.pauseView()
        // Turns marker handling off while paused; see onMarkerClick.
        markerClickEnabled.set(false)
    }

    override fun resumeView() {
        super.resumeView()
        markerClickEnabled.set(true)
    }

    override fun onAttachedToWindow() {
        // mapView may be null, in which case the safe calls do nothing; a touch on the map
        // collapses the sheet, and marker taps route to onMarkerClick.
        super.onAttachedToWindow()
        try {
            mapView?.touchDownListener = {
                collapseBottomSheet()
            }
            mapView?.map?.setOnMarkerClickListener(this)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onAttachedToWindow error", e))
        }
    }

    override fun onDetachedFromWindow() {
        // Clears both listeners so the map no longer calls into this view after it is detached.
        super.onDetachedFromWindow()
        try {
            mapView?.touchDownListener = null
            mapView?.map?.setOnMarkerClickListener(null)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onDetachedFromWindow error", e))
        }
    }

    /**
     * Returns true while disabled, false for markers without a MarkerTag so that other handlers
     * can take them, and true after opening the input view for a MainShop marker whose non-null id
     * matches a shop in the list. Any other outcome, or an exception such as a failed cast of the
     * tag data, returns false.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        try {
            if (!markerClickEnabled.get()) {
                return true
            }
            val tag = marker.tag
            val markerTag = if (tag is DorleRioClaimedRenderer.Companion.MarkerTag) {
                tag
            } else {
                return false
            } // 跳过别的点
            if (markerTag.type == DorleRioClaimedRenderer.Companion.MarkerType.MainShop) { // 只有门店才能编辑
                val data = markerTag.data as ShopAreaItemData
                mOpenShopAdapter.data.forEach {
                    if (data.id != null && data.id == it.id) { // 匹配ID
                        showShopInputView(it)
                        return true
                    }
                }
            }
        } catch (e: Throwable) {
        }
        return false
    }

    /**
     * Shared by the submit and delete callbacks: it shows the spinner and asks the controller to
     * reload data for the current mapId.
     */
    private fun onOpenShopDataSubmitOrDeleteSuccess(data: ClaimedMapCommonInputModuleData) {
        try {
            mBinding.clBottom.circleImageView.isVisible = true
            mCircleProgressDrawable.start()
            mController.requestUpdateData(currentData?.mapId)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onOpenShopDataSubmitOrDeleteSuccess error", e))
        }
    }

    /**
     * Public refresh path. It notifies dataUpdateListener first, then stops the spinner. The shop
     * list is replaced in place only when data.shopList is non-null, and the radar and recommend
     * grids are left unchanged.
     */
    fun updateData(data: BDIndustryAnalysisData) {
        try {
            // 数据回调通知父组件
            dataUpdateListener?.invoke(data)
            mBinding.clBottom.circleImageView.isVisible = false
            mCircleProgressDrawable.stop()
            data.shopList?.let {
                mOpenShopAdapter.data.clear()
                mOpenShopAdapter.data.addAll(it)
                mOpenShopAdapter.notifyDataSetChanged()
                // 一直滑动到“主力店”的位置
                val scrollView = mBinding.clBottom
                // Scrolls so that the top of the open-shop section is at the top of the scroll
                // view.
                scrollView.nsvView.scrollTo(0, scrollView.clOpenShopTop.top)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onUpdateBDIndustryAnalysisDataSuccess error", e))
        }
    }

    /**
     * Dispatches by view id; a click from any other view does nothing.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            ViewIds.ll_top -> {
                hideCurrentPage()
            }

            ViewIds.tv_confirm -> {
                submitSelection()
            }

            ViewIds.ll_add_shop -> {
                showPickPointView()
            }
        }
    }

    /**
     * Hides the soft keyboard, animates the root out and drops any marker picked for a new shop.
     */
    private fun hideCurrentPage() {
        try {
            KeyboardUtils.hideSoftInput(this)
            hideWithAnimate(null, mBinding.root)
            selectedMarker?.remove()
            selectedMarker = null
        } catch (e: Throwable) {
            val throwable = Throwable("onHideCurrentPage error", e)
            ErrorReporter.report(throwable)
        }
    }

    /**
     * Refuses with a toast when no recommend item is checked. The radar checks are not examined
     * again here, because onRadarItemClick already keeps between 3 and 6 checked. Both full lists,
     * checked and unchecked, are passed as new lists that hold the same item objects.
     */
    private fun submitSelection() {
        val shopList = mRecommendShopMultiSelectionAdapter.data
        val selectedShopList = shopList.filter {
            it.isCheck == BDIndustryAnalysisRadarData.CheckStatus.Checked.status
        }
        if (selectedShopList.isEmpty()) {
            ToastUtils2.show("请选择商区适合开店的行业")
            return
        }
        mController.submitAnalysisFields(
            currentData?.mapId,
            currentData?.modelType,
            mRadarSelectionAdapter.data.toMutableList(),
            mRecommendShopMultiSelectionAdapter.data.toMutableList()
        )
    }

    private fun showPickPointView() {
        // Opens a point-picking overlay in the container; the picked marker is passed to
        // addShopFromMarker.
        val view = DorleRioClaimPickPointView(context, DorleRioClaimPickPointView.Companion.Type.Point)
        view.selectPointListener = {
            addShopFromMarker(it)
        }
        mBinding.container.addView(
            view,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        view.showPageDeferred(
            mBinding.content, title = "新增主力店"
        )
    }

    /**
     * listAreaSearchParams is given only for a shop added from a map point. In that case item.id
     * is null, so modelId is null too.
     */
    private fun showShopInputView(
        item: BDIndustryAnalysisShopData, listAreaSearchParams: List<CMKeyValueData>? = null
    ) {
        // Reframes the map before the input view opens, whether editing an existing shop or adding
        // one.
        moveCameraToBounds()
        val view = DorleRioClaimCommonInputView(context)
        // Delete and submit take the same refresh path; the passed data is not used in it.
        view.deleteSuccessListener = {
            onOpenShopDataSubmitOrDeleteSuccess(it)
        }
        view.submitSuccessListener = {
            onOpenShopDataSubmitOrDeleteSuccess(it)
        }
        // Closing the input view drops the picked marker, so a point that was never saved leaves
        // no marker behind.
        view.hideListener = {
            selectedMarker?.remove()
            selectedMarker = null
        }
        mBinding.container.addView(
            view,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // Builds the form from the shop: modelId comes from item.id, the editable items come from
        // item.fields, and listAreaSearchParams is passed through as transparent.
        view.bindDataLater(
            outAnimateView = mBinding.content,
            moduleData = ClaimedMapCommonInputModuleData(
                mapId = currentData?.mapId,
                modelType = currentData?.modelType,
                modelId = item.id,
                opItems = item.fields,
                menu = ClaimedMapMenuData(null, null, "编辑信息", null),
                transparent = listAreaSearchParams,
            )
        )
    }

    private fun moveCameraToBounds() {
        try {
            // Bounds are read from a tag stored on mapView; without that tag the camera does not
            // move.
            val bounds = mapView?.getTag(ViewIds.ugcm_tag_map_latlngbounds) as? LatLngBounds
            if (bounds != null) {
                // Uses 10dp padding on three sides and 410dp on the last side.
                mapView?.map?.animateCamera(
                    CameraUpdateFactory.newLatLngBoundsRect(
                        bounds, dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(410)
                    )
                )
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("moveCameraWhenEditMainShop error", e))
        }
    }

    /**
     * Toggles one radar item within 3 to 6 checked, for example with 6 checked a further check is
     * refused with a toast. Either change redraws the chart and keeps the recommend grid in step
     * by item name.
     */
    private fun onRadarItemClick(position: Int) {
        val adapter = mRadarSelectionAdapter
        val checkedCount = adapter.getCheckedCount()
        val data = adapter.getItem(position)
        if (data.isCheck != BDIndustryAnalysisRadarData.CheckStatus.Checked.status) {
            // 点击选中
            if (checkedCount >= radarMaxCount) {
                ToastUtils2.show("至多选择${radarMaxCount}个")
                return
            }
            data.isCheck = BDIndustryAnalysisRadarData.CheckStatus.Checked.status
            mRadarSelectionAdapter.notifyItemChanged(position)
            updateRadarChart()
            // The return leaves onRadarItemClick, so no copy is added when the recommend grid
            // already holds an item with this name.
            mRecommendShopMultiSelectionAdapter.data.forEach {
                if (it.name == data.name) {
                    return
                }
            }
            // A fresh unchecked copy, so that checking it in the recommend grid leaves the radar
            // item unchanged.
            val temp = BDIndustryAnalysisRadarData(
                cnt = data.cnt,
                isCheck = BDIndustryAnalysisRadarData.CheckStatus.NotCheck.status,
                name = data.name,
                rimCnt = data.rimCnt,
                sortKey = data.sortKey
            )
            mRecommendShopMultiSelectionAdapter.addData(temp)
        } else {
            // 点击取消选中
            if (checkedCount <= radarMinCount) {
                ToastUtils2.show("至少选择${radarMinCount}个")
                return
            }
            data.isCheck = BDIndustryAnalysisRadarData.CheckStatus.NotCheck.status
            mRadarSelectionAdapter.notifyItemChanged(position)
            updateRadarChart()
            // Removes the first recommend item with the same name, whatever its check state, then
            // returns.
            mRecommendShopMultiSelectionAdapter.data.forEachIndexed { index, bdIndustryAnalysisRadarData ->
                if (bdIndustryAnalysisRadarData.name == data.name) {
                    mRecommendShopMultiSelectionAdapter.removeAt(index)
                    return
                }
            }
        }
    }

    private fun onOpenShopItemClick(position: Int) {
        showShopInputView(mOpenShopAdapter.getItem(position))
    }

    /**
     * Same toggle rule as the radar grid but within 1 to 3 checked; for example, unchecking the
     * only checked item is refused. There is no chart or cross-list effect here.
     */
    private fun onRecommendItemClick(position: Int) {
        val adapter = mRecommendShopMultiSelectionAdapter
        val checkedCount = adapter.getCheckedCount()
        val data = adapter.getItem(position)
        if (data.isCheck != BDIndustryAnalysisRadarData.CheckStatus.Checked.status) {
            // 点击选中
            if (checkedCount >= recommendMaxCount) {
                ToastUtils2.show("至多选择${recommendMaxCount}个")
                return
            }
            data.isCheck = BDIndustryAnalysisRadarData.CheckStatus.Checked.status
            mRecommendShopMultiSelectionAdapter.notifyItemChanged(position)
        } else {
            // 点击取消选中
            if (checkedCount <= recommendMinCount) {
                ToastUtils2.show("至少选择${recommendMinCount}个")
                return
            }
            data.isCheck = BDIndustryAnalysisRadarData.CheckStatus.NotCheck.status
            mRecommendShopMultiSelectionAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Builds one entry per checked radar item for both series, in the same order, so the entry
     * index matches the label index in RadarLabelFormatter. With no checked items it returns early
     * and leaves the chart as it was.
     */
    private fun updateRadarChart() {
        try {
            val cnts = ArrayList<RadarEntry>()
            val rimCnts = ArrayList<RadarEntry>()
            val selectedData = mRadarSelectionAdapter.getCheckedItems()
            if (selectedData.isEmpty()) {
                return
            }
            if (!mBinding.clBottom.radarChart.isVisible) {
                mBinding.clBottom.radarChart.isVisible = true
            }
            // Peak over both series, null counts taken as 0, e.g. cnt [3, 8] and rimCnt [5, 2]
            // give 8. It is later passed to yAxis.setAxisMaximum.
            var max = 0f
            selectedData.forEach {
                val cnt = it.cnt?.toFloat() ?: 0f
                val rimCnt = it.rimCnt?.toFloat() ?: 0f
                cnts.add(RadarEntry(cnt))
                rimCnts.add(RadarEntry(rimCnt))
                max = max.coerceAtLeast(max(cnt, rimCnt))
            }
            // Series for the current area's cnt values, filled with a gradient.
            val currentSet = RadarDataSet(
                cnts, "当前片区"
            )
            currentSet.apply {
                setColor(Color.parseColor("#FF009DD9"))
                setFillDrawable(
                    DrawableCreator.Builder().setGradientAngle(
                        90
                    ).setGradientColor(
                        Color.parseColor("#66009DD9"), Color.parseColor("#33009DD9")
                    ).build()
                )
                setDrawFilled(true)
                setLineWidth(2f)
                setDrawHighlightCircleEnabled(true)
                setDrawHighlightIndicators(false)
            }
            // Series for the surrounding areas' rimCnt values, drawn with fill alpha 180 over the
            // current series.
            val rimSet = RadarDataSet(
                rimCnts, "周边片区"
            )
            rimSet.apply {
                setColor(Color.parseColor("#FF0FCF9B"))
                setFillDrawable(
                    DrawableCreator.Builder().setGradientAngle(
                        90
                    ).setGradientColor(
                        Color.parseColor("#660FCF9B"), Color.parseColor("#330FCF9B")
                    ).build()
                )
                setDrawFilled(true)
                setFillAlpha(180)
                setLineWidth(2f)
                setDrawHighlightCircleEnabled(true)
                setDrawHighlightIndicators(false)
            }
            val sets = ArrayList<RadarDataSet>()
            sets.add(currentSet)
            sets.add(rimSet)
            val data = RadarData(sets)
            data.setValueTextSize(10f)
            data.setDrawValues(true)
            data.setValueFormatter(IntValueFormatter())
            data.setValueTextColor(Color.parseColor("#FF676C84"))
            // Sets the data, invalidates and then animates both axes over 400ms.
            mBinding.clBottom.radarChart.setData(data)
            mBinding.clBottom.radarChart.invalidate()
            mBinding.clBottom.radarChart.animateXY(400, 400, Easing.EaseInOutQuad)
            val xAxis: XAxis = mBinding.clBottom.radarChart.xAxis
            xAxis.setTextSize(10f)
            xAxis.setYOffset(0f)
            xAxis.setXOffset(0f)
            // Receives the same selectedData list that produced the entries, so the labels line up
            // with the chart points.
            xAxis.setValueFormatter(RadarLabelFormatter(selectedData))
            xAxis.setTextColor(Color.parseColor("#FF676C84"))
            val yAxis: YAxis = mBinding.clBottom.radarChart.yAxis
            // The label count follows the number of selected items, but the labels are hidden by
            // the next lines.
            yAxis.setLabelCount(selectedData.size, false)
            yAxis.setTextSize(9f)
            yAxis.setAxisMinimum(0f)
            yAxis.setDrawLabels(false)
            // The minimum is 0, so the largest value reaches the outer web; when every count is 0,
            // the minimum and maximum are equal.
            yAxis.setAxisMaximum(max)
            val legend = mBinding.clBottom.radarChart.legend
            legend.setEnabled(false)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("updateRadarView error", e))
        }
    }

    /**
     * 根据地图上的选点，ui侧增加【手动新增的主力店】
     */
    private fun addShopFromMarker(marker: Marker) {
        try {
            // Each template field from currentData is copied with copy(), so edits in the input
            // view do not write into currentData.fields.
            val fields = ArrayList<ModuleInputItemData>()
            currentData?.fields?.forEach {
                fields.add(it.copy())
            }
            // Kept so the marker can be removed when the input view or the page hides.
            selectedMarker = marker
            // The fence value is "longitude,latitude", for example 116.4 and 39.9 give
            // "116.4,39.9"; if the marker position is null, the value is null.
            val keyValueData = CMKeyValueData(
                key = "fence",
                value = marker.position?.let {
                    "${it.longitude},${it.latitude}"
                },
            )
            // Every leading argument is null, the shop id among them, so the form opens with a
            // null modelId and only the copied fields.
            showShopInputView(
                item = BDIndustryAnalysisShopData(
                    null, null, null, null, null, null, null, fields = fields,
                ),
                listAreaSearchParams = listOf(keyValueData)
            )
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("addShop error", e))
        }
    }
}
