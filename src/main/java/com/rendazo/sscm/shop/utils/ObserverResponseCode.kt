/*
 * Exposes ApiResult.Success.code as a property reference object whose get casts the receiver to
 * Success and returns its code.
 */
package com.rendazo.sscm.shop.utils

import com.rendazo.sscm.network.ApiResult

val ObserverResponseCode =
    object : kotlin.jvm.internal.PropertyReference1Impl(
        ApiResult.Success::class.java,
        "code",
        "getCode()I",
        0
    ) {
        // A receiver that is not a Success throws ClassCastException.
        override fun get(receiver: Any?): Any? {
            return (receiver as ApiResult.Success<*>).code
        }
    }
