/*
 * Has the same shape as the child-click forwarder: it wraps a lambda as an
 * OnItemChildClickListener and passes adapter, view and position through unchanged.
 */
package com.rendazo.sscm.ui.querydata

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listener.OnItemChildClickListener

/**
 * 点击事件转发内部委托给外部的实现
 */
class ItemHeaderClickForwarder(private val callback:(BaseQuickAdapter<*, *>, View, Int) -> Unit):OnItemChildClickListener {
    override fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        return callback.invoke(adapter,view,position)
    }
}
