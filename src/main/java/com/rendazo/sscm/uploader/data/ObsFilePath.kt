/*
 * OBS path prefixes, one per upload category, with image and video kept apart; each value ends in
 * a slash, so a file name can be appended directly.
 */
package com.rendazo.sscm.uploader.data

/**
 * 描述 ：obs文件路径，类型包括用户头像、备货拍照、UGC拍照、视频上传、评论上传等
 **/
enum class ObsFilePath(val value: String) {
    TYPE_AVATAR("android/user/"),// 用户头像
    TYPE_BUNK_IMAGE("android/shop/image/"),// 备货拍照
    TYPE_BUNK_VIDEO("android/shop/video/"),// 备货巡店视频上传
    TYPE_UGC_IMAGE("android/dorlerio/image/"),// UGC拍照
    TYPE_UGC_VIDEO("android/dorlerio/video/"),// UGC视频
    TYPE_COMM_IMAGE("android/community/image/"),// 评论图片（图片）
    TYPE_COMM_VIDEO("android/community/video/"),// 视频评论（视频）
}
