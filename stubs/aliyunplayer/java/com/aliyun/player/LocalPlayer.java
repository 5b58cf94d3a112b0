// Stand-in for Aliyun player (com.aliyun.sdk.android:AliyunPlayer): the player behind AliPlayerFactory.
// There is no decoder here: the player keeps its source and settings and walks through the player states
// (prepared, started, paused, stopped, completion) with their callbacks on the main thread; nothing is
// rendered. Each source plays as a clip of DURATION_MS: while started, its position runs with the clock
// and is reported (CurrentPosition) once a second, looping or holding at the end; seekTo moves it.
// Preparing without a source reports an error.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike the SDK player, speed, volume, mute, scale mode and both configs are only stored and
 * change nothing here, and the completion, loading-status and track-change listeners are kept but
 * never called.
 */
class LocalPlayer implements AliListPlayer {
    static final int DURATION_MS = 60_000, TICK_MS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long position;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != IPlayer.started) return;
            // Each tick adds a fixed 1000 ms whatever the speed. Without loop, the position holds
            // at 60000 while the state stays started, whereas the SDK ends playback in completion.
            // With loop, 59000 + 1000 wraps to 0.
            position = loop ? (position + TICK_MS) % DURATION_MS : Math.min(position + TICK_MS, DURATION_MS);
            InfoBean info = new InfoBean();
            info.setCode(InfoCode.CurrentPosition);
            info.setExtraValue(position);
            OnInfoListener l = onInfo;
            if (l != null) l.onInfo(info);
            handler.postDelayed(this, TICK_MS);
        }
    };
    private final Map<String, String> urls = new LinkedHashMap<>();
    private Object source;
    private int state = IPlayer.idle;
    private boolean rendered;
    private boolean autoPlay, loop, mute;
    private float volume = 1f, speed = 1f;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private PlayerConfig config = new PlayerConfig();
    private CacheConfig cacheConfig = new CacheConfig();
    private OnPreparedListener onPrepared;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private OnRenderingStartListener onRenderingStart;
    private OnStateChangedListener onStateChanged;
    private OnCompletionListener onCompletion;
    private OnSeekCompleteListener onSeekComplete;
    private OnLoadingStatusListener onLoadingStatus;
    private OnTrackChangedListener onTrackChanged;

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        OnStateChangedListener l = onStateChanged;
        if (l != null) l.onStateChanged(newState);
    }

    @Override public void setDataSource(UrlSource source) { this.source = source; setState(IPlayer.initalized); }
    /**
     * A VidAuth is kept as it is: no video is looked up, and it plays as the same 60-second clip,
     * where the SDK resolves it through its VOD service.
     */
    @Override public void setDataSource(VidAuth source) { this.source = source; setState(IPlayer.initalized); }
    @Override public void setOnReportEventListener(OnReportEventListener listener) { }
    @Override public void addUrl(String url, String uid) { urls.put(uid, url); }
    @Override public void removeSource(String uid) { urls.remove(uid); }
    @Override public void clear() { urls.clear(); }

    @Override
    public boolean moveTo(String uid) {
        String url = urls.get(uid);
        if (url == null) return false;
        UrlSource s = new UrlSource();
        s.setUri(url);
        setDataSource(s);
        rendered = false;
        position = 0;
        prepare();
        return true;
    }

    @Override
    public boolean moveTo(String uid, StsInfo stsInfo) {
        // The STS credentials are ignored and the entry plays as a plain URL, where the SDK uses
        // them to authorize the video.
        return moveTo(uid);
    }

    @Override public void setSurface(Surface surface) { }
    @Override public void setDisplay(SurfaceHolder holder) { }
    @Override public void surfaceChanged() { }
    @Override public void redraw() { }

    @Override
    public void prepare() {
        handler.post(() -> {
            if (source == null) {
                setState(IPlayer.error);
                OnErrorListener l = onError;
                if (l != null) l.onError(new ErrorInfo(ErrorInfo.NO_SOURCE, "no data source"));
                return;
            }
            setState(IPlayer.prepared);
            OnPreparedListener l = onPrepared;
            if (l != null) l.onPrepared();
            if (autoPlay) start();
        });
    }

    @Override
    public void start() {
        if (state == IPlayer.prepared || state == IPlayer.paused || state == IPlayer.completion) {
            setState(IPlayer.started);
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, TICK_MS);
            if (!rendered) {
                rendered = true;
                OnRenderingStartListener l = onRenderingStart;
                if (l != null) l.onRenderingStart();
            }
        }
    }

    @Override public void pause() { if (state == IPlayer.started) setState(IPlayer.paused); }

    @Override
    public void stop() {
        if (state != IPlayer.idle) setState(IPlayer.stopped);
        rendered = false;
        position = 0;
    }

    @Override public void reset() { source = null; rendered = false; setState(IPlayer.idle); }
    @Override public void release() { handler.removeCallbacksAndMessages(null); source = null; state = IPlayer.idle; }

    @Override public void seekTo(long position) { seekTo(position, SeekMode.Inaccurate); }

    @Override
    public void seekTo(long position, SeekMode mode) {
        this.position = Math.max(0, Math.min(position, getDuration()));
        OnSeekCompleteListener l = onSeekComplete;
        if (l != null) handler.post(l::onSeekComplete);
    }

    @Override public long getDuration() { return source == null ? 0 : DURATION_MS; }

    @Override
    public MediaInfo getMediaInfo() {
        if (source == null || state == IPlayer.idle || state == IPlayer.initalized || state == IPlayer.error) return null;
        return new MediaInfo((int) getDuration());
    }
    // Nothing is decoded, so the video has no size and no rotation.
    @Override public int getVideoWidth() { return 0; }
    @Override public int getVideoHeight() { return 0; }
    @Override public int getVideoRotation() { return 0; }
    @Override public RotateMode getRotateMode() { return RotateMode.ROTATE_0; }
    @Override public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }
    @Override public boolean isAutoPlay() { return autoPlay; }
    @Override public void setLoop(boolean loop) { this.loop = loop; }
    @Override public boolean isLoop() { return loop; }
    @Override public void setMute(boolean mute) { this.mute = mute; }
    @Override public boolean isMute() { return mute; }
    @Override public void setVolume(float volume) { this.volume = volume; }
    @Override public float getVolume() { return volume; }
    @Override public void setSpeed(float speed) { this.speed = speed; }
    @Override public float getSpeed() { return speed; }
    @Override public void setScaleMode(ScaleMode mode) { scaleMode = mode; }
    @Override public ScaleMode getScaleMode() { return scaleMode; }
    @Override public PlayerConfig getConfig() { return config; }
    @Override public void setConfig(PlayerConfig config) { if (config != null) this.config = config; }
    @Override public void setCacheConfig(CacheConfig cacheConfig) { if (cacheConfig != null) this.cacheConfig = cacheConfig; }
    @Override public CacheConfig getCacheConfig() { return cacheConfig; }
    @Override public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }
    @Override public void setOnErrorListener(OnErrorListener l) { onError = l; }
    @Override public void setOnInfoListener(OnInfoListener l) { onInfo = l; }
    @Override public void setOnRenderingStartListener(OnRenderingStartListener l) { onRenderingStart = l; }
    @Override public void setOnStateChangedListener(OnStateChangedListener l) { onStateChanged = l; }
    @Override public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }
    @Override public void setOnSeekCompleteListener(OnSeekCompleteListener l) { onSeekComplete = l; }
    @Override public void setOnLoadingStatusListener(OnLoadingStatusListener l) { onLoadingStatus = l; }
    @Override public void setOnTrackChangedListener(OnTrackChangedListener l) { onTrackChanged = l; }
}
