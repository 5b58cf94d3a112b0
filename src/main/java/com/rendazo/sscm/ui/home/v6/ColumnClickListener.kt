/*
 * Click handler for a column: it passes the column's link to postLinkEvent, and a null link makes
 * the click do nothing.
 */
package com.rendazo.sscm.ui.home.v6

import android.view.View
import com.rendazo.android.common.data.ColumnData
import listener.OnViewClickListener
import app.ext.postLinkEvent as openLink

class ColumnClickListener(private val data: ColumnData) : OnViewClickListener {

    override fun onViewClick(v: View) {
        data.link?.let {
            it.openLink()
        }
    }
}
