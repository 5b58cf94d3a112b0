/*
 * Holds identity fields; every field defaults to null, and every field except cluesData is
 * mutable.
 */
package com.rendazo.sscm.im.data

/**
 * @Description IM身份信息
 */
data class ImIdentify(
    var type: Int? = null,
    var name: String? = null,
    var refName: String? = null,
    var userID: String? = null,
    var userSig: String? = null,
    val cluesData: IdentifyExtraData? = null

) {
    companion object {
        /**
         * The type field defaults to null, not to this code.
         */
        const val TYPE_USER = 0
    }
}
