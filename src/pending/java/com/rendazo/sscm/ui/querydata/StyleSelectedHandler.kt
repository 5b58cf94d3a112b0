/*
 * Passes a chosen style and its optional isochrone data straight to the fragment's
 * onStylePickResult, and a null isochrone is forwarded as is.
 */
package com.rendazo.sscm.ui.querydata

import com.rendazo.sscm.data.IsochroneData
import com.rendazo.sscm.data.QueryStyleData

internal class StyleSelectedHandler(private val fragment: QueryDataV3Fragment) : (QueryStyleData, IsochroneData?) -> Unit {

    override fun invoke(style: QueryStyleData, isochrone: IsochroneData?) {
        fragment.onStylePickResult(style, isochrone)
    }

}
