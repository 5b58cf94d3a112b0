/*
 * One industry's radar counts and sort key; isCheck is mutable so selection can change in place.
 */
package com.rendazo.sscm.dorlerio.data

data class BDIndustryAnalysisRadarData(
    val cnt: Long?,
    var isCheck: Int?,
    val name: String?,
    val rimCnt: Long?,
    val sortKey: Long?
) {
    //选择状态
    enum class CheckStatus(val status: Int) {
        /**
         * Checked is 1 and NotCheck is 0.
         */
        Checked(1), //选中
        NotCheck(0), //未选中
    }
}
