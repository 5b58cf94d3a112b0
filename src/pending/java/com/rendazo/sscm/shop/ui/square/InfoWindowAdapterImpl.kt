package com.rendazo.sscm.shop.ui.square

import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker

internal class InfoWindowAdapterImpl(private val activity: ShopIntentSquareActivity) :
    AMap.InfoWindowAdapter {
    /**
     * The activity builds the whole window; null for markers whose object is not a ShopIntent.
     */
    override fun getInfoWindow(marker: Marker?): View? {
        return activity.getInfoWindowView(marker?.`object`)
    }

    override fun getInfoContents(p0: Marker?): View? {
        return null
    }
}
