/*
 * Binds mall cards with a shadowed root, name, city, opening date, shop summary and picture. It
 * mixes in LoadMoreModule so the list can page in more malls.
 */
package com.rendazo.sscm.ui.adapter.surrouding

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MallData
import com.rendazo.sscm.dp2px
import com.rendazo.sscm.util.ShadowUtils
import imageloader.ImageLoader

class MallAdapter : BaseQuickAdapter<MallData,BaseViewHolder>(R.layout.mall_adapter_item),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MallData) {
        // The shadow is reapplied on every bind, with its sizes taken from 5 dp converted to
        // pixels.
        ShadowUtils.setShadow(holder.getView(R.id.cl_root),Color.WHITE,5.dp2px(),Color.parseColor("#17000000"),5.dp2px(),
            0,0)
        holder.setText(R.id.tv_name,item.name)
            .setText(R.id.tv_city,item.city)
            .setText(R.id.tv_time,item.openingDate)
            .setText(R.id.tv_shop,"${item.shopCount}  ${item.builtArea}")
        ImageLoader.loadImageWithPlaceholder(holder.getView<ImageView>(R.id.iv_image),item.url,R.drawable.default_image)
    }
}
