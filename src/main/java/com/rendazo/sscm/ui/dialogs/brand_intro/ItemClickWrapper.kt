/*
 * Adapts a three-argument lambda to OnItemClickListener2 so callers can pass a lambda where that
 * interface is expected.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listener.OnItemClickListener2

// 包装类，实现 OnItemClickListener2 接口，并在 onItemClicked 中调用传入的 Lambda 表达式
class ItemClickWrapper(private val action: (BaseQuickAdapter<*,*>, View, Int) -> Unit) : OnItemClickListener2 {
    /**
     * Forwards the adapter, clicked view and position unchanged.
     */
    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        action.invoke(adapter, view, position)
    }
}
