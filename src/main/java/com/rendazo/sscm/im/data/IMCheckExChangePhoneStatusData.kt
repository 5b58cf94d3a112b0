/*
 * Carries a phone-exchange status reply: intercept prompt fields, two phone strings, tips and a
 * nullable numeric status code.
 */
package com.rendazo.sscm.im.data

import com.rendazo.android.common.data.LinkData

data class IMCheckExChangePhoneStatusData(
    val intercept: Boolean?,
    val interceptLink: LinkData?,
    val interceptTips: String?,
    val interceptButtonName: String?,
    val phone: String?,
    val realPhone: String?,
    val status: Int?,
    val tips: String?
) {

    /**
     * Match the raw status Int against value; a code outside 0 to 3 matches no entry.
     */
    enum class Status(val value: Int) {
        NotExchanged(0),
        Exchanged(1),
        Rejected(2),
        Failed(3)
    }
}
