/*
 * Wraps one nullable Float progress value, which has no default and must always be passed.
 */
package com.rendazo.sscm.data

data class ProgressData(
    val progress: Float?
)
