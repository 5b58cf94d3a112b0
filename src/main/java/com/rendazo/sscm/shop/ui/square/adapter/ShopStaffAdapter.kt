/*
 * Binds advisers into staff cards whose width depends on how many advisers there are. With more
 * than one and fixWidth on, each card is narrowed to the screen width minus dpToPx(65); otherwise
 * it keeps its layout width. The description view is registered for child clicks. The three counts
 * each show as a spanned label only when present.
 */
package com.rendazo.sscm.shop.ui.square.adapter

import android.view.View
import android.view.ViewGroup
import app.ext.dpToPx
import app.res4.DrawableIds
import app.res4.LayoutIds
import app.res4.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.ScreenUtils
import com.rendazo.android.common.utils.SpanBuilder
import com.rendazo.sscm.shop.data.AdviserData
import imageloader.ImageLoader

class ShopStaffAdapter(
    private val dataList: MutableList<AdviserData>
) : BaseQuickAdapter<AdviserData, BaseViewHolder>(
    LayoutIds.shop_map_shop_staff_item
    , dataList
) {

    // When several items are shown, each item is narrower than the screen
    private var fixWidth: Boolean = true

    // Card width as inflated from the layout, captured on the first bind
    private var defaultWidth: Int? = null

    init {
        addChildClickViewIds(
            ViewIds.desc_tv
        )
    }

    override fun convert(holder: BaseViewHolder, item: AdviserData) {

        val layoutView = holder.getView<View>(ViewIds.layout)
        val layoutParams = layoutView.layoutParams as ViewGroup.LayoutParams
        // The first bind records the layout width before anything changes it; later binds reuse it
        // to restore recycled holders that were narrowed.
        val originalWidth = defaultWidth ?: layoutParams.width.also { defaultWidth = it }
        // The count checked is the size of the constructor's list. For example, on a 1080-pixel
        // screen where dpToPx(65) returns 195, each card is 885 pixels wide.
        if (dataList.size > 1 && fixWidth) {
            layoutParams.width = ScreenUtils.getScreenWidth(context) - dpToPx(65)
        } else {
            layoutParams.width = originalWidth
        }
        layoutView.layoutParams = layoutParams

        ImageLoader.loadImageWithPlaceholder(
            holder.getView(ViewIds.avatar_iv),
            item.avatar,
            DrawableIds.shop_image_placeholder
        )
        holder.setText(ViewIds.title_tv, item.name)
        holder.setText(ViewIds.desc_tv, item.desc)

        // Each count is embedded in its label, and its digits are handed to SpanBuilder with a
        // color; a null count hides the view and passes null text.
        val choiseCountText = item.siteSelection?.let {
            SpanBuilder("选址${it}次")
                .setForegroundColor(it.toString(), 0xFF1D2233.toInt())
                .getSpannable()
        }
        holder.setGone(ViewIds.choice_count_tv, item.siteSelection == null)
        holder.setText(ViewIds.choice_count_tv, choiseCountText)

        val shopCountText = item.findShop?.let {
            SpanBuilder("找铺${it}次")
                .setForegroundColor(it.toString(), 0xFF1D2233.toInt())
                .getSpannable()
        }
        holder.setGone(ViewIds.shop_count_tv, item.findShop == null)
        holder.setText(ViewIds.shop_count_tv, shopCountText)

        val transferCountText = item.transfer?.let {
            SpanBuilder("转让${it}次")
                .setForegroundColor(it.toString(), 0xFF1D2233.toInt())
                .getSpannable()
        }
        holder.setGone(ViewIds.transfer_count_tv, item.transfer == null)
        holder.setText(ViewIds.transfer_count_tv, transferCountText)
    }

    /**
     * The new value takes effect on the next bind; cards already bound keep their width until they
     * are rebound.
     */
    fun setFixWidth(fixWidth: Boolean) {
        this.fixWidth = fixWidth
    }
}
