/*
 * Builds a translucent overlay of two bars in code, sends taps and seek-bar drags to one Callback,
 * and takes player state back through the setters. Duration, position and buffered position all
 * use the seek bar's scale in milliseconds, which formatTime turns into mm:ss labels. The seeking
 * flag is set between the start and the stop of a drag, and setPosition skips updates while it is
 * set, so player reports don't move the thumb under the finger.
 */
package com.melvarex.android.vplayer.view.control;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melvarex.android.vplayer.theme.Theme;

import java.util.Locale;

/**
 * The controls over the video: a title bar (back, more) at the top and a control bar (play/pause,
 * position, seek bar, duration, full screen) at the bottom.
 */
public class ControlView extends FrameLayout {

    /**
     * Receives user actions from the bars; seek positions are seek-bar progress values, in the
     * milliseconds given to setDuration.
     */
    public interface Callback {
        void onPlayStateClick();

        void onSeekStart(int position);

        void onSeekEnd(int position);

        void onBackClick();

        void onMoreClick();

        void onScreenModeClick();
    }

    private final LinearLayout titleBar;
    private final ImageView backView;
    private final ImageView moreView;
    private final LinearLayout controlBar;
    private final TextView playStateView;
    private final TextView positionText;
    private final TextView durationText;
    private final SeekBar seekBar;
    private final TextView screenModeView;
    /**
     * Null until setCallback is called; every listener checks it and drops the event while it is
     * null.
     */
    private Callback callback;
    /**
     * Hold the last value given to the matching can-show setter, which also applies it to the
     * bar's visibility at once.
     */
    private boolean titleBarCanShow = true;
    private boolean controlBarCanShow = true;
    /**
     * True only while the user drags the seek bar, between onStartTrackingTouch and
     * onStopTrackingTouch.
     */
    private boolean seeking;

    public ControlView(Context context) {
        this(context, null);
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are in dp scaled to pixels; at density 2.0 the bars are 88 px high and the icons
        // get 20 px padding.
        float density = getResources().getDisplayMetrics().density;
        int barHeight = (int) (44 * density);
        int pad = (int) (10 * density);

        titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        backView = new ImageView(context);
        backView.setImageResource(android.R.drawable.ic_media_previous);
        backView.setPadding(pad, pad, pad, pad);
        backView.setOnClickListener(v -> { if (callback != null) callback.onBackClick(); });
        titleBar.addView(backView, new LinearLayout.LayoutParams(barHeight, barHeight));
        // Zero-width spacer with weight 1 takes all free width, pushing moreView to the right end
        // of the title bar.
        titleBar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        moreView = new ImageView(context);
        moreView.setPadding(pad, pad, pad, pad);
        // Starts hidden and without an image; setMoreIcon and setMoreVisible turn it on.
        moreView.setVisibility(GONE);
        moreView.setOnClickListener(v -> { if (callback != null) callback.onMoreClick(); });
        titleBar.addView(moreView, new LinearLayout.LayoutParams(barHeight, barHeight));
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.TOP));

        controlBar = new LinearLayout(context);
        controlBar.setGravity(Gravity.CENTER_VERTICAL);
        controlBar.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        controlBar.setPadding(pad, 0, pad, 0);
        playStateView = text(context, "播放");
        playStateView.setOnClickListener(v -> { if (callback != null) callback.onPlayStateClick(); });
        controlBar.addView(playStateView);
        positionText = text(context, "00:00");
        controlBar.addView(positionText);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags update the label live; progress set by setPosition arrives with
                // fromUser false, and that method writes its own text.
                if (fromUser) {
                    positionText.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Set before notifying, so a setPosition call made from onSeekStart already sees
                // the drag and leaves the thumb alone.
                seeking = true;
                if (callback != null) callback.onSeekStart(bar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Cleared before onSeekEnd, so the player's position updates after the seek move
                // the thumb again.
                seeking = false;
                if (callback != null) callback.onSeekEnd(bar.getProgress());
            }
        });
        controlBar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        durationText = text(context, "00:00");
        controlBar.addView(durationText);
        screenModeView = text(context, "全屏");
        screenModeView.setOnClickListener(v -> { if (callback != null) callback.onScreenModeClick(); });
        controlBar.addView(screenModeView);
        addView(controlBar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM));
    }

    private TextView text(Context context, String value) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(12);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        view.setText(value);
        return view;
    }

    /**
     * Truncates to whole seconds and never rolls minutes into hours: 125000 gives 02:05 and
     * 3723000 gives 62:03. Locale.US keeps the digits ASCII.
     */
    private static String formatTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public ControlView setMoreIcon(int resId) {
        moreView.setImageResource(resId);
        return this;
    }

    public ControlView setMoreVisible(boolean visible) {
        moreView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * The progress and the thumb share the theme colour; the buffered track and the texts are left
     * untinted.
     */
    public void setTheme(Theme theme) {
        ColorStateList tint = ColorStateList.valueOf(theme.getColor());
        seekBar.setProgressTintList(tint);
        seekBar.setThumbTintList(tint);
    }

    public void setTitleBarCanShow(boolean canShow) {
        titleBarCanShow = canShow;
        titleBar.setVisibility(canShow ? VISIBLE : GONE);
    }

    public boolean isTitleBarCanShow() {
        return titleBarCanShow;
    }

    public void setControlBarCanShow(boolean canShow) {
        controlBarCanShow = canShow;
        controlBar.setVisibility(canShow ? VISIBLE : GONE);
    }

    public void setPlaying(boolean playing) {
        playStateView.setText(playing ? "暂停" : "播放");
    }

    public void setFullScreen(boolean full) {
        screenModeView.setText(full ? "退出全屏" : "全屏");
    }

    public void setDuration(long duration) {
        // Cast to int, so the duration in milliseconds must fit an int for the bar's range and the
        // label to agree.
        seekBar.setMax((int) duration);
        durationText.setText(formatTime(duration));
    }

    public void setPosition(long position) {
        // Skipped while dragging; the first report after onSeekEnd resyncs both the thumb and the
        // text.
        if (!seeking) {
            seekBar.setProgress((int) position);
            positionText.setText(formatTime(position));
        }
    }

    public void setBufferedPosition(long position) {
        // Drawn as the seek bar's secondary progress, on the same millisecond scale as
        // setDuration.
        seekBar.setSecondaryProgress((int) position);
    }
}
