package upload

/**
 * An [UploadCallback] for callers that need only the failure and the success: progress is ignored
 * unless overridden.
 */
abstract class FileUploadCallback : UploadCallback {

    override fun onUploadProgress(currentSize: Long, totalSize: Long) {}
}
