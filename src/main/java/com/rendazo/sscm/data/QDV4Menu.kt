/*
 * Menu entry with a name, type, UpLink and separate normal and selected icons; every field
 * defaults to null.
 */
package com.rendazo.sscm.data

import com.rendazo.sscm.shop.data.UpLink

data class QDV4Menu(
    var icon: String? = null,
    var link: UpLink? = null,
    var name: String? = null,
    var selected: Boolean? = null,
    var selectedIcon: String? = null,
    var type: Int? = null
)
