/*
 * Renders the business-analysis option rows and marks each one done from a shared progress
 * snapshot. updateProgress stores the snapshot and redraws every row, and convert then picks the
 * status field that matches the row's value key.
 */
package com.rendazo.sscm.dorlerio.ui.claim.adapter

import app.ext.ErrorReporter
import app.res2.LayoutIds
import app.res2.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.dorlerio.data.ClaimedMapMenuData
import com.rendazo.sscm.dorlerio.data.DorleRioClaimProgressData
import com.rendazo.sscm.dorlerio.ui.claim.ClaimConstants
import imageloader.ImageLoader

class DorleRioClaimEditBAOptionsAdapter : BaseQuickAdapter<ClaimedMapMenuData, BaseViewHolder>(
    LayoutIds.ugcm_rv_item_claim_ba_options
) {
    /**
     * Stays null until updateProgress is first called, and while null every status check below
     * yields true, so each tick icon is hidden.
     */
    @Volatile
    private var progressData: DorleRioClaimProgressData? = null

    override fun convert(holder: BaseViewHolder, item: ClaimedMapMenuData) {
        ImageLoader.loadImage(holder.getView(ViewIds.iv_image), item.key)
        // Rows whose value matches none of the three keys leave iv_status as the recycled view had
        // it.
        when (item.value) {
            ClaimConstants.customerRespKey -> {
                holder.setGone(ViewIds.iv_status, progressData?.customerStatus != 1)
            }
            ClaimConstants.industryRespKey -> {
                holder.setGone(ViewIds.iv_status, progressData?.industryStatus != 1)
            }
            ClaimConstants.crowdRespKey -> {
                holder.setGone(ViewIds.iv_status, progressData?.crowdStatus != 1)
            }
        }
    }

   fun updateProgress(progressData: DorleRioClaimProgressData) {
       kotlin.runCatching {
           this.progressData = progressData
           notifyDataSetChanged()
       }.onFailure {
           ErrorReporter.report(Throwable("updateProgress error", it))
       }

    }
}
