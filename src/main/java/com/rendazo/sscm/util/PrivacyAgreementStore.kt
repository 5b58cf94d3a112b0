/*
 * Reads the agreement_grant flag from the default MMKV store, false when never written.
 */
package com.rendazo.sscm.util

import com.tencent.mmkv.MMKV

object PrivacyAgreementStore {

    val isAgreementGranted: Boolean
        get() = MMKV.defaultMMKV().decodeBool("agreement_grant", false)
}
