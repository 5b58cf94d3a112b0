/*
 * Binds member info rows showing a title and a description from each item.
 */
package com.rendazo.sscm.ui.adapter.me

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.MemberInfoItemData

class MeV2InfoRvAdapter : BaseQuickAdapter<MemberInfoItemData, BaseViewHolder>(R.layout.item_me_v2_info_rv) {
    override fun convert(holder: BaseViewHolder, item: MemberInfoItemData) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_desc, item.desc)
    }
}
