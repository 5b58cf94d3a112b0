/*
 * Shows tool entries as cells with an icon and a name, loading the icons with Glide. addItems
 * appends a list that may be null or contain null entries.
 */
package com.rendazo.sscm.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide as GlideLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.MainToolsItemData

class MainToolsDialogAdapter(res: Int)  :  BaseQuickAdapter<MainToolsItemData, BaseViewHolder>(res, null) {
    private val layoutRes=res
    /**
     * A null or empty list adds nothing. Each non-null item goes through its own addData call, so
     * the list [a, null, b] appends a and then b.
     */
    fun addItems(itemList:List<MainToolsItemData?>?){
        itemList?.let {
            if (itemList.isNotEmpty()){
                for (i in itemList){
                    i?.let { addData(it) }
                }
            }
        }

    }

    override fun convert(holder: BaseViewHolder, item: MainToolsItemData) {
        GlideLoader.with(context).load(item.icon).into(
            holder.getView<ImageView>(R.id.iv_icon)
        )
        holder.setText(R.id.tv_name,item.name)
    }
}
