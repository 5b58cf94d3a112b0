/*
 * Decides whether the app runs on an emulator using two independent checks. The first matches
 * substrings in the android.os.Build identity fields. The second scans /proc/cpuinfo for x86
 * vendor names. isEmulator combines them with a short-circuit OR, so the cpuinfo process is
 * started only when no Build field matched. The object holds no state, so calls can come in any
 * order and can be repeated.
 */
package com.rendazo.android.monitor

import android.os.Build
import android.util.Log

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

object EmulatorDetector {

    fun hasEmulatorBuildProps(): Boolean {
        // Each test is a case-sensitive contains, so a capitalised variant such as "SDK" does not
        // match "sdk". Evaluation stops at the first term that is true.
        return Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("sdk_x86") || Build.PRODUCT.contains("sdk_google") ||
                Build.PRODUCT.contains("Andy") || Build.PRODUCT.contains("Droid4X") || Build.PRODUCT.contains("nox") ||
                Build.PRODUCT.contains("vbox86p") || Build.PRODUCT.contains("aries") ||
                Build.MANUFACTURER.contains("Genymotion") || Build.MANUFACTURER.contains("Andy") || Build.MANUFACTURER.contains("nox") ||
                Build.MANUFACTURER.contains("TiantianVM") ||
                Build.BRAND.contains("Andy") || Build.DEVICE.contains("Andy") || Build.DEVICE.contains("Droid4X") ||
                Build.DEVICE.contains("nox") || Build.DEVICE.contains("vbox86p") || Build.DEVICE.contains("aries") ||
                Build.MODEL.contains("Emulator") || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Droid4X") ||
                Build.MODEL.contains("TiantianVM") || Build.MODEL.contains("Andy") ||
                Build.MODEL.contains("Android SDK built for x86_64") || Build.MODEL.contains("Android SDK built for x86") ||
                Build.HARDWARE.contains("vbox86") || Build.HARDWARE.contains("nox") || Build.HARDWARE.contains("ttVM_x86") ||
                Build.FINGERPRINT.contains("generic/sdk/generic") || Build.FINGERPRINT.contains("generic_x86/sdk_x86/generic_x86") ||
                Build.FINGERPRINT.contains("Andy") ||
                Build.FINGERPRINT.contains("ttVM_Hdragon") ||
                Build.FINGERPRINT.contains("generic/google_sdk/generic") || Build.FINGERPRINT.contains("vbox86p") ||
                Build.FINGERPRINT.contains("generic/vbox86p/vbox86p")
    }

    // Intel or AMD CPUs are taken as a sign of an x86 emulator host
    fun hasEmulatorCpu(): Boolean {
        // If starting the process or reading its output throws, the result falls back to
        // "unknown". That string contains neither vendor name, so any error makes the method
        // return false.
        val info = try {
            val process = ProcessBuilder("/system/bin/cat", "/proc/cpuinfo").start()
            val cpuInfo = StringBuilder()
            try {
                BufferedReader(InputStreamReader(process.inputStream, "utf-8")).forEachLine { cpuInfo.append(it) }
            } finally {
                // This cleanup runs even if reading throws. Calling waitFor after destroy makes
                // the process finish before the method returns.
                process.errorStream.close()
                process.destroy()
                process.waitFor()
            }
            // Lowercasing lets vendor strings such as "GenuineIntel" match the lowercase search
            // terms.
            cpuInfo.toString().lowercase(Locale.getDefault())
        } catch (e: Exception) {
            Log.i("EmulatorCheck", e.toString())
            "unknown"
        }
        return info.contains("intel") || info.contains("amd")
    }

    fun isEmulator(): Boolean {
        return hasEmulatorBuildProps() || hasEmulatorCpu()
    }

}
