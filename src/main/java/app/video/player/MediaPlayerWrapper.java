/*
 * Adapts the platform MediaPlayer to the VideoPlayer interface so callers depend only on that
 * interface. Each call goes directly to one owned MediaPlayer, so its state rules still apply: set
 * a data source and surface, call prepareAsync, and start once the prepared callback fires.
 * Listener setters wrap each callback so it receives this wrapper instead of the raw MediaPlayer.
 */
package app.video.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;

import java.io.IOException;

public class MediaPlayerWrapper implements VideoPlayer {
    /**
     * Created with the wrapper and never replaced, so after release this wrapper cannot be used
     * again.
     */
    private MediaPlayer player = new MediaPlayer();

    @Override
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void prepareAsync() {
        player.prepareAsync();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public void seekTo(int ms) {
        // On API 26+ SEEK_CLOSEST seeks to the closest frame, not just a sync frame, so the
        // position matches ms more exactly; older releases fall back to the default seek.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            player.seekTo(ms, MediaPlayer.SEEK_CLOSEST);
        } else {
            player.seekTo(ms);
        }
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        player.setDataSource(context, uri);
    }

    @Override
    public void setOnCompletionListener(final CompletionListener listener) {
        // MediaPlayer keeps one listener per event type, so each set call replaces the previous
        // listener.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(MediaPlayerWrapper.this);
            }
        });
    }

    @Override
    public void setOnErrorListener(final ErrorListener listener) {
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // The listener's result tells MediaPlayer whether the error was handled; false
                // makes it also call the completion listener.
                return listener.onError(MediaPlayerWrapper.this, what, extra);
            }
        });
    }

    @Override
    public void setOnInfoListener(final InfoListener listener) {
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {


            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                listener.onInfo(MediaPlayerWrapper.this, what, extra);
                // Always reports the info event as not handled, whatever the listener does.
                return false;
            }
        });
    }

    @Override
    public void setOnPreparedListener(final PreparedListener listener) {
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared(MediaPlayerWrapper.this);
            }
        });
    }

    @Override
    public void setOnSeekCompleteListener(final SeekCompleteListener listener) {
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {

            @Override
            public void onSeekComplete(MediaPlayer mp) {
                listener.onSeekComplete(MediaPlayerWrapper.this);
            }
        });
    }

    @Override
    public void setOnVideoSizeChangedListener(final VideoSizeChangedListener listener) {
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                listener.onVideoSizeChanged(MediaPlayerWrapper.this, width, height);
            }
        });
    }

    @Override
    public void setSurface(Surface surface) {
        // Passing null detaches the video output, while playback state is kept.
        player.setSurface(surface);
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void stop() {
        player.stop();
    }
}
