/*
 * Wraps a single Aliyun player the same way as the list wrapper. The private constructor builds
 * the player and hooks a state callback, which mirrors each state into an atomic field and
 * forwards it to an optional listener; the remaining methods delegate. prepareSource loads a URL
 * source and prepares it in one step.
 */
package app.player;

import android.content.Context;
import android.view.Surface;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;

import java.util.concurrent.atomic.AtomicInteger;

public class SinglePlayerWrapper {

    private Context context;

    private IPlayer.OnStateChangedListener listener;
    private AliPlayer player;
    private AtomicInteger state = new AtomicInteger(IPlayer.unknow);

    private SinglePlayerWrapper(Context context) {
        this.context = context;
        initPlayer();
    }

    private void initPlayer() {
        this.player = AliPlayerFactory.createAliPlayer(context);
        player.setOnStateChangedListener(i -> {
            state.set(i);
            // Copied to a local so the null check and the call use the same listener, even if
            // setOnStateChangedListener runs in between.
            IPlayer.OnStateChangedListener current = listener;
            if (current != null) {
                current.onStateChanged(i);
            }
        });
        state.set(IPlayer.initalized);
    }

    public static SinglePlayerWrapper create(Context context) {
        return new SinglePlayerWrapper(context);
    }

    public void release() {
        player.stop();
        // Clears the report-event listener before release; this wrapper never sets one, so this
        // drops any that a caller set through getPlayer().
        player.setOnReportEventListener(null);
        player.release();
    }


    public int getState() {
        return state.get();
    }

    public AliPlayer getPlayer() {
        return player;
    }

    public void pause() {
        player.pause();
    }

    public void redraw() {
        player.redraw();
    }

    /**
     * Sets the source, then prepares it; start() is not called here, so playback needs a separate
     * call to start().
     */
    public void prepareSource(UrlSource urlSource) {
        player.setDataSource(urlSource);
        player.prepare();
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

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener onStateChangedListener) {
        this.listener = onStateChangedListener;
    }

    /**
     * redraw() follows so the player is asked to draw onto the newly attached surface.
     */
    public void setSurface(Surface surface) {
        player.setSurface(surface);
        redraw();
    }

    public void start() {
        player.start();
    }

}
