/*
 * Request that names its target by refId and inherits its paging fields from BasePageRequest.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.BasePageRequest

data class CommentRequestData(
    val refId: Long
) : BasePageRequest()
