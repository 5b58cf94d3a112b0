/*
 * A TabLayout whose touch handling can be switched off with setTouchable; touch starts enabled.
 */
package com.rendazo.sscm.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.tabs.TabLayout;

public class TouchableTabLayout extends TabLayout {
    private boolean touchable = true;

    public TouchableTabLayout(Context context) {
        super(context);
    }

    public TouchableTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When touch is off, each event is reported as unhandled without reaching the tabs, so
        // taps and swipes do nothing here.
        if (touchable) {
            return super.dispatchTouchEvent(ev);
        }
        return false;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }
}
