/*
 * Binds rent-listing rows and makes the adapter pageable through the library's LoadMoreModule.
 * Each row fills three content/title pairs, a bottom title and a first tag, then shows the item's
 * tag list in a horizontal nested list. Only the left and middle contents pass through
 * styleUnitSymbols, which shrinks the unit symbols, while the right content is set as plain text.
 */
package com.rendazo.sscm.shop.ui.square.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.data.RentShopData
import decoration.SpaceItemDecoration
import utils.DensityUtils as DensityUtil
import resources.ShopResourceId
import resources.ShopResourceLayout

class RentShopAdapter(list: MutableList<RentShopData>) :
    BaseQuickAdapter<RentShopData, BaseViewHolder>(ShopResourceLayout.shop_rent_shop_item_view,list),
    LoadMoreModule {
    // Shows the square-metre and yuan symbols in a smaller text size
    private fun styleUnitSymbols(text: String?): SpannableString? {
        // Null or empty text returns null, so the view receives null instead of an empty
        // spannable.
        if (text.isNullOrEmpty()) return null
        val spannable = SpannableString(text)
        // indexOf finds only the first ㎡, so any later one keeps full size; for "120㎡" the index
        // is 3 and the span covers [3, 4).
        val m2Index = text.indexOf("㎡")
        if (m2Index != -1) {
            // The 10sp size is converted to pixels because AbsoluteSizeSpan here takes a pixel
            // value.
            spannable.setSpan(
                AbsoluteSizeSpan(DensityUtil.spToPx(10)),m2Index,m2Index+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // The same one-character shrink applies to the first ￥; for "￥5000" the index is 0 and the
        // span covers [0, 1).
        val yuanIndex = text.indexOf("￥")
        if (yuanIndex != -1) {
            spannable.setSpan(
                AbsoluteSizeSpan(DensityUtil.spToPx(10)),yuanIndex,yuanIndex+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    override fun convert(holder: BaseViewHolder, item: RentShopData) {
        holder.setText(ShopResourceId.left_content_tv,styleUnitSymbols(item.leftContent))
        holder.setText(ShopResourceId.middle_content_tv,styleUnitSymbols(item.middleContent))
        holder.setText(ShopResourceId.right_content_tv,item.rightContent)
        holder.setText(ShopResourceId.left_content_title_tv,item.leftContentTitle)
        holder.setText(ShopResourceId.middle_content_title_tv,item.middleContentTitle)
        holder.setText(ShopResourceId.right_content_title_tv,item.rightContentTitle)
        holder.setText(ShopResourceId.area_title_tv,item.bottomTitle)
        holder.setText(ShopResourceId.city_tv,item.bottomFirstTag)
        // A new tag adapter is built on every bind from a fresh mutable copy of bottomTagList; a
        // null list passes null through.
        val rentShopAreaAdapter = RentShopAreaAdapter(item.bottomTagList?.toMutableList())
        holder.getView<RecyclerView>(ShopResourceId.tag_rv).apply {
            // The horizontal, non-reversed layout manager is replaced on every bind, including
            // when the row is recycled.
            layoutManager = LinearLayoutManager(this@RentShopAdapter.context, LinearLayoutManager.HORIZONTAL, false)
            // Recycled views keep their decorations, so the count check adds the 2dp right spacing
            // only once instead of stacking it on each rebind.
            if (itemDecorationCount <= 0) {
                addItemDecoration(
                    SpaceItemDecoration(right = DensityUtil.dpToPx(2))
                )
            }
            adapter = rentShopAreaAdapter
        }
    }
}
