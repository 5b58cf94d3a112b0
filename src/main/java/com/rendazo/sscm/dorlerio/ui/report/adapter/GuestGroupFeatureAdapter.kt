/*
 * Binds feature sections of two kinds. Type 1 rows show a title and a sex-ratio view, and type 2
 * rows show a title over a float layout of fixed-width tags. convert picks the binder from the
 * item's itemType, and any other type is left unbound.
 */
package com.rendazo.sscm.dorlerio.ui.report.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.qmui.QMUIFloatLayout
import com.rendazo.sscm.dorlerio.data.FeatureData
import com.rendazo.sscm.dorlerio.ui.view.ReportSexView
import app.obmeno.binding.FeatureTagItemBinding
import app.ext.dpToPx
import app.res2.LayoutIds
import app.res2.ViewIds

class GuestGroupFeatureAdapter : BaseMultiItemQuickAdapter<FeatureData, BaseViewHolder>() {

    init {
        addItemType(1, LayoutIds.ugcm_rv_item_sex)
        addItemType(2, LayoutIds.ugcm_rv_item_feature)
    }

    /**
     * The float layout is cleared first because a recycled holder still holds the previous item's
     * tags. Each tag is then inflated fresh and added 111 dp wide with wrapped height, and a null
     * tag list leaves the layout empty.
     */
    private fun bindTagList(holder: BaseViewHolder, item: FeatureData) {
        holder.setText(ViewIds.tv_title, item.title)
        val keywordLayout = holder.getView<QMUIFloatLayout>(ViewIds.qfl_tag)
        keywordLayout.removeAllViews()
        item.tagList?.forEach {
            val textView = FeatureTagItemBinding.inflate(LayoutInflater.from(this.context)).root
            textView.text = it
            keywordLayout.addView(textView, ViewGroup.LayoutParams(dpToPx(111), ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun bindSexRatio(holder: BaseViewHolder, item: FeatureData) {
        holder.setText(ViewIds.tv_title, item.title)
        val sexView = holder.getView<ReportSexView>(ViewIds.rsv_sex)
        // A null ratio is shown as 0.
        sexView.setProgress(item.menRatio ?: 0)
    }

    companion object {

    }

    override fun convert(holder: BaseViewHolder, item: FeatureData) {
        if (item.itemType == 2) {
            bindTagList(holder, item)
        }
        if (item.itemType == 1) {
            bindSexRatio(holder, item)
        }
    }
}
