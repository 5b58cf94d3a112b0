/*
 * Holds an update-check result: flags for how to handle the update, plus the new version's
 * content, download address and package hash.
 */
package com.rendazo.sscm.update

/**
 * 更新信息
 */
data class UpdateInfo(
    val hasUpdate: Boolean = false, // 是否需要更新
    val isForce: Boolean = false, // 是否强制更新
    val isSilent: Boolean = false, // 是否静默更新
    val isIgnorable: Boolean = false, // 是否可忽略
    val isShowNotification: Boolean = true, // 是否显示提醒
    val updateContent: String = "", // 更新内容
    val newVersion: String? = null, // 新版本名
    val url: String? = null, // 下载地址
    val hash: String? = null, // 下载包哈希
    val strategyId: String? = null // 策略Id
) {

    /**
     * Recomputed on every read from UpdateStore, so it reflects ignores saved after this object
     * was built; it is true when the stored hash equals this package's hash.
     */
    val isIgnored: Boolean
        get() {
            val ignoredHash = UpdateStore.getIgnoreHash()
            return ignoredHash == hash
        }

    companion object

}
