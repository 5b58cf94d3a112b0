/*
 * Supplies the Int from AppHelper.getDimenPx(60), computed again on every call.
 */
package com.rendazo.sscm.ui.querydata

import com.rendazo.sscm.AppHelper

internal object BottomSheetPeekHeightProvider : () -> Int {

    override fun invoke(): Int = AppHelper.getDimenPx(60)

}
