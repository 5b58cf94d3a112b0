/*
 * Describes ad setup: a type code plus per-platform slot ids and an extra string, all nullable.
 */
package com.rendazo.sscm.adv.data

data class AdInitParam(
    /**广告类型：1、激励视频 2、全屏视频*/
    val adType: Int? = null,
    /**安卓代码位id*/
    val adCodeAndroid: String? = null,
    /**ios代码位id*/
    val adCodeIos: String? = null,
    /**扩展字段*/
    val extra: String? = null,
) {
    /**
     * The values adType is expected to hold.
     */
    companion object {
        /** 激励视频 */
        const val TYPE_REWARD_VIDEO = 1
        /** 全屏视频 */
        const val TYPE_FULL_SCREEN = 2
    }
}
