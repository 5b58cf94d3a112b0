/*
 * Carries an event id and its parameter map, which default to empty rather than null.
 */
package com.rendazo.sscm.entity

class UmengEventObject(
    val event_id: String? = "",
    val map: Map<String, Any>? = LinkedHashMap()
) {
}
