// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView) com.bigkoo.pickerview.view.TimePickerView:
// not served here. show() lays a panel over the decor view (or the activity's content; in a bottom dialog when
// isDialog) with cancel / title / confirm and one wheel (NumberPicker) for each of year, month, day, hour, minute,
// second that setType turns on; months and days follow the year and month and keep inside the range. Confirm hands
// the picked java.util.Date to the listener; cancel or a tap outside closes it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder options;
    // The picked year, month (1-12), day, hour, minute, second.
    private final int[] vals = new int[6];
    private final NumberPicker[] wheels = new NumberPicker[6];
    private FrameLayout overlay;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        setValues(options.date != null ? options.date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        setValues(date != null ? date : Calendar.getInstance());
        if (isShowing()) fillWheels();
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : overlay != null && overlay.getParent() != null;
    }

    public void show() {
        if (isShowing()) return;
        ViewGroup parent = options.decorView;
        if (parent == null && options.context instanceof Activity) {
            parent = ((Activity) options.context).findViewById(android.R.id.content);
        }
        Context context = parent != null ? parent.getContext() : options.context;
        if (context == null || (parent == null && !options.dialog)) return;

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, "取消", options.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(context);
        title.setText(options.titleText);
        title.setTextSize(options.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(context, "确定", options.submitColor);
        submit.setOnClickListener(v -> {
            Date date = date();
            dismiss();
            if (options.listener != null) options.listener.onTimeSelect(date, v);
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        panel.addView(bar);

        LinearLayout wheelRow = new LinearLayout(context);
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < 6; i++) {
            wheels[i] = null;
            if (options.type == null || i >= options.type.length || !options.type[i]) continue;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setTextSize(density * options.contentTextSize);
            final int index = i;
            wheel.setOnValueChangedListener((p, old, now) -> {
                vals[index] = now;
                fillWheels();
                if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(date());
            });
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        panel.addView(wheelRow);
        // Here the callback gets the stub's panel, with its title bar, whatever layoutRes holds.
        // The library inflates layoutRes and hands that view over instead.
        if (options.customListener != null) options.customListener.customLayout(panel);
        fillWheels();

        if (options.dialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(panel);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            Window window = dialog.getWindow();
            if (window != null) window.setGravity(Gravity.BOTTOM);
            dialog.show();
            return;
        }
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> {
            if (options.outSideCancelable) dismiss();
        });
        overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        parent.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Hands the wheels' current date (or the set date when not shown) to the select listener. */
    public void returnData() {
        if (options.listener != null) options.listener.onTimeSelect(date(), null);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    private TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(options.subCalSize);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 12);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void setValues(Calendar date) {
        for (int i = 0; i < 6; i++) vals[i] = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        clamp();
    }

    private Date date() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(vals[0], vals[1] - 1, vals[2], vals[3], vals[4], vals[5]);
        return calendar.getTime();
    }

    /** Keeps each value inside its range; a field's range depends only on the fields before it. */
    private void clamp() {
        for (int i = 0; i < 6; i++) vals[i] = Math.max(low(i), Math.min(high(i), vals[i]));
    }

    private int low(int i) {
        if (i == 0) return options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        if (i > 2) return 0;
        return sameBefore(options.startDate, i) ? options.startDate.get(FIELDS[i]) + (i == 1 ? 1 : 0) : 1;
    }

    private int high(int i) {
        if (i == 0) return options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        if (i == 3) return 23;
        if (i > 3) return 59;
        if (sameBefore(options.endDate, i)) return options.endDate.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        if (i == 1) return 12;
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(vals[0], vals[1] - 1, 1);
        return month.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Whether the picked fields before field i all equal the bound's. */
    private boolean sameBefore(Calendar bound, int i) {
        if (bound == null) return false;
        for (int f = 0; f < i; f++) {
            if (vals[f] != bound.get(FIELDS[f]) + (f == 1 ? 1 : 0)) return false;
        }
        return true;
    }

    private void fillWheels() {
        clamp();
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) continue;
            int lo = low(i), hi = Math.max(low(i), high(i));
            String label = options.labels != null && i < options.labels.length && options.labels[i] != null
                    ? options.labels[i] : "";
            String[] texts = new String[hi - lo + 1];
            // Every item here carries its label. With isCenterLabel(true) the library shows the
            // label only once, beside the centre row.
            for (int k = 0; k < texts.length; k++) texts[k] = (lo + k) + label;
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(hi);
            wheel.setMinValue(lo);
            wheel.setDisplayedValues(texts);
            wheel.setValue(vals[i]);
            wheel.setWrapSelectorWheel(false);
        }
    }
}
