/*
 * Pairs a nullable CommunityFileList with an Int type, exposed as the MultiItemEntity itemType.
 */
package com.rendazo.sscm.community.data

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MediaListMulData(
    var type: Int,
    var itemDate: CommunityFileList?
):MultiItemEntity{
    override val itemType: Int get() {return type}

    fun getItemData(): CommunityFileList? {return itemDate}
}
