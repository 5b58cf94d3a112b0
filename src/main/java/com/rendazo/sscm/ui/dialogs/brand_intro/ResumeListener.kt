/*
 * Declares a single no-argument onResume callback for implementers to provide.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

interface ResumeListener {
    fun onResume()
}
