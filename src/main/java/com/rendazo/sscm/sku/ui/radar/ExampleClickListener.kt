/*
 * Handles a tap on the example image: it records a click event under the radar page and module
 * IDs, then posts the example's link, if there is one, on the "link" bus channel.
 */
package com.rendazo.sscm.sku.ui.radar

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.sscm.sku.data.Example
import listeners.ViewClickListener
import analytics.EventTracker

internal class ExampleClickListener(
    private val example: Example,
) : ViewClickListener {
    override fun onViewClick(v: View) {
        EventTracker.trackClick(PointRadarActivity.PAGE_ID, null, PointRadarActivity.MODULE_ID, "3090201")
        example.link?.let { LiveEventBus.get<Any>("link").post(it) }
    }
}
