/*
 * Implements AliyunVodPlayerView.PlayerViewListener and keeps the CoursePlayV2Activity given at
 * construction in a public final field.
 */
package com.rendazo.sscm.ui.course;

import com.melvarex.android.vplayer.view.AliyunVodPlayerView;

public final class CoursePlayV2VideoListener implements AliyunVodPlayerView.PlayerViewListener {
    public final CoursePlayV2Activity activity;

    public CoursePlayV2VideoListener(CoursePlayV2Activity activity) {
        this.activity = activity;
    }
}
