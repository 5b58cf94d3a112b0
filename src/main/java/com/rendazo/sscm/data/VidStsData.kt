/*
 * Carries access key fields, expiration, request id, duration and security token, all nullable.
 */
package com.rendazo.sscm.data

data class VidStsData(
    val accessKeyId: String?,
    val accessKeySecret: String?,
    val expiration: String?,
    val requestId: String?,
    val durationSeconds: Long?,
    val securityToken: String?,
)
