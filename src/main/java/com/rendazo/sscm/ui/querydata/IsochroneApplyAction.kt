/*
 * Wraps a callback that takes a style and an isochrone as a function object, and hands both
 * values, with the fragment, to relayStylePick.
 */
package com.rendazo.sscm.ui.querydata

import com.rendazo.sscm.data.IsochroneData
import com.rendazo.sscm.data.QueryStyleData

class IsochroneApplyAction(
    private val fragment: QueryDataV4Fragment
) : (QueryStyleData, IsochroneData?) -> Unit {
    override fun invoke(queryStyleData: QueryStyleData, data: IsochroneData?) {
        applyIsochroneData(queryStyleData, data)
    }

    /**
     * A null isochrone is passed on unchanged.
     */
    fun applyIsochroneData(style: QueryStyleData, isochrone: IsochroneData?) {
        relayStylePick(fragment, style, isochrone)
    }
}
