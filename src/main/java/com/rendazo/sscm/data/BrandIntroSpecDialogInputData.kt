package com.rendazo.sscm.data

import com.rendazo.android.common.LevelEnum

data class BrandIntroSpecDialogInputData(
    val title: String?,
    val desc: String?,
    val hint: String?,
    val required: Boolean?,
    val action: String?,
    val level: Int?,
    val minHint: String?,
    val maxHint: String?
) {
    /**
     * A null level falls back to LevelEnum.Level3's level, so callers never get null.
     */
    fun getOrDefaultLevel(): Int {
        return this.level ?: LevelEnum.Level3.level
    }
}
