/*
 * Holds default paging values, ten items starting at page 1, for subclasses.
 */
package com.rendazo.android.common.data

open class BasePageRequest {
    var size = 10
    var current = 1
}
