package com.rendazo.sscm.dorlerio.ui.claim.vbuilder

/**
 * Callback shared by every builder one factory creates: the AOI type field got a new value.
 */
interface VBuilderListener {

    fun onTypeChanged(newType: String)
}
