/*
 * Builds the Tencent map overlays for the claim map, along with a pull-to-refresh spinner
 * drawable. Most functions return a new options object that the caller adds to the map.
 * `styleAoiPolygon` is different: it restyles a polygon that is already on the map when its
 * selection changes. AOI colours are chosen by the numeric `aoiType`, and `createAoiPolygon`
 * starts each polygon with the same fill that `styleAoiPolygon` uses for the unselected state.
 * Text markers inflate a layout, fill in the name and background, and then hand the view to
 * `fromView` to become the icon.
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

import app.common.ui.DrawableHelper

import app.ext.dpToPx

import ugcmapres.ColorRes
import app.res2.DrawableRes
import app.res2.LayoutIds
import app.res2.MapExt
import app.res2.ViewIds

import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.dorlerio.data.ClaimedMapGatheringPointAoiData
import com.rendazo.sscm.dorlerio.data.ShopAreaItemData
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions

object ClaimMapOverlays {
    /**
     * Returns a drawable, not a view, tinted with the theme's primary colour and showing the arrow
     * head, so the caller must attach it to its own refresh widget.
     */
    fun createRefreshLayout(context: Context): CircularProgressDrawable {
        return CircularProgressDrawable(context).apply {
            setStyle(CircularProgressDrawable.DEFAULT)
            setColorSchemeColors(DrawableHelper.resolveColor(context, ColorRes.lib_common_colorPrimary))
            setArrowEnabled(true)
        }
    }

    /**
     * Carries no points, so the caller must add vertices before adding it to the map. Its fill
     * (20% alpha) and stroke match `createHighlightPolygon`.
     */
    fun createDefaultPolygon(): PolygonOptions {
        return PolygonOptions()
            .fillColor(Color.parseColor("#33347FFF"))
            .strokeColor(Color.parseColor("#FF347FFF"))
            .strokeWidth(dpToPx(2).toFloat())
    }

    /**
     * Like `createDefaultPolygon`, but the vertices are supplied here in the order given.
     */
    fun createHighlightPolygon(points: List<LatLng>): PolygonOptions {
        return PolygonOptions()
            .addAll(points)
            .fillColor(Color.parseColor("#33347FFF"))
            .strokeColor(Color.parseColor("#FF347FFF"))
            .strokeWidth(dpToPx(2).toFloat())
    }

    /**
     * The anchor at (0.5, 0.5) centres the icon on the coordinate, and the info window is disabled
     * so taps show no popup.
     */
    fun createClaimedAreaMarker(latLng: LatLng): MarkerOptions {
        return MarkerOptions(latLng)
            .infoWindowEnable(false)
            .icon(BitmapDescriptorFactory.fromResource(DrawableRes.ugcm_icon_claimed_area_marker))
            .anchor(0.5f, 0.5f)
    }

    fun createFlowlineEndMarker(latLng: LatLng): MarkerOptions {
        return MarkerOptions(latLng)
            .infoWindowEnable(false)
            .icon(BitmapDescriptorFactory.fromResource(DrawableRes.ugcm_icon_flowline_end_marker))
            .anchor(0.5f, 0.5f)
    }

    fun createBluePolyline(): PolylineOptions {
        return PolylineOptions()
            .color(Color.parseColor("#347FFF"))
            .width(dpToPx(2).toFloat())
    }

    fun createRedPolyline(): PolylineOptions {
        return PolylineOptions()
            .color(Color.RED)
            .width(dpToPx(2).toFloat())
    }

    /**
     * A null `points` becomes an empty list rather than failing. The width of 20 is passed as raw
     * pixels, unlike the dp-converted widths elsewhere. The texture is the main or support
     * drawable, chosen by `isMainFlowline`.
     */
    fun createTexturedPolyline(points: List<LatLng>?, isMainFlowline: Boolean): PolylineOptions {
        val texture: BitmapDescriptor = BitmapDescriptorFactory.fromResource(
            if (isMainFlowline) DrawableRes.ugcm_polyline_texture_main else DrawableRes.ugcm_polyline_texture_support
        )
        // line type 2: dotted line
        return PolylineOptions()
            .addAll(points ?: emptyList())
            .width(20f)
            .colorTexture(texture)
            .lineType(2)
    }

    /**
     * Vertices come from parsing `shop.fence` with `MapExt.parseFenceString`. The fill is yellow
     * at 0x99 alpha, about 60%, with a black 2dp outline.
     */
    fun createShopAreaPolygon(shop: ShopAreaItemData): PolygonOptions {
        return PolygonOptions()
            .addAll(MapExt.parseFenceString(shop.fence))
            .fillColor(Color.parseColor("#99FFDF2B"))
            .strokeColor(Color.BLACK)
            .strokeWidth(dpToPx(2).toFloat())
    }

    /**
     * Does nothing when `polygon` is null. Selection only changes stroke width and fill alpha,
     * while the RGB stays per type and the stroke colour is never touched. For example,
     * Residential selected gives a 3dp stroke and #B38879F4 (about 70% alpha), and deselected
     * gives 1dp and #998879F4 (60%).
     */
    fun styleAoiPolygon(aoiType: Int?, polygon: Polygon?, isSelected: Boolean) {
        polygon?.apply {
            if (isSelected) {
                strokeWidth = dpToPx(3).toFloat()
                // A null or unlisted `aoiType` matches no branch, so only the stroke width changes
                // and the previous fill is kept.
                when (aoiType) {
                    ClaimedMapGatheringPointAoiData.Type.Residential.value -> fillColor = Color.parseColor("#B38879F4")
                    ClaimedMapGatheringPointAoiData.Type.OfficeBuilding.value -> fillColor = Color.parseColor("#B330C8D7")
                    ClaimedMapGatheringPointAoiData.Type.ShoppingMall.value -> fillColor = Color.parseColor("#B3F4759C")
                    ClaimedMapGatheringPointAoiData.Type.Hospital.value -> fillColor = Color.parseColor("#B32DD274")
                    ClaimedMapGatheringPointAoiData.Type.School.value -> fillColor = Color.parseColor("#B3F58958")
                }
            } else {
                strokeWidth = dpToPx(1).toFloat()
                when (aoiType) {
                    ClaimedMapGatheringPointAoiData.Type.Residential.value -> fillColor = Color.parseColor("#998879F4")
                    ClaimedMapGatheringPointAoiData.Type.OfficeBuilding.value -> fillColor = Color.parseColor("#9930C8D7")
                    ClaimedMapGatheringPointAoiData.Type.ShoppingMall.value -> fillColor = Color.parseColor("#99F4759C")
                    ClaimedMapGatheringPointAoiData.Type.Hospital.value -> fillColor = Color.parseColor("#992DD274")
                    ClaimedMapGatheringPointAoiData.Type.School.value -> fillColor = Color.parseColor("#99F58958")
                }
            }
        }
    }

    /**
     * The initial style matches the unselected state in `styleAoiPolygon`: 1dp stroke and 0x99
     * fill alpha, plus an opaque, darker stroke colour per type. An `aoiType` outside the five
     * listed values gets no fill or stroke colour set here.
     */
    fun createAoiPolygon(aoi: ClaimedMapGatheringPointAoiData): PolygonOptions {
        return PolygonOptions()
            .addAll(MapExt.parseFenceString(aoi.fence))
            .strokeWidth(dpToPx(1).toFloat()).apply {
                when (aoi.aoiType) {
                    ClaimedMapGatheringPointAoiData.Type.ShoppingMall.value -> {
                        fillColor(Color.parseColor("#99F4759C"))
                        strokeColor(Color.parseColor("#FFEC5A87"))
                    }

                    ClaimedMapGatheringPointAoiData.Type.Residential.value -> {
                        fillColor(Color.parseColor("#998879F4"))
                        strokeColor(Color.parseColor("#FF6C5ED4"))
                    }

                    ClaimedMapGatheringPointAoiData.Type.Hospital.value -> {
                        fillColor(Color.parseColor("#992DD274"))
                        strokeColor(Color.parseColor("#FF16B259"))
                    }

                    ClaimedMapGatheringPointAoiData.Type.School.value -> {
                        fillColor(Color.parseColor("#99F58958"))
                        strokeColor(Color.parseColor("#FFEB713B"))
                    }

                    ClaimedMapGatheringPointAoiData.Type.OfficeBuilding.value -> {
                        fillColor(Color.parseColor("#9930C8D7"))
                        strokeColor(Color.parseColor("#FF25A9B6"))
                    }
                }
            }
    }

    /**
     * Places the AOI's name label at its centre point by delegating to `createAoiNameMarker`.
     */
    fun createAoiMarker(activity: Activity, aoi: ClaimedMapGatheringPointAoiData): MarkerOptions {
        return createAoiNameMarker(activity, aoi.name, aoi.centerLat, aoi.centerLng)
    }

    /**
     * The inflated view has no parent. The rounded dark background goes on the inner
     * `ll_text_content` container rather than the root, so only the text area is boxed.
     */
    fun createShopMarker(activity: Activity, shopData: ShopAreaItemData): MarkerOptions {
        val marker = activity.layoutInflater.inflate(LayoutIds.ugcm_layout_claimed_map_main_shop_marker, null)
        val linearLayout = marker.findViewById<View>(ViewIds.ll_text_content)
        marker.findViewById<TextView>(ViewIds.tv_name).text = shopData.name
        linearLayout.background = DrawableCreator.Builder()
            .setCornersRadius(dpToPx(4).toFloat())
            .setStrokeWidth(dpToPx(1).toFloat())
            .setStrokeColor(Color.parseColor("#CC1D2233"))
            .setSolidColor(Color.parseColor("#991D2233"))
            .build()
        // A null latitude or longitude falls back to 0.0. The anchor (0.5, 1) sets the icon's
        // bottom centre on the shop's position, pin-style.
        return MarkerOptions(LatLng(shopData.lat ?: 0.0, shopData.lng ?: 0.0))
            .infoWindowEnable(false)
            .icon(BitmapDescriptorFactory.fromView(marker))
            .anchor(0.5f, 1f)
    }

    /**
     * Wraps the bitmap in a 20dp square `ImageView` inside a `FrameLayout`, so the icon has a
     * fixed on-screen size whatever the bitmap's pixel size. The info window is left at the SDK
     * default here.
     */
    fun createBitmapMarker(activity: Activity, bitmap: Bitmap, latLng: LatLng): MarkerOptions {
        val frameLayout = FrameLayout(activity)
        val markerSize = dpToPx(20)
        val imageView = ImageView(activity)
        imageView.setImageBitmap(bitmap)
        frameLayout.addView(imageView, FrameLayout.LayoutParams(markerSize, markerSize))
        return MarkerOptions(latLng)
            .icon(BitmapDescriptorFactory.fromView(frameLayout))
            .anchor(0.5f, 0.5f)
    }

    /**
     * Unlike the shop marker, the background is set on the inflated root view, and the icon is
     * centred on the point. A null `name` leaves the `TextView` text empty.
     */
    fun createAoiNameMarker(activity: Activity, name: String?, centerLat: Double?, centerLng: Double?): MarkerOptions {
        val marker = activity.layoutInflater.inflate(LayoutIds.ugcm_layout_claimed_map_aoi_marker, null)
        marker.findViewById<TextView>(ViewIds.tv_name).text = name
        marker.background = DrawableCreator.Builder()
            .setCornersRadius(dpToPx(4).toFloat())
            .setStrokeWidth(dpToPx(1).toFloat())
            .setStrokeColor(Color.parseColor("#CC1D2233"))
            .setSolidColor(Color.parseColor("#991D2233"))
            .build()
        // A missing centre coordinate becomes 0.0, so a null pair places the label at latitude 0,
        // longitude 0.
        return MarkerOptions(LatLng(centerLat ?: 0.0, centerLng ?: 0.0))
            .icon(BitmapDescriptorFactory.fromView(marker))
            .anchor(0.5f, 0.5f)
    }
}
