package com.rendazo.sscm.update

/**
 * Follows one update download (DownloadTask): its start, its progress in percent (0..100) and its end, whether it
 * completed, failed or was paused. Called on the download's thread.
 */
interface DownloadListener {
    fun onStart()

    fun onProgress(progress: Float)

    fun onFinish()
}
