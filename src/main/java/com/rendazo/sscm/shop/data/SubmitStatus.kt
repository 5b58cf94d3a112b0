/*
 * Enumerates upload states; their ordinals follow declaration order, with UPLOADING at zero.
 */
package com.rendazo.sscm.shop.data

/**
 * <LI><B>UPLOADING:</B>正在上传</LI>
 * <LI><B>SUCCESS:</B>上传成功</LI>
 * <LI><B>ERROR:</B>上传失败</LI>
 * <LI><B>CANCELED:</B>取消上传</LI>
 */
enum class SubmitStatus {
    UPLOADING,
    SUCCESS,
    ERROR,
    CANCELED
}
