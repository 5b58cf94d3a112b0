/*
 * Wraps a column's name in 《》 title marks; a null column or name becomes "《null》" through string
 * interpolation.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.android.common.data.ColumnData

object PrivacyDialogNameFormatter : (ColumnData?) -> CharSequence {

    override fun invoke(data: ColumnData?): CharSequence {
        return "《${data?.name}》"
    }
}
