/*
 * Binds only the background image of a QueryDataModuleData into the extra-module layout. It hands
 * the adapter's context, the item's background source and a default drawable to the image loader.
 */
package com.rendazo.sscm.ui.adapter.query_data

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.data.QueryDataModuleData
import imageloader.ImageLoader

class QueryDataModuleExtraAdapter : BaseQuickAdapter<QueryDataModuleData,BaseViewHolder>(R.layout.query_data_adapter_extra_module) {

    override fun convert(holder: BaseViewHolder, item: QueryDataModuleData) {
        ImageLoader.loadImageWithDrawables(context,item.background,R.drawable.default_image,holder.getView<ImageView>(R.id.iv_image))
    }
}
