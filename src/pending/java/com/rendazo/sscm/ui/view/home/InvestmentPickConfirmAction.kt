/*
 * Stores the picked investment option's text and index in the layout's form data, then reports the
 * text to the listener.
 */
package com.rendazo.sscm.ui.view.home

import com.contrarywind.interfaces.IPickerViewData
import com.rendazo.sscm.data.HomeOptionData
import kotlin.jvm.internal.Ref

/**
 * 投资皮克确认动作
 */
class InvestmentPickConfirmAction(
    private val optionOne: List<IPickerViewData>,
    private val options1: Int,
    private val layout: Home5QuickSubmitIntentLayout,
    private val list: Ref.ObjectRef<MutableList<HomeOptionData>>,
    private val listener: Home5QuickSubmitIntentLayout.OnValueSelectedListener,
) : () -> Unit {
    override fun invoke() {
        val showText = optionOne[options1].pickerViewText
        layout.formData.investmentText = showText
        // options1 must index list.element in step with optionOne; this stores the item's index
        // field, not the position.
        layout.formData.investmentIndex = list.element[options1].index
        listener.onSelected(showText)
    }
}
