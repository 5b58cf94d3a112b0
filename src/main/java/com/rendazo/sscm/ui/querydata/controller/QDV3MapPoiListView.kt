/*
 * Shows a bottom-sheet list of point-of-interest cards for a map zone, either a circle around a
 * center point or a list of fences. Callers go through postCircleZone or postFenceZone, which
 * store the zone in fields, set the header title and fetch cards through requestCardData. The
 * response fills the sheet title, a link button and the adapter's list. Item taps either post the
 * card's link or hand the card to itemClickCallback. The sheet's peek height and full height are
 * set when the view is built.
 */
package com.rendazo.sscm.ui.querydata.controller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PoiInfoCardData
import com.rendazo.sscm.data.QDV3MapPoiData
import com.rendazo.sscm.data.QDV3MapZoneData
import com.rendazo.sscm.data.TripTimeData
import com.rendazo.sscm.data.radiusKMToM
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.ui.querydata.adapter.MapPoiInfoCardListAdapter
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.rendazo.sscm.databinding.QdV3PoiListBinding
import databinding.EmptyViewBinding
import app.ext.dpToPx
import app.ext.postLinkEvent
import kotlinx.coroutines.launch
import listener.OnItemChildClickListener2
import listener.OnItemClickListener2
import listener.ViewClickListener
import org.json.JSONArray
import org.json.JSONObject
import ralreno.SpacingItemDecoration
import com.rendazo.android.common.utils.ScreenUtils

class QDV3MapPoiListView(context: Context) : QDV3BaseDrawerLayout(context) {
    /**
     * Bound to the inflated layout in init; every view lookup in this class goes through it.
     */
    private var binding: QdV3PoiListBinding
    /**
     * Assigned in initBottomView during init, so collapseBottomSheet and the state callback can
     * rely on it once construction ends.
     */
    lateinit var behavior: BottomSheetBehavior<View>
    /**
     * Set by showCircleZone and showFenceZone. It is sent as the request's "type", joined into
     * click-event ids, and compared with BRAND_SHOP to choose how an item tap is handled.
     */
    var currentCardType: Int? = null
    /**
     * This field and the four below hold the last zone shown. requestCardData reads them, so they
     * must be written before it is called.
     */
    private var fenceList: List<String>? = null
    private var isochroneType: Int? = null
    private var radiusInKm: Double? = null
    private var centerLatLng: LatLng? = null
    private var poiName: String? = null
    private var page = 1
    private var pageSize = 50
    /**
     * Lazy, so the screen height is read on first use. For example, a 2000 px screen gives a peek
     * height of 1060 px.
     */
    private val mBottomSheetPeekHeight by lazy {
        (ScreenUtils.getScreenHeight(context) * 0.53f).toInt()
    }
    /**
     * Receives taps on non-brand-shop cards. It is cleared in onDetachedFromWindow, so owners must
     * set it again after the view is re-attached.
     */
    var itemClickCallback: ((data: PoiInfoCardData) -> Unit)? = null
    private val mapPoiInfoListAdapter by lazy {
        MapPoiInfoCardListAdapter()
    }
    /**
     * Kept so the posted sizing block can check whether the host is MainActivity.
     */
    private val viewContext = context

    /**
     * Does nothing while the coordinator layout is hidden or the sheet is already collapsed.
     */
    private fun collapseBottomSheet() {
        if (binding.coordinatorLayout.visibility == View.VISIBLE &&
            behavior.state != BottomSheetBehavior.STATE_COLLAPSED
        ) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Binds the layout, wires the back button to outCallback and configures the sheet before the
     * root view is added to this layout.
     */
    init {
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.detail_activity, null
        )
        binding = QdV3PoiListBinding.bind(rootView)
        binding.backImage.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                outCallback?.invoke()
            }
        })
        intoCallback?.invoke()
        initBottomView()
        addView(rootView)
    }

    private fun initBottomView() {
        // The sheet behavior is attached to the included title bar root, so that view must sit
        // inside a CoordinatorLayout with a bottom-sheet behavior.
        behavior = BottomSheetBehavior.from(binding.includedTitleBar.root)
        behavior.setPeekHeight(mBottomSheetPeekHeight)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The arrow points up when expanded and resets when collapsed. Other states such
                // as dragging leave its rotation unchanged.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.includedTitleBar.ivArrow.rotation = 180f
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.includedTitleBar.ivArrow.rotation = 0f
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        // Posted so it runs after the first layout pass, when binding.container.bottom has a
        // measured value. The sheet height is com.blankj.utilcode.util.ScreenUtils.getScreenHeight() minus container.bottom minus extraHeight.
        // For example, 2000 - 300 - 0 gives 1700 px outside MainActivity. Any exception here is
        // swallowed and the height is left unchanged.
        binding.root.post {
            try {
                val layoutParams = binding.includedTitleBar.root.layoutParams
                val extraHeight = if (viewContext is MainActivity) {
                    // Inside MainActivity, a further 69 dp (60 + 9) is subtracted from the sheet
                    // height.
                    60.dpToPx() + 9.dpToPx()
                } else {
                    0
                }
                layoutParams.height =
                    com.blankj.utilcode.util.ScreenUtils.getScreenHeight() - binding.container.bottom - extraHeight
                binding.includedTitleBar.root.layoutParams = layoutParams
            } catch (e: Throwable) {
            }
        }

        binding.includedTitleBar.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(SpacingItemDecoration(bottom = 10.dpToPx()))
            adapter = mapPoiInfoListAdapter
        }
        mapPoiInfoListAdapter.apply {
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.setOnLoadMoreListener {
                onLoadMore()
            }
            // Only tvLink is registered, so the child-click listener fires just for that view.
            addChildClickViewIds(R.id.tvLink)
            setOnItemChildClickListener(OnItemChildClickListener2 { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                val data = adapter.getItem(position) as PoiInfoCardData
                // The second argument joins the card type and the item code, for example "3-A1". A
                // null card type gives "null-A1".
                ClickEventManager.upload(
                    "10548",
                    "${currentCardType}-${data.code}",
                    "5480800",
                    "5480802"
                )
                onCardChildClick(data, view)
            })
            setOnItemClickListener(OnItemClickListener2 { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                val data = adapter.getItem(position) as PoiInfoCardData
                ClickEventManager.upload(
                    "10548",
                    "${currentCardType}-${data.code}",
                    "5480800",
                    "5480801"
                )
                // The sheet collapses before the link event or callback runs.
                collapseBottomSheet()
                // For brand-shop cards the tap opens the card's link, and nothing happens if the
                // link is null. Every other card type is passed to itemClickCallback.
                if (currentCardType == QDV3MapPoiData.PoiType.BRAND_SHOP.type) {
                    data.link?.let {
                        postLinkEvent(it)
                    }
                } else {
                    itemClickCallback?.invoke(data)
                }
            })
            setEmptyView(EmptyViewBinding.inflate(LayoutInflater.from(this@QDV3MapPoiListView.context)).root)
        }
    }

    /**
     * Posts the link for card types 2, 3, 4 and 5 when tvLink was tapped. Any other type, or a
     * null link, does nothing.
     */
    private fun onCardChildClick(item: PoiInfoCardData, view: View) {
        if (item.type == 3 && view.id == R.id.tvLink) {
            item.link?.let {
                postLinkEvent(it)
            }
        }
        if (item.type == 2 && view.id == R.id.tvLink) {
            item.link?.let {
                postLinkEvent(it)
            }
        }
        if (item.type == 5 && view.id == R.id.tvLink) {
            item.link?.let {
                postLinkEvent(it)
            }
        }
        if (item.type == 4 && view.id == R.id.tvLink) {
            item.link?.let {
                postLinkEvent(it)
            }
        }
    }

    private fun onLoadMore() {
    }

    // type 1: circle around the center point, type 0: fence list
    private fun requestCardData(type: Int) {
        // Type 1 sends the center coordinates and the radius converted from km to m. Type 0 sends
        // the fence ids as a JSON array. Any other value sends only "type".
        val params = JSONObject()
        when (type) {
            1 -> {
                params.put("latitude", centerLatLng?.latitude)
                params.put("longitude", centerLatLng?.longitude)
                params.put("radius", radiusInKm.radiusKMToM())
            }
            0 -> {
                val arr = JSONArray()
                fenceList?.forEach {
                    arr.put(it)
                }
                params.put("fenceList", arr)
            }
        }
        params.put("type", currentCardType)
        (context as ComponentActivity).lifecycleScope.launch {
            val response = RetrofitUtil.requestForBaseResponse {
                val body = params.toString()
                HttpUtils.instance.getAppService().queryPoiInfoCardData(body)
            }
            // When checkLoginExpired returns false, the response is dropped and the UI is left as
            // it was.
            if (!AppHelper.checkLoginExpired(response, context)) {
                return@launch
            }
            // Code 0 is success. The title, the link button and the list are all replaced from
            // this response.
            if (response.code == 0) {
                binding.includedTitleBar.tvTitle.text = response.data?.title
                //跳转链接
                binding.includedTitleBar.rightBtn.text = response.data?.linkText
                // The listener captures this response, so each successful request rebinds the
                // button to the newest link.
                binding.includedTitleBar.rightBtn.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        response.data?.link?.let {
                            postLinkEvent(it)
                        }
                    }
                })
                // setList replaces the whole list. loadMoreEnd then marks it complete, so one
                // request yields every card shown.
                mapPoiInfoListAdapter.setList(response.data?.itemList)
                mapPoiInfoListAdapter.loadMoreModule.loadMoreEnd()
            } else {
                ToastUtils2.showToast(response.msg)
            }
        }
    }

    private fun buildTitle(
        poiName: String,
        cardType: Int,
        zoneType: Int,
        isochroneType: Int? = null
    ): String {
        // Unknown card types fall back to the generic label.
        val cardTypeText = when (cardType) {
            2 -> "社区查询"
            3 -> "品牌查询"
            4 -> "商场查询"
            5 -> "商铺查询"
            else -> "查询"
        }
        // Fence titles use the POI name and card label. Isochrone titles add the walking-time
        // text. Any other zone type adds the radius in metres.
        return when (zoneType) {
            QDV3MapZoneData.ZoneType.FENCE.type -> {
                "${poiName}附近商区${cardTypeText}"
            }
            QDV3MapZoneData.ZoneType.ISOCHRONE.type -> {
                "${poiName}周边${formatTripTime(isochroneType)}${cardTypeText}"
            }
            else -> {
                "${poiName}周边${radiusInKm.radiusKMToM()}m范围${cardTypeText}"
            }
        }
    }

    /**
     * A null or unrecognised type falls back to the 5-minute label.
     */
    fun formatTripTime(type: Int?): String {
        val tripTimeText = when (type) {
            TripTimeData.TripType.TenMinutes.type -> "10min"
            TripTimeData.TripType.FifteenMinutes.type -> "15min"
            else -> "5min"
        }
        return tripTimeText + "步行圈"
    }

    fun postCircleZone(
        poiName: String,
        latLang: LatLng,
        cardType: Int,
        radiusInKm: Double?
    ) {
        // Posted to the view's message queue, so the content is filled and the show animation
        // starts after any pending layout.
        post {
            showCircleZone(poiName, latLang, cardType, radiusInKm)
            showAnimate(this, null)
        }
    }

    fun postFenceZone(poiName: String, fenceList: List<String>, cardType: Int, isochroneType: Int? = null) {
        post {
            showFenceZone(poiName, fenceList, cardType, isochroneType)
            showAnimate(this, null)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the reference to the owner's callback so a detached view does not keep it alive.
        itemClickCallback = null
    }

    fun showCircleZone(
        poiName: String,
        latLang: LatLng,
        cardType: Int,
        radiusInKm: Double?
    ) {
        // These fields must be set before buildTitle and requestCardData, because both read them.
        this.radiusInKm = radiusInKm
        this.centerLatLng = latLang
        this.currentCardType = cardType
        this.poiName = poiName
        binding.titleText.text = buildTitle(
            poiName,
            cardType,
            QDV3MapZoneData.ZoneType.CIRCLE.type,
        )
        requestCardData(1)
    }

    fun showFenceZone(
        poiName: String,
        fenceList: List<String>,
        cardType: Int,
        isochroneType: Int? = null
    ) {
        currentCardType = cardType
        this.fenceList = fenceList
        this.isochroneType = isochroneType
        this.poiName = poiName
        // A non-null isochroneType picks the walking-circle title. Otherwise the plain fence title
        // is used. Both cases send the fence list in the request.
        if (isochroneType != null) {
            binding.titleText.text = buildTitle(
                poiName,
                cardType,
                QDV3MapZoneData.ZoneType.ISOCHRONE.type,
                isochroneType
            )
        } else {
            binding.titleText.text = buildTitle(
                poiName,
                cardType,
                QDV3MapZoneData.ZoneType.FENCE.type,
            )
        }
        requestCardData(0)
    }

    /**
     * Calling this always starts the hide animation and reports true.
     */
    override fun isDrawerOpen(): Boolean {
        hideWithAnimate(null, this)
        return true
    }
}
