/*
 * Lets callers read an input's key-value, editability and validation result.
 */
package com.rendazo.sscm.dorlerio.ui.claim.vbuilder

import com.rendazo.sscm.dorlerio.data.CMKeyValueData

interface InputController {
    val keyValue: CMKeyValueData?
    val isEditable: Boolean
    fun isReady(): ValidationResult
}
