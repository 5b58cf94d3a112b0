/*
 * Binds each Item of a common group as a row showing its name, its displayText, and a hint chosen
 * by the kind of input its first child takes. The two helpers sit in the companion so they can be
 * reused on any TextView.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.SpanBuilder
import com.rendazo.sscm.shop.data.Item
import app.res4.LayoutIds
import app.res4.ViewIds

class CommonItemAdapter(data: MutableList<Item>?) :
    BaseQuickAdapter<Item, BaseViewHolder>(LayoutIds.shop_collect_common_item, data) {
    override fun convert(holder: BaseViewHolder, item: Item) {
        setNameText(holder.getView(ViewIds.name_tv), item.name)
        val view = ViewIds.value_tv
        holder.setText(view, item.displayText)
        // A TextView hint only appears while its text is empty.
        holder.getView<TextView>(view).hint = getHintText(item)
    }

    companion object {
        fun setNameText(nameTv: TextView, name: String?) {
            nameTv.text = SpanBuilder(name)
                .setForegroundColor("（选填）", 0xff999999.toInt())
                .getSpannable()
        }

        fun getHintText(item: Item): String? {
            // Only the first child decides. INPUT or TEXTAREA gives the first prompt and any other
            // type gives the second. No children or a null dictType returns null, so no hint.
            val type = item.childList?.firstOrNull()?.dictType
            if (type != null) {
                when (type) {
                    Item.DictType.INPUT.value,
                    Item.DictType.TEXTAREA.value -> return "请输入"

                    else -> return "请选择"
                }
            }
            return null
        }
    }
}
