/*
 * Wraps a column's name in 《》 brackets for display; a null column or null name renders as 《null》.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.android.common.data.ColumnData

internal object PrivacyColumnNameFormatter : (ColumnData?) -> CharSequence {
    override fun invoke(column: ColumnData?): CharSequence {
        return "《${column?.name}》"
    }
}
