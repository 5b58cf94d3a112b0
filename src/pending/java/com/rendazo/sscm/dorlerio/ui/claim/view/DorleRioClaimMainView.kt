package com.rendazo.sscm.dorlerio.ui.claim.view

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import app.res2.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.rendazo.sscm.dorlerio.data.ClaimedMapCommonInputModuleData
import com.rendazo.sscm.dorlerio.ui.claim.adapter.DorleRioClaimEditBAOptionsAdapter
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import listeners.OnItemClickListener2

internal class DorleRioClaimMainView {
    internal class DeleteInputCallback(
        private val block: ((ClaimedMapCommonInputModuleData) -> Unit)?
    ) : Function1<ClaimedMapCommonInputModuleData, Unit> {
        /**
         * A null block makes this a no-op, so callers can always pass an instance.
         */
        override fun invoke(data: ClaimedMapCommonInputModuleData) {
            block?.invoke(data)
        }
    }

    internal class SubmitInputCallback(
        private val block: ((ClaimedMapCommonInputModuleData) -> Unit)?
    ) : Function1<ClaimedMapCommonInputModuleData, Unit> {
        override fun invoke(data: ClaimedMapCommonInputModuleData) {
            block?.invoke(data)
        }
    }

    internal class HideInputCallback(
        private val block: (() -> Unit)?
    ) : Function0<Unit> {
        override fun invoke() {
            block?.invoke()
        }
    }

    /**
     * Captures the overlay so it can be removed later without keeping the map reference.
     */
    internal class RemovePolylineAction(
        private val polyline: Polyline
    ) : Function0<Unit> {
        override fun invoke() {
            polyline.remove()
        }
    }

    internal class RemoveMarkerAction(
        private val marker: Marker
    ) : Function0<Unit> {
        override fun invoke() {
            marker.remove()
        }
    }

    internal class RemovePolygonAction(
        private val polygon: Polygon
    ) : Function0<Unit> {
        override fun invoke() {
            polygon.remove()
        }
    }

    // Bolds the name label of the selected tab and resets it when deselected
    internal class TabStyleListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Tabs without a custom view are skipped. Any custom view must contain a tv_name
            // TextView, because the lookup result is used without a null check.
            tab?.customView?.let {
                it.findViewById<TextView>(ViewIds.tv_name).typeface = Typeface.DEFAULT_BOLD
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.let {
                it.findViewById<TextView>(ViewIds.tv_name).typeface = Typeface.DEFAULT
            }
        }

        /**
         * Reselecting keeps the current bold style, so nothing needs to change.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }

    internal class ItemClickListener(
        private val block: (BaseQuickAdapter<*, *>, View, Int) -> Unit
    ) : OnItemClickListener2 {
        override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            block(adapter, view, position)
        }
    }

    private object BAOptionsAdapterFactory : Function0<DorleRioClaimEditBAOptionsAdapter> {
        override fun invoke(): DorleRioClaimEditBAOptionsAdapter {
            // Each call builds a new adapter, so no two lists share one instance.
            return DorleRioClaimEditBAOptionsAdapter()
        }
    }

    // Removes the temporary overlay and reloads the claimed map
    internal class MainShopInputCallback(
        private val item: Marker,
        private val view: DorleRioClaimMainView
    ) : Function1<ClaimedMapCommonInputModuleData, Unit> {
        override fun invoke(data: ClaimedMapCommonInputModuleData) {
            item.remove()
            // The temporary marker is removed before the reload so it doesn't stay on the map next
            // to the refreshed overlays. The id may be null when no map data is loaded, and it is
            // passed on as is.
            view.getController().requestMapData(view.getMapData()?.id)
        }
    }

    // Removes the temporary overlay and reloads the claimed map
    internal class BestShopAreaInputCallback(
        private val item: Polygon,
        private val view: DorleRioClaimMainView
    ) : Function1<ClaimedMapCommonInputModuleData, Unit> {
        override fun invoke(data: ClaimedMapCommonInputModuleData) {
            item.remove()
            // Same order as for the shop marker: drop the drawn polygon, then reload the claimed
            // map.
            view.getController().requestMapData(view.getMapData()?.id)
        }
    }

    // Removes the temporary overlay and reloads the claimed map
    internal class FlowLineInputCallback(
        private val item: Polyline,
        private val view: DorleRioClaimMainView
    ) : Function1<ClaimedMapCommonInputModuleData, Unit> {
        override fun invoke(data: ClaimedMapCommonInputModuleData) {
            item.remove()
            view.getController().requestMapData(view.getMapData()?.id)
        }
    }
}
