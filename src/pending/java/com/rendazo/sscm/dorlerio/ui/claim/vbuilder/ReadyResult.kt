/*
 * Carries a readiness flag and message, plus upload state and an optional task.
 */
package com.rendazo.sscm.dorlerio.ui.claim.vbuilder

import com.rendazo.sscm.dorlerio.ui.claim.task.ITask

class ReadyResult(val ready: Boolean, val msg: String, val isFileUploading: Boolean = false, var task: ITask? = null) {
}
