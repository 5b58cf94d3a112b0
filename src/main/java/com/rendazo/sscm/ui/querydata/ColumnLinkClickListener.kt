/*
 * Click handler for a column that posts the column's link as an event, and does nothing when that
 * link is null.
 */
package com.rendazo.sscm.ui.querydata

import android.view.View
import com.rendazo.android.common.data.ColumnData
import app.ext.postLinkEvent
import listeners.ViewClickListener

internal class ColumnLinkClickListener(private val data: ColumnData) : ViewClickListener {

    override fun onViewClick(v: View) {
        data.link?.let { postLinkEvent(it) }
    }

}
