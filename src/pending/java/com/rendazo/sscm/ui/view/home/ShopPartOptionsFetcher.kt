/*
 * Stores the third card's option list in the shared ref, for the caller to read after invoking, or
 * an empty list when it is absent.
 */
package com.rendazo.sscm.ui.view.home

import com.rendazo.sscm.data.HomeOptionData
import kotlin.jvm.internal.Ref

internal class ShopPartOptionsFetcher(
    private val result: Ref.ObjectRef<List<HomeOptionData>>,
    private val layout: Home5QuickSubmitIntentLayout,
) : () -> Unit {

    override fun invoke() {
        result.element = layout.getModuleData()?.items?.get(2)?.optionList ?: ArrayList()
    }
}
