package com.rendazo.sscm.ui.querydata

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import app.common.ui.AnimationHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.IsochroneData
import com.rendazo.sscm.data.PointData
import com.rendazo.sscm.data.QDLegendData
import com.rendazo.sscm.data.QDLegendItemData
import com.rendazo.sscm.data.QDMapDetailData
import com.rendazo.sscm.ui.adapter.query_data.QDLegendAdapter
import com.rendazo.sscm.ui.adapter.query_data.QueryDataCustomMapAdapter
import com.rendazo.sscm.ui.adapter.query_data.QueryDataMapAdapter
import com.tencent.mmkv.MMKV
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import app.binding.FragmentMapBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ext.ErrorReporter
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function2
import listeners.ViewClickListener

class QueryDataV2Fragment() : BaseFragment(), ViewClickListener,
    TencentMap.OnCameraChangeListener, QueryDataCallback {

    companion object

    private lateinit var binding: FragmentMapBinding
    private lateinit var mapAdapter: QueryDataMapAdapter
    private lateinit var customMapAdapter: QueryDataCustomMapAdapter
    private lateinit var legendAdapter: QDLegendAdapter

    private lateinit var viewModel: QDV2StateViewModel
    private var mapDetail: QDMapDetailData? = null
    private var linkData2: LinkData? = null

    private lateinit var cacheMap: HashMap<String, Polygon>
    private lateinit var customAreaList: List<Any>

    private var lastLatLng: LatLng? = null

    private var centerLatLng: LatLng? = null

    private var centerMarker: Marker? = null
    private var cameraMovePending = false
    private lateinit var hashMapLazy: Lazy<Any>
    private var hintVisible = false

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    // ==================== 状态 ====================
    private lateinit var excludedKeys: MutableList<String>
    private lateinit var drawableStart: Lazy<Any>

    private var areaCacheKey: String? = null
    private var currentMapId: String? = null

    private lateinit var fetchingFlag: AtomicBoolean

    private lateinit var pendingQueue: ConcurrentLinkedQueue<Runnable>

    // ==================== ActivityResult Launcher ====================
    private lateinit var benefitLauncher: ActivityResultLauncher<Intent>
    private lateinit var mapDetailLauncher: ActivityResultLauncher<Intent>
    private lateinit var cityPickerLauncher: ActivityResultLauncher<Intent>

    private lateinit var lazyS: Lazy<Any>

    private lateinit var checkChangedCallback: Function2<*, *, *>

    /**
     * 按 fence 绘制多边形：已绘制的直接复用，不再需要的从地图移除
     */
    private fun updatePolygons(
        pointList: List<PointData>,
    ) {
        PolygonOptions()
        val newCacheMap = hashMapOf<String, Polygon>()
        val currentCache = this.cacheMap
        pointList.forEach {
            val list = arrayListOf<LatLng>()
            val fence = it.fence
            if (fence.isNullOrEmpty()) {
                return@forEach
            }
            // Polygons are keyed only by the fence text, so a reused polygon keeps the stroke and
            // fill colours it was first drawn with.
            val cachePolygon = currentCache[fence]
            if (cachePolygon != null) {
                newCacheMap[fence] = cachePolygon
                return@forEach
            }
            fence.split(";").forEach { item ->
                val lng = item.split(",")
                if (lng.size >= 2) {
                    // Each fence entry is "lng,lat", so the two parts are swapped to build
                    // LatLng(lat, lng); "116.4,39.9" becomes LatLng(39.9, 116.4). Entries with
                    // fewer than two parts are skipped.
                    list.add(LatLng(lng[1].toDouble(), lng[0].toDouble()))
                }
            }
            if (list.isEmpty()) {
                return@forEach
            }
            val polygonOptions = PolygonOptions()
                .addAll(list)
                .strokeWidth(AppHelper.getDimenPx(2).toFloat())
                .zIndex(2)
                .strokeColor(Color.parseColor(it.strokeColor))
                .fillColor(Color.parseColor(it.fillColor))
            val addPolygon = tencentMap.addPolygon(polygonOptions)
            newCacheMap[fence] = addPolygon
        }
        //移除无数据区域
        currentCache.filter { newCacheMap[it.key] == null }.forEach {
            // Polygons whose fence is absent from the new list are taken off the map before the
            // cache is replaced.
            it.value.remove()
        }
        // The cache is refilled in place, so cacheMap keeps the same HashMap instance.
        currentCache.clear()
        currentCache.putAll(newCacheMap)
    }


    private fun hidePoiCard() {
        // Acts only while the card is visible, so repeated calls start no extra icon resets.
        if (binding.sectionTwo.visibility != View.GONE) {
            binding.sectionTwo.visibility = View.GONE
            binding.iconSixteen.animate().alpha(1f).setDuration(200).start()
            lifecycleScope.launch(Dispatchers.Default) {
                kotlin.runCatching {
                    centerMarker?.let { marker ->
                        val icon = (marker.tag as PointData).icon
                        val view = viewModel.buildMarkerView(false, icon)
                        marker.setIcon(BitmapDescriptorFactory.fromView(view))
                        marker.setZIndex(3)
                    }
                    // Cleared only after the icon is restored; if that throws, centerMarker stays
                    // set and the failure is reported.
                    centerMarker = null
                }.onFailure {
                    ErrorReporter.report(
                        Throwable("onCheckClosePoiCard updateMarker error", it)
                    )
                }
            }
        }
    }

    private fun updateHintCard() {
        if (!::viewModel.isInitialized) return
        if (hintVisible) {
            binding.toolbarBinding.root.visibility = View.VISIBLE
            binding.toolbarBinding.secondaryButton.text = buildRadiusText()
        } else {
            binding.toolbarBinding.root.visibility = View.GONE
        }
        // The flag is set after the check, so only the first call hides the toolbar; every later
        // call shows it and refreshes the radius text.
        hintVisible = true
    }

    /** 推荐面板可见且已展开时收起 */
    private fun collapseRecommendPanel() {
        if (binding.recommendPanel.visibility == View.VISIBLE
            && binding.recommendPanel.height > 0
        ) {
            animateRecommendPanel(false)
        }
    }

    private fun clearAreaSelection() {
        // The area cache key is dropped only when "area" was among the excluded keys.
        if (excludedKeys.contains("area")) {
            areaCacheKey = null
        }
        excludedKeys.clear()
    }

    private fun restoreLastMap() {
        kotlin.runCatching {
            val lastMapId = MMKV.defaultMMKV().decodeString(buildCacheMapId())
            // A missing or empty cached id is treated the same as no history.
            if (lastMapId.isNullOrEmpty()) {
                selectDefaultMap()
            } else {
                selectCachedMap(lastMapId)
            }
        }.onFailure {
            ErrorReporter.report(
                Throwable("onCheckMapToUse error", it)
            )
        }
    }

    /**
     * 取当前有效圆心坐标。依次取 centerLatLng、lastLatLng、地图 cameraPosition 中心。
     */
    private fun getValidCenter(): LatLng? {
        centerLatLng?.let { return it }
        lastLatLng?.let { return it }
        val target = tencentMap.cameraPosition?.target ?: return null
        // Only the camera target is checked with isValidDouble; the two stored centres are
        // returned as they are.
        return if (AppHelper.isValidDouble(target.latitude) && AppHelper.isValidDouble(target.longitude)) {
            target
        } else {
            null
        }
    }

    private fun selectCachedMap(cacheMapId: String) {
        // Regular maps are searched before custom maps; an id found in neither falls back to the
        // default map.
        mapAdapter.data.forEachIndexed { index, map ->
            if (map.mapId == cacheMapId) {
                onCustomMapSelected(index)
                // After picking a regular map, the label shows the first custom map's name while
                // the selection marks the last one.
                if (customMapAdapter.data.isNotEmpty()) {
                    binding.priceText.text = customMapAdapter.data.first().name
                    customMapAdapter.selectPosition(customMapAdapter.data.lastIndex)
                }
                return
            }
        }
        customMapAdapter.data.forEachIndexed { index, map ->
            if (map.mapId == cacheMapId) {
                selectCustomMap(index)
                return
            }
        }
        selectDefaultMap()
    }

    private fun collapseBottomSheet() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun selectDefaultMap() {
        // Prefers the last custom map, then the first regular map; with both lists empty nothing
        // is selected.
        if (customMapAdapter.data.isNotEmpty()) {
            selectCustomMap(customMapAdapter.data.lastIndex)
        } else if (mapAdapter.data.isNotEmpty()) {
            onCustomMapSelected(0)
        }
    }

    // ==================== 图例更新 ====================

    private fun updateLegend(legend: QDLegendData?) {
        if (legend == null) return
        val list = mutableListOf<QDLegendItemData>()
        legend.iconList?.forEach {
            // An icon is shown selected unless its key is excluded; the long icon below is always
            // selected and uses type 2.
            val isSelect = excludedKeys.contains(it.key).not()
            list.add(QDLegendItemData(it, isSelect, 1))
        }
        legend.longIcon?.let {
            list.add(QDLegendItemData(it, true, 2))
        }
        legendAdapter.setList(list)
    }

    // ==================== 等时线 ====================

    private fun requestIsochrone() {
        if (locateController.isBusy.get()) {
            ToastUtils2.showToast(R.string.msg_location_error_busy)
            return
        }

        // Requires lastLatLng to be set, even though centerLatLng or the camera target might be
        // available.
        val center = lastLatLng
        if (center == null) {
            ToastUtils2.showToast(R.string.msg_isochrone_location_failed)
            return
        }

        showToast(R.string.msg_isochrone_progress)
        viewModel.fetchIsochrone(IsochroneData.IsochroneFrom.TYPE_QD_B.type)
    }

    // ==================== 动画 ====================

    /**
     * 推荐面板展开/收起动画
     */
    private fun animateRecommendPanel(expand: Boolean) {
        // 收起图例（若有）
        if (binding.footerBinding.primaryButton.visibility == View.VISIBLE) {
            collapseLegendExtension()
        }

        // 目标高度
        val targetHeight = if (expand) {
            // UNSPECIFIED lets the panel report its full content height, which becomes the expand
            // target.
            binding.recommendPanel.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            binding.recommendPanel.measuredHeight
        } else {
            AppHelper.getDimenPx(0)
        }
        // Returning when already at the target height avoids restarting the arrow and height
        // animations.
        if (binding.recommendPanel.height == targetHeight) return

        // 箭头旋转动画
        val targetRotation = if (expand) 180f else 0f
        binding.iconTwelve.animate()
            .rotation(targetRotation)
            .setDuration(200)

        // 通用高度动画
        AnimationHelper.animateHeightTo(binding.recommendPanel, targetHeight, 200)
    }
}
