/*
 * Gets a single AMap location fix whenever the observed lifecycle reaches ON_RESUME, or whenever
 * requestLocation is called. onRequestLocation checks the caller's gate and location permission,
 * asks for permission at most once per instance through PermissionUtils, and otherwise calls
 * startLocating. startLocating also checks that GPS is on before it starts the fix. The fix's
 * callback clears the locating flag and reports success only for error code 0 with valid
 * coordinates. All caller callbacks go through notify wrappers that send thrown errors to
 * ErrorReporter instead of letting them propagate.
 */
package com.rendazo.sscm.util

import android.Manifest
import android.app.Activity

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.utils.GpsUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.library.map.utils.AmapLocationUtil
import com.rendazo.sscm.isValidDouble
import app.permission.PermissionHelper
import app.ext.ErrorReporter

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

open class LocateLifecycleEventObserver(
    activity: Activity?,
    private val canLocateMethod: () -> Boolean,
    private val locationStartMethod: () -> Unit,
    private val locationSuccessMethod: (AMapLocation) -> Unit,
    private val locationFailureMethod: (AMapLocation?) -> Unit
) : LifecycleEventObserver {
    /**
     * Held weakly so the observer does not keep the activity alive; once it has been collected,
     * onRequestLocation does nothing after the gate check and reports nothing.
     */
    private val activityRef = WeakReference(activity)

    /**
     * True from the start of a fix until its callback arrives; both onRequestLocation and
     * startLocating return early while it is set, so fixes never overlap.
     */
    private val locating = AtomicBoolean(false)
    /**
     * Set once the permission dialog has been requested; a later request without permission and
     * without rationale reports failure instead of asking again.
     */
    private val permissionRequested = AtomicBoolean(false)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                onRequestLocation()
            }

            else -> {}
        }
    }

    fun requestLocation() {
        onRequestLocation()
    }

    /**
     * Each notify wrapper catches anything the caller's callback throws and reports it, so a
     * failing callback cannot break the location flow.
     */
    private fun notifyLocationStart() {
        try {
            locationStartMethod.invoke()
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("onLocationStart error", throwable))
        }
    }

    private fun notifyLocationSuccess(location: AMapLocation) {
        try {
            locationSuccessMethod.invoke(location)
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("onLocationSuccess error", throwable))
        }
    }

    private fun notifyLocationFailure(location: AMapLocation?) {
        try {
            locationFailureMethod.invoke(location)
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("onLocationFailure error", throwable))
        }
    }

    private fun onRequestLocation() {
        try {
            if (locating.get()) return
            // When the caller's gate is closed, failure is reported only if permission is missing;
            // otherwise the request is dropped silently.
            if (!canLocateMethod.invoke()) {
                if (!PermissionHelper.hasLocationPermission(BaseApplication.getAppContext())) {
                    notifyLocationFailure(null)
                }
                return
            }
            LogUtils.debug("---onRequestLocation")
            val activity = activityRef.get()
            if (activity != null) {
                val hasPermission = PermissionHelper.hasLocationPermission(activity)
                if (!hasPermission) {
                    // True when the user denied earlier without choosing "don't ask again"; in
                    // that case failure is reported and no new prompt is shown.
                    val shouldShowRationale =
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    if (shouldShowRationale) {
                        notifyLocationFailure(null)
                    } else {
                        if (!permissionRequested.compareAndSet(false, true)) {
                            notifyLocationFailure(null)
                        } else {
                            requestPermissions()
                        }
                    }
                } else {
                    startLocating()
                }
            }
        } catch (throwable: Throwable) {
            // Any exception in the checks above falls back to a direct startLocating, which
            // repeats its own gate, permission and GPS checks; a failure of that retry is reported
            // first, then the original error.
            try {
                startLocating()
            } catch (retryThrowable: Throwable) {
                ErrorReporter.report(Throwable("LocateLifecycleEventObserver startLocating error", retryThrowable))
            }
            ErrorReporter.report(
                Throwable(
                    "LocateLifecycleEventObserver onRequestLocation error",
                    throwable
                )
            )
        }
    }

    private fun startLocating() {
        if (canLocateMethod.invoke()) {
            if (!locating.get()) {
                // Checked again against the application context because startLocating is also
                // reached from the permission callback and the catch fallback, where the earlier
                // check may not have run.
                if (!PermissionHelper.hasLocationPermission(Utils.getApp())) {
                    notifyLocationFailure(null)
                    return
                }
                if (!GpsUtils.isGpsEnabled()) {
                    notifyLocationFailure(null)
                    return
                }
                // Set before the fix starts so that a resume arriving while the fix is pending
                // returns early.
                locating.set(true)
                notifyLocationStart()
                AmapLocationUtil.startLocation(object : AmapLocationUtil.LocationCallback {
                    override fun onLocationSuc(location: AMapLocation?) {
                        locating.set(false)
                        // For example, errorCode 0 with a latitude that fails isValidDouble still
                        // goes to failure, and the location object is passed on so the caller can
                        // inspect it.
                        if (location != null && location.errorCode == 0 && location.latitude.isValidDouble() && (
                                location.longitude
                            ).isValidDouble()
                        ) {
                            notifyLocationSuccess(location)
                        } else {
                            notifyLocationFailure(location)
                        }
                    }
                })
            }
        }
    }

    private fun requestPermissions() {
        PermissionUtils.permission(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ).callback { isAllGranted, granted, deniedForever, denied ->
            onPermissionResult(isAllGranted, granted, deniedForever, denied)
        }.request()
    }

    private fun onPermissionResult(
        isAllGranted: Boolean,
        granted: List<String>,
        deniedForever: List<String>,
        denied: List<String>
    ) {
        // Marks the request as made whatever the outcome; startLocating then decides from the
        // current permission, so a denial ends in notifyLocationFailure(null).
        if (!permissionRequested.get()) {
            permissionRequested.set(true)
        }
        startLocating()
    }
}
