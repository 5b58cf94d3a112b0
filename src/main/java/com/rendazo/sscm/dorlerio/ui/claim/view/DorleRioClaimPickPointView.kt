/*
 * A map-drawing panel that drops a marker at the map position under the tip of a needle icon and
 * builds a point, polyline or polygon from the dropped points. showPageDeferred posts showPage,
 * which slides the panel in, fades in and bounces the needle, and moves the camera to bounds
 * stored as a tag on the map view. The add, undo, finish and close taps all pass through
 * onViewClick. Each added point is checked against area polygons stored as another map-view tag,
 * and the overlay is then rebuilt from the full point list. Finishing hides the page and hands the
 * result to the listener matching type, while closing removes everything drawn.
 */
package com.rendazo.sscm.dorlerio.ui.claim.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import app.res2.DrawableRes
import app.res2.LayoutIds
import app.res2.ViewIds
import app.obmeno.binding.BottomPanelBinding
import app.ext.ErrorReporter
import app.ext.dpToPx
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.library.map.views.SscmMapView
import com.rendazo.sscm.dorlerio.ui.claim.ClaimMapOverlays
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import listeners.ViewClickListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 聚集点绘制布局
 */
class DorleRioClaimPickPointView constructor(
    context: Context,
    val type: Companion.Type,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DorleRioClaimBaseView(context, attrs, defStyleAttr), ViewClickListener {

    /**
     * Only the listener matching type is ever invoked, from finishDrawing, and only after the page
     * has been hidden.
     */
    var selectPolylineListener: ((Polyline) -> Unit)? = null
    var selectPointListener: ((Marker) -> Unit)? = null
    var selectPolygonListener: ((Polygon) -> Unit)? = null

    // 操作区域
    private val binding = BottomPanelBinding.bind(
        LayoutInflater.from(context).inflate(
            LayoutIds.ugcm_layout_claim_gathering_point_new, null
        )
    )

    // 显示当前页面时移出的视图
    private var outAnimateView: View? = null

    // 绘制的点集合
    private val points = CopyOnWriteArrayList<LatLng>()
    /**
     * Holds one marker per added point, at the same index as its LatLng in points, so undo can
     * drop the last of each together.
     */
    private val markers = CopyOnWriteArrayList<Marker>()
    /**
     * These overlays are removed and re-added by redrawOverlays after every point change, never
     * edited in place.
     */
    private var polylineOverlay: Polyline? = null
    private var polygon: Polygon? = null
    private var polygonClosingLine: Polyline? = null

    /**
     * This view handles all four controls through onViewClick, and the inflated panel becomes its
     * child.
     */
    init {
        binding.llTop.setOnClickListener(this)
        binding.llCancel.setOnClickListener(this)
        binding.llFinish.setOnClickListener(this)
        binding.ivAdd.setOnClickListener(this)
        addView(binding.root)
    }

    /**
     * Back acts like the close control, so every drawn overlay is discarded, and the event is
     * always consumed.
     */
    override fun handleBackPress(): Boolean {
        binding.llTop.performClick()
        // 拦截事件：返回true，事件会被消费
        return true
    }

    /**
     * 在消息队列中显示【聚集点】布局
     */
    fun showPageDeferred(outAnimateView: View?, title: String?) {
        // Posting runs showPage on a later pass of the UI thread instead of inside the caller.
        post { showPage(outAnimateView, title) }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            ViewIds.ll_top -> {
                // 页面关闭，不保存
                hideCurrentPage(true)
            }

            ViewIds.ll_cancel -> {
                // 撤销一笔
                undoPoint()
            }

            ViewIds.ll_finish -> {
                // 页面完成
                finishDrawing()
            }

            ViewIds.iv_add -> {
                // 添加点
                addPoint()
            }
        }
    }

    /**
     * 添加标注
     */
    private fun addPoint() {
        try {
            // Point mode accepts a single marker, and further taps only show a toast.
            if (type == Companion.Type.Point && markers.size >= 1) {
                ToastUtils2.show("最多一个定点")
                return
            }
            // The anchor is the needle's tip: horizontal centre of the panel and bottom edge of
            // the needle image. With width 1080, needle top 300 and height 120, it is (540, 420).
            val bottomCenterX = binding.root.measuredWidth / 2
            // 计算锚点的像素坐标
            val anchorPixelX = bottomCenterX
            val anchorPixelY = binding.ivNeedle.top + binding.ivNeedle.measuredHeight
            val mapView = this.mapView ?: return
            val anchorLatLng = mapView.map.projection.fromScreenLocation(
                Point(
                    anchorPixelX,
                    anchorPixelY
                )
            )
            // The area polygons come from a tag set on the map view elsewhere; if that tag is
            // missing or not a list, no point is added.
            val areaPolygons = mapView.getTag(ViewIds.ugcm_tag_map_polygons) as? List<*>
            if (areaPolygons == null) {
                ToastUtils2.show("数据异常，请重新定点")
                return
            }
            var isInside = false
            // Lying inside any one polygon is enough, and the loop checks them all without
            // stopping early.
            areaPolygons.forEach {
                // A non-Polygon element makes this cast throw, and the catch below reports it.
                if ((it as Polygon).contains(anchorLatLng)) {
                    isInside = true
                }
            }
            if (!isInside) {
                ToastUtils2.show("抱歉，您无法在区域范围外绘制")
                return
            }
            // 添加标注
            markers += mapView.map.addMarker(
                MarkerOptions()
                    .position(anchorLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(DrawableRes.ugcm_icon_gathering_point_marker))
                    .anchor(0.5f, 0.5f)
            )
            // The point is appended after its marker so both lists keep the same length before the
            // overlay is rebuilt.
            points += anchorLatLng
            redrawOverlays(mapView)
        } catch (e: Throwable) {
            // Failures are only reported, and the user sees no toast.
            ErrorReporter.report(Throwable("addPoint error", e))
        }
    }

    /**
     * 画框完成
     */
    private fun finishDrawing() {
        // The minimum point counts are 3 for a polygon, 2 for a polyline and 1 for a point.
        if (type == Companion.Type.Polygon && points.size < 3) {
            ToastUtils2.show("绘制区域过小，暂不支持保存，请添加定点")
            return
        }
        if (type == Companion.Type.Polyline && points.size < 2) {
            ToastUtils2.show("绘制区域过小，暂不支持保存，请添加定点")
            return
        }
        if (type == Companion.Type.Point && markers.size < 1) {
            ToastUtils2.show("暂不支持保存，请添加定点")
            return
        }
        try {
            // 此处将清空刷选数据，以及边界点
            when (type) {
                Companion.Type.Polygon -> {
                    // If no overlay exists, the method returns with the page still shown.
                    val polygon = polygon ?: return
                    // hideCurrentPage(false) only nulls the field without removing the shape, so
                    // it stays on the map and this local reference is still valid for the
                    // listener.
                    hideCurrentPage(false)
                    selectPolygonListener?.invoke(polygon)
                }

                Companion.Type.Polyline -> {
                    val polyline = polylineOverlay ?: return
                    hideCurrentPage(false)
                    selectPolylineListener?.invoke(polyline)
                }

                Companion.Type.Point -> {
                    // For Point, hiding keeps the marker on the map, so it is taken before hiding
                    // and passed on afterwards.
                    val marker = markers[0]
                    hideCurrentPage(false)
                    selectPointListener?.invoke(marker)
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("cancelPoint error", e))
        }
    }

    /**
     * 撤消一笔
     */
    private fun undoPoint() {
        if (points.isEmpty()) {
            ToastUtils2.show("无法撤销")
            return
        }
        try {
            // The last point is dropped, its marker is taken off the map, and the shape is rebuilt
            // from what remains.
            points.removeAt(points.lastIndex)
            markers.removeLastOrNull()?.remove()
            // Without a map view, the lists still shrink but the overlay is not redrawn.
            val mapView = this.mapView ?: return
            redrawOverlays(mapView)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("cancelPoint error", e))
        }
    }

    /**
     * 【隐藏】当前页面
     *
     * @param isCancel 是否移除所有已绘制的覆盖物
     */
    private fun hideCurrentPage(isCancel: Boolean) {
        try {
            // Cancel removes every overlay and marker from the map.
            if (isCancel) {
                // 移除所有覆盖物及标注
                polygon?.remove()
                polygon = null
                polygonClosingLine?.remove()
                polygonClosingLine = null
                polylineOverlay?.remove()
                polylineOverlay = null
                markers.forEach { it?.remove() }
                markers.clear()
            } else {
                // 清除标注点位
                if (type == Companion.Type.Polygon || type == Companion.Type.Polyline) {
                    // Shape modes drop the vertex markers from the map. In Point mode the marker
                    // stays, because it is the result.
                    markers.forEach { it?.remove() }
                }
                markers.clear()
                // Nulling without removal leaves the finished shape on the map, and later redraws
                // or cancels here no longer touch it.
                polygon = null
                polylineOverlay = null
            }
            hideWithAnimate(outAnimateView, binding.root)
            // The needle is hidden here so the next showPage fade starts from transparent.
            binding.ivNeedle.alpha = 0f
            // 重置屏幕操作参数
            points.clear()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onHideCurrentPage error", e))
        }
    }

    /**
     *【显示】当前页面
     *
     * @param outAnimateView 显示当前页面时移出的视图
     */
    private fun showPage(outAnimateView: View?, title: String?) {
        try {
            binding.tvTitle.text = title
            // Kept so hideCurrentPage can animate this view back in.
            this.outAnimateView = outAnimateView
            // 显示屏幕操作参数
            showWithAnimate(binding.root, outAnimateView)
            // The needle fades in over 200 ms after a 300 ms delay, and the bounce starts only
            // once the fade ends.
            binding.ivNeedle.animate().alpha(1f).setDuration(200).setStartDelay(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // 渐显完成，开始定位针动画
                        runNeedleAnimation()
                    }
                }).start()
            // 移动地图，显示完整区域
            val mapView = this.mapView ?: return
            (mapView.getTag(ViewIds.ugcm_tag_map_latlngbounds) as? LatLngBounds)?.let {
                // The last padding argument is 190 dp against 10 dp for the other three, so the
                // bounds sit away from that edge.
                val cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(
                    it,
                    dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(190)
                )
                mapView.map.animateCamera(cameraUpdate)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onShow error", e))
        }
    }

    /**
     * 【启动】定位针动画
     */
    private fun runNeedleAnimation() {
        try {
            // 定义第一个动画（上移）
            val fallAnimator = ObjectAnimator.ofFloat(binding.ivNeedle, "translationY", 0f, -binding.ivNeedle.height.toFloat()).apply {
                interpolator = DecelerateInterpolator()
                duration = 500
            }

            // 定义第二个动画（回落）
            val riseAnimator = ObjectAnimator.ofFloat(binding.ivNeedle, "translationY", -binding.ivNeedle.height.toFloat(), 0f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 300
            }

            AnimatorSet().apply {
                // The lift runs first and the return follows, as one bounce.
                play(riseAnimator).after(fallAnimator)
                start()
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("runNeedleAnimation error", e))
        }
    }

    /**
     * Every call rebuilds the whole shape from points. Point mode draws no shape, because its
     * marker is the whole result.
     */
    private fun redrawOverlays(mapView: SscmMapView) {
        when (type) {
            Companion.Type.Polygon -> {
                polygon?.remove()
                polygonClosingLine?.remove()
                // A polygon is added even with one or two vertices.
                polygon = mapView.map.addPolygon(ClaimMapOverlays.createDefaultPolygon().addAll(points))
                // With exactly two points the polygon has no area, so a blue line joins them. At
                // three or more points the previous line is removed and not re-added.
                if (points.size == 2) {
                    polygonClosingLine = mapView.map.addPolyline(
                        ClaimMapOverlays.createBluePolyline().addAll(points)
                    )
                }
            }

            Companion.Type.Polyline -> {
                polylineOverlay?.remove()
                // The polyline is redrawn through all points in order, so with one point it has no
                // visible segment.
                polylineOverlay = mapView.map.addPolyline(ClaimMapOverlays.createRedPolyline().addAll(points))
            }

            else -> Unit
        }
    }

    companion object {

        /**
         * Set at construction, the mode fixes the point limits, which overlay is drawn and which
         * listener gets the result.
         */
        enum class Type(private val value: String) {
            Polygon("polygon"),
            Polyline("polyline"),
            Point("point")
        }
    }
}
