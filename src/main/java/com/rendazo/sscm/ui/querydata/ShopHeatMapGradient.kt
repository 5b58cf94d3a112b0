/*
 * Supplies the AMap heat-map Gradient as a callable singleton. Its eight colors run from purple
 * through blue, cyan and green to yellow and red. Each color is paired with a start point between
 * 0.3 and 1.0.
 */
package com.rendazo.sscm.ui.querydata

import android.graphics.Color
import com.amap.api.maps.model.Gradient

internal object ShopHeatMapGradient:()->Gradient{

    /**
     * A new Gradient is built on every call. Both arrays hold eight entries, paired by index, so a
     * color added or removed needs a matching start point.
     */
    override fun invoke(): Gradient {
        //构建颜色渐变的Gradient
        return Gradient(
            intArrayOf(
                Color.parseColor("#A301FF"),
                Color.parseColor("#5601FF"),  //蓝紫

                Color.parseColor("#008CFF"),
                Color.parseColor("#00DBFF"),  //天蓝

                Color.parseColor("#3BFF00"),
                Color.parseColor("#FBEA00"),  //柠檬

                Color.parseColor("#FF700F"),
                Color.parseColor("#FF0200")
            ),  //红色

            floatArrayOf(
                0.3f,
                0.4f, 0.5f,
                0.6f, 0.7f,
                0.8f, 0.9f, 1.0f
            )
        )
    }
}
