/*
 * Handles each location fix for the home fragment in two steps: it sets the city label, then asks
 * the view model to save the position and search. Logged-in users see the city from stored
 * preferences. Other users see the fix's own city, or a reverse-geocoded city when the fix has
 * none.
 */
package com.rendazo.sscm.ui.home.v6

import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.library.map.utils.AmapLocationUtil
import kotlinx.coroutines.flow.FlowCollector
import preference.PreferenceStore

class LocationCollector(private val fragment: Home6Fragment) : FlowCollector<AMapLocation> {
    override suspend fun emit(value: AMapLocation) {
        handleLocation(value)
    }

    /**
     * 处理定位结果
     */
    private suspend fun handleLocation(location: AMapLocation) = with(fragment) {
        LogUtils.log("locationSuccessFlow home")
        val latLng = LatLng(location.latitude, location.longitude)
        if (PreferenceStore.isLogin()) {
            binding.tvCity.text = PreferenceStore.getPreference()?.cityName
        } else {
            //展示地址
            if (location.city.isNullOrEmpty()) {
                //高德api返回city为空时使用逆地理编码
                val city = AmapLocationUtil.geoSearch(location.longitude, location.latitude)
                    ?.regeocodeAddress?.city
                // A null or empty geocode result falls back to the fixed text.
                binding.tvCity.text = city.takeIf { s -> !s.isNullOrEmpty() } ?: "定位失败"
            } else {
                //直接使用返回的city
                binding.tvCity.text = location.city
            }
        }
        // This runs after every branch, so the search always gets the raw coordinates and the POI
        // name, whatever the login state.
        homeViewModel.saveLocationAndSearch(latLng, location.poiName)
    }
}
