package com.rendazo.sscm.util

/**
 * Whether the user has accepted the privacy agreement ("agreement_grant" in default MMKV, written
 * by PrivacyManager.grant / revoke). SDK init, push and uploads wait for it.
 */
object AgreementState {

    fun isAgreed(): Boolean = PrivacyAgreementStore.isAgreementGranted
}
