/*
 * Pairs an optional image string with an optional LinkData. Neither field has a default, so both
 * must be passed, even if null.
 */
package com.rendazo.sscm.sku.data

import com.rendazo.android.common.data.LinkData

data class Example(val image:String?, val link: LinkData?)
