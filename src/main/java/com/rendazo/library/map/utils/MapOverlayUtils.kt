/*
 * Helpers that put polygons and view-based markers onto a TencentMap and test a point against a
 * path given as text. Point lists arrive as strings such as "lng,lat;lng,lat", and both
 * createPolygon and isPointOnPath use the first number of each pair as longitude and the second as
 * latitude. addViewMarker builds its icon through createViewDescriptor, which first tries
 * createBitmapFromView and otherwise lets the SDK build the icon from the view. Failures in bitmap
 * rendering and path parsing go to ErrorReporter and yield null or false rather than propagating.
 */
package com.rendazo.library.map.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import app.ext.ErrorReporter
import app.ext.dpToPx
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions

object MapOverlayUtils {

    /** 创建多边形 */
    fun createPolygon(
        map: TencentMap,
        points: String?,
        fillColor: Int,
        strokeColor: Int,
        strokeWidth: Float = dpToPx(1).toFloat()
    ): Polygon? {
        if (points.isNullOrEmpty()) return null
        val latLngList = mutableListOf<LatLng>()
        // Each ';' part becomes one vertex, and a part with fewer than two comma fields is
        // skipped, so "116.3,39.9;bad;116.4,39.8" gives two vertices, the first being LatLng(39.9,
        // 116.3).
        points.split(";").forEach { point ->
            val latArray = point.split(",")
            if (latArray.size >= 2) {
                latLngList.add(
                    LatLng(
                        latArray[1].toDouble(),
                        latArray[0].toDouble(),
                    )
                )
            }
        }
        // zIndex 2 is higher than the zIndex 1 that addViewMarker gives markers.
        val options = PolygonOptions()
            .addAll(latLngList)
            .strokeWidth(strokeWidth)
            .zIndex(2)
            .strokeColor(strokeColor)
            .fillColor(fillColor)
        return map.addPolygon(options)
    }

    /** add view marker */
    fun addViewMarker(
        map: TencentMap,
        latLng: LatLng,
        view: View,
    ): Marker? {
        // Returns null without adding a marker when ActivityUtils.getTopActivity() gives null.
        ActivityUtils.getTopActivity() ?: return null
        // Anchor (0.5, 0.5) puts the center of the icon on latLng.
        return map.addMarker(
            MarkerOptions(latLng)
                .anchor(0.5f, 0.5f)
                .zIndex(1F)
                .icon(createViewDescriptor(view))
        )
    }

    fun createViewDescriptor(view: View): BitmapDescriptor {
        // A null bitmap from createBitmapFromView falls back to the SDK's fromView.
        return createBitmapFromView(view)
            ?.let {
                BitmapDescriptorFactory.fromBitmap(it)
            }
            ?: BitmapDescriptorFactory.fromView(view)
    }

    /**
     * 将View转换为Bitmap
     * @param view 需要转换的自定义View
     * @return 转换后的Bitmap，若失败则返回null
     */
    fun createBitmapFromView(view: View): Bitmap? {
        return runCatching {
            // 使用FrameLayout包裹view，确保正确的测量和布局
            val wrapper = FrameLayout(view.context).apply {
                // addView throws if the view already has a parent, and runCatching turns that into
                // a null result, which sends createViewDescriptor to its fallback.
                addView(view)
            }

            // 配置测量规范：自适应内容大小
            val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            wrapper.measure(widthSpec, heightSpec)

            // 获取测量后的尺寸
            val width = wrapper.measuredWidth.coerceAtLeast(1)
            // Coercing to 1 keeps createBitmap from getting a zero size, which it rejects, so a
            // view measuring 0x40 yields a 1x40 bitmap.
            val height = wrapper.measuredHeight.coerceAtLeast(1)

            // 执行布局
            wrapper.layout(0, 0, width, height)

            // 创建Bitmap并绘制
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            wrapper.draw(canvas)
            bitmap
        }.onFailure {
            // The cause is wrapped so that the report carries this method's label, and getOrNull
            // then returns null.
            ErrorReporter.report(Throwable("createBitmapFromView error", it))
        }.getOrNull()
    }

    /** 判断 point 是否在 线段集合 上 */
    fun isPointOnPath(point: LatLng, points: String?): Boolean {
        if (points.isNullOrEmpty()) return false
        try {
            val pointArray = points.split(";")
            pointArray.forEachIndexed { index, p1 ->
                val nextIndex = index + 1
                // Reaching the last entry ends the scan with false, so a string with only one
                // entry never matches.
                if (nextIndex >= pointArray.size) return false
                val p2 = pointArray[nextIndex]
                val p1Array = p1.split(",")
                val p2Array = p2.split(",")
                val p1LatLng = LatLng(p1Array[1].toDouble(), p1Array[0].toDouble())
                val p2LatLng = LatLng(p2Array[1].toDouble(), p2Array[0].toDouble())
                // point 到 p1 + point 到 p2 - p1 到 p2 ≈ 0 ，则 point 在直线上
                if (DistanceCalculator.distanceBetween(
                        point, p1LatLng
                    ) + DistanceCalculator.distanceBetween(point, p2LatLng) - DistanceCalculator.distanceBetween(
                        p1LatLng, p2LatLng
                    ) <= 2
                ) {
                    // A point 10 units off the middle of a 100-unit segment gives 50.99 + 50.99 -
                    // 100 = 1.98, which is within the tolerance of 2, so it counts as on the path.
                    return true
                }
            }
        } catch (e: Throwable) {
            // An entry with fewer than two fields or a non-numeric field throws, and the method
            // then returns false, because any earlier matching segment would already have returned
            // true.
            ErrorReporter.report(Throwable("pointInLine error", e))
        }
        return false
    }
}
