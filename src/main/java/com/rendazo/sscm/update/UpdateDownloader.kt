package com.rendazo.sscm.update

import java.io.BufferedInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads a task's URL into its file over HttpURLConnection and can resume a partial file.
 * download opens a plain connection to learn the length, calls task.start, and reconnects with a
 * Range header when bytes already exist. It skips bytes itself if the server ignores the range,
 * then appends the stream until EOF or pause. Outcomes other than completion are thrown as
 * UpdateResult. The connection is always closed and task.notifyFinish always runs.
 */
object UpdateDownloader {
    private fun openConnection(
        url: String,
        headers: Map<String, String> = emptyMap(),
    ): HttpURLConnection {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.apply {
            setRequestProperty("Accept", "application/*")

            headers.forEach { (key, value) ->
                setRequestProperty(key, value)
            }
            connectTimeout = 10 * 1000
            readTimeout = 30 * 1000
            connect()
        }
        // Only 200 and 206 are accepted. Any other status disconnects and throws with the code as
        // text.
        if (connection.responseCode != HttpURLConnection.HTTP_OK && connection.responseCode != HttpURLConnection.HTTP_PARTIAL) {
            val code = connection.responseCode
            connection.disconnect()
            throw UpdateResult(UpdateResult.DOWNLOAD_FAIL_HTTP_STATUS, code.toString())
        }
        return connection
    }

    private fun skipBytes(input: InputStream, count: Long) {
        var remaining = count
        while (remaining > 0) {
            // skip may return 0 without reaching the end. Reading one byte tells a stall apart
            // from EOF and still makes progress.
            val skipped = input.skip(remaining)
            if (skipped > 0) {
                remaining -= skipped
            } else if (input.read() == -1) {
                throw IOException("Unexpected end of stream")
            } else {
                remaining--
            }
        }
    }

    @Throws(UpdateResult::class)
    private fun copyStream(inp: BufferedInputStream, downloadFile: DownloadTask) {
        inp.use { input ->
            RandomAccessFile(downloadFile.file, "rw").use { out ->
                val buf = ByteArray(1024 * 100)
                var lastSuccessTime: Long = -1
                // Writing continues after the bytes already in the file, so a resumed download
                // appends.
                out.seek(out.length())
                while (!downloadFile.isPaused) {
                    val count = input.read(buf)
                    if (count == -1) break

                    out.write(buf, 0, count)
                    val currentTime = System.currentTimeMillis()
                    downloadFile.updateProgress(count.toLong(), currentTime)

                    // Fail when no data has arrived for more than 30 seconds
                    if (downloadFile.speed != 0L) {
                        lastSuccessTime = -1
                    } else if (lastSuccessTime == -1L) {
                        lastSuccessTime = currentTime
                    } else if (System.currentTimeMillis() - lastSuccessTime > 30 * 1000) {
                        throw UpdateResult(UpdateResult.DOWNLOAD_FAIL_NETWORK_TIMEOUT)
                    }
                }
            }
        }
    }

    fun download(task: DownloadTask) {
        var conn: HttpURLConnection? = null
        try {
            conn = openConnection(task.url)

            // contentLength can be -1 when the server sends no length.
            task.start(conn.contentLength.toLong())

            if (task.totalBytes == task.bytesStart) {
                throw UpdateResult()
            }
            if (task.isSpaceInsufficient()) {
                throw UpdateResult(UpdateResult.DOWNLOAD_FAIL_DISK_NO_SPACE)
            }
            // The first connection only supplies the length. When a partial file exists, it is
            // replaced by a request starting at bytesStart.
            if (task.bytesStart > 0) {
                conn.disconnect()
                val headers: HashMap<String, String> = HashMap()
                headers.put("Range", "bytes=${task.bytesStart}-")

                conn = openConnection(task.url, headers)
            }

            val inputStream = conn.inputStream
            // A 200 reply to a Range request carries the whole body. For example, with bytesStart
            // 5000, the first 5000 bytes are discarded so the appended data lines up.
            if (task.bytesStart > 0 && conn.responseCode == HttpURLConnection.HTTP_OK) {
                skipBytes(inputStream, task.bytesStart)
            }
            when (inputStream) {
                is BufferedInputStream -> copyStream(inputStream, task)
                else -> copyStream(inputStream.buffered(1024 * 100), task)
            }
            if (task.isPaused) {
                throw UpdateResult(UpdateResult.CHECK_SUCCESS_CANCELLED)
            }

            // A total of -1 means the length is unknown, so reaching EOF counts as complete.
            if (task.bytesStart + task.downloadedBytes == task.totalBytes || task.totalBytes == -1L) {
                // Download completed.
            } else {
                throw UpdateResult(UpdateResult.DOWNLOAD_FAIL_INCOMPLETE)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            throw UpdateResult(UpdateResult.DOWNLOAD_FAIL_DISK_IO)
        } catch (e: IOException) {
            e.printStackTrace()
            throw UpdateResult(UpdateResult.DOWNLOAD_FAIL_NETWORK_IO)
        } finally {
            conn?.disconnect()
            task.notifyFinish()
        }
    }
}
