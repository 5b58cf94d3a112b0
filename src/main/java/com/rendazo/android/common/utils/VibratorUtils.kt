/*
 * Vibrates the device once for a given duration, reporting any failure to ErrorReporter instead of
 * throwing.
 */
package com.rendazo.android.common.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.blankj.utilcode.util.Utils
import app.ext.ErrorReporter

object VibratorUtils {
    fun vibrate(milliseconds: Long, amplitude: Int) {
        runCatching {
            val vibrator = Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (vibrator.hasVibrator()) {
                // From Android O the amplitude goes into a one-shot VibrationEffect; on older
                // versions only the duration is used and the amplitude is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude))
                } else {
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(milliseconds)
                }
            }
        }.onFailure {
            ErrorReporter.report(Throwable("vibrate error", it))
        }
    }
}
