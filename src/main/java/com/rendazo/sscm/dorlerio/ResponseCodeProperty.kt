/*
 * Exposes the code of Result2.Success as a property reference; get casts its receiver, so any
 * other receiver type throws ClassCastException.
 */
package com.rendazo.sscm.dorlerio

import com.rendazo.sscm.network.Result2
import kotlin.jvm.internal.PropertyReference1Impl

object ResponseCodeProperty : PropertyReference1Impl(
    Result2.Success::class.java,
    "code",
    "getCode()I",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Result2.Success<*>).code
}
