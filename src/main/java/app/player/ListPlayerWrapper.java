/*
 * Wraps a list player from the Aliyun player SDK and keeps its latest playback state where callers
 * can read it. create() calls the private constructor, which builds the player and hooks a state
 * callback. That callback records each new state and then forwards it to the optional listener set
 * through setOnStateChangedListener. The other methods pass calls and listeners straight to the
 * player.
 */
package app.player;

import android.content.Context;
import android.view.Surface;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.StsInfo;

import java.util.concurrent.atomic.AtomicInteger;

public class ListPlayerWrapper {
    private Context context;
    /**
     * There is only one forwarding target; setting a new one replaces the old, and null keeps
     * state tracking running with nothing forwarded.
     */
    private IPlayer.OnStateChangedListener listener;
    private AliListPlayer player;
    /**
     * Holds IPlayer.unknow only until initPlayer ends. initPlayer stores IPlayer.initalized after
     * hooking the callback, and from then on only the player's state callback changes it.
     */
    private AtomicInteger state = new AtomicInteger(IPlayer.unknow);

    private ListPlayerWrapper(Context context) {
        this.context = context;
        initPlayer();
    }

    private void initPlayer() {
        player = AliPlayerFactory.createAliListPlayer(context);
        player.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                // The state is recorded before forwarding, so a listener that calls getState()
                // inside its callback sees newState.
                state.set(newState);
                if (listener != null) {
                    listener.onStateChanged(newState);
                }
            }
        });
        state.set(IPlayer.initalized);
    }

    public static ListPlayerWrapper create(Context context) {
        return new ListPlayerWrapper(context);
    }

    public void addUrl(String url, String uid) {
        player.addUrl(url, uid);
    }

    /**
     * Stops before releasing; the state field is not reset, so getState() still returns the last
     * state the callback delivered.
     */
    public void release() {
        player.stop();
        player.release();
    }

    public int getState() {
        return state.get();
    }

    public AliListPlayer getPlayer() {
        return player;
    }

    public void moveTo(String uid, StsInfo stsInfo) {
        player.moveTo(uid, stsInfo);
    }

    public void pause() {
        player.pause();
    }

    public void redraw() {
        player.redraw();
    }

    public void setOnErrorListener(IPlayer.OnErrorListener onErrorListener) {
        player.setOnErrorListener(onErrorListener);
    }

    public void setOnInfoListener(IPlayer.OnInfoListener onInfoListener) {
        player.setOnInfoListener(onInfoListener);
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener onPreparedListener) {
        player.setOnPreparedListener(onPreparedListener);
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener onRenderingStartListener) {
        player.setOnRenderingStartListener(onRenderingStartListener);
    }

    /**
     * Kept in a field instead of being handed to the player, because the player's own
     * state-listener slot already holds the hook that updates state.
     */
    public void setOnStateChangedListener(IPlayer.OnStateChangedListener onStateChangedListener) {
        this.listener = onStateChangedListener;
    }

    public void setSurface(Surface surface) {
        player.setSurface(surface);
        redraw();
    }

    public void start() {
        player.start();
    }

    public void stop() {
        player.stop();
    }

}
