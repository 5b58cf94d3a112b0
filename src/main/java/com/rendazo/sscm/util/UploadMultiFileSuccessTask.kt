package com.rendazo.sscm.util

import com.blankj.utilcode.util.FileUtils

/**
 * Deletes a local file once it has been uploaded.
 */
internal suspend fun uploadMultiFileSuccessTask(filePath: String) {
    FileUtils.delete(filePath)
}
