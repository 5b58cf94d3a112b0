/*
 * Binds explanation rows from ClaimPageExplanationData, setting the image from the local drawable
 * resource id in imageRes rather than loading it through ImageLoader, and showing name as the
 * label.
 */
package com.rendazo.sscm.dorlerio.ui.claim.adapter

import android.widget.ImageView
import app.res2.LayoutIds
import app.res2.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.dorlerio.data.ClaimPageExplanationData

class DorleRioClaimExplanationAdapter : BaseQuickAdapter<ClaimPageExplanationData, BaseViewHolder>(
    LayoutIds.ugcm_rv_item_claim_explanation
) {
    override fun convert(holder: BaseViewHolder, item: ClaimPageExplanationData) {
        holder.getView<ImageView>(ViewIds.iv_image).setImageResource(item.imageRes)
        holder.setText(ViewIds.tv_name, item.name)
    }
}
