/*
 * True only when the view model has no position yet and a request is in flight, and either
 * canLocate() holds or the stored has_request_permission flag (default false) is set.
 */
package com.rendazo.sscm.ui.home.v6

import com.tencent.mmkv.MMKV

class LocatableCheck(private val fragment: Home6Fragment) {
    fun invoke(): Boolean = with(fragment) {
        mHomeViewModel.latLng == null && mHomeViewModel.requestInFlight.get() &&
                (canLocate() || MMKV.defaultMMKV().getBoolean("has_request_permission", false))
    }
}
