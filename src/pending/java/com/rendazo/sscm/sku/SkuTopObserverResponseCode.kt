/*
 * Exposes ApiResult.Success.code as a property reference object whose get casts its receiver to
 * Success and returns that code.
 */
package com.rendazo.sscm.sku

import com.rendazo.sscm.network.ApiResult

val SkuTopObserverResponseCode =
    object : kotlin.jvm.internal.PropertyReference1Impl(
        ApiResult.Success::class.java,
        "code",
        "getCode()I",
        0
    ) {
        override fun get(receiver: Any?): Any? {
            return (receiver as ApiResult.Success).code
        }
    }
