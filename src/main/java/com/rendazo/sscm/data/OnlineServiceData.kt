/*
 * Holds a service title plus staffId, groupId and faqGroupId, all nullable.
 */
package com.rendazo.sscm.data

data class OnlineServiceData(
    val title: String?,
    val staffId: Long?,
    val groupId: Long?,
    val faqGroupId: Long?
)
