/*
 * Declares the two status codes, 0 and 1, and JvmName sets their Java class name.
 */
@file:JvmName("StatusWrapperDataKt")

package com.rendazo.sscm.entity

const val STATUS_NORMAL = 0
const val STATUS_SELECTED = 1
