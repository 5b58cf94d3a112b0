/*
 * Card click handler that shows a loading message, then asks the view model to collect or
 * uncollect the selected POI.
 */
package com.rendazo.sscm.sku.ui.community

import android.view.View
import listener.ViewClickListener
import app.res.StringIds

class CardCollectClickListener(
    private val activity: CommunitySearchActivity,
) : ViewClickListener {
    override fun onViewClick(v: View) {
        activity.showLoading(activity.getString(StringIds.sku_community_loading))
        val selectedPoi = activity.selectedPoi
        // Only a flag that is exactly false leads to collect; true, null or no selection goes to
        // cancelCollect.
        val isUncollected = selectedPoi != null && selectedPoi.collected == false
        if (isUncollected) {
            val mViewModel = activity.mViewModel
            mViewModel.collect(activity.selectedPoi?.code)
        } else {
            val mViewModel = activity.mViewModel
            mViewModel.cancelCollect(activity.selectedPoi?.code)
        }
    }
}
