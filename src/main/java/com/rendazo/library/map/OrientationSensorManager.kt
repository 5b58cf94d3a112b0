/*
 * Turns accelerometer and magnetometer readings into azimuth, pitch and roll in degrees and pushes
 * them to registered listeners. registerListeners subscribes this singleton to both sensors. Each
 * sensor event stores the latest array for its type, then recomputes the orientation from both.
 * Listeners are added separately through addListener. unregisterListeners both stops the sensors
 * and drops every listener, so a caller must add itself again afterwards.
 */
package com.rendazo.library.map

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.utils.LogUtils

object OrientationSensorManager : SensorEventListener {
    private const val TAG = "OrientationSensorManager"
    private val listeners = arrayListOf<OrientationListener>()
    private var sensorManager: SensorManager? = null
    /**
     * These hold the latest reading from each sensor; each orientation is computed from whichever
     * values arrived last.
     */
    private var geomagnetic = FloatArray(3)
    private var gravity = FloatArray(3)

    fun registerListeners() {
        if (sensorManager == null) {
            sensorManager = BaseApplication.getAppContext()
                .getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        }
        val magneticSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        sensorManager?.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL)
        val gravitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager?.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun addListener(listener: OrientationListener) {
        listeners.add(listener)
    }

    fun unregisterListeners() {
        sensorManager?.unregisterListener(this)
        listeners.clear()
        // Cleared so that the next registerListeners call fetches the system service again.
        sensorManager = null
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        LogUtils.log("$TAG: $sensor ,accuracy: $accuracy")
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                gravity = event.values
            }
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic = event.values
            }
        }
        // This runs on every event, so a reading from either sensor gives a fresh result using the
        // other sensor's last value.
        calculateOrientation()
    }

    private val rotationMatrix = FloatArray(9)
    private val orientationAngles = FloatArray(3)

    private fun calculateOrientation() {
        // Update rotation matrix, which is needed to update orientation angles.
        val result = SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)
        LogUtils.log("$TAG: calculateOrientation result $result")
        // getRotationMatrix returns false when the readings cannot give a matrix, for example
        // before both sensors have reported; listeners then get nothing for this event.
        if (!result) return
        SensorManager.getOrientation(rotationMatrix, orientationAngles)

        // 转换为角度
        orientationAngles[0] = Math.toDegrees(orientationAngles[0].toDouble()).toFloat() // 方位角
        orientationAngles[1] = Math.toDegrees(orientationAngles[1].toDouble()).toFloat() // 俯仰角
        orientationAngles[2] = Math.toDegrees(orientationAngles[2].toDouble()).toFloat() // 滚转角
        // Every listener receives the same array instance, and the next event overwrites it.
        listeners.forEach { it.onChange(orientationAngles) }
    }

    interface OrientationListener {
        fun onChange(values: FloatArray)
    }
}
