// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView) com.contrarywind.interfaces.IPickerViewData: not served here.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
