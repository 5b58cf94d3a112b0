/*
 * Reports every device as real, because isEmulator always returns false.
 */
package com.rendazo.android.monitor

import android.annotation.SuppressLint

object NoOpEmulatorDetector {

    @SuppressLint("MissingPermission", "NewApi")
    fun isEmulator(): Boolean {
        return false
    }

}
