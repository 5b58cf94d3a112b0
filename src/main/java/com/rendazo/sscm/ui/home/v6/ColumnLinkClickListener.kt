/*
 * Passes the column's link to postLinkEvent when the view is clicked, and ignores clicks when the
 * link is null; the code matches ColumnClickListener.
 */
package com.rendazo.sscm.ui.home.v6

import android.view.View
import com.rendazo.android.common.data.ColumnData
import listener.OnViewClickListener
import app.ext.postLinkEvent as openLink

class ColumnLinkClickListener(private val data: ColumnData) : OnViewClickListener {
    override fun onViewClick(v: View) {
        data.link?.let {
            it.openLink()
        }
    }
}
