/*
 * Fills each service row from the item's fields: a rounded image from its image, its name, and its
 * tag shown in the description text view.
 */
package com.rendazo.sscm.ui.adapter.query_data

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.data.QDV2Service
import imageloader.ImageLoader

/**
 * Uses one row layout for all items, with rows drawn from the base adapter's data list.
 */
class QDServiceAdapter : BaseQuickAdapter<QDV2Service, BaseViewHolder>(R.layout.item_query_data_service) {
    override fun convert(holder: BaseViewHolder, item: QDV2Service) {
        ImageLoader.loadImageWithRadius(holder.getView<ImageView>(2131297367),item.image)
        holder.setText(2131299094,item.name)
        holder.setText(R.id.tv_desc,item.tag)
    }

}
