/*
 * Builds AMap option objects (markers, polygons and polylines) and a circular progress drawable
 * for the claim map. It keeps no state. Each create method returns a fresh options object that the
 * caller must add to the map itself. stylePolygon is the only method that changes an overlay
 * already on the map. It switches an AOI polygon between the selected and normal looks. Its normal
 * colours copy those set by createAoiPolygon, so the two colour tables must be edited together.
 */
package com.rendazo.sscm.dorlerio.ui.claim

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.permission.ColorResolver
import app.dorlerio.util.ColorRes
import app.dorlerio.util.DrawableRes
import app.dorlerio.util.IdRes
import app.dorlerio.util.LayoutRes
import app.dorlerio.util.DorleRioUtils
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.PolylineOptions
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.dorlerio.data.ClaimedMapGatheringPointAoiData
import com.rendazo.sscm.dorlerio.data.ShopAreaItemData
import utils.DensityUtils

/**
 * 圈占地图覆盖物工厂
 * 封装 marker / polygon / polyline 的创建逻辑
 */
object ClaimMapOverlayFactory {

    /**
     * Uses the same label marker as createAoiLabelMarker, fed from the AOI's name and centre
     * point.
     */
    fun createAoiMarker(activity: Activity, aoi: ClaimedMapGatheringPointAoiData): MarkerOptions {
        return createAoiLabelMarker(activity, aoi.name, aoi.centerLat, aoi.centerLng)
    }

    fun createAoiPolygon(aoi: ClaimedMapGatheringPointAoiData): PolygonOptions {
        return PolygonOptions()
            .strokeWidth(DensityUtils.dp(1).toFloat())
            .apply {
                // The fence string is turned into the polygon's vertices. Without them the polygon
                // has no shape.
                setPoints(DorleRioUtils.fenceStringToPoints(aoi.fence))
                // An aoiType that matches none of the five branches keeps the PolygonOptions
                // default fill and stroke colours. Only the 1dp stroke width is set for it.
                when (aoi.aoiType) {
                    ClaimedMapGatheringPointAoiData.Type.Residential.value -> {
                        this.fillColor(Color.parseColor("#998879F4"))
                        this.strokeColor(Color.parseColor("#FF6C5ED4"))
                    }
                    ClaimedMapGatheringPointAoiData.Type.OfficeBuilding.value -> {
                        this.fillColor(Color.parseColor("#9930C8D7"))
                        this.strokeColor(Color.parseColor("#FF25A9B6"))
                    }
                    ClaimedMapGatheringPointAoiData.Type.ShoppingMall.value -> {
                        this.fillColor(Color.parseColor("#99F4759C"))
                        this.strokeColor(Color.parseColor("#FFEC5A87"))
                    }
                    ClaimedMapGatheringPointAoiData.Type.Hospital.value -> {
                        this.fillColor(Color.parseColor("#992DD274"))
                        this.strokeColor(Color.parseColor("#FF16B259"))
                    }
                    ClaimedMapGatheringPointAoiData.Type.School.value -> {
                        this.fillColor(Color.parseColor("#99F58958"))
                        this.strokeColor(Color.parseColor("#FFEB713B"))
                    }
                }
            }
    }

    /**
     * Does nothing when the polygon is null. The stroke colour is never touched here, so the
     * colour from createAoiPolygon stays in place.
     */
    fun stylePolygon(aoiType: Int?, polygon: Polygon?, isSelected: Boolean) {
        polygon ?: return
        // Selected fills keep the same RGB as the normal ones but use B3 in place of 99 as the
        // leading alpha byte, so they are more opaque. The stroke also grows from 1dp to 3dp.
        if (isSelected) {
            polygon.strokeWidth = DensityUtils.dp(3).toFloat()
            // For an unknown aoiType only the stroke width changes and the fill is left as it is.
            when (aoiType) {
                ClaimedMapGatheringPointAoiData.Type.Residential.value -> {
                    polygon.fillColor = Color.parseColor("#B38879F4")
                }
                ClaimedMapGatheringPointAoiData.Type.OfficeBuilding.value -> {
                    polygon.fillColor = Color.parseColor("#B330C8D7")
                }
                ClaimedMapGatheringPointAoiData.Type.ShoppingMall.value -> {
                    polygon.fillColor = Color.parseColor("#B3F4759C")
                }
                ClaimedMapGatheringPointAoiData.Type.Hospital.value -> {
                    polygon.fillColor = Color.parseColor("#B32DD274")
                }
                ClaimedMapGatheringPointAoiData.Type.School.value -> {
                    polygon.fillColor = Color.parseColor("#B3F58958")
                }
            }
        } else {
            // This branch restores exactly the fill and stroke width that createAoiPolygon set,
            // which makes deselecting undo selecting.
            polygon.strokeWidth = DensityUtils.dp(1).toFloat()
            when (aoiType) {
                ClaimedMapGatheringPointAoiData.Type.Residential.value -> {
                    polygon.fillColor = Color.parseColor("#998879F4")
                }
                ClaimedMapGatheringPointAoiData.Type.OfficeBuilding.value -> {
                    polygon.fillColor = Color.parseColor("#9930C8D7")
                }
                ClaimedMapGatheringPointAoiData.Type.ShoppingMall.value -> {
                    polygon.fillColor = Color.parseColor("#99F4759C")
                }
                ClaimedMapGatheringPointAoiData.Type.Hospital.value -> {
                    polygon.fillColor = Color.parseColor("#992DD274")
                }
                ClaimedMapGatheringPointAoiData.Type.School.value -> {
                    polygon.fillColor = Color.parseColor("#99F58958")
                }
            }
        }
    }

    /**
     * The 0.5/0.5 anchor centres the icon on latLng. The info window is off, so tapping the marker
     * shows no bubble.
     */
    fun createClaimedAreaMarker(latLng: LatLng): MarkerOptions {
        return MarkerOptions()
            .infoWindowEnable(false)
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(DrawableRes.ugcm_icon_claimed_area_marker))
            .anchor(0.5f, 0.5f)
    }

    /**
     * Uses the same colours and 2dp stroke as createDefaultPolygon, but here the vertices are
     * filled in at once.
     */
    fun createHighlightPolygon(points: List<LatLng>): PolygonOptions {
        return PolygonOptions()
            .fillColor(Color.parseColor("#33347FFF"))
            .strokeColor(Color.parseColor("#FF347FFF"))
            .strokeWidth(DensityUtils.dp(2).toFloat())
            .apply { setPoints(points) }
    }

    fun createFlowlineEndMarker(latLng: LatLng): MarkerOptions {
        return MarkerOptions()
            .infoWindowEnable(false)
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(DrawableRes.ugcm_icon_flowline_end_marker))
            .anchor(0.5f, 0.5f)
    }

    /**
     * isMainLine picks which texture tiles along the line.
     */
    fun createFlowlinePolyline(points: List<LatLng>, isMainLine: Boolean): PolylineOptions {
        return PolylineOptions().apply {
            setPoints(points)
            setCustomTexture(
                BitmapDescriptorFactory.fromResource(
                    if (isMainLine) DrawableRes.ugcm_polyline_texture_main
                    else DrawableRes.ugcm_polyline_texture_support,
                )
            )
            // Width is a raw 20 pixels, not converted through DensityUtils like the other widths
            // in this object, so it looks thinner on denser screens.
            width(20f)
            // Without setUseTexture(true) the custom texture set above would not be used.
            setUseTexture(true)
            setDottedLine(true)
            setDottedLineType(PolylineOptions.DOTTEDLINE_TYPE_SQUARE)
        }
    }

    fun createShopAreaPolygon(shop: ShopAreaItemData): PolygonOptions {
        return PolygonOptions()
            .fillColor(Color.parseColor("#99FFDF2B"))
            .strokeColor(Color.BLACK)
            .strokeWidth(DensityUtils.dp(2).toFloat())
            .apply { setPoints(DorleRioUtils.fenceStringToPoints(shop.fence)) }
    }

    fun createShopMarker(activity: Activity, shopData: ShopAreaItemData): MarkerOptions {
        // The view is inflated with no parent, so any layout params on its root are dropped. It is
        // only used to render the marker bitmap.
        val view = activity.layoutInflater
            .inflate(LayoutRes.ugcm_layout_claimed_map_main_shop_marker, null)
        val contentView = view.findViewById<View>(IdRes.ll_text_content)
        val nameView = view.findViewById<TextView>(IdRes.tv_name)
        nameView.text = shopData.name

        // The rounded background goes on the inner text container, not on the root as in
        // createAoiLabelMarker.
        contentView.background = DrawableCreator.Builder()
            .setCornersRadius(DensityUtils.dp(4).toFloat())
            .setStrokeWidth(DensityUtils.dp(1).toFloat())
            .setStrokeColor(Color.parseColor("#CC1D2233"))
            .setSolidColor(Color.parseColor("#991D2233"))
            .build()

        // A null lat or lng falls back to 0.0, which places the marker at that coordinate instead
        // of failing. The anchor (0.5, 1) puts the bottom centre of the view on the point.
        return MarkerOptions()
            .infoWindowEnable(false)
            .position(
                LatLng(
                    shopData.lat ?: 0.0,
                    shopData.lng ?: 0.0
                )
            )
            .icon(BitmapDescriptorFactory.fromView(view))
            .anchor(0.5f, 1f)
    }

    /**
     * No points are set. The caller must add vertices before the polygon has any area.
     */
    fun createDefaultPolygon(): PolygonOptions {
        return PolygonOptions()
            .fillColor(Color.parseColor("#33347FFF"))
            .strokeColor(Color.parseColor("#FF347FFF"))
            .strokeWidth(DensityUtils.dp(2).toFloat())
    }

    fun createBluePolyline(): PolylineOptions {
        return PolylineOptions()
            .color(Color.parseColor("#347FFF"))
            .width(DensityUtils.dp(2).toFloat())
    }

    fun createRedPolyline(): PolylineOptions {
        return PolylineOptions()
            .color(Color.RED)
            .width(DensityUtils.dp(2).toFloat())
    }

    /**
     * Unlike the other markers here, the info window is not turned off. Null coordinates become
     * 0.0, and a null name leaves the label text empty.
     */
    fun createAoiLabelMarker(activity: Activity, name: String?, centerLat: Double?, centerLng: Double?): MarkerOptions {
        val view = activity.layoutInflater.inflate(LayoutRes.ugcm_layout_claimed_map_aoi_marker, null)
        view.findViewById<TextView>(IdRes.tv_name).text = name
        view.background = DrawableCreator.Builder()
            .setCornersRadius(DensityUtils.dp(4).toFloat())
            .setStrokeWidth(DensityUtils.dp(1).toFloat())
            .setStrokeColor(Color.parseColor("#CC1D2233"))
            .setSolidColor(Color.parseColor("#991D2233"))
            .build()

        return MarkerOptions()
            .position(LatLng(centerLat ?: 0.0, centerLng ?: 0.0))
            .icon(BitmapDescriptorFactory.fromView(view))
            .anchor(0.5f, 0.5f)
    }

    /**
     * The bitmap is shown inside a 20dp square container. Its size on the map is therefore fixed,
     * whatever the bitmap's own size is.
     */
    fun createBitmapMarker(activity: Activity, bitmap: Bitmap, latLng: LatLng): MarkerOptions {
        val size = DensityUtils.dp(20)
        val imageView = ImageView(activity).apply {
            setImageBitmap(bitmap)
        }
        val containerView = FrameLayout(activity).apply {
            val lp = FrameLayout.LayoutParams(size, size)
            addView(imageView, lp)
        }
        return MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromView(containerView))
            .anchor(0.5f, 0.5f)
    }

    /**
     * The returned drawable does not animate until the caller starts it. Its colour is the shared
     * primary colour, and an arrowhead is drawn on the spinner.
     */
    fun createRefreshIndicator(context: Context): CircularProgressDrawable {
        return CircularProgressDrawable(context).apply {
            setStyle(CircularProgressDrawable.DEFAULT)
            setColorSchemeColors(ColorResolver.getColor(context, ColorRes.lib_common_colorPrimary))
            setArrowEnabled(true)
        }
    }
}
