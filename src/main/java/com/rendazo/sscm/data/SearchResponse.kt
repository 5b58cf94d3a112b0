/*
 * Pairs an optional link with optional text, both defaulting to null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class SearchResponse(
    val searchLink: LinkData? = null,
    val searchText: String? = null
)
