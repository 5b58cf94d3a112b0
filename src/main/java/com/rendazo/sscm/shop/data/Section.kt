/*
 * Describes one section of a grouped form as a parcelable list entry. childList and fieldList
 * carry its Item children, and the self-prefixed fields hold display state for the list. The
 * adapter reads itemType, which returns selfItemType, so setting that field chooses the layout
 * constant.
 */
package com.rendazo.sscm.shop.data

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class Section(
    var id: Long? = null,
    var level: Int? = null,
    var name: String? = null,
    val remark: String? = null,
    var childList: List<Item>? = null, // 组下topic的集合
    var fieldList: List<Item>? = null, // group的child集合
    @Transient val code: String? = null,
    @Transient var selfIndex: Int = -1,
    @Transient var selfRespList2: List<Item>? = null, // 子组的子集合
    @Transient var selfMediaStyle: MediaStyle = MediaStyle.GROUP, // 三级组的媒体管理类型
    @Transient var selfIsRequired: Boolean = false, // 三级组是否必填
    @Transient var selfBottomText: String? = null, // 想了解的内容
    @Transient var selfLinkText: String? = null, // 合同查看等
    @Transient var selfItemType: Int = ITEM_TYPE_COMMON_GROUP,
    @Transient var selfUrl: String? = null,
) : MultiItemEntity, Parcelable {
    /**
     * A Section whose selfItemType is never set reports ITEM_TYPE_COMMON_GROUP (7).
     */
    override val itemType: Int
        get() = selfItemType

    /**
     * The values are not in declaration order. Each one must stay unique so that it maps to a
     * single layout.
     */
    companion object {
        // 常规的分组，只单纯的描述内容 默认是此类型
        const val ITEM_TYPE_COMMON_GROUP = 7
        // 标题和文本内容
        const val ITEM_TYPE_TEXT = 1
        // 标题 + 媒体的布局
        const val ITEM_TYPE_MEDIA = 2
        // 点选选项
        const val ITEM_TYPE_TAG = 3
        // 文本域
        const val ITEM_TYPE_TEXT_AREA = 4
        // 租约信息
        const val ITEM_TYPE_LEASE_INFO = 5
        // 特殊的媒体和文本布局
        const val ITEM_TYPE_MEDIA_AND_TEXT = 6
        // 仅媒体布局
        const val ITEM_TYPE_MEDIA_GUIDE = 10

        // 状态、是属性单独的布局
        const val ITEM_TYPE_BOOLEAN = 8

        // 仅仅媒体(无title)
        const val ITEM_TYPE_UPLOAD_MEDIA = 9
    }
}
