/*
 * Fills the shared list with the first item's investment options, or with an empty list when any
 * step is null.
 */
package com.rendazo.sscm.ui.view.home

import com.rendazo.sscm.data.HomeOptionData
import kotlin.jvm.internal.Ref

/**
 *加载投资选项动作
 */
class LoadInvestmentOptionsAction(
    private val list: Ref.ObjectRef<MutableList<HomeOptionData>>,
    private val layout: Home5QuickSubmitIntentLayout,
) : () -> Unit {
    override fun invoke() {
        list.element = layout.moduleData?.items?.get(0)?.optionList ?: mutableListOf()
    }
}
