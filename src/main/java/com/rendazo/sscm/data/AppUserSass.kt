/*
 * Holds a title, an icon and a list of menu entries, any of which may be null.
 */
package com.rendazo.sscm.data

data class AppUserSass(
    val title: String?,
    val icon: String?,
    val menus: List<MeMenuData>?
)
