/*
 * Spaces list rows by giving each one a 10dp gap below it.
 */
package com.rendazo.sscm.community.ui.publish

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.dpToPx

class ItemOffsetDecoration: RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Indexed set maps to Rect.set(left, top, right, bottom), so only bottom gets the offset.
        outRect[0, 0, 0] =
            dpToPx(10)
    }
}
