/*
 * Binds each status-wrapped card entry to a single TextView that shows the entry's name, and
 * styles that TextView by the wrapper's status.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.entity.CardListData
import com.rendazo.sscm.entity.StatusWrapperData

class HomeQaRvAdapter : BaseQuickAdapter<StatusWrapperData<CardListData>, BaseViewHolder>(
    2131493255
) {
    override fun convert(holder: BaseViewHolder, item: StatusWrapperData<CardListData>) {
        val textView = holder.getView<TextView>(2131298898)
        textView.text = item.data?.name

        // Only status 1 gets the first background with white text. Every other value, 0 included,
        // falls back to the second background with blue text, so an unexpected status looks the
        // same as 0.
        when (item.status) {
            1 -> {
                textView.setBackgroundResource(2131231205)
                textView.setTextColor(Color.parseColor("#ffffffff"))
            }

            else -> {
                textView.setBackgroundResource(2131231204)
                textView.setTextColor(Color.parseColor("#ff5171aa"))
            }
        }
    }
}
