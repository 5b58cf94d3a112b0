/*
 * Binds in-operation shop entries into rows of name, count and a round indicator built with
 * DrawableCreator from the entry's color string.
 */
package com.rendazo.sscm.shop.ui.square.adapter

import android.graphics.Color
import android.view.View
import app.res4.LayoutIds
import app.res4.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.shop.data.InOperationShop

class OpenShopAdapter(
    private val dataList: MutableList<InOperationShop>
) : BaseQuickAdapter<InOperationShop, BaseViewHolder>(
    LayoutIds.shop_map_open_shop_item
    , dataList
) {

    override fun convert(holder: BaseViewHolder, item: InOperationShop) {
        holder.setText(ViewIds.name_tv, item.name)
        // A null count passes null, so the value view shows no text.
        holder.setText(ViewIds.value_tv, item.count?.toString())
        // A null or empty color clears the background, which also removes an oval left on a
        // recycled row; any other value must be a string Color.parseColor accepts.
        holder.getView<View>(ViewIds.indicator_iv).background = if(item.color.isNullOrEmpty()) null else DrawableCreator.Builder()
            .setShape(DrawableCreator.Shape.Oval)
            .setSolidColor(Color.parseColor(item.color))
            .build()
    }
}
