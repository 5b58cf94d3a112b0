/*
 * Writes the chosen first-level and second-level industry codes and names into the layout's form
 * data, then sends a combined label to the listener.
 */
package com.rendazo.sscm.ui.view.home

import com.contrarywind.interfaces.IPickerViewData
import com.rendazo.android.common.data.NameValueData

/**
 * 行业挑选确认动作
 */
class IndustryPickConfirmAction(
    private val layout: Home5QuickSubmitIntentLayout,
    private val optionOne: List<IPickerViewData>,
    private val options1: Int,
    private val optionTwo: List<List<IPickerViewData>>,
    private val options2: Int,
    private val listener: Home5QuickSubmitIntentLayout.OnValueSelectedListener,
) :
    () -> Unit {
    override fun invoke() {
        // options1 picks from optionOne and selects the sublist in optionTwo, and options2 indexes
        // that sublist; every picked item must be a NameValueData.
        layout.formData.firstIndustryCode = (optionOne[options1] as NameValueData).code
        layout.formData.firstIndustryName = (optionOne[options1] as NameValueData).name
        layout.formData.secondIndustryCode = (optionTwo[options1][options2] as NameValueData).code
        layout.formData.secondIndustryName = (optionTwo[options1][options2] as NameValueData).name
        // For example, picker texts A and B give A-B.
        val showText = "${optionOne[options1].pickerViewText}-${
            optionTwo[options1][options2].pickerViewText
        }"
        listener.onSelected(showText)
    }
}
