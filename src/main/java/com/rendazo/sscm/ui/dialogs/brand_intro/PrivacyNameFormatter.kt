/*
 * Renders column data as its name between title brackets; a null column or a null name shows as
 * the text null between them.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.android.common.data.ColumnData

/**
 * 用书名号包裹协议名称
 */
internal object PrivacyNameFormatter : Function1<ColumnData?, CharSequence> {
    override fun invoke(columnData: ColumnData?): CharSequence {
        return "《${columnData?.name}》"
    }
}
