/*
 * Describes one row of a quick-submit form for a multi-type adapter list. The type field picks the
 * row kind through itemType, and the companion constants give named values for type, etType and
 * methodType.
 */
package com.rendazo.sscm.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rendazo.android.common.data.ColumnData

data class Home5QuickSubmitIntentItemData(
    val key: String? = null,//字段名
    var value: String? = null,//值
    val hintOne: String? = null,//前面文案
    val hintTwo: String? = null,//后面文案
    val suffix: String? = null,
    val etType: Int? = null,//筛选类型
    val type: Int? = null,
    val serviceList: List<ColumnData>? = null,
    val methodType: Int? = -1,
) : MultiItemEntity {
    /**
     * A null type maps to 0, which is the same value as TYPE_SINGLE_CHOOSE, so such rows get the
     * single-choice kind.
     */
    override val itemType: Int
        get() = type ?: 0
    /**
     * The type constants 0 to 2 and the edit constants 1 to 2 overlap in value, so each set only
     * has meaning for its own field.
     */
    companion object{
        const val TYPE_SINGLE_CHOOSE = 0
        const val TYPE_DOUBLE_EDIT = 1
        const val TYPE_SERVICE = 2


        const val EDIT_RENT = 1//租金
        const val EDIT_AREA = 2//面积
        /**搜索bar的点击类型**/
        const val METHOD_INTENT_INDUSTRY = 1//意向行业跳转
        const val METHOD_INVESTMENT = 2//投资金额跳转
        const val METHOD_SELECT_AREA = 3//意向区域跳转
        const val METHOD_SHOP_PART = 4
        const val METHOD_OPERATION_INDUSTRY = 5
    }
}
