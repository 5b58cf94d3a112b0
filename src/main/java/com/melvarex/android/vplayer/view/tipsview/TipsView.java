/*
 * Stacks two overlays in one FrameLayout: a full-size dark tip panel, and a centred LoadingView
 * drawn above it. The panel's single action button means retry or replay, depending on the last
 * tip shown. The show methods write the text, record errorCode and replayTip, then open the panel;
 * a tap hides everything and then reports to whichever of the two listener types is set.
 * TipsListener also hears when the panel opens and when an open panel closes.
 */
package com.melvarex.android.vplayer.view.tipsview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tips over the video: an error with a retry button, a replay button when playback ended,
 * and the loading view. Button taps go to the tip listener.
 */
public class TipsView extends FrameLayout {

    /** Tip button callbacks; a page overrides the ones it handles. */
    public interface OnTipClickListener {
        default void onContinuePlay() {}
        default void onContinue() {}
        default void onNetChangeContinue() {}
        default void onStopPlay() {}
        default void onStop() {}
        default void onExit() {}
        default void onRefreshAuth() {}
        default void onRefreshSts() {}
        default void onRefresh() {}
        default void onWait() {}
        default void onRetryPlay(int errorCode) {}
        default void onRetry(int errorCode) {}
        default void onReplay() {}
        default void onDismiss() {}
        default void onCancel() {}
    }

    /** Tip callbacks of the plain video page. */
    public interface TipsListener {
        default void onTipsShown() {}
        default void onTipsHidden() {}
        default void onBackClick() {}
        default void onRetryClick() {}
        default void onCancelClick() {}
        default void onTipsSelected(int index) {}
        default void onMoreClick() {}
        default void onContinueClick() {}
    }

    private final LinearLayout tipLayout;
    private final TextView messageText;
    private final TextView actionText;
    private final LoadingView loadingView;
    private OnTipClickListener onTipClickListener;
    private TipsListener tipsListener;
    /**
     * Code of the last error tip, passed unchanged to the retry callbacks; a replay tip does not
     * reset it.
     */
    private int errorCode;
    /**
     * Chooses what the shared action button does, and keeps isErrorShow false while the replay tip
     * is open.
     */
    private boolean replayTip;

    public TipsView(Context context) {
        this(context, null);
    }

    public TipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        tipLayout = new LinearLayout(context);
        tipLayout.setOrientation(LinearLayout.VERTICAL);
        tipLayout.setGravity(Gravity.CENTER);
        tipLayout.setBackgroundColor(Color.argb(0xB3, 0, 0, 0));
        messageText = new TextView(context);
        messageText.setTextColor(Color.WHITE);
        messageText.setGravity(Gravity.CENTER);
        tipLayout.addView(messageText);
        actionText = new TextView(context);
        actionText.setTextColor(Color.WHITE);
        int pad = (int) (8 * density);
        actionText.setPadding(pad * 2, pad, pad * 2, pad);
        actionText.setOnClickListener(v -> onActionClick());
        tipLayout.addView(actionText);
        tipLayout.setVisibility(GONE);
        addView(tipLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView = new LoadingView(context);
        loadingView.setVisibility(GONE);
        // Added after tipLayout, so FrameLayout draws the loading view on top when both are
        // visible.
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnTipClickListener(OnTipClickListener listener) {
        onTipClickListener = listener;
    }

    /**
     * The overloads differ only by listener type, so an object implementing both interfaces, or a
     * plain null, needs a cast to choose one; both listeners can be set at once and both get
     * called.
     */
    public void setOnTipClickListener(TipsListener listener) {
        tipsListener = listener;
    }

    /** Shows an error with a retry button. */
    public void showErrorTipView(int code, String message) {
        errorCode = code;
        replayTip = false;
        messageText.setText(message);
        actionText.setText("重试");
        showTip();
    }

    /** Shows the replay button after playback ended. */
    public void showReplayTipView() {
        replayTip = true;
        messageText.setText("");
        actionText.setText("重播");
        showTip();
    }

    /**
     * Hides loading first so a tip never sits under the spinner; this is the only place
     * onTipsShown fires.
     */
    private void showTip() {
        loadingView.setVisibility(GONE);
        tipLayout.setVisibility(VISIBLE);
        if (tipsListener != null) {
            tipsListener.onTipsShown();
        }
    }

    public void showLoading() {
        // Resets the percent to 0% and shows the spinner; an open tip panel stays as it is.
        loadingView.start();
    }

    public void updateLoadingPercent(int percent) {
        // Changes only the text; the spinner must already be shown through showLoading.
        loadingView.setProgress(percent);
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    public boolean isErrorShow() {
        return tipLayout.getVisibility() == VISIBLE && !replayTip;
    }

    /** Hides every tip. */
    public void hideAll() {
        // Read before hiding, so onTipsHidden fires only when the panel was really open and not
        // for a loading-only hide.
        boolean shown = tipLayout.getVisibility() == VISIBLE;
        tipLayout.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        if (shown && tipsListener != null) {
            tipsListener.onTipsHidden();
        }
    }

    private void onActionClick() {
        // Copied before hideAll because onTipsHidden runs inside it and may show a new tip, which
        // would overwrite replayTip.
        boolean replay = replayTip;
        // Hides first, so a listener that opens another tip from its callback isn't closed
        // straight after.
        hideAll();
        if (replay) {
            if (onTipClickListener != null) {
                onTipClickListener.onReplay();
            }
            if (tipsListener != null) {
                tipsListener.onContinueClick();
            }
        } else {
            if (onTipClickListener != null) {
                // Both retry methods get the same code, in this order; onTipsSelected below also
                // receives the error code as its index.
                onTipClickListener.onRetryPlay(errorCode);
                onTipClickListener.onRetry(errorCode);
            }
            if (tipsListener != null) {
                tipsListener.onRetryClick();
                tipsListener.onTipsSelected(errorCode);
            }
        }
    }
}
