/*
 * Builds the home page's version-6 map card. It inflates the card into the parent, attaches
 * analytics to the map and a tap handler to the location area, and applies margins and rounded
 * corners. It then ties the embedded TextureMapView to the hosting activity's lifecycle.
 * LocationClickListener reads the location label and the device's permission and GPS state to pick
 * the status it reports and whether to prompt the user. MapViewLifecycleEventObserver forwards
 * lifecycle events to the map and sets up a plain, non-interactive map style when the host is
 * created.
 */
package com.rendazo.sscm.ui.home.viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.blankj.utilcode.util.Utils
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.GpsUtils
import com.rendazo.android.common.view.CornerFrameLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.data.UIModuleContentData
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.util.AnalyticsUtils
import listener.OnViewClickListener
import location.LocationPermissionUtils
import java.lang.ref.WeakReference
import app.ext.ErrorReporter as CrashReporter
import utils.DensityUtils

class ModuleV6MapViewCreator : ModuleViewCreator() {
    override fun createAndAddViewImpl(
        viewGroup: ViewGroup,
        module: UIModuleContentData,
        margin: Margin
    ): View {
        // Inflating with viewGroup as root attaches the layout at once and returns the parent,
        // which is why the card is then looked up by id inside viewGroup.
        LayoutInflater.from(viewGroup.context).inflate(R.layout.item_home_6_map_module, viewGroup)
        val view = viewGroup.findViewById<ConstraintLayout>(R.id.sscm_home_6_map)
        with(AnalyticsUtils) {
            view.findViewById<View>(R.id.sscm_home_6_map_view).trackViewClick(
                MainActivity.pageName,
                AnalyticsUtils.Event.HomeMapClick.eventName,
                module.link,
                "v6"
            )
        }
        // Each card gets its own listener holding this card's layout and module, so the label it
        // later reads belongs to this card.
        view.findViewById<View>(R.id.cl_location)
            .setOnClickListener(LocationClickListener(view, module))
        // The cast needs the parent to be a LinearLayout; the bottom margin is set to 0 whatever
        // margin.bottom holds.
        val params = view.layoutParams as LinearLayout.LayoutParams
        params.setMargins(margin.left, margin.top, margin.right, 0)
        view.layoutParams = params
        view.findViewById<CornerFrameLayout>(R.id.sscm_home_6_map_corner_layout).run {
            setRequestParentIntercept(true)
            // The eight values are an x and y radius for each of the four corners, so all corners
            // get the same 5dp rounding.
            val d5 = DensityUtils.dpToPx(5)
            setRadii(
                floatArrayOf(
                    d5,
                    d5,
                    d5,
                    d5,
                    d5,
                    d5,
                    d5,
                    d5
                )
            )
        }
        val mapView = view.findViewById<TextureMapView>(R.id.sscm_home_6_map_view_map)
        (viewGroup.context as? CommonBaseActivity)?.run {
            // androidx replays lifecycle events up to the current state when an observer is added,
            // so ON_CREATE still reaches the map when the card is built after the activity was
            // created. Without a CommonBaseActivity context, the map gets no lifecycle calls and
            // only an error report is made.
            lifecycle.addObserver(MapViewLifecycleEventObserver(lifecycleScope, mapView))
        } ?: CrashReporter.report(Throwable("Home6MapView context invalid"))
        return view
    }

    /**
     * Reports the state the user was in when tapping the location area and prompts for whatever is
     * missing. For example, if the label is still the default and permission is granted but GPS is
     * off, the status is no_gps and GPS settings open.
     */
    class LocationClickListener(
        private val layout: ConstraintLayout,
        private val module: UIModuleContentData
    ) : OnViewClickListener {

        override fun onViewClick(v: View) {
            val locationTv = layout.findViewById<TextView>(R.id.sscm_home_map_location_text)
            // The label still shows the default text, so report why locating did not succeed
            if (locationTv?.text == Utils.getApp().getString(R.string.sscm_home_location)) {
                val context = Utils.getApp()
                if (!LocationPermissionUtils.hasLocationPermission(context)) {
                    AnalyticsUtils.trackClickWithStatus(
                        MainActivity.pageName,
                        AnalyticsUtils.Event.HomeMapLocationClick.eventName,
                        module.link,
                        "v6",
                        "no_permission",
                        false
                    )
                    LocationPermissionUtils.requestLocationPermission()
                    return
                }
                if (!GpsUtils.isGpsEnabled()) {
                    AnalyticsUtils.trackClickWithStatus(
                        MainActivity.pageName,
                        AnalyticsUtils.Event.HomeMapLocationClick.eventName,
                        module.link,
                        "v6",
                        "no_gps",
                        false
                    )
                    GpsUtils.openGpsSettings()
                    return
                }
            } else {
                // Any label other than the default means a location was shown, so the tap is
                // logged as normal and nothing is prompted.
                AnalyticsUtils.trackClickWithStatus(
                    MainActivity.pageName,
                    AnalyticsUtils.Event.HomeMapLocationClick.eventName,
                    module.link,
                    "v6",
                    "normal",
                    true
                )
                return
            }
            // Reached only when the label is still the default while permission and GPS are both
            // on, so locating failed for some other reason.
            AnalyticsUtils.trackClickWithStatus(
                MainActivity.pageName,
                AnalyticsUtils.Event.HomeMapLocationClick.eventName,
                module.link,
                "v6",
                "error",
                true
            )
        }
    }

    class MapViewLifecycleEventObserver(
        lifecycleScope: LifecycleCoroutineScope,
        mapView: TextureMapView
    ) : LifecycleEventObserver {
        /**
         * The view is held only weakly, so once it has been collected each event is skipped and
         * the observer does not keep it alive.
         */
        private val mapViewRef: WeakReference<TextureMapView> = WeakReference(mapView)
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // Saved state is always passed as null, so the map starts fresh on every
                    // create.
                    mapViewRef.get()?.run { initMap(null, this) }
                }
                Lifecycle.Event.ON_RESUME -> {
                    mapViewRef.get()?.onResume()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    mapViewRef.get()?.onPause()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    mapViewRef.get()?.onDestroy()
                }
                else -> {}
            }
        }

        /**
         * Starts and resumes the map directly, then turns off buildings, map text, indoor maps,
         * the my-location layer, zoom buttons and traffic, leaving a bare base map.
         */
        private fun initMap(savedInstanceState: Bundle?, view: TextureMapView) {
            view.onCreate(savedInstanceState)
            view.onResume()
            view.map?.showBuildings(false)
            view.map?.showMapText(false)
            view.map?.showIndoorMap(false)
            view.map?.setMyLocationEnabled(false)
            view.map?.uiSettings?.setZoomControlsEnabled(false)
            view.map?.setTrafficEnabled(false)
            // The zoom is applied only after the map reports it has loaded, at level 13.
            view.map?.setOnMapLoadedListener { zoomMapOnLoad(view) }
        }

        private fun zoomMapOnLoad(mapView: TextureMapView) {
            mapView.map?.moveCamera(CameraUpdateFactory.zoomTo(13f))
        }
    }
}
