/*
 * Flow collector that refreshes the fragment's city label on each emitted location. The label
 * depends only on the stored login state and preferences, and never on the location value.
 */
package com.rendazo.sscm.ui.home.v6

import com.amap.api.location.AMapLocation
import kotlinx.coroutines.flow.FlowCollector
import preference.PreferenceStore

class CityLocationCollector(private val fragment: Home6Fragment) : FlowCollector<AMapLocation> {
    override suspend fun emit(value: AMapLocation) {
        updateCityText(value)
    }

    private fun updateCityText(location: AMapLocation) = with(fragment) {
        val isLogin = PreferenceStore.isLogin()
        if (!isLogin) {
            binding.tvCity.text = "定位失败"
        } else {
            // A null preference sets the label to null, which leaves it blank.
            val city = PreferenceStore.getPreference()?.cityName
            binding.tvCity.text = city
        }
    }
}
