/*
 * Listener for a short-video task's progress, error codes, path changes and completion.
 */
package app.shortvideo

interface ShortVideoCallback {

    fun onProgress(progress: Float)

    fun onError(errorCode: Int)

    fun onPathChanged(path: String)

    fun onCompletion()
}
