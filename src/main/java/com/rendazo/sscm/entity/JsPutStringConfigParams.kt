/*
 * Carries one nullable string key and its nullable string value.
 */
package com.rendazo.sscm.entity

data class JsPutStringConfigParams(val key:String?,val value:String?)
