package com.melvarex.android.vplayer.view.tipsview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading tip over the video: a spinner with the loading percent under it.
 */
public class LoadingView extends LinearLayout {

    private final TextView percentText;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        ProgressBar spinner = new ProgressBar(context);
        addView(spinner, new LayoutParams((int) (36 * density), (int) (36 * density)));
        percentText = new TextView(context);
        percentText.setTextColor(Color.WHITE);
        percentText.setTextSize(12);
        addView(percentText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the loading percent (0..100). */
    public void setProgress(int percent) {
        percentText.setText(percent + "%");
    }

    /** Shows the loading percent (0..100). */
    public void updateProgress(int percent) {
        setProgress(percent);
    }

    /** Clears the percent back to 0% without changing visibility. */
    public void reset() {
        setProgress(0);
    }

    /** Starts a new loading round from 0%. */
    public void start() {
        setProgress(0);
        setVisibility(VISIBLE);
    }
}
