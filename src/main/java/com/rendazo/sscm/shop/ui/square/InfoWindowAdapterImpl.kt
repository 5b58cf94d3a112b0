package com.rendazo.sscm.shop.ui.square

import android.view.View
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.Marker

internal class InfoWindowAdapterImpl(private val activity: ShopIntentSquareActivity) :
    TencentMap.InfoWindowAdapter {
    /**
     * The activity builds the whole window; null for markers whose tag is not a ShopIntent.
     */
    override fun getInfoWindow(marker: Marker?): View? {
        return activity.getInfoWindowView(marker?.tag)
    }

    override fun getInfoContents(p0: Marker?): View? {
        return null
    }
}
