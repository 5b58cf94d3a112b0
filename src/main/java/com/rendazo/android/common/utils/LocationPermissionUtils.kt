package com.rendazo.android.common.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils

/**
 * The location permission: whether it is granted, and asking for it.
 */
object LocationPermissionUtils {

    private val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** True when either the fine or the coarse location permission is granted. */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean = permissions.any {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun hasPermission(): Boolean = hasLocationPermission(Utils.getApp())

    /** Shows the system request for the location permissions. */
    @JvmStatic
    fun requestLocationPermission() {
        PermissionUtils.permission(*permissions).request()
    }

    @JvmStatic
    fun requestPermission() = requestLocationPermission()
}
