package com.melvarex.android.vplayer.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.melvarex.android.vplayer.constants.AliyunScreenMode;
import com.melvarex.android.vplayer.theme.Theme;
import com.melvarex.android.vplayer.view.control.ControlView;
import com.melvarex.android.vplayer.view.tipsview.TipsView;

/**
 * The app's video player view on the Aliyun player: the video on a TextureView, the controls
 * (play/pause, seek, full screen, title bar) and the tips (loading, error with retry, replay).
 * A page sets its listeners, calls one of the setup methods, then hands a VidAuth to
 * setAuthInfo; with auto play on, playback starts once prepared.
 */
public class AliyunVodPlayerView extends FrameLayout {

    /** Listener a page registers with setOnFinishListener; told when the user leaves the player. */
    public interface PlayerViewListener {
        default void onFinishClick() {}
    }

    public interface OnStoppedListener {
        void onStop();
    }

    public interface OnTipsViewBackClickListener {
        void onBackClick();
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    public interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }

    public interface OnShowMoreClickListener {
        void showMore();
    }

    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(int playerState);
    }

    public interface OnSeekStartListener {
        void onSeekStart(int position);
    }

    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    private final TextureView textureView;
    private final ControlView controlView;
    private final TipsView tipsView;
    private final AliPlayer player;

    private Theme theme = Theme.Blue;
    private boolean circlePlay;
    private boolean autoPlay;
    private int playerState = IPlayer.idle;
    private long currentPosition;
    private int screenBrightness;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private VidAuth vidAuth;
    private UrlSource urlSource;
    private boolean hardwareDecoder = true;

    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnCompletionListener onCompletionListener;
    private IPlayer.OnRenderingStartListener onFirstFrameStartListener;
    private IPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private IPlayer.OnErrorListener onErrorListener;
    private IPlayer.OnInfoListener onInfoListener;
    private OnStoppedListener onStoppedListener;
    private OnTipsViewBackClickListener onTipsViewBackClickListener;
    private OnOrientationChangeListener orientationChangeListener;
    private OnTimeExpiredErrorListener onTimeExpiredErrorListener;
    private OnShowMoreClickListener onShowMoreClickListener;
    private OnPlayStateBtnClickListener onPlayStateBtnClickListener;
    private OnSeekStartListener onSeekStartListener;
    private OnScreenBrightnessListener onScreenBrightnessListener;
    private PlayerViewListener finishListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controlView = new ControlView(context);
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tipsView = new TipsView(context);
        addView(tipsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        player = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            private Surface playerSurface;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (playerSurface != null) {
                    playerSurface.release();
                }
                playerSurface = new Surface(surface);
                player.setSurface(playerSurface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                player.surfaceChanged();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                player.setSurface(null);
                if (playerSurface != null) {
                    playerSurface.release();
                    playerSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        initPlayerListeners();
        initControlCallback();
    }

    private void initPlayerListeners() {
        player.setOnStateChangedListener(newState -> {
            playerState = newState;
            controlView.setPlaying(newState == IPlayer.started);
            if (newState == IPlayer.stopped && onStoppedListener != null) {
                onStoppedListener.onStop();
            }
        });
        player.setOnPreparedListener(() -> {
            tipsView.hideAll();
            MediaInfo info = player.getMediaInfo();
            controlView.setDuration(info != null ? info.getDuration() : player.getDuration());
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        });
        player.setOnRenderingStartListener(() -> {
            tipsView.hideLoading();
            if (onFirstFrameStartListener != null) {
                onFirstFrameStartListener.onRenderingStart();
            }
        });
        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                tipsView.showLoading();
            }

            @Override
            public void onLoadingProgress(int percent, float netSpeed) {
                tipsView.updateLoadingPercent(percent);
            }

            @Override
            public void onLoadingEnd() {
                tipsView.hideLoading();
            }
        });
        player.setOnInfoListener(info -> {
            onInfo(info);
            if (onInfoListener != null) {
                onInfoListener.onInfo(info);
            }
        });
        player.setOnCompletionListener(() -> {
            if (circlePlay) {
                player.seekTo(0);
                player.start();
            } else {
                tipsView.showReplayTipView();
            }
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        });
        player.setOnSeekCompleteListener(() -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete();
            }
        });
        player.setOnErrorListener(errorInfo -> {
            tipsView.showErrorTipView(errorInfo.getCode(), errorInfo.getMsg());
            if (onErrorListener != null) {
                onErrorListener.onError(errorInfo);
            }
        });
    }

    private void onInfo(InfoBean info) {
        if (info.getCode() == InfoCode.CurrentPosition) {
            currentPosition = info.getExtraValue();
            controlView.setPosition(currentPosition);
        } else if (info.getCode() == InfoCode.BufferedPosition) {
            controlView.setBufferedPosition(info.getExtraValue());
        }
    }

    private void initControlCallback() {
        controlView.setCallback(new ControlView.Callback() {
            @Override
            public void onPlayStateClick() {
                if (onPlayStateBtnClickListener != null) {
                    onPlayStateBtnClickListener.onPlayBtnClick(playerState);
                }
                if (playerState == IPlayer.started) {
                    pause();
                } else if (playerState == IPlayer.completion) {
                    replay();
                } else {
                    start();
                }
            }

            @Override
            public void onSeekStart(int position) {
                if (onSeekStartListener != null) {
                    onSeekStartListener.onSeekStart(position);
                }
            }

            @Override
            public void onSeekEnd(int position) {
                seekTo(position);
            }

            @Override
            public void onBackClick() {
                if (screenMode == AliyunScreenMode.Full) {
                    changeScreenMode(AliyunScreenMode.Small, false);
                } else {
                    if (finishListener != null) {
                        finishListener.onFinishClick();
                    }
                    if (onTipsViewBackClickListener != null) {
                        onTipsViewBackClickListener.onBackClick();
                    }
                }
            }

            @Override
            public void onMoreClick() {
                if (onShowMoreClickListener != null) {
                    onShowMoreClickListener.showMore();
                }
            }

            @Override
            public void onScreenModeClick() {
                changeScreenMode(screenMode == AliyunScreenMode.Full ? AliyunScreenMode.Small : AliyunScreenMode.Full, false);
            }
        });
    }

    // region settings

    public void setTheme(Theme theme) {
        this.theme = theme;
        controlView.setTheme(theme);
    }

    public Theme getTheme() {
        return theme;
    }

    public void setCirclePlay(boolean circlePlay) {
        this.circlePlay = circlePlay;
    }

    public boolean isCirclePlay() {
        return circlePlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        player.setAutoPlay(autoPlay);
    }

    public void setLoop(boolean loop) {
        player.setLoop(loop);
    }

    public boolean isLoop() {
        return player.isLoop();
    }

    public void setTitleBarCanShow(boolean canShow) {
        controlView.setTitleBarCanShow(canShow);
    }

    public boolean isTitleBarCanShow() {
        return controlView.isTitleBarCanShow();
    }

    public void setControlBarCanShow(boolean canShow) {
        controlView.setControlBarCanShow(canShow);
    }

    public ControlView getControlView() {
        return controlView;
    }

    /** Whether the video is decoded in hardware (kept for the player's next source). */
    public void setEnableHardwareDecoder(boolean enable) {
        hardwareDecoder = enable;
    }

    /** 0 no mirror, 1 horizontal, 2 vertical. */
    public void setRenderMirrorMode(int mode) {
        textureView.setScaleX(mode == 1 ? -1f : 1f);
        textureView.setScaleY(mode == 2 ? -1f : 1f);
    }

    /** Rotation of the picture in degrees (0, 90, 180, 270). */
    public void setRenderRotate(int degrees) {
        textureView.setRotation(degrees);
    }

    public PlayerConfig getPlayerConfig() {
        return player.getConfig();
    }

    public void setPlayerConfig(PlayerConfig config) {
        player.setConfig(config);
    }

    public void setCacheConfig(CacheConfig config) {
        player.setCacheConfig(config);
    }

    public void setScreenBrightness(int brightness) {
        screenBrightness = brightness;
        if (onScreenBrightnessListener != null) {
            onScreenBrightnessListener.onScreenBrightness(brightness);
        }
    }

    // endregion

    // region listeners

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        onFirstFrameStartListener = listener;
    }

    public void setOnTrackChangedListener(IPlayer.OnTrackChangedListener listener) {
        player.setOnTrackChangedListener(listener);
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnStoppedListener(OnStoppedListener listener) {
        onStoppedListener = listener;
    }

    public void setOnTipsViewBackClickListener(OnTipsViewBackClickListener listener) {
        onTipsViewBackClickListener = listener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        orientationChangeListener = listener;
    }

    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        onTimeExpiredErrorListener = listener;
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        onShowMoreClickListener = listener;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        onPlayStateBtnClickListener = listener;
    }

    public void setOnSeekStartListener(OnSeekStartListener listener) {
        onSeekStartListener = listener;
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        onScreenBrightnessListener = listener;
    }

    public void setOnFinishListener(PlayerViewListener listener) {
        finishListener = listener;
    }

    public void setOnTipClickListener(TipsView.OnTipClickListener listener) {
        tipsView.setOnTipClickListener(listener);
    }

    public void setOnTipClickListener(TipsView.TipsListener listener) {
        tipsView.setOnTipClickListener(listener);
    }

    // endregion

    // region setup: the pages call one of these after setting their listeners

    /** Applies the settings made so far to the controls. */
    public void initView() {
        controlView.setTheme(theme);
        controlView.setFullScreen(screenMode == AliyunScreenMode.Full);
    }

    public void setupControlView() {
        initView();
    }

    public void initPlayer() {
        initView();
    }

    public void setupView() {
        initView();
    }

    /** Shows the state the player is in (playing or not). */
    public void updateState() {
        controlView.setPlaying(playerState == IPlayer.started);
    }

    public void onSetupComplete() {
        updateState();
    }

    public void startListeners() {
        updateState();
    }

    // endregion

    // region playback

    /** Plays the video of this vid and play auth; playback starts when prepared if auto play is on. */
    public void setAuthInfo(VidAuth auth) {
        vidAuth = auth;
        urlSource = null;
        tipsView.hideAll();
        if (auth == null) {
            return;
        }
        tipsView.showLoading();
        player.setDataSource(auth);
        player.prepare();
    }

    /** Plays the video at this url (a local file or a link); playback starts when prepared if auto play is on. */
    public void setLocalSource(UrlSource source) {
        vidAuth = null;
        urlSource = source;
        tipsView.hideAll();
        if (source == null) {
            return;
        }
        tipsView.showLoading();
        player.setDataSource(source);
        player.prepare();
    }

    /** Prepares the source set with setAuthInfo again, if any. */
    public void prepare() {
        if (vidAuth != null) {
            player.prepare();
        }
    }

    public void start() {
        tipsView.hideAll();
        player.start();
    }

    public void startPlay() {
        start();
    }

    public void pause() {
        player.pause();
    }

    /** Starts again after a pause (not after a stop). */
    public void resume() {
        if (playerState == IPlayer.paused) {
            player.start();
        }
    }

    /** Redraws the last frame on return to the page. */
    public void resumePlayer() {
        player.redraw();
    }

    public void stopPlayer() {
        player.stop();
    }

    public void stopPlay() {
        stopPlayer();
    }

    /** Prepares the current source again, e.g. after an error. */
    public void retryPlay() {
        tipsView.hideAll();
        currentPosition = 0;
        if (vidAuth != null) {
            tipsView.showLoading();
            player.setDataSource(vidAuth);
            player.prepare();
        } else if (urlSource != null) {
            tipsView.showLoading();
            player.setDataSource(urlSource);
            player.prepare();
        }
    }

    public void retry() {
        retryPlay();
    }

    public void reload() {
        retryPlay();
    }

    /** Plays the video again from the start. */
    public void replay() {
        tipsView.hideAll();
        if (playerState == IPlayer.completion || playerState == IPlayer.paused || playerState == IPlayer.started) {
            player.seekTo(0);
            player.start();
        } else {
            retryPlay();
        }
    }

    public void seekTo(int position) {
        player.seekTo(position);
    }

    public boolean isPlaying() {
        return playerState == IPlayer.started;
    }

    public int getPlayerState() {
        return playerState;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public MediaInfo getMediaInfo() {
        return player.getMediaInfo();
    }

    public void release() {
        player.stop();
        player.release();
    }

    public void destroyPlayer() {
        release();
    }

    // endregion

    // region screen mode

    public AliyunScreenMode getScreenMode() {
        return screenMode;
    }

    /**
     * Switches between the small and the full-screen player; the activity turns to landscape for
     * full screen (the reverse landscape when isReverse) and back to portrait.
     */
    public void changeScreenMode(AliyunScreenMode mode, boolean isReverse) {
        boolean fromFull = screenMode == AliyunScreenMode.Full;
        screenMode = mode;
        controlView.setFullScreen(mode == AliyunScreenMode.Full);
        Activity activity = findActivity();
        if (activity != null) {
            if (mode == AliyunScreenMode.Full) {
                activity.setRequestedOrientation(isReverse
                        ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        if (orientationChangeListener != null) {
            orientationChangeListener.orientationChange(fromFull, mode);
        }
    }

    /**
     * Back in full screen returns to the small player and answers false (handled); any other key
     * answers true, for the page to handle.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (screenMode == AliyunScreenMode.Full && keyCode == KeyEvent.KEYCODE_BACK) {
            changeScreenMode(AliyunScreenMode.Small, false);
            return false;
        }
        return true;
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // endregion
}
