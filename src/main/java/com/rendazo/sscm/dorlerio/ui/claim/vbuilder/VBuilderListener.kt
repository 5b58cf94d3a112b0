package com.rendazo.sscm.dorlerio.ui.claim.vbuilder

/**
 * Callback shared by every builder one factory creates; requestTag is its only argument.
 */
interface VBuilderListener {

    fun onResult(requestTag: String)
}
