/*
 * Handles clicks on the locate control. A flag captured once at construction picks between
 * requesting a location and opening the GPS settings.
 */
package com.rendazo.sscm.ui.querydata

import android.view.View
import com.rendazo.android.common.utils.GpsUtils
import listener.OnViewClickListener
import location.LocationHelper

internal class LocateClickListener(private val locationAllowed:Boolean):OnViewClickListener{
    override fun onViewClick(v: View) {
        if (locationAllowed) {
            LocationHelper.requestLocation()
        } else {
            GpsUtils.openGpsSettings()
        }
    }
}
