/*
 * Maps each of three QR code states to its string value: new, authorizing and expired.
 */
package com.rendazo.sscm.data

enum class ScanQrCodeStatus(val value: String) {
    TYPE_QR_CODE_NEW("new"),//新的二维码，还没有任何操作
    TYPE_QR_CODE_SUCCESS("authorizing"),//用户同意登录，等待pc端登录后的回调
    TYPE_QR_CODE_EXPIRED("expired"),//二维码过期
}
