/*
 * Each call returns a new ChoiceAddressEvaluateAdapter, so every caller gets its own instance.
 */
package com.rendazo.sscm.ui.querydata

import com.rendazo.sscm.ui.querydata.adapter.ChoiceAddressEvaluateAdapter

internal object AddressEvaluateAdapterProvider : () -> ChoiceAddressEvaluateAdapter {

    override fun invoke(): ChoiceAddressEvaluateAdapter = ChoiceAddressEvaluateAdapter()

}
