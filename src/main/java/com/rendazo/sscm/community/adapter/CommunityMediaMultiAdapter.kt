/*
 * Keeps a media grid of images and videos, with a placeholder "add" item of the DEFAULT type at
 * the end while the count is below CommunityPublishActivity.maxMediaCount. addMedia and
 * removeMedia edit the adapter's data directly, send notify calls and then re-add the placeholder
 * when there is room. countMedia and hasOnlyImages ignore the placeholder.
 */
package com.rendazo.sscm.community.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.rendazo.sscm.community.data.CommunityMediaType
import com.rendazo.sscm.community.data.MediaListMulData
import com.rendazo.sscm.community.data.MediaListStatus
import com.rendazo.sscm.community.ui.publish.CommunityPublishActivity
import provider.AddMediaProvider
import provider.MediaImageProvider
import provider.MediaVideoProvider

class CommunityMediaMultiAdapter : BaseProviderMultiAdapter<MediaListMulData>() {

    init {
        addItemProvider(AddMediaProvider())
        addItemProvider(MediaImageProvider())
        addItemProvider(MediaVideoProvider())
    }

    /**
     * The item type chooses one of the three providers registered in init.
     */
    override fun getItemType(data: List<MediaListMulData>, position: Int): Int {
        return data[position].itemType
    }

    // 添加空item
    fun addEmptyItem() {
        // The placeholder carries no media data.
        addData(MediaListMulData(MediaListStatus.DEFAULT.type, null))
    }

    // 添加内容item
    fun addMedia(mulData: MediaListMulData) {
        // The current placeholder is removed first so the new media lands before it and the
        // placeholder stays last.
        val index = data.indexOfFirst { it.itemType == MediaListStatus.DEFAULT.type }
        if (index >= 0) {
            data.removeAt(index)
            notifyItemRemoved(index)
        }
        addData(mulData)

        // The cap is maxMediaCount whatever the contents: images and a video share one limit.
        val isPureImageMode = hasOnlyImages()
        val maxCount = if (isPureImageMode) {
            CommunityPublishActivity.maxMediaCount
        } else {
            CommunityPublishActivity.maxMediaCount
        }

        // For example, with a cap of 9, adding the 9th media leaves data.size at 9, so no
        // placeholder is re-added.
        if (data.size < maxCount) {
            addEmptyItem()
        } else {
            notifyItemChanged(data.size)
        }
    }

    // 媒体数量
    fun countMedia(): Int {
        // Number of real media items; the placeholder is excluded.
        return data.filter {
            val type = it.itemType
            type != MediaListStatus.DEFAULT.type
        }.size
    }

    // 媒体模式
    fun hasOnlyImages(): Boolean {
        val mediaList = data.filter {
            val type = it.itemType
            type != MediaListStatus.DEFAULT.type
        }
        // An empty list, or one holding only the placeholder, counts as image-only.
        if (mediaList.isEmpty()) {
            return true
        }
        return mediaList.all {
            val type = it.itemDate?.fileType
            // An item with null itemDate or fileType counts as not an image.
            type != null && type == CommunityMediaType.IMAGE.type
        }
    }

    // 移除媒体
    fun removeMedia(position: Int) {
        // Removes by position without checks, so the position must be inside data.
        data.removeAt(position)
        notifyItemRemoved(position)

        val isPureImageMode = hasOnlyImages()
        val maxCount = if (isPureImageMode) {
            CommunityPublishActivity.maxMediaCount
        } else {
            CommunityPublishActivity.maxMediaCount
        }

        if (data.size < maxCount) {//末尾填充空白添加
            // A placeholder is added only if none is present, which stops duplicates when removing
            // below the cap.
            val emptyItem = data.firstOrNull { it.itemType == MediaListStatus.DEFAULT.type }
            if (emptyItem == null) {
                addEmptyItem()
            }
        }
    }

}
