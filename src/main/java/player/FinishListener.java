package player;

import com.melvarex.android.vplayer.VideoPlayerActivity;
import com.melvarex.android.vplayer.view.AliyunVodPlayerView;

/**
 * Player view listener bound to one VideoPlayerActivity, kept in a public final field.
 */
public final class FinishListener implements AliyunVodPlayerView.PlayerViewListener {
    public final VideoPlayerActivity activity;

    public FinishListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }
}
