/*
 * Builds the intent that opens the location picker activity, passing a MapConfig as JSON, and
 * reads the picked location back from the result intent. buildPickerIntent makes the config with
 * createMapConfig and hands it to buildPickerIntentWithConfig; parseSelectedLocation handles the
 * returned data.
 */
package app.common.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.rendazo.android.common.data.MapComponent
import com.rendazo.android.common.data.MapConfig
import com.rendazo.android.common.data.MapConfigValue

object MapPickerHelper {

    fun buildPickerIntent(
        context: Context,
        city: String? = null,
        lat: Double? = null,
        lng: Double? = null,
        areaName: String? = null,
        radius: Int = 1000,
        pageId: String? = null
    ): Intent {
        // The radius defaults to 1000, and address and screenshot always start as null.
        val config = createMapConfig(city, lat, lng, areaName, radius)
        return buildPickerIntentWithConfig(context, config, pageId)
    }

    fun buildPickerIntentWithConfig(
        context: Context,
        mapConfig: MapConfig,
        pageId: String?
    ): Intent {
        return Intent().apply {
            // The activity is named by a class string inside the calling app's own package, so a
            // wrong name fails only at launch.
            setClassName(context.packageName, "com.rendazo.sscm.ui.map.PickPoiActivity")
            putExtra("mapconfig", JsonHelper.toJson(mapConfig))
            putExtra("legacy_map_select", "true")
            if (pageId != null) {
                putExtra("page_id", pageId)
            }
        }
    }

    fun createMapConfig(
        city: String?,
        lat: Double?,
        lng: Double?,
        areaName: String?,
        radius: Int
    ): MapConfig {
        return MapConfig(
            component = MapComponent(),
            value = MapConfigValue(
                lng = lng,
                lat = lat,
                radius = radius,
                search = areaName,
                cityName = city,
                address = null,
                screenShot = null
            )
        )
    }

    fun parseSelectedLocation(data: Intent?): MapConfigValue? {
        // The latitude extra marks a result; without it, or with null data, the method returns
        // null, while a missing longitude reads as 0.0.
        if (data != null && data.hasExtra("key_select_location_lat")) {
            val lat = data.getDoubleExtra("key_select_location_lat", 0.0)
            val lng = data.getDoubleExtra("key_select_location_lng", 0.0)
            // With no radius extra the radius is null, not 1000.
            val radius =
                if (data.hasExtra("key_select_location_radius")) {
                    data.getIntExtra("key_select_location_radius", 1000)
                } else {
                    null
                }
            // When the intent carries no screenshot, PendingBitmap.take() supplies the bitmap.
            val bitmap = data.getParcelableExtra<Bitmap>("key_select_location_screenshot")
                ?: PendingBitmap.take()

            return MapConfigValue(
                lng = lng,
                lat = lat,
                radius = radius,
                search = data.getStringExtra("key_select_location_search"),
                cityName = data.getStringExtra("key_select_location_city"),
                address = data.getStringExtra("key_select_location_address"),
                screenShot = bitmap,
            )
        }
        return null
    }
}
