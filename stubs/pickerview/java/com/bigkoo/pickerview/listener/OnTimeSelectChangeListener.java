// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView) com.bigkoo.pickerview.listener.OnTimeSelectChangeListener: not served here.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
