/*
 * Carries an ad exit status code and its paired map, both nullable.
 */
package com.rendazo.sscm.adv.data

data class AdEventModel(
    /**退出广告时的状态码*/
    var code: Int? = null,
    /**跟code配套使用*/
    val map: Map<out Any, Any>? = null,
) {

}
