package com.rendazo.sscm.ui.querydata.map

import android.graphics.Color
import app.ext.dpToPx
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions

/**
 * 样式工厂
 */
object PolygonStyles {

    /**
     * The outline is solid (the served map SDK 4.3.9.9 has no dash pattern). The fill is the stroke colour at alpha
     * 0x14 (#AARRGGBB), matching the circle style in the renderer.
     */
    fun createPolygonOptions(points: List<LatLng>): PolygonOptions {
        return PolygonOptions().addAll(points)
            .fillColor(Color.parseColor("#14347FFF"))
            .strokeColor(Color.parseColor("#347FFF"))
            .strokeWidth(2.dpToPx().toFloat())
    }
}
