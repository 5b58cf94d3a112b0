/*
 * Builds a column title by wrapping the column's name in 《》; a null column gives 《null》.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.android.common.data.ColumnData

internal val privacyColumnTitleFormatter = { data: ColumnData? -> "《${data?.name}》" }
