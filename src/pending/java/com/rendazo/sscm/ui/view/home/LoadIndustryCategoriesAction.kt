/*
 * Fills the shared list with the first item's industry categories, or with a new empty list when
 * any step is null.
 */
package com.rendazo.sscm.ui.view.home

import com.rendazo.sscm.data.HomeIndustryData
import kotlin.jvm.internal.Ref

/**
 * 加载行业类别动作
 */
class LoadIndustryCategoriesAction(
    private val list: Ref.ObjectRef<MutableList<HomeIndustryData>>,
    private val layout: Home5QuickSubmitIntentLayout,
) : () -> Unit {
    override fun invoke() {
        list.element = layout.moduleData?.items?.get(0)?.categoryResps ?: mutableListOf()
    }
}
