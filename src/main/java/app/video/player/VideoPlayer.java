/*
 * Engine-neutral video playback contract: lifecycle calls, position and size queries, and event
 * listeners that hand back the VideoPlayer itself. Implementations such as the MediaPlayer adapter
 * forward each method to an underlying engine, so callers follow the source, prepare, start order.
 */
package app.video.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;

public interface VideoPlayer {

    /**
     * Listener callbacks receive the VideoPlayer rather than engine objects, so handlers stay
     * independent of the implementation.
     */
    public static interface PreparedListener {
        void onPrepared(VideoPlayer player);
    }

    public static interface ErrorListener {
        /**
         * Returning true marks the error as handled; in the MediaPlayer adapter false also
         * triggers the completion callback.
         */
        boolean onError(VideoPlayer player, int what, int extra);
    }

    public static interface CompletionListener {
        void onCompletion(VideoPlayer player);
    }

    public static interface InfoListener {
        /**
         * No return value, so an implementation decides alone whether info counts as handled.
         */
        void onInfo(VideoPlayer player, int what, int extra);
    }

    public static interface VideoSizeChangedListener {
        void onVideoSizeChanged(VideoPlayer player, int width, int height);
    }

    public static interface SeekCompleteListener {
        void onSeekComplete(VideoPlayer player);
    }

    /**
     * Position and duration are in milliseconds, the same unit seekTo takes.
     */
    int getCurrentPosition();

    int getDuration();

    int getVideoHeight();

    int getVideoWidth();

    boolean isPlaying();

    void pause();

    void prepareAsync();

    void release();

    void seekTo(int ms);

    /**
     * Throws IOException when the source cannot be opened.
     */
    void setDataSource(Context context, Uri uri) throws IOException;

    void setOnCompletionListener(CompletionListener listener);

    void setOnErrorListener(ErrorListener listener);

    void setOnInfoListener(InfoListener listener);

    void setOnPreparedListener(PreparedListener listener);

    void setOnSeekCompleteListener(SeekCompleteListener listener);

    void setOnVideoSizeChangedListener(VideoSizeChangedListener listener);

    void setSurface(Surface surface);

    void start();

    void stop();
}
