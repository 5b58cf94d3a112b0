/*
 * Renders multi-select industry chips whose look follows each item's own isCheck field, so
 * selection lives in the data rather than in the adapter. The count and list helpers scan the
 * whole data set with the same Checked test that convert uses.
 */
package com.rendazo.sscm.dorlerio.ui.claim.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import app.ext.dpToPx
import app.res2.LayoutIds
import app.res2.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.dorlerio.data.BDIndustryAnalysisRadarData

class IndustryAnalysisMultiSelectionAdapter : BaseQuickAdapter<BDIndustryAnalysisRadarData, BaseViewHolder>(LayoutIds.ugcm_rv_item_industry_analysis_multi_selection) {

    override fun convert(holder: BaseViewHolder, item: BDIndustryAnalysisRadarData) {
        val mTvName = holder.getView<TextView>(ViewIds.tv_name)
        mTvName.text = item.name
        val solidDrawable = DrawableCreator.Builder()
            .setStrokeWidth(dpToPx(1).toFloat())
            .setCornersRadius(dpToPx(2).toFloat())
        // Any isCheck value other than Checked, including unknown ones, draws the unchecked grey
        // style with a 2 dp corner.
        if (item.isCheck == BDIndustryAnalysisRadarData.CheckStatus.Checked.status) {
            mTvName.typeface = Typeface.DEFAULT_BOLD
            mTvName.setTextColor(Color.parseColor("#FF347FFF"))
            solidDrawable.setSolidColor(Color.parseColor("#1A347FFF"))
                .setStrokeColor(Color.parseColor("#FF347FFF"))
        } else {
            mTvName.typeface = Typeface.DEFAULT
            mTvName.setTextColor(Color.parseColor("#FF676C84"))
            solidDrawable.setSolidColor(Color.parseColor("#FFF7F8FB"))
                .setStrokeColor(Color.parseColor("#FFC9CFD8"))
        }
        mTvName.background = solidDrawable.build()
    }

    /**
     * Counts by a full scan; three items with only the second checked give 1.
     */
    fun getCheckedCount(): Int {
        return data.count { it.isCheck == BDIndustryAnalysisRadarData.CheckStatus.Checked.status }
    }

    /**
     * Returns a new filtered list in data order, so changing it does not add or remove adapter
     * rows.
     */
    fun getCheckedItems(): List<BDIndustryAnalysisRadarData> {
        return data.filter { it.isCheck == BDIndustryAnalysisRadarData.CheckStatus.Checked.status }
    }

}
