/*
 * Binds each report example's image into a simple list row, showing a default picture as the
 * placeholder or fallback.
 */
package com.rendazo.sscm.ui.adapter.dialog

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.DialogReportExampleData
import imageloader.ImageLoader

class ReportExampleItemAdapter : BaseQuickAdapter<DialogReportExampleData, BaseViewHolder>(R.layout.item_report_example) {
    override fun convert(holder: BaseViewHolder, item: DialogReportExampleData) {
        // The item's image reference goes straight to the loader, with pic_default supplied as the
        // drawable for missing or failed images.
        ImageLoader.loadImageWithDrawables(context, item.image, R.drawable.pic_default, holder.getView<ImageView>(R.id.iv_image))
    }
}
