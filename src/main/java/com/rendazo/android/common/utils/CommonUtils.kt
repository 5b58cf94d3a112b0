package com.rendazo.android.common.utils

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import com.rendazo.android.common.BaseApplication

/**
 * Location service state and the system settings pages for it.
 */
object CommonUtils {

    private val context: Context get() = BaseApplication.getAppContext()

    /** True when the GPS or the network location provider is switched on. */
    @JvmStatic
    fun isGpsEnabled(): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    @JvmStatic
    fun isGpsOpen(): Boolean = isGpsEnabled()

    @JvmStatic
    fun isLocationEnabled(): Boolean = isGpsEnabled()

    @JvmStatic
    fun isLocationServiceEnabled(): Boolean = isGpsEnabled()

    /** Opens the system's location settings. */
    @JvmStatic
    fun openLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openGpsSettings() = openLocationSettings()

    @JvmStatic
    fun openSettings() = openLocationSettings()

    @JvmStatic
    fun openLocationServiceSettings() = openLocationSettings()

    @JvmStatic
    fun goToGpsSettings() = openLocationSettings()

    /** Opens this app's page in the system settings. */
    @JvmStatic
    fun goAppSet() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
