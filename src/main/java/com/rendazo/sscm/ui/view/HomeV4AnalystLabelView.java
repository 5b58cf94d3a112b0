/*
 * Shows up to three short text labels side by side in a horizontal row, centred vertically.
 * setLabels copies the given list into its own thread-safe list. renderLabels then posts a rebuild
 * to the view's message queue, which removes all children and adds one bold, single-line TextView
 * per shown label.
 */
package com.rendazo.sscm.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.ui.DrawableHelper;

import com.mobile.auth.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.rendazo.android.common.utils.ScreenUtils;

public class HomeV4AnalystLabelView extends LinearLayout {
    private List<String> labels = new CopyOnWriteArrayList<>();

    public HomeV4AnalystLabelView(Context context) {
        super(context);
        initView();
    }

    public HomeV4AnalystLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeV4AnalystLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

    /**
     * Null or empty input clears the list, so the rebuilt row is empty.
     */
    public void setLabels(List<String> labels) {
        this.labels.clear();
        if (labels != null && !labels.isEmpty()) {
            this.labels.addAll(labels);
        }
        renderLabels();
    }

    private void renderLabels() {
        // Runs later on the UI thread and reads labels at that time, so after two quick setLabels
        // calls both rebuilds show the newer list.
        post(new Runnable() {
            @Override
            public void run() {
                if (getChildCount() > 0) {
                    removeAllViews();
                }
                // At most three labels are shown: five labels give three views, at indexes 0 to 2.
                int labelSize = labels.size() < 3 ? labels.size() : 3;
                for (int i = 0; i < labelSize; i++) {
                    TextView tvLabel = new TextView(getContext());
                    // The last shown view gets a different background drawable; with one label,
                    // that single view takes the last-view background.
                    if (i == labelSize - 1) {
                        tvLabel.setBackground(DrawableHelper.getDrawable(getContext(), 2131231327));
                    } else {
                        tvLabel.setBackground(DrawableHelper.getDrawable(getContext(), 2131231326));
                    }
                    tvLabel.setTextColor(DrawableHelper.resolveColor(getContext(), R.color.colorPrimary));
                    tvLabel.setTextSize(10f);
                    tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvLabel.setSingleLine(true);
                    tvLabel.setText(labels.get(i));
                    tvLabel.setGravity(Gravity.CENTER);
                    // 10 dp on the left, 8 dp on the right and no vertical padding; each label's
                    // height matches the row.
                    tvLabel.setPadding(ScreenUtils.dp(getContext(), 10), 0, ScreenUtils.dp(getContext(), 8), 0);
                    addView(tvLabel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                }
            }
        });
    }
}
