/*
 * Binds shop-type filter chips into the shared filter item layout, using businessName as the
 * label. The checked flag on each item picks both the text color and one of two rounded
 * backgrounds. The templates are created lazily once. Each bind asks a provide method for a copy
 * made from the template's constant state, which keeps backgrounds separate between rows.
 */
package com.rendazo.sscm.shop.ui.square.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.shop.data.ShopTypeData
import utils.DensityUtils as DensityUtil
import resources.ShopResourceId
import resources.ShopResourceLayout

class RentSquareShopTypeAdapter(list: MutableList<ShopTypeData>) :
    BaseQuickAdapter<ShopTypeData, BaseViewHolder>(ShopResourceLayout.shop_rent_square_filter_item,list) {
    /**
     * Built once on first use; each row gets its own copy from the shared state, rather than a new build on each bind.
     */
    private val normalDrawable by lazy {
        // The normal background rounds 4dp through an integer conversion, while the checked one
        // converts 4dp as a float, so the radii may differ by rounding.
        DrawableCreator.Builder().setCornersRadius(DensityUtil.dpToPx(4).toFloat()).setSolidColor(0xFFF7F7F7.toInt()).build()
    }
    private val checkedDrawable by lazy {
        DrawableCreator.Builder().setCornersRadius(DensityUtil.dpToPxFloat(4f)).setSolidColor(0xFFF1F3FF.toInt()).build()
    }

    override fun convert(holder: BaseViewHolder, item: ShopTypeData) {
        val tv = holder.getView<TextView>(ShopResourceId.title_tv)
        tv.text = item.businessName
        // The adapter only reads selfIsChecked, so toggling a chip requires changing the item and
        // refreshing that position.
        if (item.selfIsChecked) {
            tv.setTextColor(0xFF347FFF.toInt())
            tv.background = provideCheckedDrawable()
        } else {
            tv.setTextColor(0xFF333333.toInt())
            tv.background = provideNormalDrawable()
        }
    }

    private fun provideNormalDrawable(): Drawable {
        // If the template has no constant state, the fallback returns the shared template, and all
        // normal rows then hold the same drawable.
        return normalDrawable.constantState?.newDrawable() ?: normalDrawable
    }

    private fun provideCheckedDrawable(): Drawable {
        return checkedDrawable.constantState?.newDrawable() ?: checkedDrawable
    }
}
