/*
 * emit is a suspend call, so each location callback launches a coroutine in the fragment's
 * lifecycleScope to send the value, null included, into mHomeViewModel.locationFlow.
 */
package com.rendazo.sscm.ui.home.v6

import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import kotlinx.coroutines.launch

class LocateObserverCallback(private val fragment: Home6Fragment): (AMapLocation?) -> Unit {
    override fun invoke(value: AMapLocation?) {
        fragment.lifecycleScope.launch {
            fragment.mHomeViewModel.locationFlow.emit(value)
        }
    }
}
