/*
 * Holds one post to publish: title, cover, content, tags, geoReq, goods, cards and files;
 * deviceType, isPublic and source default to 1, and communityPublishType is marked transient for
 * serializers.
 */
package com.rendazo.sscm.community.data

data class CommunityPublishData(
    @Transient
    var communityPublishType: Int?,
    val title: String?,
    var coverUrl: String?,
    val content: String?,
    val id: Long? = null,
    val submitId: Long? = null,
    val tags: List<CommunityTags>?,
    val geoReq: CommunityGeoReq?,
    val goodsReqs: List<CommunityGoodsReqs>?,
    val cardList: List<CommunityGoodsItemData>? = null,
    val fileList: MutableList<CommunityFileList>?,
    val deviceType: Int = 1,
    val isPublic: Int = 1,
    val source: Int = 1,
    val hasGoods:Boolean?=false
)
