/*
 * Fills the rows of a user-info editing list, each pairing a label with either an avatar image or
 * a text value, as chosen by the row's type. The layout resource comes from the caller, and every
 * row except the last shows a divider line.
 */
package com.rendazo.sscm.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R

class EditUserInfoAdapter(
    private val layoutRes: Int,
) : BaseQuickAdapter<EditUserInfoAdapter.Item, BaseViewHolder>(
    layoutRes
) {
    override fun convert(holder: BaseViewHolder, item: Item) {
        holder.setText(R.id.tv_title,item.label)
        // Type 0 shows only the avatar view, and every other type shows only the description text.
        holder.setGone(R.id.iv_user_header, item.type != 0)
        holder.setGone(R.id.tv_desc, item.type == 0)
        when(item.type){
            0->{
                Glide.with(context).load(item.value ?: "nothing").centerCrop().error(R.drawable.basic_icon_people_circle).into(holder.getView<ImageView>(R.id.iv_user_header))
            }
            3->{
                // Types 3 and 4 show the common_select prompt when no value is set.
                holder.setText(R.id.tv_desc, if (item.value.isNullOrEmpty()) context.getString(R.string.common_select) else item.value)
            }
            1,2->{
                holder.setText(R.id.tv_desc, item.value)
            }
            4-> {
                holder.setText(R.id.tv_desc, if (item.value.isNullOrEmpty()) context.getString(R.string.common_select) else item.value)
            }
        }
        holder.setVisible(R.id.view_line, getItemPosition(item) != itemCount - 1)
    }

    class Item(
        val type: Int,// 列表类型，0 表示头像
        val label: String,
        var value: String?,
        val propertyType: kotlin.reflect.KProperty1<com.rendazo.sscm.data.User, *>
    ) {
        companion object
    }
}
