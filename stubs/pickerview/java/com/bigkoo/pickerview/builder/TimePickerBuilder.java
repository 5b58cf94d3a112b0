// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView) com.bigkoo.pickerview.builder.TimePickerBuilder:
// not served here. Collects the picker's look, wheels (setType: year, month, day, hour, minute, second), start date
// and range, and hands them to the TimePickerView it builds.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    public String titleText = "";
    public ViewGroup decorView;
    public int titleBgColor = 0xFFF5F5F5;
    /**
     * The TimePickerView in this stub never applies titleColor, bgColor (its panel is always
     * white), itemVisibleCount or centerLabel. In the library these set the title text colour, the
     * background and the wheels.
     */
    public int titleColor = 0xFF000000;
    public int bgColor = 0xFFFFFFFF;
    public int titleSize = 18;
    public int subCalSize = 17;
    public int contentTextSize = 18;
    public int itemVisibleCount = 9;
    public boolean outSideCancelable = true;
    public boolean dialog;
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    public boolean centerLabel = true;
    public int layoutRes;
    public CustomListener customListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public Calendar date, startDate, endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) { this.decorView = decorView; return this; }
    public TimePickerBuilder setContentTextSize(int size) { contentTextSize = size; return this; }
    public TimePickerBuilder setItemVisibleCount(int count) { itemVisibleCount = count; return this; }
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) { outSideCancelable = cancelable; return this; }
    public TimePickerBuilder isDialog(boolean isDialog) { dialog = isDialog; return this; }
    public TimePickerBuilder setCancelColor(int color) { cancelColor = color; return this; }
    public TimePickerBuilder setSubmitColor(int color) { submitColor = color; return this; }
    public TimePickerBuilder setTitleColor(int color) { titleColor = color; return this; }
    public TimePickerBuilder setBgColor(int color) { bgColor = color; return this; }
    public TimePickerBuilder setTitleBgColor(int color) { titleBgColor = color; return this; }
    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) { centerLabel = isCenterLabel; return this; }
    /**
     * The layout resource is never inflated by this stub's TimePickerView, which still builds its
     * own bar and wheels. The library inflates this layout instead.
     */
    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) { layoutRes = res; customListener = listener; return this; }
    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) { timeSelectChangeListener = listener; return this; }

    /** Which wheels show: year, month, day, hours, minutes, seconds. */
    public TimePickerBuilder setType(boolean[] type) { this.type = type; return this; }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) { this.date = date; return this; }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
