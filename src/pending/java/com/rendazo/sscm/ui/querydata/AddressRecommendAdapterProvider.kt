/*
 * Each call returns a new ChoiceAddressRecommendAdapter, so every caller gets its own instance.
 */
package com.rendazo.sscm.ui.querydata

import com.rendazo.sscm.ui.querydata.adapter.ChoiceAddressRecommendAdapter

internal object AddressRecommendAdapterProvider : () -> ChoiceAddressRecommendAdapter {

    override fun invoke(): ChoiceAddressRecommendAdapter = ChoiceAddressRecommendAdapter()

}
