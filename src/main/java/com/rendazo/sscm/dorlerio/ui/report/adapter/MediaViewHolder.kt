/*
 * Holds a video page's view and stores the cover URL that MultipleMediaAdapter sets once the
 * player has prepared.
 */
package com.rendazo.sscm.dorlerio.ui.report.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MediaViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    private var coverUrl: String? = null

    fun setCoverUrl(url: String?) {
        this.coverUrl = url
    }
}
