/*
 * Each call returns a new ChoiceDataCompareAdapter, so every caller gets its own instance.
 */
package com.rendazo.sscm.ui.querydata

import com.rendazo.sscm.ui.querydata.adapter.ChoiceDataCompareAdapter

internal object ChoiceDataCompareAdapterProvider : () -> ChoiceDataCompareAdapter {

    override fun invoke(): ChoiceDataCompareAdapter = ChoiceDataCompareAdapter()

}
