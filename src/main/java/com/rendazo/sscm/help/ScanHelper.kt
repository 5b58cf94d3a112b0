package com.rendazo.sscm.help

import android.Manifest
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.rendazo.sscm.ui.login.ScanLoginActivity
import com.rendazo.sscm.ui.scan.ScanActivity

/**
 * Starts code scans (router SCAN_KIT, JS startScanKit) and hands a scanned result on (MainActivity's scan result):
 * a scan needs the camera permission; a scanned code is a web login code, confirmed on ScanLoginActivity.
 */
object ScanHelper {

    /**
     * Asks for the camera permission, then runs [onGranted]; without one, opens the app's scanner (ScanActivity) for
     * request 1001, whose result MainActivity hands to [handleScanResult].
     * A refused permission starts nothing.
     */
    fun startScan(onGranted: (() -> Unit)? = null) {
        PermissionUtils.permission(Manifest.permission.CAMERA)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    if (onGranted != null) {
                        onGranted()
                    } else {
                        val activity = ActivityUtils.getTopActivity() ?: return
                        activity.startActivityForResult(Intent(activity, ScanActivity::class.java), 1001)
                    }
                }

                override fun onDenied() {
                }
            })
            .request()
    }

    /** A scanned code (nothing for a cancelled scan) goes to the web login confirmation as its "key_input". */
    fun handleScanResult(code: String?) {
        if (code.isNullOrEmpty()) return
        val activity = ActivityUtils.getTopActivity() ?: return
        val intent = Intent(activity, ScanLoginActivity::class.java)
        intent.putExtra("key_input", code)
        activity.startActivity(intent)
    }
}
