package com.rendazo.sscm.ui.aigc.tabs

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Lays out the recommended subjects in CollegeLayout's header. The header scrolls with the page's list, so this
 * list does not scroll vertically by itself.
 */
class RecommendGridLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false
}
