package compress

/**
 * Outcome of a video compression (VideoCompressor, HQVideoCompressor), delivered on the main
 * thread: progress, then exactly one of success (the output path), failure (an error code) or
 * cancel.
 */
interface CompressListener {
    fun onProgress(progress: Float)

    fun onSuccess(path: String)

    fun onFailed(errorCode: Int)

    fun onCanceled()
}
