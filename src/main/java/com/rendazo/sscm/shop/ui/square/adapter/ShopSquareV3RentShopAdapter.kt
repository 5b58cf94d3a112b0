/*
 * Binds V3 rent-shop cards and supports load-more. Each card has three value and title columns,
 * and the left and middle values pass through shrinkUnits so the first ㎡ and ￥ signs render
 * smaller. A bottom title and city tag follow, then a nested horizontal RecyclerView that gets a
 * new RentShopAreaAdapter on each bind.
 */
package com.rendazo.sscm.shop.ui.square.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.dpToPx
import app.ext.getDimenPx
import app.res4.LayoutIds
import app.res4.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.data.RentShopDataV3
import decoration.FlexSpacingDecoration

class ShopSquareV3RentShopAdapter :
    BaseQuickAdapter<RentShopDataV3, BaseViewHolder>(LayoutIds.shop_layout_item_square_v3_rent),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RentShopDataV3) {
        holder.setText(ViewIds.left_content_tv, shrinkUnits(item.leftContent))
        holder.setText(ViewIds.middle_content_tv, shrinkUnits(item.middleContent))
        holder.setText(ViewIds.right_content_tv, item.rightContent)
        holder.setText(ViewIds.left_content_title_tv, item.leftContentTitle)
        holder.setText(ViewIds.middle_content_title_tv, item.middleContentTitle)
        holder.setText(ViewIds.right_content_title_tv, item.rightContentTitle)
        holder.setText(ViewIds.area_title_tv, item.bottomTitle)
        holder.setText(ViewIds.city_tv, item.bottomFirstTag)

        // The nested adapter gets a copy of bottomTagList, so later changes to the item's list do
        // not reach the tag row.
        val adapter = RentShopAreaAdapter(ArrayList(item.bottomTagList))
        val rv = holder.getView<RecyclerView>(ViewIds.tag_rv)
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The holder's RecyclerView keeps its decorations across rebinds, so the spacing
        // decoration is added only once; adding it on every bind would stack the spacing.
        if (rv.itemDecorationCount <= 0) {
            rv.addItemDecoration(FlexSpacingDecoration(0, 0, dpToPx(2), 0))
        }
        rv.adapter = adapter
    }

    // Shows the first "㎡" and "￥" sign of the text in a smaller size
    private fun shrinkUnits(str: String?): SpannableString? {
        // Null or empty input returns null, which clears the text view. Only the first of each
        // sign is shrunk: for "120㎡" the span covers index 3 up to 4.
        if (str.isNullOrEmpty()) return null
        val spanString = SpannableString(str)
        val squareIndex = str.indexOf("㎡")
        if (squareIndex != -1) {
            spanString.setSpan(
                AbsoluteSizeSpan(getDimenPx(10)),
                squareIndex,
                squareIndex + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        val priceIndex = str.indexOf("￥")
        if (priceIndex != -1) {
            spanString.setSpan(
                AbsoluteSizeSpan(getDimenPx(10)),
                priceIndex,
                priceIndex + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spanString
    }
}
