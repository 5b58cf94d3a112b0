/*
 * Backs a map-based data query screen: each request method launches a coroutine in viewModelScope,
 * calls an HttpUtils.appService endpoint through RetrofitUtil.requestForBaseResponse and posts the
 * wrapped result to a LiveData field for the UI to observe. The only state shared between calls is
 * mapJob, which lets a new map-detail request supersede an older one. Marker helpers turn a remote
 * icon URL into a View for the map to draw. The isochrone flow runs in steps: checkIsochronal
 * posts an IsochroneData, and that data is passed to getIsochroneDialog, which builds either a
 * trip-time picker or an SVIP card, with click listener classes closing the dialog.
 */
package com.rendazo.sscm.ui.querydata

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.BrandIds
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.R
import com.rendazo.sscm.data.IsochroneData
import com.rendazo.sscm.data.QDBottomContentData
import com.rendazo.sscm.data.TripTimeData
import com.rendazo.sscm.data.TripTimeData.TripType
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.messageservice.NetEaseQiyu
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.ui.adapter.query_data.QDTripTypeAdapter
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.VisibleRegion
import app.binding.BottomSheetBinding
import app.binding.ImageTextCardBinding
import app.common.ui.DialogHelper
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.ext.postLinkEvent
import imageloader.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.OnItemClickListener2
import listeners.ViewClickListener
import org.json.JSONObject
import ralreno.SpacingItemDecoration

open class QDV2StateViewModel : QueryDataSurroundingViewModel() {

    private var mapJob: Job? = null

    /**
     * 获取顶部地图数据
     */
    val topMapResult = MutableLiveData<Result2.Success<*>>()

    /**
     * Fire-and-forget: the result reaches the UI only through topMapResult, and overlapping calls
     * are not cancelled, so responses post in the order they complete.
     */
    fun getTopMapData() {
        viewModelScope.launch {
            topMapResult.postValue(RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.bizMap()
            })
        }
    }

    /**
     * 获取底部内容
     */
    val bottomContentResult = MutableLiveData<Result2.Success<QDBottomContentData>>()

    fun getBottomContentData() {
        viewModelScope.launch {
            bottomContentResult.postValue(RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.queryDataV2()
            })
        }
    }
    /**
     * 获取地图数据
     */
    val mapDetailData = MutableLiveData<Result2.Success<*>>()

    /**
     * Encodes a corner as {"lat": ..., "lng": ...} for the map-detail request body.
     */
    private fun latLngToJson(latLng: LatLng): JSONObject {
        return JSONObject().apply {
            put("lat", latLng.latitude)
            put("lng", latLng.longitude)
        }
    }

    /**
     * 加载地图数据
     * @param mapId - 地图id，可为空
     * @param visibleRegion - 地图边界值
     * @param level - 地图缩放级别
     */
    fun getMapDetail(mapId: String?, visibleRegion: VisibleRegion?, level: Float) {
        // 取消正在进行的请求
        runCatching {
            // Cancelling the previous job means rapid pans or zooms only publish the response for
            // the latest viewport.
            mapJob?.cancel()
        }
        // Params are built before launch, so the coroutine captures a fixed snapshot of this
        // call's region and level.
        val params = JSONObject()
        if (mapId != null) {
            params.put("mapId", mapId)
        }
        params.put("level", level)
        // With a null region, only mapId (if any) and level are sent; far corners map to "up" and
        // near corners to "low".
        visibleRegion?.run {
            params.put("upLeft", latLngToJson(farLeft))
            params.put("upRight", latLngToJson(farRight))
            params.put("lowLeft", latLngToJson(nearLeft))
            params.put("lowRight", latLngToJson(nearRight))
        }
        mapJob = viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getMapDetail(params.toString())
            }
            // Cancellation is cooperative, so a superseded request may still return; this check
            // stops its stale result from overwriting a newer one.
            if (isActive) {
                mapDetailData.postValue(result)
            }
        }
    }

    /**
     * Null coordinates fall back to 0.0, so a missing lat or lng places the marker at 0,0. Returns
     * null when no top activity is available to build the view.
     */
    suspend fun addMarker(map: TencentMap, lng: Double?, lat: Double?, url: String?): Marker? {
        val markerView = getMarkerView(false, url) ?: return null
        val markerOp = MarkerOptions(LatLng(lat ?: 0.0, lng ?: 0.0))
            .anchor(0.5f, 0.5f)
            .zIndex(3.0f)
            .icon(BitmapDescriptorFactory.fromView(markerView))
        return map.addMarker(markerOp)
    }

    suspend fun getMarkerView(selected: Boolean, url: String?): View? {
        // Uses the current top activity as the context, so this returns null when no activity is
        // showing.
        val context = com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: return null
        val view = ImageView(context)
        val rootView = FrameLayout(context)
        val width: Int
        val height: Int
        // Selected markers are sized from 17x19 scaled by 3 (dpToPx(51) by dpToPx(57)); unselected
        // ones from 10x11 scaled by 3 (dpToPx(30) by dpToPx(33)).
        if (selected) {
            width = dpToPx(17 * 3)
            height = dpToPx(19 * 3)
        } else {
            width = dpToPx(10 * 3)
            height = dpToPx(11 * 3)
        }
        if (url.isNullOrEmpty()) {
            return view
        }
        try {
            // submit().get() blocks the calling thread until Glide has decoded the bitmap.
            val target = Glide.with(context).asBitmap().load(url).submit()
            val bitmap = try {
                // The bitmap is copied before the target is cleared, because clearing can hand the
                // original back to Glide's pool for reuse.
                target.get().let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) }
            } finally {
                Glide.with(context).clear(target)
            }
            // The view hierarchy is changed on the main thread because the caller may be running
            // on another dispatcher.
            withContext(Dispatchers.Main) {
                view.setImageBitmap(bitmap)
                rootView.addView(view, FrameLayout.LayoutParams(width, height))
            }
        } catch (e: Throwable) {
            // Load failures are reported rather than thrown; the frame is still returned, without
            // the image child.
            ErrorReporter.report(Throwable("getMarkerView error with icon=$url, selected=$selected", e))
        }

        return rootView
    }

    fun getUsedUpLink(data: QDBottomContentData?): LinkData? {
        data ?: return null
        return data.usedUpLink
    }

    // 导出数据的链接
    fun getExportDataLink(data: QDBottomContentData?): LinkData? {
        data ?: return null
        // Picks the first report-area menu entry whose goodsId matches the export-data brand id; a
        // missing area, menu or match yields null.
        val exportData = data.reportArea?.menu?.firstOrNull {
            it.goodsId == BrandIds.ExportData.id
        }
        return exportData?.link
    }

    /**
     * 删除自定义地图
     */
    val deleteResult = MutableLiveData<Result2.Success<Any?>>()

    fun deleteCustomMap(id: String) {
        viewModelScope.launch {
            deleteResult.postValue(RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.deleteMap(id)
            })
        }
    }

    /**
     * 等时圈描边颜色/填充颜色
     */
    private val timeCycleStrokeColorMap: HashMap<Int, String> by lazy {
        // Opaque outline colours per trip type; the fill map below uses the same RGB values with
        // alpha 0x33 for a translucent interior.
        hashMapOf(
            TripType.FiveMinutes.type to "#FF39DDFF",
            TripType.TenMinutes.type to "#FF5088FF",
            TripType.FifteenMinutes.type to "#FFC160FF"
        )
    }
    private val timeCycleSolidColorMap: HashMap<Int, String> by lazy {
        hashMapOf(
            TripType.FiveMinutes.type to "#3339DDFF",
            TripType.TenMinutes.type to "#335088FF",
            TripType.FifteenMinutes.type to "#33C160FF"
        )
    }

    /**
     * 校验是否可查询等时圈
     */
    val checkResult = MutableLiveData<Result2.Success<IsochroneData>>()

    /**
     * dialogMode is not sent to the server; it is written onto the returned data so observers of
     * checkResult know how to present it.
     */
    fun checkIsochronal(from: Int, dialogMode: Boolean = false) {
        viewModelScope.launch {
            val param = JSONObject().apply {
                put("from", from)
            }
            checkResult.postValue(RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.checkIsochronal(param.toString())
            }.also {
                // Only set when the response has data, so a failed check carries no mode.
                it.data?.dialogMode = dialogMode
            })
        }
    }

    /**
     * 构建等时圈弹窗（可生成时为出行方式选择弹窗，否则为开通SVIP弹窗）
     */

    fun getIsochroneDialog(
        activity: Activity?,
        data: IsochroneData?,
        bizName: String?,
        selectedType: Int?,
        onTripTypeSelected: ((type: Int) -> Unit)?
    ): Dialog? {
        data ?: return null
        activity ?: return null
        return try {
            // allow must be exactly true; both false and null lead to the SVIP upsell card.
            if (data.allow == true) {
                getIsochroneVipDialog(
                    activity, data, bizName, selectedType, onTripTypeSelected
                )
            } else {
                buildSvipDialog(activity, data)
            }
        } catch (e: Throwable) {
            // Any failure while inflating or binding is reported and turned into a null dialog, so
            // callers must handle null.
            ErrorReporter.report(Throwable("getIsochroneDialog error", e))
            null
        }
    }

    private fun getIsochroneVipDialog(
        activity: Activity,
        data: IsochroneData,
        bizName: String?,
        selectedType: Int?,
        onTripTypeSelected: ((type: Int) -> Unit)?
    ): Dialog {
        val binding = BottomSheetBinding.inflate(LayoutInflater.from(activity))
        ImageLoader.loadImageWithRadius(binding.imageFirst, data.bgImage)
        binding.includedLayout.icon.setImageResource(R.drawable.icon_ssb_bubble)
        binding.textFirst.text = bizName
        binding.textThird.text = data.count.toString()
        // Order matters: list positions 0, 1 and 2 match the defaultSelected indices computed
        // below.
        val typeList = listOf(
            TripTimeData("5min", TripType.FiveMinutes.type),
            TripTimeData("10min", TripType.TenMinutes.type),
            TripTimeData("15min", TripType.FifteenMinutes.type)
        )
        var defaultSelected = 0
        // Example: selectedType of TenMinutes selects position 1; null, FiveMinutes or any other
        // value keeps position 0.
        when (selectedType) {
            TripType.TenMinutes.type -> defaultSelected = 1
            TripType.FifteenMinutes.type -> defaultSelected = 2
        }
        val adapter = QDTripTypeAdapter()
        binding.recyclerView.hasFixedSize()
        binding.includedLayout.label.text = "步行"
        binding.recyclerView.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false))
        binding.recyclerView.setAdapter(adapter)
        adapter.setList(typeList)
        if (defaultSelected < typeList.size) {
            adapter.selectPosition(defaultSelected)
        } else {
            adapter.selectPosition(0)
        }
        // A tap only moves the highlighted item; the choice is read later by ConfirmClickListener.
        adapter.setOnItemClickListener(ItemClickListener { clickedAdapter, _, position ->
            (clickedAdapter as QDTripTypeAdapter).selectPosition(position)
        })
        val itemDecoration = SpacingItemDecoration(0, 0, dpToPx(10 * 3), 0, 0, 0, false)
        binding.recyclerView.addItemDecoration(itemDecoration)
        // measure(0, 0) is an UNSPECIFIED spec, so measuredHeight is the content's natural height,
        // which then sets the dialog's height.
        binding.root.measure(0, 0)
        val width = dpToPx(95 * 3)
        val dialog = DialogHelper.createCustomDialog(activity, binding.root, width, binding.root.measuredHeight)
        binding.closeImage.setOnClickListener(CancelClickListener(dialog))
        // A null or zero count switches the confirm button to contacting customer service instead
        // of generating.
        val isContactService = (data.count ?: 0) == 0
        binding.confirmButton.text = if (isContactService) "联系客服" else "确认生成"
        binding.confirmButton.setOnClickListener(
            ConfirmClickListener(isContactService, activity, adapter, onTripTypeSelected, dialog)
        )
        return dialog
    }

    private fun buildSvipDialog(context: Context, data: IsochroneData): Dialog {
        val binding = ImageTextCardBinding.inflate(LayoutInflater.from(context))
        ImageLoader.loadImageWithRadius(binding.iconView, data.bgImage)
        ImageLoader.loadImageWithRadius(binding.imageView, data.centerImage)
        binding.subTitleView.text = "${data.monthCount}次/月"
        // Measured the same way as the trip-type sheet so the card's height fits its content.
        binding.root.measure(0, 0)
        val width = dpToPx(95 * 3)
        val dialog = DialogHelper.createCustomDialog(context, binding.root, width, binding.root.measuredHeight)
        binding.closeView.setOnClickListener { dialog.dismiss() }
        // Tapping the card body, not just a button, follows the SVIP link.
        binding.contentLayout.setOnClickListener(SvipClickListener(data, dialog))
        return dialog
    }

    /**
     * Adapts a lambda to the OnItemClickListener2 interface expected by the adapter.
     */
    class ItemClickListener(private val onClick: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit): OnItemClickListener2 {
        override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            onClick.invoke(adapter, view, position)
        }
    }

    /**
     * Holds the dialog and adapter so the choice is read at click time, not when the dialog is
     * built.
     */
    class ConfirmClickListener(
        private val isContactService: Boolean,
        private val activity: Activity,
        private val adapter: QDTripTypeAdapter,
        private val onTripTypeSelected: ((type: Int) -> Unit)?,
        private val dialog: Dialog,
    ): ViewClickListener {
        override fun onViewClick(v: View) {
            if (isContactService) {
                NetEaseQiyu.openService(activity)
            } else {
                val selectedTripTime = adapter.getSelectedItem()
                // If nothing is selected, the callback receives the five-minute type.
                val tripType = selectedTripTime?.value ?: TripType.FiveMinutes.type
                onTripTypeSelected?.invoke(tripType)
            }
            // Dismissed in both branches, after the service screen is opened or the callback has
            // run.
            dialog.dismiss()
        }
    }

    class CancelClickListener(
        private val dialog: Dialog
    ): ViewClickListener {
        override fun onViewClick(v: View) {
            // cancel() rather than dismiss() also fires any cancel listener set on the dialog, so
            // closing with the X counts as a cancellation.
            dialog.cancel()
        }

    }

    class SvipClickListener(
        private val data: IsochroneData,
        private val dialog: Dialog
    ): ViewClickListener {
        override fun onViewClick(v: View) {
            // With no svipLink, the tap just closes the card.
            data.svipLink?.run { postLinkEvent(this) }
            dialog.dismiss()
        }

    }

    /**
     * 获取等时圈数据
     */

    val isochroneInfoData = MutableLiveData<Result2.Success<*>>()

    /**
     * params is an already-serialized request body and is passed through unchanged.
     */
    fun getIsochroneInfo(params: String) {
        viewModelScope.launch {
            isochroneInfoData.postValue(RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getIsochroneInfo(params)
            })
        }
    }

}
