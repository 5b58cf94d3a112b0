package com.rendazo.sscm.util

import android.app.Application

/**
 * Handed to the customer-service SDK at its set-up: tells it whether the user has accepted the
 * app's privacy agreement.
 */
class AgreementCallback(private val application: Application) {

    fun isAgreed(): Boolean = AgreementState.isAgreed()
}
