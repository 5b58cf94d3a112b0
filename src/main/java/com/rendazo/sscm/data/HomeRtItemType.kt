/*
 * Lists two item kinds, each carrying a lowercase string in its type property.
 */
package com.rendazo.sscm.data

enum class HomeRtItemType(val type: String) {
    Service("service"),
    Message("message"), ;
}
