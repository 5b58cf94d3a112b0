/*
 * Wraps the fragment as a plain function value so callers can report a picked style.
 */
package com.rendazo.sscm.ui.querydata

import com.rendazo.sscm.data.IsochroneData
import com.rendazo.sscm.data.QueryStyleData

class StylePickedCallback(private val fragment: QueryDataV4Fragment): (QueryStyleData, IsochroneData?) -> Unit {
    /**
     * p2 may be null and is forwarded unchanged.
     */
    override fun invoke(p1: QueryStyleData, p2: IsochroneData?) {
        fragment.onStylePicked(p1, p2)
    }
}
