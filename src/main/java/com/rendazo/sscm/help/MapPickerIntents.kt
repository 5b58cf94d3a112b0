package com.rendazo.sscm.help

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.rendazo.android.common.data.MapConfig
import com.rendazo.library.map.model.MapPoiItem
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import app.common.ui.MapPickerHelper

object MapPickerIntents {

    /**
     * Create [Intent] for map picker activity with custom params
     */
    fun newIntentFromConfig(activity: Activity,
                            mapConfig: MapConfig,
                            uri: String?): Intent {
        return MapPickerHelper.buildPickerIntentWithConfig(activity, mapConfig, uri)
    }

    /**
     * Create [Intent] for map picker activity with custom params
     */
    fun newIntent(
        activity: Activity,
        address: String? = null,
        location: LatLng? = null,
        cityName: String? = null,
        zoom: Int = 1000,
        searchKey: String? = null
    ): Intent {
        // A null location passes null for both latitude and longitude.
        return MapPickerHelper.buildPickerIntent(
            activity,
            address,
            location?.latitude,
            location?.longitude,
            cityName,
            zoom,
            searchKey
        )
    }

    /**
     * Create [Intent] for map picker activity with custom params
     */
    fun newIntentFromFragment(
        fragment: Fragment,
        address: String? = null,
        location: LatLng? = null,
        cityName: String? = null,
        zoom: Int = 1000,
        searchKey: String? = null
    ): Intent {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        return newIntent(fragment.requireActivity(), address, location, cityName, zoom, searchKey)
    }

    /**
     * Parse selected poi result [MapPoiItem] from [Intent]
     */
    fun getSelectedPoi(intent: Intent?): MapPoiItem? {
        // Returns null when the intent is null or has no parcelable under "key_select_location".
        return intent?.getParcelableExtra("key_select_location")
    }
}
