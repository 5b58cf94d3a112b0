package com.rendazo.sscm.ui.querydata

import android.app.Dialog
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.data.LinkData
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.library.map.model.toMapLatLng
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PoiData
import com.rendazo.sscm.data.PointData
import com.rendazo.sscm.data.QDCustomMapData
import com.rendazo.sscm.help.DialogFactory
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.ui.adapter.query_data.QueryDataCustomMapAdapter
import com.rendazo.sscm.ui.adapter.query_data.QueryDataMapAdapter
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import app.binding.FragmentMapBinding
import app.ext.ErrorReporter
import app.ext.postLinkEvent
import cluster.PolygonGroup
import listeners.ViewClickListener
import ralreno.SpacingItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

class QueryDataV2Fragment : BaseFragment(), ViewClickListener,
    TencentMap.OnCameraChangeListener, QueryDataCallback {
    private lateinit var binding: FragmentMapBinding
    private lateinit var viewModel: QDV2StateViewModel

    private lateinit var mapAdapter: QueryDataMapAdapter
    private lateinit var customMapAdapter: QueryDataCustomMapAdapter
    private var mCustomAreaList: MutableList<QDCustomMapData>? = null

    private var fetchingFlag = AtomicBoolean(false)
    private var hasSelectedCity: Boolean = false
    private var isMapLoaded: Boolean = false
    private var pageIndex: Int = 0

    private var centerLatLng: LatLng? = null
    private var heatOverlay: PolygonGroup? = null

    private var areaCacheKey: String? = null

    private var cityCode: String? = null

    private var poiName: String? = null

    private val cacheMap: HashMap<String, Any?>? by lazy {
        HashMap()
    }
    private var paramMap: HashMap<String, Any?>? = null

    /** 地图渲染点位不重复加载 */
    private val markerByCoordinate = ConcurrentHashMap<LatLng, Marker>()

    private var pendingQueue = ConcurrentLinkedQueue<() -> Unit>()

    private var uiSettings: UiSettings? = null
    private val hashMapLazy = lazy { hashMapOf<String, String?>() }
    private val excludedKeys = mutableListOf<String>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private var isPickingLocation = AtomicBoolean(false)

    companion object

    /**
     * Reconciles the markers on the map with the given points, keyed by coordinate, so an existing
     * marker is reused rather than drawn again. A null or empty list removes every marker. Points
     * whose key is in excludedKeys get no marker.
     */
    private suspend fun syncPoiMarkers(originPois: List<PointData>?) {
        // Empty input returns straight from this branch, so counts only ever holds the filtered
        // list.
        val counts = if (originPois == null || originPois.isEmpty()) {
            markerByCoordinate.forEach { (_, marker) -> marker.remove() }
            markerByCoordinate.clear()
            return
        } else {
            originPois.filter { it.key !in excludedKeys }
        }
        val keepSet = ConcurrentHashMap<LatLng, Marker>()
        counts.forEach {
            // A cached marker is kept and only retagged with the new point. If several points
            // share a coordinate, the last one's tag wins.
            val mkInCache = markerByCoordinate[it.coordinate]
            if (mkInCache != null) {
                mkInCache.setTag(it)
                keepSet[it.coordinate] = mkInCache
            } else {
                // For an uncached coordinate, only the first point creates a marker; later points
                // at the same coordinate are skipped. If addMarker returns null, the point stays
                // unmarked and is retried on the next sync.
                if (keepSet[it.coordinate] == null) {
                    val mp = getTencentMap()
                    val createdMarker = viewModel.addMarker(mp, it.lng, it.lat, it.icon)
                    if (createdMarker != null) {
                        createdMarker.setTag(it);keepSet[it.coordinate] = createdMarker
                    }
                }
            }
        }
        // Markers missing from keepSet must be removed from the map before the cache is replaced;
        // after the clear below nothing references them any more.
        markerByCoordinate.forEach { (k, m) ->
            val new = keepSet[k]
            if (new == null) {
                m.remove()
            }
        }
        markerByCoordinate.clear()
        markerByCoordinate.putAll(keepSet)
    }

    private fun onMapClicked(latLng: LatLng?) {
        hidePoiCard()
    }

    private fun locateTo(latLng: LatLng) {
        // Picking ends as soon as a location is chosen, before the reverse geocode returns.
        isPickingLocation.set(false)
        viewModel.resolveLocationByRegeo(latLng.toMapLatLng())
    }

    private fun onMarkerClicked(marker: Marker?): Boolean {
        if (marker == null) return false
        // Main.immediate runs the job without a re-dispatch when already on the main thread.
        // Returning true marks the click as handled; a null marker is left unhandled.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            onMarkerClickedJob(marker)
        }
        return true
    }

    private fun updateEmptyState(list: List<MapPoiItem>) {
        // Picking stays active only while results exist. The first result is selected
        // automatically and the query is saved, so an empty list only shows the empty view.
        isPickingLocation.set(list.isNotEmpty())
        binding.layoutEmpty.root.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
        if (list.isNotEmpty()) {
            onPoiSelected(list.first(), false)
            saveAndQueryMap()
        }
    }

    private fun initZoomSeekBar() {
        binding.layoutRadius.sbRadius.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit
            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val pro = binding.layoutRadius.sbRadius.progress
                // Snap the slider to the nearest of the four radius steps
                val finalValue = when {
                    pro < 16 -> 0
                    pro < 50 -> 33
                    pro < 83 -> 66
                    else -> 100
                }
                // The animated setProgress overload exists only from API 24; older devices jump to
                // the step without animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.layoutRadius.sbRadius.setProgress(finalValue, true)
                } else {
                    binding.layoutRadius.sbRadius.setProgress(finalValue)
                }
                // Each snapped step maps to one radius constant. Progress 49 snaps to 33, which
                // maps to Radius.One; progress 90 snaps to 100, which maps to Radius.Three.
                val v = when (finalValue) {
                    0 -> PoiData.Companion.Radius.HalfOfOne.value
                    33 -> PoiData.Companion.Radius.One.value
                    66 -> PoiData.Companion.Radius.Two.value
                    else -> PoiData.Companion.Radius.Three.value
                }
                onRadiusSelected(v)
            }
        })
    }

    private fun showDeleteCustomMapDialog(position: Int) {
        activity?.let {
            val item = customMapAdapter.getItem(position)
            val customMapData = item

            val contentView = LayoutInflater.from(it).inflate(R.layout.delete_correct_dialog, null)
            val tvDialogMessage = contentView.findViewById<TextView>(R.id.tv_dialog_message)
            tvDialogMessage.text = "是否确认删除自定义地图？"

            DialogFactory.showViewConfirmDialog(
                it,
                contentView,
                it.getString(R.string.cancel),
                it.getString(R.string.confirmed),
                object : DialogFactory.ConfirmDialogListener {
                    override fun onLeftClicked(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    override fun onRightClicked(dialog: Dialog) {
                        dialog.dismiss()
                        // The deleted item's position is recorded before the delete request is
                        // sent.
                        pageIndex = position
                        showToast(R.string.page_query_data_delete_custom_map_succeed)
                        viewModel.deleteCustomMap(customMapData.mapId.orEmpty())
                    }
                }).show()
        }
    }

    private fun initMapAdapters() {
        mapAdapter = QueryDataMapAdapter()
        mapAdapter.setOnItemClickListener { adapter, view, position ->
            onMapItemClick(adapter, view, position)
        }
        binding.rvMap.adapter = mapAdapter
        binding.rvMap.hasFixedSize()
        binding.rvMap.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMap.addItemDecoration(SpacingItemDecoration(right = 0, isGridLayoutManager = true))

        // CUSTOM_MAP_LIST
        customMapAdapter = QueryDataCustomMapAdapter()
        customMapAdapter.addChildClickViewIds(R.id.iv_setting, R.id.iv_intentional_delay)
        // Failures in the click handler are reported instead of propagating out of the listener.
        customMapAdapter.setOnItemClickListener { adapter, view, position ->
            try {
                onCustomMapItemClick(position)
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("onCustomMapItemClick error", e))
            }
        }
        customMapAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_setting) {
                try {
                    showDeleteCustomMapDialog(position)
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("onShowDeleteCustomMapItemDialog error", e))
                }
            }
            // This check is separate from the settings check above, so each child id is handled on
            // its own.
            if (view.id == R.id.iv_intentional_delay) {
                val item = adapter.getItem(position) as QDCustomMapData
                val customMapData = item
                postLinkEvent(
                    LinkData(
                        type = 6,
                        url = "#/business-map?id=${customMapData.mapId}"
                    )
                )
            }
        }
        binding.rvCustomMap.adapter = customMapAdapter
        binding.rvCustomMap.hasFixedSize()
        binding.rvCustomMap.layoutManager = LinearLayoutManager(context)
        binding.rvCustomMap.addItemDecoration(
            SpacingItemDecoration(
                bottom = AppHelper.getDimenPx(10)
            )
        )

        // 自定义地图Bottom
        binding.llCustomMap.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(view: View) {
                val key = getMapKey()
                ClickEventManager.upload(
                    key,
                    null,
                    "3360100", "3360105"
                )
                // A panel height of 0 counts as collapsed, so each click toggles the panel. The
                // current custom map selection is then applied again, if one exists.
                val hidden = binding.customMapPanel.height == 0
                setRecommendExpanded(hidden)

                try {
                    if (customMapAdapter.selectedItem != null) {
                        onCustomMapItemClick(customMapAdapter.selectedPosition)
                    }
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("onCustomMapItemClick error", e))
                }
            }
        })
    }
}
