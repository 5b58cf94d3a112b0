package com.rendazo.sscm.ui.view.home

import com.rendazo.android.common.data.NameValueData
import e3.a_2

internal class ShopPartPickSelectAction(
    private val layout: Home5QuickSubmitIntentLayout,
    private val optionOne: List<a_2>,
    private val index: Int,
    private val listener: Home5QuickSubmitIntentLayout.OnValueSelectedListener,
) : () -> Unit {

    override fun invoke() {
        // Each entry must be a NameValueData. The code is stored before the listener gets the
        // display text.
        layout.getFormData().selectCode((optionOne[index] as NameValueData).code)
        listener.onSelected(optionOne[index].pickerViewText)
    }
}
