/*
 * Holds the result of a payment check: a nullable status flag and an optional link.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class PayCheckOrderData(
    val status: Boolean?,
    val link: LinkData? ,
)
