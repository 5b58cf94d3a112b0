/*
 * Vibrates once for the given duration, applying the amplitude only where one-shot effects exist,
 * and reports any failure instead of throwing it.
 */
package com.rendazo.android.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import app.ext.ErrorReporter
import com.blankj.utilcode.util.Utils

object VibrateUtils {
    @SuppressLint("MissingPermission")
    fun vibrate(duration: Long, amplitude: Int) {
        runCatching {
            val vibrator = Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Devices without a vibrator are skipped silently.
            if (vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(duration, amplitude))
                } else {
                    // Before API 26 the amplitude argument is ignored.
                    vibrator.vibrate(duration)
                }
            }
        }.onFailure {
            ErrorReporter.report(Throwable("vibrate error", it))
        }
    }
}
