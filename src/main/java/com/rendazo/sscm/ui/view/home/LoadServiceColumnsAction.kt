/*
 * Stores the columns of the module's third item into a shared reference for the caller.
 */
package com.rendazo.sscm.ui.view.home

import com.rendazo.android.common.data.ColumnData
import com.rendazo.sscm.data.UIModuleContentData
import kotlin.jvm.internal.Ref

/**
 * 加载服务分栏动作
 */
class LoadServiceColumnsAction(
    private val serviceList: Ref.ObjectRef<List<ColumnData>?>,
    private val module: UIModuleContentData,
) : () -> Unit {
    override fun invoke() {
        // The result is null when items is null or holds fewer than three entries.
        serviceList.element = module.items?.getOrNull(2)?.columns
    }
}
