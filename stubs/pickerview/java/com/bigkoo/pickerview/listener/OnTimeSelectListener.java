// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView) com.bigkoo.pickerview.listener.OnTimeSelectListener: not served here.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
