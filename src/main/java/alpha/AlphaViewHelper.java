/*
 * Keeps a weakly held view's alpha in step with its pressed and enabled state. Callers pass the
 * events to onPressedChanged and onEnabledChanged, and the two setters switch each effect on or
 * off. Normal alpha is fixed at 1; the pressed and disabled values come from the constructor.
 */
package alpha;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Changes a view's alpha while it is pressed or disabled (used by the QMUI alpha views).
 */
public class AlphaViewHelper {

    /**
     * Held weakly so the helper does not keep the view alive; each method returns early once the
     * view has been collected.
     */
    private final WeakReference<View> target;
    private boolean changeAlphaWhenPress = true;
    private boolean changeAlphaWhenDisable = true;
    private final float normalAlpha = 1f;
    private final float pressedAlpha;
    private final float disabledAlpha;

    public AlphaViewHelper(View target, float pressedAlpha, float disabledAlpha) {
        this.target = new WeakReference<>(target);
        this.pressedAlpha = pressedAlpha;
        this.disabledAlpha = disabledAlpha;
    }

    public void onPressedChanged(View current, boolean pressed) {
        View view = target.get();
        if (view == null) {
            return;
        }
        // When enabled, pressedAlpha applies only if press tracking is on and the view is both
        // pressed and clickable; otherwise alpha returns to 1. When disabled with the disable
        // effect off, alpha is left unchanged.
        if (current.isEnabled()) {
            view.setAlpha(changeAlphaWhenPress && pressed && current.isClickable() ? pressedAlpha : normalAlpha);
        } else if (changeAlphaWhenDisable) {
            view.setAlpha(disabledAlpha);
        }
    }

    public void onEnabledChanged(View current, boolean enabled) {
        View view = target.get();
        if (view == null) {
            return;
        }
        float alpha = changeAlphaWhenDisable && !enabled ? disabledAlpha : normalAlpha;
        // If the event comes from another view, its enabled state is copied onto the target; the
        // call is skipped when the state already matches.
        if (current != view && view.isEnabled() != enabled) {
            view.setEnabled(enabled);
        }
        view.setAlpha(alpha);
    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        this.changeAlphaWhenPress = changeAlphaWhenPress;
    }

    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        this.changeAlphaWhenDisable = changeAlphaWhenDisable;
        View view = target.get();
        if (view != null) {
            // Reapplies the alpha at once, so turning the effect off restores alpha 1 on a view
            // that is currently disabled.
            onEnabledChanged(view, view.isEnabled());
        }
    }
}
