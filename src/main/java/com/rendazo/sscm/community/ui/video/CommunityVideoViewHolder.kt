/*
 * Holds the VideoDetailsData bound to one list item, so the activity can read the snapped item's
 * data; reading it before assignment throws.
 */
package com.rendazo.sscm.community.ui.video

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.community.data.VideoDetailsData

class CommunityVideoViewHolder(view: View) : BaseViewHolder(view) {
    private lateinit var mVideoData: VideoDetailsData

    var videoData: VideoDetailsData
        get() = mVideoData
        set(value) {
            mVideoData = value
        }
}
