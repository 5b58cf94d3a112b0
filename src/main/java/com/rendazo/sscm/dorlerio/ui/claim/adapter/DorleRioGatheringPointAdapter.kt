/*
 * Binds gathering-point AOI rows, where aoiType picks a colour pair for a rounded type badge and
 * its label. Each row also shows the name, an underlined description, an edit-status icon and a
 * divider. One DrawableCreator builder starts with grey defaults, is overwritten per type in the
 * when branch, and is built only after all branches, so each row gets a fresh background matching
 * its type.
 */
package com.rendazo.sscm.dorlerio.ui.claim.adapter

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import app.ext.dpToPx
import app.res2.LayoutIds
import app.res2.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.dorlerio.data.ClaimedMapGatheringPointAoiData

class DorleRioGatheringPointAdapter : BaseQuickAdapter<ClaimedMapGatheringPointAoiData, BaseViewHolder>(
    LayoutIds.ugcm_rv_item_claim_gathering_point
) {

    override fun convert(holder: BaseViewHolder, item: ClaimedMapGatheringPointAoiData) {
        // The default grey has stroke alpha 0xCC (80%) and fill alpha 0x99 (60%). It stays in
        // place for any aoiType not listed below, and tv_type then shows no text in the grey.
        val solidDrawable = DrawableCreator.Builder()
            .setCornersRadius(dpToPx(8).toFloat())
            .setStrokeWidth(dpToPx(1).toFloat())
            .setStrokeColor(Color.parseColor("#CC1D2233"))
            .setSolidColor(Color.parseColor("#991D2233"))
        // Each known type writes the badge colours and the tv_type text and colour; every branch
        // sets the text, so a recycled row never keeps a previous type name.
        when (item.aoiType) {
            ClaimedMapGatheringPointAoiData.Type.Residential.value -> {
                solidDrawable.setStrokeColor(Color.parseColor("#996C5ED4"))
                    .setSolidColor(Color.parseColor("#338879F4"))
                holder.setText(ViewIds.tv_type, ClaimedMapGatheringPointAoiData.Type.Residential.typeName)
                holder.setTextColor(ViewIds.tv_type, Color.parseColor("#FF6C5ED4"))
            }
            ClaimedMapGatheringPointAoiData.Type.OfficeBuilding.value -> {
                solidDrawable.setStrokeColor(Color.parseColor("#9925A9B6"))
                    .setSolidColor(Color.parseColor("#3330C8D7"))
                holder.setText(ViewIds.tv_type, ClaimedMapGatheringPointAoiData.Type.OfficeBuilding.typeName)
                holder.setTextColor(ViewIds.tv_type, Color.parseColor("#FF25A9B6"))
            }
            ClaimedMapGatheringPointAoiData.Type.ShoppingMall.value -> {
                solidDrawable.setStrokeColor(Color.parseColor("#99EC5A87"))
                    .setSolidColor(Color.parseColor("#33F4759C"))
                holder.setText(ViewIds.tv_type, ClaimedMapGatheringPointAoiData.Type.ShoppingMall.typeName)
                holder.setTextColor(ViewIds.tv_type, Color.parseColor("#FFEC5A87"))
            }
            ClaimedMapGatheringPointAoiData.Type.Hospital.value -> {
                solidDrawable.setStrokeColor(Color.parseColor("#9916B259"))
                    .setSolidColor(Color.parseColor("#332DD274"))
                holder.setText(ViewIds.tv_type, ClaimedMapGatheringPointAoiData.Type.Hospital.typeName)
                holder.setTextColor(ViewIds.tv_type, Color.parseColor("#FF16B259"))
            }
            ClaimedMapGatheringPointAoiData.Type.School.value -> {
                solidDrawable.setStrokeColor(Color.parseColor("#99EB713B"))
                    .setSolidColor(Color.parseColor("#33F58958"))
                holder.setText(ViewIds.tv_type, ClaimedMapGatheringPointAoiData.Type.School.typeName)
                holder.setTextColor(ViewIds.tv_type, Color.parseColor("#FFEB713B"))
            }
            else -> {
                // The label colour uses the default grey's RGB at full opacity.
                holder.setText(ViewIds.tv_type, "")
                holder.setTextColor(ViewIds.tv_type, Color.parseColor("#FF1D2233"))
            }
        }
        val mTvInputDesc = holder.getView<TextView>(ViewIds.tv_input_desc)
        // Assigning flags replaces all paint flags with only the underline flag, which is why
        // anti-aliasing is switched on again right after.
        mTvInputDesc.paint?.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        // The badge drawable is built here, after the when, so the type-specific colours are
        // already in the builder.
        holder.getView<View>(ViewIds.tv_type).background = solidDrawable.build()
        holder.setText(ViewIds.tv_name, item.name)
        // The status icon shows for every editStatus other than NotEdit, including unknown values.
        holder.setGone(ViewIds.iv_status, item.editStatus == ClaimedMapGatheringPointAoiData.Status.NotEdit.value)
        holder.setText(ViewIds.tv_input_desc, item.desc)
        // The divider hides only on the final row; with 4 rows, positions 0 to 2 show it.
        holder.setVisible(ViewIds.view_line, holder.bindingAdapterPosition != itemCount - 1)
    }

}
