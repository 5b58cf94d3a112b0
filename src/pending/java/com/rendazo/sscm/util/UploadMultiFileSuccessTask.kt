package com.rendazo.sscm.util

import com.blankj.utilcode.util.n_2

/**
 * Deletes a local file once it has been uploaded.
 */
internal suspend fun uploadMultiFileSuccessTask(filePath: String) {
    n_2.g(filePath)
}
