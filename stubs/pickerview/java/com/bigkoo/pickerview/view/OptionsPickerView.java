// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView) com.bigkoo.pickerview.view.OptionsPickerView:
// not served here. show() lays a panel over the decor view (or the activity's content) with cancel / title /
// confirm and one wheel (NumberPicker) per level; the lower levels follow the upper choice. Confirm hands the
// picked indexes to the listener; cancel or a tap outside closes it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private int select1, select2, select3;
    private FrameLayout overlay;
    private final NumberPicker[] wheels = new NumberPicker[3];

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        this.select1 = options.option1;
        this.select2 = options.option2;
        this.select3 = options.option3;
    }

    // The lists are only read, so lists of any subtype of T are taken (callers hold List<SomeItem>).
    public void setPicker(List<? extends T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    @SuppressWarnings("unchecked")
    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        items1 = options1Items != null ? (List<T>) options1Items : Collections.emptyList();
        items2 = (List<List<T>>) (List<?>) options2Items;
        items3 = (List<List<List<T>>>) (List<?>) options3Items;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        select1 = option1;
        select2 = option2;
        select3 = option3;
        if (isShowing()) {
            fill(wheels[0], items1, select1);
            fill(wheels[1], level2(select1), select2);
            fill(wheels[2], level3(select1, select2), select3);
        }
    }

    public boolean isShowing() {
        return overlay != null && overlay.getParent() != null;
    }

    public void show() {
        if (isShowing()) return;
        ViewGroup parent = options.decorView;
        if (parent == null && options.context instanceof Activity) {
            parent = ((Activity) options.context).findViewById(android.R.id.content);
        }
        if (parent == null) return;
        Context context = parent.getContext();
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> {
            if (options.outSideCancelable) dismiss();
        });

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
            int o1 = wheels[0] != null ? wheels[0].getValue() : 0;
            int o2 = wheels[1] != null ? wheels[1].getValue() : 0;
            int o3 = wheels[2] != null ? wheels[2].getValue() : 0;
            dismiss();
            if (options.listener != null) options.listener.onOptionsSelect(o1, o2, o3, v);
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        // A custom layout (setLayoutRes) brings its own cancel / confirm, as in the library.
        if (options.layoutRes == 0) panel.addView(bar);

        LinearLayout wheelRow = new LinearLayout(context);
        int levels = items3 != null ? 3 : items2 != null ? 2 : 1;
        for (int i = 0; i < 3; i++) wheels[i] = null;
        for (int i = 0; i < levels; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        panel.addView(wheelRow);
        // Here the callback gets the stub's own panel. In the library it gets the view inflated
        // from layoutRes, which holds that layout's own wheels and buttons.
        if (options.customListener != null) options.customListener.customLayout(panel);

        fill(wheels[0], items1, select1);
        if (levels > 1) fill(wheels[1], level2(select1), select2);
        if (levels > 2) fill(wheels[2], level3(select1, select2), select3);
        wheels[0].setOnValueChangedListener((p, old, now) -> {
            // Here the lower wheels always go back to their first item. In the library this
            // happens only with isRestoreItem(true); otherwise the lower index is kept, capped to
            // the size of the new list.
            if (wheels[1] != null) fill(wheels[1], level2(now), 0);
            if (wheels[2] != null) fill(wheels[2], level3(now, 0), 0);
            selectChanged();
        });
        if (levels > 1) {
            wheels[1].setOnValueChangedListener((p, old, now) -> {
                if (wheels[2] != null) fill(wheels[2], level3(wheels[0].getValue(), now), 0);
                selectChanged();
            });
        }
        if (levels > 2) wheels[2].setOnValueChangedListener((p, old, now) -> selectChanged());

        overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        parent.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Hands the wheels' current choice (or the set selection when not shown) to the select listener. */
    public void returnData() {
        if (options.listener != null) options.listener.onOptionsSelect(value(0, select1), value(1, select2), value(2, select3), null);
    }

    private int value(int level, int fallback) {
        return wheels[level] != null && isShowing() ? wheels[level].getValue() : fallback;
    }

    private void selectChanged() {
        if (options.selectChangeListener != null) {
            options.selectChangeListener.onOptionsSelectChanged(value(0, 0), value(1, 0), value(2, 0));
        }
    }

    public void dismiss() {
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

    private List<T> level2(int i1) {
        return items2 != null && i1 >= 0 && i1 < items2.size() && items2.get(i1) != null
                ? items2.get(i1) : Collections.emptyList();
    }

    private List<T> level3(int i1, int i2) {
        if (items3 == null || i1 < 0 || i1 >= items3.size() || items3.get(i1) == null) return Collections.emptyList();
        List<List<T>> row = items3.get(i1);
        return i2 >= 0 && i2 < row.size() && row.get(i2) != null ? row.get(i2) : Collections.emptyList();
    }

    private void fill(NumberPicker wheel, List<T> items, int selected) {
        if (wheel == null) return;
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        if (texts.isEmpty()) texts.add("");
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.size() - 1);
        wheel.setDisplayedValues(texts.toArray(new String[0]));
        wheel.setValue(Math.max(0, Math.min(selected, texts.size() - 1)));
        wheel.setWrapSelectorWheel(false);
    }
}
