/*
 * Reflective property reference to ApiResult.Success's integer code; get casts its receiver, so
 * receivers of other types throw.
 */
package com.rendazo.sscm.dorlerio

import com.rendazo.sscm.network.ApiResult
import kotlin.jvm.internal.PropertyReference1Impl

object CodeProperty : PropertyReference1Impl(
    ApiResult.Success::class.java,
    "code",
    "getCode()I",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ApiResult.Success<*>).code
    }
}
