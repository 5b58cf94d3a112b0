/*
 * Keeps four pools of pre-inflated map marker views: normal and highlight, each with and without a
 * logo. cacheAllLayouts starts one coroutine per pool on the default scope. Each coroutine
 * inflates its layout with no parent and offers it to its queue, repeating until there are 15
 * normal or 5 highlight views. ConcurrentLinkedQueue lets this background filling overlap with
 * reads from other threads, and clearPools empties all four queues.
 */
package com.rendazo.sscm.ui.querydata.map

import android.view.LayoutInflater
import android.view.View

import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.sscm.R

import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.launch

class QDV3MapCacheHelper(val layoutInflater: LayoutInflater) {
    val normalPoiMarkers = ConcurrentLinkedQueue<View>()
    val normalPoiLogoMarkers = ConcurrentLinkedQueue<View>()
    val highlightPoiMarkers = ConcurrentLinkedQueue<View>()
    val highlightPoiLogoMarkers = ConcurrentLinkedQueue<View>()

    /**
     * Returns at once, and the pools fill in the background, so they may still be empty or partial
     * right after this call.
     */
    fun cacheAllLayouts() {
        cacheNormalPoiMarkerLayout(layoutInflater)
        cacheNormalPoiLogoMarkerLayout(layoutInflater)
        cacheHighlightPoiMarkerLayout(layoutInflater)
        cacheHighlightPoiLogoMarkerLayout(layoutInflater)
    }

    private fun cacheNormalPoiMarkerLayout(layoutInflater: LayoutInflater) {
        CoroutineScopes.getDefaultScope().launch { fillNormalPoiPool(layoutInflater) }
    }

    private fun cacheNormalPoiLogoMarkerLayout(layoutInflater: LayoutInflater) {
        CoroutineScopes.getDefaultScope().launch { fillNormalPoiLogoPool(layoutInflater) }
    }

    private fun cacheHighlightPoiMarkerLayout(layoutInflater: LayoutInflater) {
        CoroutineScopes.getDefaultScope().launch { fillHighlightPoiPool(layoutInflater) }
    }

    private fun cacheHighlightPoiLogoMarkerLayout(layoutInflater: LayoutInflater) {
        CoroutineScopes.getDefaultScope().launch { fillHighlightPoiLogoPool(layoutInflater) }
    }


    private fun fillNormalPoiPool(inflater: LayoutInflater) {
        // Counts what is currently queued, so a pool holding 12 views gets three more inflations,
        // and calling again after views were taken tops it back up.
        if (normalPoiMarkers.size >= 15) return
        // With a null root, the layout's root params are not applied until the view is added to a
        // parent.
        val tmpView = inflater.inflate(R.layout.qd_marker_poi, null)
        normalPoiMarkers.offer(tmpView)
        fillNormalPoiPool(inflater)
    }


    private fun fillNormalPoiLogoPool(inflater: LayoutInflater) {
        if (normalPoiLogoMarkers.size >= 15) return
        val tmpView = inflater.inflate(R.layout.qd_marker_poi_logo, null)
        normalPoiLogoMarkers.offer(tmpView)
        fillNormalPoiLogoPool(inflater)
    }


    private fun fillHighlightPoiPool(inflater: LayoutInflater) {
        // Highlight pools stop at 5 views, fewer than the 15 in the normal pools.
        if (highlightPoiMarkers.size >= 5) return
        val tmpView = inflater.inflate(R.layout.qd_marker_highlight_poi, null)
        highlightPoiMarkers.offer(tmpView)
        fillHighlightPoiPool(inflater)
    }


    private fun fillHighlightPoiLogoPool(inflater: LayoutInflater) {
        if (highlightPoiLogoMarkers.size >= 5) return
        val tmpView = inflater.inflate(R.layout.qd_marker_highlight_poi_logo, null)
        highlightPoiLogoMarkers.offer(tmpView)
        fillHighlightPoiLogoPool(inflater)
    }

    /**
     * Only removes queued views and does not cancel fill coroutines still running, which can add
     * views after this returns.
     */
    fun clearPools() {
        normalPoiMarkers.clear()
        normalPoiLogoMarkers.clear()
        highlightPoiMarkers.clear()
        highlightPoiLogoMarkers.clear()
    }
}
