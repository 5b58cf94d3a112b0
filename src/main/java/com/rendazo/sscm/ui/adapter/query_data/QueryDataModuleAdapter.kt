/*
 * Fills a module card with its title, description and query text, and loads the lock image. It
 * styles the query text by membership: bold with one fixed colour for members, normal weight with
 * another otherwise.
 */
package com.rendazo.sscm.ui.adapter.query_data

import android.graphics.Color
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.data.QueryDataModuleData
import imageloader.ImageLoader

class QueryDataModuleAdapter : BaseQuickAdapter<QueryDataModuleData,BaseViewHolder>(R.layout.query_data_adapter_module) {

    override fun convert(holder: BaseViewHolder, item: QueryDataModuleData) {
        holder.setText(R.id.tv_title_content,item.contentTitle)
            .setText(R.id.tv_desc_content,item.contentDesc)
            .setText(R.id.tv_desc_left,item.queryDesc)

        // The image source is item.buttonText, and R.drawable.lock is passed as the placeholder.
        ImageLoader.loadImageWithPlaceholder(holder.getView<ImageView>(R.id.iv_lock),item.buttonText,R.drawable.lock)

        // isMember == true treats null as non-member. Typeface and colour are both reset on every
        // bind because holders are reused.
        holder.getView<TextView>(R.id.tv_desc_left).typeface = if(item.isMember==true) {
            Typeface.defaultFromStyle(Typeface.BOLD)
        }else{
            Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        holder.getView<TextView>(R.id.tv_desc_left).setTextColor(
            if(item.isMember==true) {
            Color.parseColor("#F2921D")
            }else{
            Color.parseColor("#8893A7")
            }
        )
    }
}
