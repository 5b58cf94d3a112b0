/*
 * Carries nullable type and url strings plus data of any type.
 */
package com.rendazo.sscm.entity

data class JsShareParams(val type:String?,val url:String?,val data:Any?)
