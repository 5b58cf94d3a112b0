package com.rendazo.sscm.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseChapter(
        val id: Long?,// 视频id
        val isFree: Int?,// 是否免费 1-是 2-否
        val name: String?,// 章节名称,内部文案，用户不可见
        val path: String?,// 封面
        val shoppingCard: ShoppingCard?,// 关联资源卡
        val sort: Int?,// 排序
        val stdQuestionId: Long?,// 问题ID
        val time: String?,// 视频时长
        val title: String?,// 章节名称
        val url: String?,// 视频地址
        val videoId: String?// 腾讯视频ID
) : Parcelable {
        /**
         * Values of isFree: 1 means free, 2 means paid; any other value, including null, matches
         * neither.
         */
        companion object{
               val TYPE_FREE=1
               val TYPE_PAY=2
        }
}
