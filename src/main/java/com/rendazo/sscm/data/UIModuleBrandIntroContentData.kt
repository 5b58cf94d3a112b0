/*
 * Holds one brand intro module's content as nullable fields, with ModuleType naming the known
 * string values for its type field.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.ActionData
import com.rendazo.android.common.data.ImageData
import com.rendazo.android.common.data.LinkData

/**
 * Every property is nullable and has no default, so callers must pass each argument, even when it
 * is null.
 */
data class UIModuleBrandIntroContentData(
    val tab: String?,
    val type: String?,
    val link: LinkData?,
    val title: String?,
    val des: String?,
    val more: String?,
    val isPadding: Boolean?,
    val tags: List<String>?,
    val image: ImageData?,
    val images: List<ImageData>?,
    val questionAnswer: List<QuestionAnswerContentItemData>?,
    val bannerList: List<BrandIntroductionPageBannerData>?,
    val actionData: ActionData?,
) {
    companion object {
        /**
         * Each constant keeps its raw string in type; because the enum sits inside the companion
         * object, it is reached through Companion.
         */
        enum class ModuleType(val type: String) {
            Image("image"),
            QuestionAnswer("question_and_answer_content"),
            ImageList("image_list"),
            BannerImageList("banner_image_list"),
        }
    }
}
