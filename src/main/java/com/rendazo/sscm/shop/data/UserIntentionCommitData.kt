/*
 * Groups a nullable title, description and link with a commit flag.
 */
package com.rendazo.sscm.shop.data

import com.rendazo.android.common.data.LinkData

data class UserIntentionCommitData(
    val title: String?,
    val desc: String?,
    val link: LinkData?,
    val isCommit: Boolean? = false
)
