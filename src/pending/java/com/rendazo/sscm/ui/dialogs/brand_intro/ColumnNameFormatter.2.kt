/*
 * Wraps a column's name in 《》 brackets; a null column or name shows as "null".
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.android.common.data.ColumnData

internal object ColumnNameFormatter: (ColumnData?) -> CharSequence {
    override fun invoke(data: ColumnData?): CharSequence {
        return StringBuilder().append('《').append(data?.name).append('》').toString()
    }
}
