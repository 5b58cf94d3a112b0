package com.rendazo.sscm.dorlerio.ui.claim.vbuilder

import com.rendazo.sscm.dorlerio.data.CMKeyValueData

/**
 * Each form field reports its value, whether the user edited it, and whether it is ready.
 */
interface InputController {
    fun getValue2(): CMKeyValueData
    fun isChanged():Boolean
    fun isReady(): ReadyResult
}
