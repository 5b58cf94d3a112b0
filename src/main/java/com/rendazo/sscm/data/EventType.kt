/*
 * Event kinds, each pairing a numeric code with a lowercase name.
 */
package com.rendazo.sscm.data

enum class EventType (val code:Int, val typeName: String) {
    REGISTER(0,"register"),
    INVITATION(1,"invitation"),
    SHARE(2,"share"),
    PAGE(3,"page");

}
