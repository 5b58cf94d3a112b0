/*
 * Turns a list of VideoDetailsData into video rows and stores each item on its
 * CommunityVideoViewHolder in convert. The CommunityItemVideoView in each row is bound from
 * holder.videoData whenever the row attaches to the window, and its comments are cleared on detach
 * and on recycle. So binding follows attachment rather than convert. Playback is started from
 * outside through playItem, which records the row's adapter position before initializing the
 * player.
 */
package com.rendazo.sscm.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.res5.LayoutIds
import app.res5.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.sscm.community.data.VideoDetailsData
import com.rendazo.sscm.community.ui.video.CommunityItemVideoView
import com.rendazo.sscm.community.ui.video.CommunityVideoViewHolder

class CommunityVideoListAdapter : BaseQuickAdapter<VideoDetailsData, CommunityVideoViewHolder>(
    LayoutIds.comm_video_list_item_layout
) {

    /**
     * Adapter position of the row last passed to playItem; -1 means no row has been played yet,
     * and only this class can change it.
     */
    var playingPosition = -1
        private set

    override fun convert(holder: CommunityVideoViewHolder, item: VideoDetailsData) {
        holder.videoData = item
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CommunityVideoViewHolder {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to parent.
        val view =
            LayoutInflater.from(context)
                .inflate(LayoutIds.comm_video_list_item_layout, parent, false)
        return CommunityVideoViewHolder(view)
    }

    fun playItem(holder: CommunityVideoViewHolder) {
        val videoView: CommunityItemVideoView =
            holder.getView<CommunityItemVideoView>(ViewIds.video_item_view)
        playingPosition = holder.adapterPosition
        videoView.initPlayer()
    }

    override fun onViewAttachedToWindow(holder: CommunityVideoViewHolder) {
        super.onViewAttachedToWindow(holder)
        val videoView: CommunityItemVideoView =
            holder.getView<CommunityItemVideoView>(ViewIds.video_item_view)
        // Data is bound again on each attach because detach calls clearComments on this view.
        videoView.bindVideoDetails(holder.videoData)
    }

    override fun onViewDetachedFromWindow(holder: CommunityVideoViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val videoView: CommunityItemVideoView =
            holder.getView<CommunityItemVideoView>(ViewIds.video_item_view)
        videoView.clearComments()
    }

    override fun onViewRecycled(holder: CommunityVideoViewHolder) {
        super.onViewRecycled(holder)
        val videoView: CommunityItemVideoView =
            holder.getView<CommunityItemVideoView>(ViewIds.video_item_view)
        videoView.clearComments()
    }
}
