/*
 * Pairs a service name with optional partner details; both may be null.
 */
package com.rendazo.sscm.data

data class MeServiceData(val name: String?, val partner: MeServicePartnerData?)
