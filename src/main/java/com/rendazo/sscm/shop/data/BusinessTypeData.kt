/*
 * Forms a tree of business types through children; the check flag is JVM-transient.
 */
package com.rendazo.sscm.shop.data

import kotlin.jvm.Transient

data class BusinessTypeData(val code: String? = null, val name: String? = null,
                            @Transient var selfIsChecked: Boolean = false, var children:List<BusinessTypeData>?=null)
