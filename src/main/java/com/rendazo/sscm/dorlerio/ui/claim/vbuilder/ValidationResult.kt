/*
 * Result of a field check: validity, message, optional cancel flag and task.
 */
package com.rendazo.sscm.dorlerio.ui.claim.vbuilder

import com.rendazo.sscm.dorlerio.ui.claim.task.ITask

class ValidationResult(
    val isValid: Boolean,
    val message: String,
    val cancelable: Boolean = false,
    val task: ITask? = null
)
