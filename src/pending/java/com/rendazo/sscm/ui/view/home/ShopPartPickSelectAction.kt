/*
 * Applies a picker choice by recording the chosen entry's code in the form data and then passing
 * its display text to the listener.
 */
package com.rendazo.sscm.ui.view.home

import com.rendazo.android.common.data.NameValueData
import com.contrarywind.interfaces.IPickerViewData

internal class ShopPartPickSelectAction(
    private val layout: Home5QuickSubmitIntentLayout,
    private val optionOne: List<IPickerViewData>,
    private val index: Int,
    private val listener: Home5QuickSubmitIntentLayout.OnValueSelectedListener,
) : () -> Unit {

    override fun invoke() {
        // The entry at index must be a NameValueData, or the cast throws before the listener is
        // called.
        layout.getFormData().selectCode((optionOne[index] as NameValueData).code)
        listener.onSelected(optionOne[index].pickerViewText)
    }
}
