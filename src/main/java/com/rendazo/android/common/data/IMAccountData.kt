package com.rendazo.android.common.data

/**
 * The IM account the server hands out (app/v1/tencentIM/getAccount, refreshSign): the IM user id
 * and the signature that logs it in.
 */
data class IMAccountData(
    val account: String? = null,
    val userSig: String? = null,
)
