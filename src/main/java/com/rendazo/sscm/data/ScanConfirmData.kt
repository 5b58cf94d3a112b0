/*
 * Holds a single nullable QR status string with no parsing applied.
 */
package com.rendazo.sscm.data

data class ScanConfirmData(
        val qrStatus: String?
)
