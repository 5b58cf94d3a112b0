/*
 * Wraps a column's name in 《》 brackets; a null column or name yields 《null》.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.android.common.data.ColumnData

internal object ColumnNameFormatter : (ColumnData?) -> CharSequence {
    override operator fun invoke(data: ColumnData?): CharSequence = "《${data?.name}》"
}
