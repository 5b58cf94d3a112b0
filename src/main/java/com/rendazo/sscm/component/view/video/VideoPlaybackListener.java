/*
 * A player view listener that keeps its owning VideoCommonPlayActivity in a public final field and
 * defines no methods of its own.
 */
package com.rendazo.sscm.component.view.video;

import com.melvarex.android.vplayer.view.AliyunVodPlayerView;

public final class VideoPlaybackListener implements AliyunVodPlayerView.PlayerViewListener {
    public final VideoCommonPlayActivity activity;
    public VideoPlaybackListener(VideoCommonPlayActivity activity) {
        this.activity = activity;
    }
}
