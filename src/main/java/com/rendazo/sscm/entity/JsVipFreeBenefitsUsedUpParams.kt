/*
 * Pairs a nullable message string with a nullable LinkData link.
 */
package com.rendazo.sscm.entity

import com.rendazo.android.common.data.LinkData

data class JsVipFreeBenefitsUsedUpParams(val msg: String?, val link: LinkData?)
