/*
 * Binds each discount package into a list row that supports load-more paging: the cover image
 * loads with bg_default_img as the default drawable, and name, remark and the two price fields are
 * set as text, with the second price drawn struck through.
 */
package com.rendazo.sscm.ui.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.data.DiscountPackageData
import imageloader.ImageLoader

/**
 * 优惠套餐
 */
class DiscountPackageAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<DiscountPackageData, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: DiscountPackageData) {
        val imageView = holder.getView<ImageView>(R.id.iv_image)
        ImageLoader.loadImageWithDrawables(
            imageView.context,
            item.cover,
            R.drawable.bg_default_img,
            imageView
        )
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_detail, item.remark)
        holder.setText(R.id.tv_price, item.price)
        holder.setText(R.id.tv_old_price, item.salePrice)
        // tv_old_price shows salePrice. Its strike-through flag is set again on every bind, so
        // recycled rows keep the crossed-out look.
        holder.getView<TextView>(R.id.tv_old_price).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG
    }
}
