/*
 * Builds the home map-and-SKU module by inflating its layout into the given group, binding the
 * title, optional description, background image and location button, and attaching click tracking
 * to each of them. The module's items fill two areas. Up to the first two become stacked images
 * with gradient dividers, and the items at index 2 and 3 fill an image row that is shown only when
 * there are at least four. The map view is driven by a lifecycle observer on the host activity,
 * which sets it up on ON_CREATE and then resumes, pauses and destroys it along with the activity.
 */
package com.rendazo.sscm.ui.home.viewer

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.data.ImageData
import com.rendazo.android.common.utils.ImageSizeHelper
import com.rendazo.android.common.view.CornerFrameLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.calcImageHeight
import com.rendazo.sscm.data.UIModuleContentData
import com.rendazo.sscm.data.UIModuleContentItemData
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.ui.view.FlexibleSizeImage
import com.rendazo.sscm.util.AnalyticsUtils
import imageloader.ImageLoader
import app.ext.ErrorReporter as CrashReporter
import utils.DensityUtils
import java.lang.ref.WeakReference
import kotlin.math.min

class ModuleV5MapSkuViewCreator: ModuleViewCreator() {
    override fun createView(viewGroup: ViewGroup, module: UIModuleContentData, margin: Margin): View {
        val context = viewGroup.context
        val inflater = LayoutInflater.from(context)
        // Inflating with the parent as root attaches the layout straight to it, so the container
        // is then looked up by id inside the parent.
        inflater.inflate(R.layout.home_layout_map_sku_v5, viewGroup)
        val main = viewGroup.findViewById<ConstraintLayout>(R.id.main_content_container)
        val mapBackLayout = main.findViewById<View>(R.id.cstl_map_view)

        AnalyticsUtils.trackClick(mapBackLayout, MainActivity.pageName(), AnalyticsUtils.Event.HomeMapClick.eventId(), module.link, "v6")

        val titleView = main.findViewById<TextView>(R.id.tv_title)
        titleView.text = module.title

        AnalyticsUtils.trackClick(titleView, MainActivity.pageName(), AnalyticsUtils.Event.HomeMapTitleClick.eventId(), module.moreLink, "v6")

        // more
        val moreView = main.findViewById<TextView>(R.id.tv_more)
        if (module.des.isNullOrEmpty()) {
            moreView.visibility = View.GONE
        } else {
            moreView.visibility = View.VISIBLE
            moreView.text = module.des

            AnalyticsUtils.trackClick(moreView, MainActivity.pageName(), AnalyticsUtils.Event.HomeMapMoreClick.eventId(), module.moreLink, "v6")
        }

        //background image
        val bgImageView = main.findViewById<ImageView>(R.id.tv_title_bg)
        ImageLoader.loadImage(bgImageView, module.image?.url)

        val refreshView = main.findViewById<View>(R.id.cl_location)
        refreshView.setOnClickListener(MapLocationClickListener(main, module))

        // The cast requires the parent to be a LinearLayout; any other parent type throws here.
        // The bottom margin is forced to zero.
        main.layoutParams = (main.layoutParams as LinearLayout.LayoutParams).apply {
            setMargins(margin.left, margin.top, margin.right, 0)
        }

        // map
        val clMapBackLayout = main.findViewById<CornerFrameLayout>(R.id.flt_map_view_bottom_logo)
        clMapBackLayout.setRequestParentIntercept(true)
        // The eight values give an x and a y radius for each of the four corners, all 5dp.
        clMapBackLayout.setRadii(FloatArray(8) {DensityUtils.dp2px(5).toFloat() })

        val mapView = main.findViewById<TextureMapView>(R.id.textureMapView)

        val ctx = viewGroup.context
        // Only this activity type gets a lifecycle observer; with any other context the map is
        // never created and an error is reported instead. If the activity is already past
        // creation, the lifecycle registry replays ON_CREATE to the new observer, so setup still
        // runs.
        if (ctx is CommonBaseActivity) {
            val activity = ctx as ComponentActivity
            val lifecycle = activity.lifecycle
            lifecycle.addObserver(MapViewLifecycleEventObserver(activity.lifecycleScope, mapView))
        } else {
            CrashReporter.report(Throwable("Home4MapView context invalid"))
        }

        // items
        val itemContainer = main.findViewById<LinearLayout>(R.id.ll_items)
        val skuContainer = main.findViewById<ConstraintLayout>(R.id.cstl_sku_item)
        val items = module.items
        if (!items.isNullOrEmpty()) {
            val itemSize = items.size
            // This loop adds at most two stacked images. Example: with 5 items you get item 0, a
            // divider, item 1, and then a trailing divider because size > 2; items 2 and 3 go to
            // the row below and item 4 is never shown. With 3 items, item 2 shows nowhere because
            // the row stays hidden. With 1 item, only that image is added and there is no divider.
            val mapItemCount = min(itemSize, 2)
            for (i in 0..<mapItemCount) {
                val item = items[i]
                addItem(itemContainer, item)
                if (i + 1 < mapItemCount) {
                    addDivider(itemContainer)
                }
            }
            if (itemSize > 2) {
                addDivider(itemContainer)
            }

            val item2ImageView = skuContainer.findViewById<ImageView>(R.id.iv_item2)
            val item3ImageView = skuContainer.findViewById<ImageView>(R.id.iv_item3)
            // The row needs both index 2 and index 3, so three items hide it.
            if (itemSize >= 4) {
                // bind data
                skuContainer.visibility = View.VISIBLE
                val curItem2 = items[2]
                ImageLoader.loadImage(item2ImageView, curItem2.backImage)
                item2ImageView.visibility = View.VISIBLE

                AnalyticsUtils.trackClick(item2ImageView, MainActivity.pageName(), AnalyticsUtils.Event.HomeMapImageClick.eventId(), curItem2.link, "v6")

                // The view is sized from the item's image width and height, with "160:55" passed
                // as the ratio string; item 3 below gets the same treatment.
                ImageSizeHelper.setAspectRatio(item2ImageView, curItem2.backImageWidth, curItem2.backImageHeight, "160:55")

                val curItem3 = items[3]
                ImageLoader.loadImage(item3ImageView, curItem3.backImage)
                item3ImageView.visibility = View.VISIBLE

                AnalyticsUtils.trackClick(item3ImageView, MainActivity.pageName(), AnalyticsUtils.Event.HomeMapImageClick.eventId(), curItem3.link, "v6")

                ImageSizeHelper.setAspectRatio(item3ImageView, curItem3.backImageWidth, curItem3.backImageHeight, "160:55")
            } else {
                skuContainer.visibility = View.GONE
            }
        } else {
            // An empty or null item list hides both areas, leaving only the title, background and
            // map.
            itemContainer.visibility = View.GONE
            skuContainer.visibility = View.GONE
        }

        return main
    }

    /**
     * The map view is held through a WeakReference, so this observer, which lives on the activity
     * lifecycle, does not keep the view reachable by itself. Once the view is collected, every
     * event is ignored.
     */
    class MapViewLifecycleEventObserver(lifecycleScope: LifecycleCoroutineScope, mapView: TextureMapView): LifecycleEventObserver {
        private val mapViewRef = WeakReference(mapView)

        /**
         * Creates the map with no saved state and resumes it right away. It then turns off
         * buildings, map text, indoor maps, the my-location layer, zoom controls and traffic. The
         * zoom is applied only after the map reports that it has loaded.
         */
        private fun setupMap(savedInstanceState: Bundle?, view: TextureMapView) {
            view.onCreate(savedInstanceState)
            view.onResume()
            view.map?.showBuildings(false)
            view.map?.showMapText(false)
            view.map?.showIndoorMap(false)
            view.map?.apply {
                isMyLocationEnabled = false
            }
            view.map?.uiSettings?.isZoomControlsEnabled = false
            view.map?.isTrafficEnabled = false
            view.map?.setOnMapLoadedListener {
                zoomOnMapLoaded(view)
            }
        }

        private fun zoomOnMapLoaded(mapView: TextureMapView) {
            // This sets a fixed zoom level of 13 and leaves the camera target unchanged.
            mapView.map?.moveCamera(CameraUpdateFactory.zoomTo(13f))
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    mapViewRef.get()?.let { view ->
                        setupMap(null, view)
                    }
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
    }

    private fun addItem(container: ViewGroup, item: UIModuleContentItemData) {
       addBackImage(container, item)
    }

    private fun addDivider(container: ViewGroup) {
        val divider = View(container.context)
        divider.background = DrawableCreator.Builder()
            .setGradientColor(Color.parseColor("#FFABB3C1"), Color.parseColor("#00ABB3C1"))
            .setGradientAngle(0)
            .build()
        container.addView(divider, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2pxDouble(0.5)).apply {
            setMargins(DensityUtils.dp2px(15), DensityUtils.dp2px(11), DensityUtils.dp2px(15), 0)
        })
    }

    private fun addBackImage(container: ViewGroup, item: UIModuleContentItemData) {
        // An item without a back image adds no view, but the caller still adds its divider, so
        // dividers can appear with no image between them.
        if (item.backImage == null) return
        val margin = Margin(DensityUtils.dp2px(15), DensityUtils.dp2px(15), DensityUtils.dp2pxDouble(12.5))

        val data = ImageData(item.backImageWidth, item.backImageHeight, item.backImage, null)

        val context = container.context

        // The size counts as fixed only when both dimensions are positive. In that case the height
        // comes from calcImageHeight, with a further 15dp added to each side margin. Otherwise -2
        // (WRAP_CONTENT) is used, and a FlexibleSizeImage sizes itself from the bound data.
        val isFixSize = (item.backImageWidth ?: 0) > 0 && (item.backImageHeight ?: 0) > 0
        val layoutHeight = if (isFixSize) {
            calcImageHeight(context, data, margin.left + DensityUtils.dp2px(15), margin.right + DensityUtils.dp2px(15))
        } else -2

        val imageView = if (isFixSize) ImageView(context) else FlexibleSizeImage(context)
        container.addView(imageView, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight).apply {
            setMargins(margin.left, margin.top, margin.right, 0)
        })

        if (isFixSize) {
            // FIT_XY stretches the image into the computed height and leaves a placeholder
            // drawable in place while the image loads.
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            ImageLoader.loadImageWithDrawables(context, item.backImage, R.drawable.home_bg_image_placeholder, imageView)
        } else {
            (imageView as FlexibleSizeImage).bind(data)
        }

        imageView.tag = this@ModuleV5MapSkuViewCreator

        AnalyticsUtils.trackClick(imageView, MainActivity.pageName(),AnalyticsUtils.Event.HomeMapImageClick.eventId(), item.link, "v6")
    }

}
