/*
 * Tracks one APK download into a cache file named after its hash and reports start, throttled
 * progress and finish to registered listeners. The file is built lazily on first read of file or
 * bytesStart, which also stores the hash in UpdateStore and removes the previous hash's APK. start
 * must run before updateProgress so that totalBytes and startTime are set.
 */
package com.rendazo.sscm.update

import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

class DownloadTask(val url: String, cacheDir: File?, hash: String) {
    var totalBytes = 0L
        private set
    var downloadedBytes = 0L
        private set
    private var startTime = 0L
    private var lastProgressTime = 0L
    var speed = 0L
        private set
    @Volatile
    var isPaused = false
    /**
     * Lazy, so file creation and old-APK cleanup happen only when file or bytesStart is first
     * read.
     */
    private val fileLazy = lazy {
        buildApkFile(cacheDir, hash)
    }
    val file: File by fileLazy

    // Bytes already present in the cache file before this download started
    private val bytesStartLazy = lazy { if (file.exists()) file.length() else 0L }
    val bytesStart: Long by bytesStartLazy
    private var elapsedTime = 1L
    private val listeners = CopyOnWriteArrayList<DownloadListener>()

    fun addListener(listener: DownloadListener) {
        listeners.add(listener)
    }

    private fun buildApkFile(
        cacheDir: File?,
        hash: String
    ): File {
        val apkFile = File(cacheDir, "$hash.apk")
        val oldHash = UpdateStore.getUpdateHash()
        // A new hash replaces the stored one and deletes the old hash's APK, leaving a single
        // update file in the cache.
        if (hash != oldHash) {
            UpdateStore.setUpdateHash(hash)
            if (!oldHash.isNullOrEmpty()) {
                val oldApk = File(cacheDir, "$oldHash.apk")
                oldApk.apply {
                    if (exists()) {
                        delete()
                    }
                }
            }
        }
        if (!apkFile.exists()) {
            try {
                apkFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return apkFile
    }

    fun notifyFinish() {
        for (listener in listeners) {
            listener.onFinish()
        }
    }

    // True when the remaining bytes do not fit into the usable space of the target directory
    fun isSpaceInsufficient(): Boolean {
        val usableSpace = file.parentFile?.usableSpace ?: 0L
        return totalBytes - bytesStart > usableSpace
    }

    fun updateProgress(numBytesRead: Long, now: Long) {
        downloadedBytes += numBytesRead
        // Listeners get an update about once every 900 ms, and bytes still add up between updates.
        if (now - lastProgressTime > 900) {
            lastProgressTime = now
            elapsedTime = (now - startTime).coerceAtLeast(1L)
            // Counts bytes per second for this session only, e.g. 2,000,000 bytes over 1000 ms
            // gives 2,000,000.
            speed = downloadedBytes * 1000 / elapsedTime
            // Includes bytes already on disk, e.g. 400 cached plus 100 new of 1000 total gives 50.
            val progress = 100f * (bytesStart + downloadedBytes) / totalBytes
            for (listener in listeners) {
                listener.onProgress(progress)
            }
        }
    }

    fun start(contentLength: Long) {
        totalBytes = contentLength
        startTime = System.currentTimeMillis()
        for (listener in listeners) {
            listener.onStart()
        }
    }

}
