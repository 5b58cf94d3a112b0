/*
 * Binds a mixed list of shop rows (item type 0, cast to SquareShopDataV3) and a staff row (item
 * type 1, cast to a MultiEntityWrapper of AdviserData lists) into the two layouts registered in
 * init. Shop rows fill their text fields, badge, video marker and front-door picture, and rebuild
 * their tag chips on every bind. The staff row hosts a horizontal nested RecyclerView driven by
 * one shared staffAdapter, and staffRecycler remembers which nested list currently holds it.
 * Clicks inside that nested list reach the host only through itemClickListener.
 */
package com.rendazo.sscm.shop.ui.square.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.qmui.QMUIFloatLayout
import com.rendazo.sscm.shop.data.AdviserData
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import com.rendazo.sscm.shop.data.ShopType
import com.rendazo.sscm.shop.data.SquareShopDataV3
import app.res4.DrawableIds
import app.res4.LayoutIds
import app.res4.ViewIds
import app.ext.dpToPx
import imageloader.ImageLoader
import ralreno.SpacingItemDecoration

/**
 * 商户广场列表多类型adapter
 */
class SquareShopStaffAdapter(private val shopType: Int) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * Receives the position inside the nested staff list and the AdviserData at that position;
     * while it is null, staff clicks do nothing.
     */
    var itemClickListener: ((Int, AdviserData) -> Unit)? = null
    /**
     * Created on the first staff-row bind and reused for every staff row afterwards, so all staff
     * rows share one data list and the latest setNewInstance call decides its contents.
     */
    private val staffAdapter by lazy {
        ShopStaffV2Adapter().apply {
            setOnItemClickListener { _, _, position ->
                itemClickListener?.invoke(position, data[position])
            }
        }
    }
    /**
     * The RecyclerView that staffAdapter was last attached to, compared by identity on each
     * staff-row bind.
     */
    private var staffRecycler: RecyclerView? = null

    companion object {

    }

    init {
        // These numbers must match the itemType values the items report: 0 for shop rows, 1 for
        // the staff row.
        addItemType(0, LayoutIds.shop_square_rv_item_v2)
        addItemType(1, LayoutIds.shop_layout_square_v3_staff)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        if (item.itemType == 0) {
            val data = item as SquareShopDataV3
            holder.setText(ViewIds.tv_name, data.title)
            holder.setText(ViewIds.tv_left_subtitle, data.leftSubtitle)
            holder.setText(ViewIds.tv_right_subtitle, data.rightSubtitle)
            holder.setText(ViewIds.tv_exchange_fee, data.downRightSubtitle)
            holder.setText(ViewIds.tv_rent, data.monthRent ?: "-")
            // The badge shows only when isAuthenticate is exactly 1 and shopType is not the
            // shop-selection type; for example, isAuthenticate 1 makes takeIf return 1, which is
            // non-null, so gone is false unless shopType matches, while 0 or null yields null and
            // hides it.
            holder.setGone(ViewIds.img_pay_tag, data.isAuthenticate?.takeIf { it == 1 } == null || shopType == ShopType.SHOP_SELECTION.type)

            holder.getView<ImageView>(ViewIds.iv_tag).apply {
                if (data.platformSurveyTagUrl?.isNotEmpty() == true) {
                    visibility = View.VISIBLE
                    ImageLoader.loadImageWithOptions(this@SquareShopStaffAdapter.context, data.platformSurveyTagUrl, this, true)
                } else {
                    visibility = View.GONE
                }
            }

            // Only an explicit false hides the marker; a null hasVideo leaves it visible.
            holder.setGone(ViewIds.iv_video, data.hasVideo == false)

            holder.getView<ImageView>(ViewIds.iv_pic).apply {
                if (data.frontDoorUrl?.isNotEmpty() == true) {
                    ImageLoader.loadImageWithDrawables(this@SquareShopStaffAdapter.context, data.frontDoorUrl, DrawableIds.shop_square_list_default, this, true)
                } else {
                    ImageLoader.loadResourceId(this@SquareShopStaffAdapter.context, DrawableIds.shop_square_list_default, this, true)
                }
            }

            val qflTag = holder.getView<QMUIFloatLayout>(ViewIds.qfl_tag)

            // Holders are recycled, so without this clear the chips from earlier rows would pile
            // up.
            qflTag.removeAllViews()

            // A null tagList leaves the layout empty; otherwise each tag becomes a new padded text
            // chip with its own rounded, filled background.
            data.tagList?.forEach { tag ->
                val childView = AppCompatTextView(context)
                childView.setTextColor(Color.parseColor("#FF347FFF"))
                childView.setTextSize(11f)
                childView.text = tag
                childView.setPadding(5.dpToPx(), 2.dpToPx(), 5.dpToPx(), 2.dpToPx())
                val d = DrawableCreator.Builder()
                    .setStrokeWidth(0.dpToPx().toFloat())
                    .setCornersRadius(2.dpToPx().toFloat())
                    .setSolidColor(Color.parseColor("#FFEEF3FC"))
                    .build()
                childView.background = d
                qflTag.addView(childView)
            }
        }

        if (item.itemType == 1) {
            val staffWrapper = item as MultiEntityWrapper<List<AdviserData>>
            holder.setText(ViewIds.tv_staff_title, "找不到好铺？专业铺参谋来帮忙")
            // The recycler is set up when a staff row binds through a new view holder. Later binds
            // of the same holder reuse the stored reference.
            if (staffRecycler !== holder.getView<RecyclerView>(ViewIds.rv_staff)) {
                staffRecycler = holder.getView<RecyclerView>(ViewIds.rv_staff)
                staffRecycler?.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
                staffRecycler?.adapter = staffAdapter
            }
            // Checked separately so a recycler gets its spacing decoration once even across
            // repeated binds; without the check the gaps would grow with every bind.
            if (staffRecycler?.itemDecorationCount == 0) {
                staffRecycler?.addItemDecoration(
                    SpacingItemDecoration(
                        left = 5.dpToPx(),
                        right = 5.dpToPx(),
                        lastItemRight = 15.dpToPx()
                    )
                )
            }
            // The staff adapter gets its own copy of the list, not staffWrapper.data itself.
            staffAdapter.setNewInstance(ArrayList(staffWrapper.data!!))
        }
    }
}
