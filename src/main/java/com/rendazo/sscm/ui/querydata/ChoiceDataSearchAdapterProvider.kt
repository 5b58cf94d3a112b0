/*
 * Each call builds and returns a new ChoiceDataSearchAdapter, so no instance is shared between
 * callers.
 */
package com.rendazo.sscm.ui.querydata

import com.rendazo.sscm.ui.querydata.adapter.ChoiceDataSearchAdapter

internal object ChoiceDataSearchAdapterProvider : () -> ChoiceDataSearchAdapter {

    override fun invoke(): ChoiceDataSearchAdapter = ChoiceDataSearchAdapter()

}
