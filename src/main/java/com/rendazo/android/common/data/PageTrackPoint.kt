/*
 * Mutable holder for page tracking fields; the no-argument constructor leaves every field null.
 */
package com.rendazo.android.common.data

class PageTrackPoint(
    var pageId: String?,
    var refId: String?,
    var extra: String?,
    var timestamp: Long?,
    var source: LinkTrackData? = null,
) {
    constructor() : this(null, null, null, null)
}
