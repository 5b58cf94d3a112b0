/*
 * Wires three buttons to a video camera picker, to starting collection, and to stopping it.
 * Orientation sensing starts and stops together with collection. The screen logs each orientation
 * and location update. The activity adds itself as an orientation listener once, in onCreate, so
 * the sensor manager calls onChange for it while the sensors are registered. It also starts a
 * forced location lookup, whose result arrives through observed LiveData.
 */
package com.rendazo.library.collect

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.collect.CollectManager
import collect.Ids
import collect.Layouts
import app.common.ui.JsonHelper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.library.map.LocationManager
import com.rendazo.library.map.OrientationSensorManager
import com.rendazo.library.map.OrientationSensorManager.OrientationListener
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.utils.MapLocationUtil

class MainActivity : AppCompatActivity(), OrientationListener {
    private fun openCamera2(view: View?) {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofVideo())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {

                }

                override fun onCancel() {

                }
            })
    }

    private fun startTracking(view: View?) {
        // Sensors start before collection; the activity is already a listener because onCreate
        // added it.
        OrientationSensorManager.registerListeners()
        CollectManager.startCollect()
    }

    private fun stopTracking(view: View?) {
        CollectManager.stopCollect()
        // This also removes the activity from the listeners, so a later start registers the
        // sensors but no onChange reaches this screen.
        OrientationSensorManager.unregisterListeners()
    }

    private fun logLocation(location: MapCityLocation?) {
        LogUtils.log("location $location")
    }

    override fun onDestroy() {
        // Clears every orientation listener, this activity included, so the manager no longer
        // holds a reference to it.
        OrientationSensorManager.unregisterListeners()
        super.onDestroy()
    }

    override fun onChange(floatArray: FloatArray) {
        LogUtils.log("MainActivity: orientation onChange  ${JsonHelper.toJson(floatArray)}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.activity_main)
        LogUtils.enabled = true
        MapLocationUtil.init(BaseApplication.getAppContext())
        findViewById<View>(Ids.tv_hello)
            .setOnClickListener { view: View? -> openCamera2(view) }
        OrientationSensorManager.addListener(this)
        findViewById<View>(Ids.tv_start)
            .setOnClickListener { view: View? -> startTracking(view) }
        findViewById<View>(Ids.tv_end)
            .setOnClickListener { view: View? -> stopTracking(view) }

        // The result comes through the LiveData observed below, which is bound to this activity's
        // lifecycle, so observation ends when the activity is destroyed.
        LocationManager.locate(forceRefresh = true)
        LocationManager.getLocationData().observe(this) { location: MapCityLocation? ->
            logLocation(
                location
            )
        }
    }
}
