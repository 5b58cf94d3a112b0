/*
 * Adds a mutable link to QuickEntry, which stays null until set.
 */
package com.rendazo.sscm.entity

import com.qiyukf.unicorn.api.QuickEntry

class SSCMQuickEntry constructor(id: Long, name: String?, iconUrl: String?) :
    QuickEntry(id, name, iconUrl) {

    var link: String? = null
}
