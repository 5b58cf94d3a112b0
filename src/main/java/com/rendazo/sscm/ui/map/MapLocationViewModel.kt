/*
 * Geocodes a PoiItem's address text with AMap and hands back the first matching point, after also
 * writing that point into the PoiItem through reflection. checkOpenCity separately publishes a
 * LocationData result through locationLiveData. Geocode results arrive asynchronously on the
 * listener, and nothing is delivered when the search fails or finds no address.
 */
package com.rendazo.sscm.ui.map

import androidx.lifecycle.MutableLiveData
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.data.LocationData
import com.rendazo.sscm.isValidDouble
import com.rendazo.sscm.network.Result2 as NetworkResponse
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import java.lang.reflect.Modifier
import app.ext.ErrorReporter

class MapLocationViewModel : AppCommonViewModel() {
    /**
     * Observers receive every checkOpenCity result; postValue lets it be set from any thread.
     */
    val locationLiveData = MutableLiveData<NetworkResponse.Success<LocationData>>()
    fun checkOpenCity(longitude: Double, latitude: Double) {
        // Invalid coordinates are only reported; the open result below is posted in either case.
        if (!longitude.isValidDouble() || !latitude.isValidDouble()) {
            ErrorReporter.report(
                Throwable(
                    "isOpenCity error with longitude=$longitude, latitude=$latitude"
                )
            )
        }
        locationLiveData.postValue(NetworkResponse.Success(0, LocationData(open = true), null))
    }
    private val requestCode = 1000
    fun resolveLatLon(poiItem: PoiItem, success: (LatLonPoint) -> Unit) {
        val geocodeSearch = GeocodeSearch(BaseApplication.getAppContext())
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {}
            override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {
                // Requires the code to equal requestCode and a non-empty address list; otherwise
                // success is never called.
                if (code == requestCode && result != null && (result.geocodeAddressList?.size
                        ?: 0) > 0
                ) {
                    // The item is updated before success runs, so the callback sees the changed
                    // PoiItem.
                    applyLatLon(poiItem, result.geocodeAddressList[0].latLonPoint)
                    success.invoke(result.geocodeAddressList[0].latLonPoint)
                }
            }
        })
        // E.g. province "A", city "B", snippet "C" gives "ABC"; a null province or city
        // contributes nothing.
        var address = (poiItem.provinceName ?: "") + (poiItem.cityName ?: "") + poiItem.snippet
        if (address.isEmpty()) {
            address = poiItem.title
        }
        val query = GeocodeQuery(address, poiItem.cityCode)
        geocodeSearch.getFromLocationNameAsyn(query)
    }

    // PoiItem keeps its point in a final field, so the final flag is cleared before writing it
    private fun applyLatLon(poiItem: PoiItem?, latLonPoint: LatLonPoint?) {
        if (poiItem != null && latLonPoint != null) {
            try {
                val gField = poiItem.javaClass.getDeclaredField("g")
                // Reads the accessFlags field of the Field object itself, then masks out the FINAL
                // bit: e.g. PRIVATE|FINAL (18) becomes PRIVATE (2).
                val accessFlags = gField.javaClass.getDeclaredField("accessFlags")
                accessFlags.isAccessible = true
                accessFlags.setInt(
                    gField,
                    gField.modifiers and Modifier.FINAL.inv()
                )
                gField.isAccessible = true
                gField.set(poiItem, latLonPoint)
            } catch (e: Throwable) {
                ErrorReporter.report(
                    Throwable(
                        "setLatLonPoint failed with poiItem=$poiItem, latLon=$latLonPoint",
                        e
                    )
                )
            }
        }
    }
}
