/*
 * Starts the short-video SDK environment from the Application and empties a short_video_cache
 * folder under the app's internal cache path. clearCache runs the deletion as a task on an IO
 * thread, and the resulting Boolean is passed to onClearFinished on success.
 */
package app.shortvideo

import android.app.Application
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv
import app.ext.ErrorReporter
import java.io.File

object ShortVideoManager {

    fun getCacheDir(): String = PathUtils.getInternalAppCachePath() + File.separator + "short_video_cache"

    fun init(application: Application) {
        PLShortVideoEnv.init(application)
    }

    fun clearCache() {
        ThreadUtils.executeByIo(ClearCacheTask())
    }

    private class ClearCacheTask : ThreadUtils.SimpleTask<Boolean>() {

        /**
         * Any throwable is reported and turned into false, so the task never fails.
         */
        override fun doInBackground(): Boolean = try {
            FileUtils.deleteAllInDir(getCacheDir())
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("ShortVideoManager clearCache failed.", t))
            false
        }

        override fun onSuccess(result: Boolean) {
            onClearFinished(result)
        }

        open fun onClearFinished(res: Boolean) {
        }
    }
}
