// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView) com.bigkoo.pickerview.builder.OptionsPickerBuilder:
// not served here. Collects the picker's look and hands it to the OptionsPickerView it builds.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public String titleText = "";
    public ViewGroup decorView;
    public int titleBgColor = 0xFFF5F5F5;
    public int titleSize = 18;
    public int subCalSize = 17;
    /**
     * The OptionsPickerView in this stub never reads dividerColor, contentTextSize,
     * lineSpacingMultiplier, itemVisibleCount, textColorOut, textColorCenter, alphaGradient,
     * centerLabel or restoreItem. In the library these set how the wheels look and behave.
     */
    public int dividerColor = 0xFFD5D5D5;
    public int contentTextSize = 18;
    public float lineSpacingMultiplier = 1.6f;
    public int itemVisibleCount = 9;
    public boolean outSideCancelable = true;
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = Color.BLACK;
    public int option1, option2, option3;
    public boolean alphaGradient, centerLabel = true, restoreItem;
    public int layoutRes;
    public CustomListener customListener;
    public OnOptionsSelectChangeListener selectChangeListener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) { titleText = text; return this; }
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) { this.decorView = decorView; return this; }
    public OptionsPickerBuilder setTitleBgColor(int color) { titleBgColor = color; return this; }
    public OptionsPickerBuilder setTitleSize(int size) { titleSize = size; return this; }
    public OptionsPickerBuilder setSubCalSize(int size) { subCalSize = size; return this; }
    public OptionsPickerBuilder setDividerColor(int color) { dividerColor = color; return this; }
    public OptionsPickerBuilder setContentTextSize(int size) { contentTextSize = size; return this; }
    public OptionsPickerBuilder setLineSpacingMultiplier(float m) { lineSpacingMultiplier = m; return this; }
    public OptionsPickerBuilder setItemVisibleCount(int count) { itemVisibleCount = count; return this; }
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) { outSideCancelable = cancelable; return this; }
    public OptionsPickerBuilder setCancelColor(int color) { cancelColor = color; return this; }
    public OptionsPickerBuilder setSubmitColor(int color) { submitColor = color; return this; }
    public OptionsPickerBuilder setTextColorOut(int color) { textColorOut = color; return this; }
    public OptionsPickerBuilder setTextColorCenter(int color) { textColorCenter = color; return this; }

    public OptionsPickerBuilder isAlphaGradient(boolean isAlphaGradient) { alphaGradient = isAlphaGradient; return this; }
    public OptionsPickerBuilder isCenterLabel(boolean isCenterLabel) { centerLabel = isCenterLabel; return this; }
    public OptionsPickerBuilder isRestoreItem(boolean isRestoreItem) { restoreItem = isRestoreItem; return this; }
    /**
     * In this stub the layout resource is never inflated, and customListener gets the stub's own
     * panel. The library inflates this layout and hands that view to customLayout.
     */
    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) { layoutRes = res; customListener = listener; return this; }
    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) { selectChangeListener = listener; return this; }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
