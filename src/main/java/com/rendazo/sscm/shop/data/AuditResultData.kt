/*
 * Carries an audit outcome: a count, a flag and two optional links.
 */
package com.rendazo.sscm.shop.data

import com.rendazo.android.common.data.LinkData

data class AuditResultData(val auditNumber: Int? = null, val flag: Boolean? = null, var link: LinkData? = null, var recommendLink: LinkData? = null)
