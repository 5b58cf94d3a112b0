/*
 * Implements AliyunVodPlayerView.PlayerViewListener and keeps the CoursePlayActivity given at
 * construction in a public final field.
 */
package com.rendazo.sscm.ui.course;

import com.melvarex.android.vplayer.view.AliyunVodPlayerView;

public final class CoursePlayVideoListener implements AliyunVodPlayerView.PlayerViewListener {
    public final CoursePlayActivity activity;

    public CoursePlayVideoListener(CoursePlayActivity activity) {
        this.activity = activity;
    }
}
