package upload

import com.rendazo.sscm.uploader.FileUploadException

/**
 * Outcome of a file upload to the object store: failure, success (the file and its url) and the
 * progress in bytes.
 */
interface UploadCallback {

    fun onUploadFailed(exception: FileUploadException)

    fun onUploadSuccess(filePath: String, url: String)

    fun onUploadProgress(currentSize: Long, totalSize: Long)
}
