/*
 * Carries one live item's display data with every field nullable, so any part may be absent;
 * status stays a raw Int, so readers compare it with a Status value, while SubscribeStatus encodes
 * a separate two-way code.
 */
package com.rendazo.sscm.entity

import androidx.annotation.Keep
import com.rendazo.android.common.data.LinkData

@Keep
data class HomeLiveItemData(
    val id: Long?,
    val sessionId: Long?,
    val cover: String?,
    val link: LinkData?,
    val btnLink: LinkData?,
    val title: String?,
    val status: Int?,
    val  lowerRightIcon: String?,
    val lowerRightText: String?,
    val lowerLeftIcon: String?,
    val lowerLeftText: String?,
    val leftMiddleIcon: String?,
    val leftMiddleText: String?,
    val middleIcon: String?,
    val bgImage: String?,
    val showVideo: String?
) {

    /**
     * Here 1 means subscribe and 0 cancel, unlike Status, where 1 is subscribing.
     */
    enum class SubscribeStatus(val value: Int) {
        SUBSCRIBE(1),
        CANCEL(0);
    }
    enum class Status(val value: Int) {
        SUBSCRIBING(1),
        NOT_SUBSCRIBE(2),
        END_LIVE(3),
        LIVING(4);
    }
}
