/*
 * Exposes a reflective read-only property reference that returns the integer code of a
 * Result2.Success passed as receiver.
 */
package com.rendazo.sscm.sku

import com.rendazo.sscm.network.Result2
import kotlin.jvm.internal.PropertyReference1Impl

object ResponseCodeProperty : PropertyReference1Impl(Result2.Success::class.java, "code", "getCode()I", 0) {
    override fun get(receiver: Any?): Any {
        // Any receiver that is not a Result2.Success throws ClassCastException at this cast.
        return (receiver as Result2.Success<*>).code
    }
}
