/*
 * Bundles an authentication flag with user id, phone and canceled strings.
 */
package com.rendazo.sscm.data

data class UserIsAuth(
    val isAuth: Boolean,
    val userId: String,
    val phone: String,
    val canceled: String,
)
