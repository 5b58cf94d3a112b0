/*
 * Binds each personal-information privacy item to a row. The category is shown as plain text, and
 * the fields, purpose and scenario are each passed as the argument of a prefixed format string
 * resource.
 */
package com.rendazo.sscm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.privacy.PrivacyPersonalInfoItem

class PrivacyPersonalInfoListAdapter : BaseQuickAdapter<PrivacyPersonalInfoItem, BaseViewHolder>(
    R.layout.item_privacy_personal_info
) {
    override fun convert(holder: BaseViewHolder, item: PrivacyPersonalInfoItem) {
        holder.setText(R.id.tv_category, item.category)
        // Each value fills the placeholder in its string resource.
        holder.setText(R.id.tv_info, context.getString(R.string.privacy_personal_info_prefix_fields, item.fields))
        holder.setText(R.id.tv_purpose, context.getString(R.string.privacy_personal_info_prefix_purpose, item.purpose))
        holder.setText(R.id.tv_scene, context.getString(R.string.privacy_personal_info_prefix_scene, item.scenario))
    }
}
