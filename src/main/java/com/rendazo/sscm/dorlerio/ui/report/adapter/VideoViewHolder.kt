/*
 * Holds one video row's view for a RecyclerView adapter and keeps a nullable cover URL that
 * callers set.
 */
package com.rendazo.sscm.dorlerio.ui.report.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VideoViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
    private var coverUrl: String? = null

    /**
     * Replaces any earlier value, so a recycled holder keeps the previous row's URL until this is
     * called again.
     */
    fun setCoverUrl(url: String?) {
        coverUrl = url
    }
}
