/*
 * Carries an update outcome as a numeric code with an optional extra detail, and extends Throwable
 * so it can be thrown as well as passed to callbacks. The codes are grouped by thousands: 0 is
 * success, 1xxx are check outcomes with no failure, 2xxx are check failures, 3xxx are download
 * failures and 4xxx is install verification. describeCode maps a code to a localized string, and
 * toDisplayString joins the code, that string and the extra detail for showing to the user.
 */
package com.rendazo.sscm.update

import android.content.Context

/**
 * The Throwable message holds only the bracketed code; the extra detail reaches only
 * toDisplayString.
 */
class UpdateResult constructor(
    val code: Int = Code.SUCCESS,
    extra: String? = null
) : Throwable("[$code]") {
    companion object Code {
        const val SUCCESS = 0

        const val CHECK_SUCCESS_NO_UPDATE = 1001
        const val CHECK_SUCCESS_IGNORED = 1002
        const val CHECK_SUCCESS_CANCELLED = 1003

        const val CHECK_FAIL_NO_WIFI = 2002

        const val CHECK_FAIL_NO_NETWORK = 2003

        const val CHECK_FAIL_IO = 2004

        const val CHECK_FAIL_HTTP_STATUS = 2005

        const val DOWNLOAD_FAIL_DISK_NO_SPACE = 3003

        const val DOWNLOAD_FAIL_DISK_IO = 3004

        const val DOWNLOAD_FAIL_NETWORK_IO = 3005

        const val DOWNLOAD_FAIL_NETWORK_TIMEOUT = 3007

        const val DOWNLOAD_FAIL_HTTP_STATUS = 3008

        const val DOWNLOAD_FAIL_INCOMPLETE = 3009

        const val INSTALL_VERIFY_FAIL = 4001
    }

    private val isError: Boolean
    private val extraMessage: String

    init {
        isError = code >= 2000
        // A null extra becomes an empty string, and "disk" becomes "(disk)", so the display text
        // never shows the word null.
        extraMessage = if (extra == null) "" else "($extra)"
    }

    fun describeCode(
        context: Context
    ): String {
        // Codes not listed below, SUCCESS included, give an empty description.
        return when (code) {
            Code.DOWNLOAD_FAIL_NETWORK_TIMEOUT -> context.getString(StringResourceIds.update_download_network_timeout)
            Code.DOWNLOAD_FAIL_NETWORK_IO -> context.getString(StringResourceIds.update_download_network_io)
            Code.DOWNLOAD_FAIL_DISK_IO -> context.getString(StringResourceIds.update_download_disk_io)
            Code.DOWNLOAD_FAIL_DISK_NO_SPACE -> context.getString(StringResourceIds.update_download_disk_no_space)
            Code.DOWNLOAD_FAIL_HTTP_STATUS -> context.getString(StringResourceIds.update_download_http_status)
            Code.DOWNLOAD_FAIL_INCOMPLETE -> context.getString(StringResourceIds.update_download_incomplete)
            Code.INSTALL_VERIFY_FAIL -> context.getString(StringResourceIds.update_install_verify)
            Code.CHECK_SUCCESS_NO_UPDATE -> context.getString(StringResourceIds.update_no_newer)
            Code.CHECK_SUCCESS_IGNORED -> context.getString(StringResourceIds.update_ignored)
            Code.CHECK_SUCCESS_CANCELLED -> context.getString(StringResourceIds.update_cancelled)
            Code.CHECK_FAIL_NO_WIFI -> context.getString(StringResourceIds.update_check_no_wifi)
            Code.CHECK_FAIL_NO_NETWORK -> context.getString(StringResourceIds.update_check_no_network)
            Code.CHECK_FAIL_IO -> context.getString(StringResourceIds.update_check_network_io)
            Code.CHECK_FAIL_HTTP_STATUS -> context.getString(StringResourceIds.update_check_http_status)
            else -> ""
        }
    }

    fun toDisplayString(
        context: Context
    ): String {
        val describedCode = describeCode(context)
        // For example, code 3005 with extra "x" gives "[3005]" plus the network I/O text plus
        // "(x)". SUCCESS with no extra gives just "[0]".
        return "[$code]${describedCode}${extraMessage}"
    }
}
