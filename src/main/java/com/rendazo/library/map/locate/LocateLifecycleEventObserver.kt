/*
 * Runs one location fix when the owning lifecycle resumes or when requestLocation is called,
 * asking for location permission first if it is missing, and reports the result through the four
 * callbacks passed in. tryRequestLocation chooses between reporting failure, showing the
 * permission dialog once, or calling locate. locate checks permission and GPS, sets the locating
 * flag and asks MapLocationUtil for a fix. Either result clears the flag, and the fix is checked
 * before success or failure is reported. Each callback runs inside runCatching, so an exception it
 * throws is reported instead of propagating.
 */
package com.rendazo.library.map.locate

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.utils.CommonUtils
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.utils.MapLocationUtil
import app.common.ui.PermissionHelper
import app.ext.ErrorReporter
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class LocateLifecycleEventObserver(
    activity: Activity?,
    private val canLocateMethod: () -> Boolean,
    private val locationStartMethod: () -> Unit,
    private val locationSuccessMethod: (MapCityLocation) -> Unit,
    private val locationFailureMethod: (MapCityLocation?) -> Unit
) : LifecycleEventObserver {
    /**
     * The activity is held weakly so this observer does not keep it alive; once it is collected,
     * tryRequestLocation returns without doing anything.
     */
    private val activityRef = WeakReference(activity)
    /**
     * True from just before notifyStart until one of the MapLocationUtil callbacks runs; while it
     * is set, locate and tryRequestLocation return early, so repeated resumes never start
     * overlapping requests.
     */
    private val locating = AtomicBoolean(false)
    /**
     * Set the first time the permission dialog is requested; later attempts that still lack
     * permission report failure instead of asking again.
     */
    private val permissionRequested = AtomicBoolean(false)

    private fun isValidCoordinate(value: Double?): Boolean {
        // Zero is rejected along with NaN and infinity, so a fix at latitude 0.0 is treated as a
        // failure.
        return value != null && value != 0.0 && !value.isNaN() && !value.isInfinite()
    }

    private fun notifyFailure(location: MapCityLocation?) {
        runCatching { locationFailureMethod.invoke(location) }
            .onFailure { ErrorReporter.report(Throwable("onLocationFailure error", it)) }
    }

    private fun notifyStart() {
        runCatching { locationStartMethod.invoke() }
            .onFailure { ErrorReporter.report(Throwable("onLocationStart error", it)) }
    }

    private fun notifySuccess(location: MapCityLocation) {
        runCatching { locationSuccessMethod.invoke(location) }
            .onFailure { ErrorReporter.report(Throwable("onLocationSuccess error", it)) }
    }

    private fun locate() {
        // Unlike tryRequestLocation, this path reports nothing when locating is disallowed.
        if (!canLocateMethod.invoke()) return
        if (locating.get()) return
        val context = Utils.getApp()
        // Missing permission or disabled GPS fails with null without touching the locating flag.
        if (!PermissionHelper.hasLocationPermission(context)) {
            notifyFailure(null)
            return
        }
        if (!CommonUtils.isGpsEnabled()) {
            notifyFailure(null)
            return
        }
        // Set before notifyStart so that a call made from inside the start callback is rejected.
        locating.set(true)
        notifyStart()
        MapLocationUtil.requestLocation(object : MapLocationUtil.LocationCallback {
            override fun onLocationSuccess(location: MapCityLocation?) {
                locating.set(false)
                // Success needs a non-null fix with errorCode 0 and valid coordinates; otherwise
                // the raw location, which may be null, goes to the failure callback.
                if (location != null && location.errorCode == 0 &&
                    isValidCoordinate(location.latitude) &&
                    isValidCoordinate(location.longitude)
                ) {
                    notifySuccess(location)
                } else {
                    notifyFailure(location)
                }
            }

            override fun onLocationFailure(message: String) {
                locating.set(false)
                notifyFailure(null)
            }
        })
    }

    private fun requestPermission() {
        PermissionUtils.permission(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
            .callback { _, _, _, _ ->
                if (!permissionRequested.get()) {
                    permissionRequested.set(true)
                }
                // Runs whatever the grant outcome is; locate checks permission again and reports
                // failure if it was denied.
                locate()
            }
            .request()
    }

    private fun tryRequestLocation() {
        runCatching {
            if (locating.get()) {
                return@runCatching
            }
            if (!canLocateMethod.invoke()) {
                // When locating is disallowed, failure is reported only if permission is also
                // missing.
                if (!PermissionHelper.hasLocationPermission(BaseApplication.getAppContext())) {
                    notifyFailure(null)
                }
                return@runCatching
            }
            val activity = activityRef.get() ?: return@runCatching
            if (!PermissionHelper.hasLocationPermission(activity)) {
                // The permission dialog is shown at most once; later attempts report failure.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    notifyFailure(null)
                    return@runCatching
                }
                // compareAndSet lets only the first attempt open the dialog, even if two attempts
                // race.
                if (!permissionRequested.compareAndSet(false, true)) {
                    notifyFailure(null)
                } else {
                    requestPermission()
                }
            } else {
                locate()
            }
        }.onFailure {
            // After an unexpected exception, locate is tried directly as a fallback, and the
            // original error is still reported.
            runCatching { locate() }.onFailure { e -> ErrorReporter.report(Throwable("LocateLifecycleEventObserver locate error", e)) }
            ErrorReporter.report(Throwable("LocateLifecycleEventObserver onRequestLocation error", it))
        }
    }

    fun requestLocation() {
        tryRequestLocation()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> tryRequestLocation()
            else -> Unit
        }
    }
}
