/*
 * Adapts a Kotlin lambda to OnItemChildClickListener, so each child click the adapter reports
 * reaches the constructor's callback with the same adapter, view and position.
 */
package com.rendazo.sscm.ui.querydata

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listener.OnItemChildClickListener

/**
 * 点击事件转发内部委托给外部的实现
 */
class ItemChildClickForwarder(private val callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit) : OnItemChildClickListener {
    override fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        callback.invoke(adapter, view, position)
    }
}
