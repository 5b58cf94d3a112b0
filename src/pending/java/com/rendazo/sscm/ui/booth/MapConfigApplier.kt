/*
 * Function object that passes each MapConfigValue it receives to the activity's onLocationPicked.
 */
package com.rendazo.sscm.ui.booth

import com.rendazo.android.common.data.MapConfigValue

internal class MapConfigApplier(private val activity: StallActivity) : (MapConfigValue) -> Unit {
    override fun invoke(value: MapConfigValue) {
        activity.onLocationPicked(value)
    }
}
