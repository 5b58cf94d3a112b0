/*
 * Adapts a three-argument lambda to the OnItemClickListener2 interface, so an item click hands its
 * adapter, clicked view and position straight to the lambda.
 */
package com.rendazo.sscm.ui.view.brand_intro

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter

import listeners.OnItemClickListener2

class ItemClickWrapper(private val callback: kotlin.Function3<BaseQuickAdapter<*, *>, View, Int, Unit>): OnItemClickListener2 {

    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        callback(adapter, view, position)
    }
}
