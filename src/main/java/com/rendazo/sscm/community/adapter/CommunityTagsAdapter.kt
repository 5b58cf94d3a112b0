/*
 * Shows publish tags: tags from the server, followed by one local "add tag" entry. Each tag's
 * background and text color come from its selection and status.
 */
package com.rendazo.sscm.community.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.community.data.TagItemData
import com.rendazo.sscm.community.data.TagStatus
import app.res5.DrawableIds
import app.res5.LayoutIds
import app.res5.ViewIds

class CommunityTagsAdapter : BaseQuickAdapter<TagItemData, BaseViewHolder>(LayoutIds.comm_item_publish_tag_layout) {

    private fun addLocalTag() {
        // A local entry has no name, so convert shows the default add-tag text for it.
        addData(TagItemData(null, null, false, null, TagStatus.LOCAL_ADD.type))
    }

    /**
     * Whether or not the list is empty, exactly one local add entry is appended after any server
     * tags. Incoming items are changed in place to SERVER status.
     */
    fun addServerTags(list: List<TagItemData>?) {
        if (list.isNullOrEmpty()) {
            addLocalTag()
        } else {
            list.forEach {
                it.status = TagStatus.SERVER.type
            }
            addData(list)
            addLocalTag()
        }
    }

    override fun convert(holder: BaseViewHolder, item: TagItemData) {
        // Null names fall back to the add-tag label text.
        holder.setText(ViewIds.tags_tv, item.name ?: "添加标签")
        // The tag icon is hidden for server tags and shown for every other status.
        holder.setGone(ViewIds.tags_img, item.status == TagStatus.SERVER.type)
        holder.setBackgroundResource(ViewIds.tags_cl, if (item.isSelected == true) DrawableIds.comm_publish_tag_select_bg else DrawableIds.comm_publish_tag_unselect_bg)
        // Selected tags get one highlight color regardless of status. Unselected tags get a color
        // by status. An unselected tag whose status is neither SERVER nor LOCAL_ADD keeps whatever
        // text color the recycled view already had.
        if (item.isSelected == true) {
            holder.setBackgroundResource(ViewIds.tags_cl, DrawableIds.comm_publish_tag_select_bg)
            holder.setTextColor(ViewIds.tags_tv, Color.parseColor("#347FFF"))
        } else {
            holder.setBackgroundResource(ViewIds.tags_cl, DrawableIds.comm_publish_tag_unselect_bg)
            if (item.status == TagStatus.SERVER.type) {
                holder.setTextColor(ViewIds.tags_tv, Color.parseColor("#676C84"))
            } else if (item.status == TagStatus.LOCAL_ADD.type) {
                holder.setTextColor(ViewIds.tags_tv, Color.parseColor("#5171AA"))
            } else if (item.status == TagStatus.LOCAL_ADD.type) {
                holder.setTextColor(ViewIds.tags_tv, Color.parseColor("#5171AA"))
            }
        }
    }
}
