/*
 * Builds and reuses Tencent map markers for points of interest, and draws a fence as either a
 * polygon or a circle. Each marker request first tries a pool keyed by the POI's unique key, and
 * otherwise creates a marker from a bitmap loaded synchronously. That bitmap is either a menu icon
 * or a marker view rendered to a bitmap. Every created marker is tagged with its POI, and the POI
 * keeps a reference back to the marker. The recycle methods read that tag to file markers into two
 * size-limited pools, and marker views come from and go back to four queues held by cacheHelper.
 */
package com.rendazo.sscm.ui.querydata.map

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ext.ErrorReporter
import app.ext.dpToPx
import com.bumptech.glide.Glide
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.library.map.cluster.ClusterItem
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PoiData
import com.rendazo.sscm.data.QDV3FenceRenderData
import com.rendazo.sscm.data.QDV3MapPoiData
import com.rendazo.sscm.data.QDV3MenuData
import com.rendazo.library.map.utils.MapOverlayUtils
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

/**
 * 重要点和普通点的管理类
 */
class QDV3MapElementManager(
    private val cacheHelper: QDV3MapCacheHelper
) {
    // marker对象池大小
    private val importancePoolSize = 50
    /**
     * Each pool checks its limit in removeEldestEntry after every put, inside the same
     * synchronized block as the put.
     */
    private val ordinaryPoolSize = 200

    // marker总创建次数
    private val ordinaryCreateCount = AtomicInteger(0)

    // marker总回收次数
    private val ordinaryRecycleCount = AtomicInteger(0)

    // importance marker总回收次数
    val importanceRecycleCount = AtomicInteger(0)

    // importance marker总创建次数
    val importanceCreateCount = AtomicInteger(0)

    /**
     * Keyed by POI type; its iconL1 is used for the logos and menu-style icons of important
     * markers, and its iconL2 for ordinary markers.
     */
    val menuDataMap = ConcurrentHashMap<Int?, QDV3MenuData>(20)

    // 已添加到地图上的marker
    val ordinaryMarkerMap = ConcurrentHashMap<String, Marker>()

    // 普通marker对象池
    private val ordinaryMarkerPool by lazy {
        // Insertion order: putting a key that is already present keeps its old place, so eviction
        // removes the entry that was first put in.
        object : LinkedHashMap<String, Marker?>(ordinaryPoolSize) {

            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Marker?>): Boolean {
                return try {
                    // For example, the 201st distinct key evicts the eldest entry and also takes
                    // that entry's marker off the map, so an evicted marker is never left on
                    // screen unreferenced by the pool.
                    if (size > ordinaryPoolSize) {
                        LogUtils.log("mOrdinaryMarkerPool removeEldestEntry eldest=$eldest, size=$size")
                        eldest.value?.remove()
                        true
                    } else {
                        false
                    }
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("mOrdinaryMarkerPool removeEldestEntry error with eldest=$eldest", e))
                    // If removing the marker throws, the entry is kept, so the pool can stay above
                    // its limit until a later put succeeds in evicting.
                    false
                }
            }
        }
    }
    private val importanceMarkerPool by lazy {
        // The third argument turns on access order, so putting a key again moves it to the newest
        // end and eviction drops the least recently filed important marker.
        object : LinkedHashMap<String, Marker?>(importancePoolSize, 0.75f, true) {

            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Marker?>): Boolean {
                return try {
                    if (size > importancePoolSize) {
                        LogUtils.log("mImportanceMarkerPool removeEldestEntry eldest=$eldest, size=$size, thread=${Thread.currentThread().name}")
                        eldest.value?.remove()
                        true
                    } else {
                        false
                    }
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("mImportanceMarkerPool removeEldestEntry error with eldest=$eldest", e))
                    false
                }
            }
        }
    }

    /**
     * Hides the image when there is no URL; otherwise it loads the image on the calling thread,
     * and a null result leaves the view visible but empty.
     */
    private fun bindIcon(view: ImageView, iconUrl: String?) {
        if (iconUrl.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            // 同步加载
            val bitmap = loadBitmap(iconUrl)
            view.setImageBitmap(bitmap)
        }
    }

    /**
     * A null or empty text hides the view, so a reused view does not keep stale text.
     */
    private fun bindText(view: TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = text
        }
    }

    private fun getMarkerView(data: QDV3MapPoiData): View {
        return obtainMarkerView(data)
    }

    /**
     * 根据标签获取View对象的逻辑：
     * 1. 优先从缓存中获取。缓存分为四种，高亮/普通 x 带logo/不带logo
     * 2. 如果缓存中没有，就根据标签类型新建一个视图
     * 3. 绑定标签数据，图片同步加载
     */
    private fun obtainMarkerView(data: QDV3MapPoiData): View {
        // A view counts as a logo view only for a brand shop with a non-empty icon; highlight ×
        // logo picks one of four queues, and returnViewToPool must classify the same way.
        var cacheView: View? = if (data.isHighlight) {
            if (QDV3MapPoiData.PoiType.BRAND_SHOP.type == data.type && !data.icon.isNullOrEmpty()) {
                cacheHelper.highlightPoiLogoMarkers.poll()
            } else {
                cacheHelper.highlightPoiMarkers.poll()
            }
        } else {
            if (QDV3MapPoiData.PoiType.BRAND_SHOP.type == data.type && !data.icon.isNullOrEmpty()) {
                cacheHelper.normalPoiLogoMarkers.poll()
            } else {
                cacheHelper.normalPoiMarkers.poll()
            }
        }
        LogUtils.log("cacheView = $cacheView, poi=${data.title}")
        if (cacheView != null) {
            // A queued view may still be attached to a parent, and a view with a parent cannot be
            // added elsewhere, so it is detached before reuse.
            val tempParent = cacheView.parent
            if (tempParent != null) {
                (tempParent as ViewGroup).removeView(cacheView)
            }
        }
        if (cacheView == null) {
            // 没有缓存，就新建View
            if (data.isHighlight) {
                if (QDV3MapPoiData.PoiType.BRAND_SHOP.type == data.type && !data.icon.isNullOrEmpty()) {
                    cacheView = cacheHelper.layoutInflater.inflate(R.layout.item_marker_map_high_light_logo, null)
                } else {
                    cacheView = cacheHelper.layoutInflater.inflate(R.layout.item_marker_map_high_light_main, null)
                }
            } else {
                if (QDV3MapPoiData.PoiType.BRAND_SHOP.type == data.type && !data.icon.isNullOrEmpty()) {
                    cacheView = cacheHelper.layoutInflater.inflate(R.layout.item_marker_map_normal_logo, null)
                } else {
                    cacheView = cacheHelper.layoutInflater.inflate(R.layout.item_marker_map_normal_main, null)
                }
            }
        }
        // 绑定数据
        val ivLogo = cacheView.findViewById<ImageView>(R.id.iv_logo)
        // Brand shops with their own icon show that icon; every other POI falls back to the menu
        // icon for its type, which can be missing.
        val iconL1 = if (QDV3MapPoiData.PoiType.BRAND_SHOP.type == data.type && !data.icon.isNullOrEmpty()) {
            data.icon
        } else {
            menuDataMap[data.type]?.iconL1
        }
        // 同步加载
        val logoBitmap = loadBitmap(iconL1 ?: "")
        // A missing URL gives a null bitmap, which clears any logo left on a reused view. The
        // title is set without bindText, so it always stays visible.
        ivLogo.setImageBitmap(logoBitmap)
        // poi标题
        cacheView.findViewById<TextView>(R.id.tv_brand).text = data.title
        // 第一行
        bindText(cacheView.findViewById<TextView>(R.id.tv_first1), data.oneText1)
        bindText(cacheView.findViewById<TextView>(R.id.tv_first2), data.oneText2)

        // 第二行
        val ivThirdInfo = cacheView.findViewById<TextView>(R.id.tv_second)
        bindText(ivThirdInfo, data.twoText1)
        // 第二行图片
        val ivThirdInfoIcon = cacheView.findViewById<ImageView>(R.id.iv_second)
        bindIcon(ivThirdInfoIcon, data.twoIcon)
        return cacheView
    }

    /**
     * Returns null for an empty URL without calling Glide; a width and height are passed to Glide
     * only when both are positive, otherwise Glide uses its own default size.
     */
    private fun loadBitmap(iconUrl: String, width: Int? = null, height: Int? = null): Bitmap? {
        if (iconUrl.isEmpty()) {
            return null
        }
        val builder = Glide.with(cacheHelper.layoutInflater.context).asBitmap().load(iconUrl)
        val target = if (width != null && width > 0 && height != null && height > 0) {
            builder.submit(width, height)
        } else {
            builder.submit()
        }
        // The bitmap is copied before the target is cleared, since clearing hands Glide's bitmap
        // back to its pool.
        return try {
            // get() blocks until the load finishes, and a failed load throws here. The finally
            // block still clears the target, and the exception reaches the caller's catch.
            target.get().let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) }
        } finally {
            Glide.with(cacheHelper.layoutInflater.context).clear(target)
        }
    }

    /**
     * Called once the view has been drawn into a bitmap, so the same view can be rebound for the
     * next POI of the same kind.
     */
    private fun returnViewToPool(view: View, data: QDV3MapPoiData) {
        if (data.isHighlight) {
            if (QDV3MapPoiData.PoiType.BRAND_SHOP.type == data.type && !data.icon.isNullOrEmpty()) {
                cacheHelper.highlightPoiLogoMarkers.offer(view)
            } else {
                cacheHelper.highlightPoiMarkers.offer(view)
            }
        } else {
            if (QDV3MapPoiData.PoiType.BRAND_SHOP.type == data.type && !data.icon.isNullOrEmpty()) {
                cacheHelper.normalPoiLogoMarkers.offer(view)
            } else {
                cacheHelper.normalPoiMarkers.offer(view)
            }
        }
    }

    /**
     * 创建围栏overlay
     */
    fun buildFenceOverlay(map: TencentMap, fenceRenderData: QDV3FenceRenderData): FenceOverlay {
        val overlay = FenceOverlay(fenceRenderData.code)
        // Points take precedence over circle data; if neither is present, the overlay is returned
        // with no shape.
        if (!fenceRenderData.points.isNullOrEmpty()) {
            val polygonOptions = PolygonStyles.createPolygonOptions(fenceRenderData.points)
            val polygon: Polygon = map.addPolygon(polygonOptions)
            overlay.polygon = polygon
        } else if (fenceRenderData.circleData != null) {
            val circleData = fenceRenderData.circleData
            val circleOptions = CircleOptions()
                .center(LatLng(circleData.lat ?: 0.0, circleData.lon ?: 0.0))
                .fillColor(Color.parseColor("#14347FFF"))
            // The radius is multiplied by 1000, so a value of 2 gives 2000.0. A missing centre
            // coordinate becomes 0.0.
            val circle: Circle = map.addCircle(circleOptions
                .radius(((circleData.radius ?: PoiData.Companion.Radius.HalfOfOne.value).toDouble() * 1000))
                .strokeColor(Color.parseColor("#347FFF"))
                .strokeWidth(dpToPx(2).toFloat()))
            overlay.circle = circle
        }
        return overlay
    }

    /**
     * 获取重要的marker。支持对象池，如果对象池有可复用对象，就使用复用对象
     */
    fun obtainImportanceMarker(map: TencentMap,
                               poiData: QDV3MapPoiData): Marker? {
        // Any failure in pooling, image loading, rendering or adding the marker is reported and
        // turns into a null result.
        try {
            // Highlighted POIs always get a fresh marker, and recycleImportanceMarker never pools
            // them either.
            if (!poiData.isHighlight) {
                // 非高亮才复用
                val recycledMarker = takeRecycledImportanceMarker(poiData)
                if (recycledMarker != null) {
                    // 复用
                    recycledMarker.position = poiData.getPosition()
                    recycledMarker.isVisible = true
                    importanceRecycleCount.incrementAndGet()
                    return recycledMarker
                }
            }
            // 创建
            importanceCreateCount.incrementAndGet()
            // level_2 only fine-tunes the order within each band. For example, level_2 = 250000
            // gives 15.5 when highlighted and 10.5 otherwise, and a null level_2 counts as 0.
            val z = if (poiData.isHighlight) {
                15F + ((poiData.level_2 ?: 0) / 500000f)
            } else {
                10F + ((poiData.level_2 ?: 0) / 500000f)
            }
            // 金角和银线直接显示菜单图标
            val marker = if (QDV3MapPoiData.PoiType.GOLD_HORN.type == poiData.type
                || QDV3MapPoiData.PoiType.SILVER_LINE.type == poiData.type
            ) {
                // These two types skip the marker view and show the menu icon, with a larger size
                // when highlighted. With no icon, loadBitmap returns null and no marker is added.
                val iconUrl = menuDataMap[poiData.type]?.iconL1 ?: ""
                val bitmap: Bitmap? = if (poiData.isHighlight) {
                    loadBitmap(iconUrl, 140, 156)
                } else {
                    loadBitmap(iconUrl, 72, 80)
                }
                if (bitmap != null) {
                    map.addMarker(
                        MarkerOptions(poiData.getPosition())
                            .anchor(0.5f, 1f)
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                            .zIndex(z))
                } else {
                    null
                }
            } else {
                val view = getMarkerView(poiData)
                val bitmap: Bitmap? = MapOverlayUtils.createBitmapFromView(view)
                // The view is queued again as soon as it has been drawn, because the marker keeps
                // only the bitmap.
                returnViewToPool(view, poiData)
                if (bitmap != null) {
                    map.addMarker(
                        MarkerOptions(poiData.getPosition())
                            .anchor(0.5f, 1f)
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                            .zIndex(z))
                } else {
                    null
                }
            }
            // The tag is what the recycle methods read to find the pool key, and poiData.marker
            // gives the caller a way back from the POI to its marker.
            if (marker != null) {
                marker.tag = poiData
                poiData.marker = marker
            }
            return marker
        } catch (e: Throwable) {
            // Exceptions are reported and not rethrown, so a batch caller can skip this POI and
            // continue.
            ErrorReporter.report(Throwable("getImportantMarker error with poiData=$poiData", e))
            return null
        }
    }

    /**
     * 获取普通marker。支持对象池，如果对象池有可复用对象，就使用复用对象
     */
    fun obtainOrdinaryMarker(map: TencentMap,
                             poiData: QDV3MapPoiData): Marker? {
        try {
            // 复用
            val recycledMarker = takeRecycledOrdinaryMarker(poiData)
            if (recycledMarker != null) {
                // 复用
                recycledMarker.position = poiData.getPosition()
                recycledMarker.isVisible = true
                ordinaryRecycleCount.incrementAndGet()
                LogUtils.log("getOrdinaryMarker recycledMarker = $recycledMarker")
                return recycledMarker
            }
            ordinaryCreateCount.incrementAndGet()
            // 创建
            val menuData = menuDataMap[poiData.type]
            // With no menu entry or iconL2 for the type, the URL is empty, no bitmap is loaded and
            // the method returns null.
            val iconUrl = menuData?.iconL2 ?: ""
            // Ordinary markers are small, sit below importance markers (z-index 5 versus 10 and
            // above) and are drawn partly transparent.
            val bitmap: Bitmap? = loadBitmap(iconUrl, 14, 18)
            if (bitmap != null) {
                val marker = map.addMarker(MarkerOptions(poiData.getPosition())
                    .anchor(0.5f, 1f)
                    .zIndex(5f)
                    .alpha(0.8f)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap)))
                marker.tag = poiData
                poiData.marker = marker
                return marker
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("getOrdinaryMarker error with poiData=$poiData", e))
        }
        return null
    }

    /**
     * 获取可复用的重要marker对象。如果有则返回，没有则返回null
     */
    fun takeRecycledImportanceMarker(poiData: QDV3MapPoiData): Marker? {
        // Highlighted POIs are never in the pool, so the lookup is skipped for them.
        if (poiData.isHighlight) {
            return null
        }
        return synchronized(importanceMarkerPool) {
            // A marker is reused only for the same unique key, and it is removed from the pool so
            // it cannot be handed out twice. Its tag is replaced with the incoming POI object.
            importanceMarkerPool.remove(poiData.getUniqueKey())?.apply {
                tag = poiData
            }
        }
    }

    /**
     * 获取可复用的普通marker对象。如果有则返回，没有则返回null
     */
    fun takeRecycledOrdinaryMarker(poiData: QDV3MapPoiData): Marker? {
        return synchronized(ordinaryMarkerPool) {
            ordinaryMarkerPool.remove(poiData.getUniqueKey())?.apply {
                tag = poiData
            }
        }
    }

    /**
     * 回收marker到importance对象池中
     */
    fun recycleImportanceMarker(marker: Marker) {
        synchronized(importanceMarkerPool) {
            // Markers without a QDV3MapPoiData tag cannot be keyed, so they are ignored and stay
            // as they are.
            val poiData = marker.tag as? QDV3MapPoiData ?: return
            // Only non-highlighted markers are pooled; a highlighted marker is left untouched.
            if (!poiData.isHighlight) {
                importanceMarkerPool[poiData.getUniqueKey()] = marker
            }
        }
    }

    /**
     * 回收marker到ordinary对象池中
     */
    fun recycleOrdinaryMarker(marker: Marker) {
        synchronized(ordinaryMarkerPool) {
            val poiData = marker.tag as? QDV3MapPoiData ?: return
            // Putting a marker under a key that is already present replaces the earlier pooled
            // marker under that key.
            ordinaryMarkerPool[poiData.getUniqueKey()] = marker
        }
    }

    /**
     * 移除已添加的普通marker，再为聚合项逐个创建普通marker
     */
    suspend fun sCreateOrdinaryMultiPointOverlay(map: TencentMap, clusterItems: List<ClusterItem>) {
        coroutineScope {
            // Markers removed here go off the map and are not offered to the ordinary pool, so
            // this rebuild reuses only markers filed earlier through recycleOrdinaryMarker.
            ordinaryMarkerMap.values.forEach {
                it.remove()
            }
            ordinaryMarkerMap.clear()
            for (item in clusterItems) {
                // Stopping on cancellation can leave ordinaryMarkerMap holding only the markers
                // created so far.
                if (!isActive) break // 协程取消时立即退出循环
                // Items that are not QDV3MapPoiData, and POIs whose marker could not be obtained,
                // are skipped without stopping the loop.
                val poiData = item as? QDV3MapPoiData ?: continue
                val marker = obtainOrdinaryMarker(map, poiData) ?: continue
                ordinaryMarkerMap[poiData.getUniqueKey()] = marker
            }
        }
    }
}
