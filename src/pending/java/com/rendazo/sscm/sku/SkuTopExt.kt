/*
 * Provides helpers for the SKU screens: a reverse geocode that returns only the city name, a
 * launcher for the open-city selection screen, and a converter from item codes to JSON. geoSearch
 * bridges AMap's listener callback into a suspending call that resumes once with the city or with
 * null. The activity launcher turns each key/value pair into an intent extra and reports any
 * launch error instead of throwing it.
 */
package com.rendazo.sscm.sku

import android.app.Activity
import android.content.Intent
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.sku.data.Item
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import app.ext.ErrorReporter
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray

suspend fun geoSearch(lon: Double?, lat: Double?): String? {
    if (lon == null || lat == null) {
        return null
    }
    // Any throwable inside, cancellation included, ends up as a null result here.
    return runCatching {
        suspendCancellableCoroutine<String?> {
            // LatLng takes latitude first, so the arguments appear swapped relative to the
            // parameters.
            val lng = LatLng(lat, lon)
            val geocodeSearch = GeocodeSearch(BaseApplication.getAppContext())
            geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                    it.resume(result?.regeocodeAddress?.city)
                }

                override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
                    it.resume(null)
                }
            })
            geocodeSearch.getFromLocationAsyn(
                RegeocodeQuery(
                    LatLonPoint(lng.latitude, lng.longitude),
                    1000f,
                    "autonavi"
                )
            )
        }
    }.getOrNull()
}

/**
 * A null list adds no extras, and a pair with a null second still adds its key. The chosen city
 * comes back through onActivityResult under requestCode.
 */
fun Activity.startOpenCitySelect(requestCode: Int, list: List<kotlin.Pair<String, String?>>?) {
    try {
        val intent = Intent(this, SelectOpenCityActivity::class.java)
        list?.forEach {
            intent.putExtra(it.first, it.second)
        }
        startActivityForResult(intent, requestCode)
    } catch (error: Throwable) {
        ErrorReporter.report(Throwable("goSelectOpenCityActivity error", error))
    }
}

/**
 * Codes keep the list's order, and an empty list gives an empty array.
 */
fun List<Item>.codesToJsonArray(): JSONArray {
    var array = JSONArray()
    this.forEach {
        array.put(it.code)
    }
    return array
}
