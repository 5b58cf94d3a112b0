/*
 * One app message; it is a plain class, so equality is by reference, and only status can change
 * after construction.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

class AppMessageData(
    val id: Long?,
    val msgType: Int?,
    val type: Int?,
    val title: String?,
    val subtitle: String?,
    val content: String?,
    val gmtCreate: String?,
    val metadata: String?,
    var status: Int?,
    val refId: String?,
    val link: LinkData?,
) {
    /**
     * Read-state codes held in status.
     */
    companion object {
        const val STATE_UNREAD = 0
        const val STATE_READ = 1
    }
}
