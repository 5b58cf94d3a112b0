package com.rendazo.sscm.shop.data

/**
 * Only GROUP fixes an order, placing the video above the images.
 */
enum class MediaStyle {
    GROUP, //视频和图片分组（视频在上，图片在下）
    IMAGE_OR_VIDEO,//视频和图片排列
    MIX//即视频和图片组合
}
