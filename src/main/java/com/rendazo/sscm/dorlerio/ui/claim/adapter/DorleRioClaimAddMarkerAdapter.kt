/*
 * Binds each CMKeyValueData row into the add-marker list item, passing the key to ImageLoader as
 * the image source and showing the value as the label text.
 */
package com.rendazo.sscm.dorlerio.ui.claim.adapter

import app.res2.LayoutIds
import app.res2.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.dorlerio.data.CMKeyValueData
import imageloader.ImageLoader

class DorleRioClaimAddMarkerAdapter : BaseQuickAdapter<CMKeyValueData, BaseViewHolder>(
    LayoutIds.ugcm_rv_item_add_marker
) {
    override fun convert(holder: BaseViewHolder, item: CMKeyValueData) {
        ImageLoader.loadImage(holder.getView(ViewIds.iv_image), item.key)
        holder.setText(ViewIds.tv_name, item.value)
    }
}
