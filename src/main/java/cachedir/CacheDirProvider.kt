package cachedir

import android.content.Context
import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * The app's cache directory for generated files (compressed videos...): the external cache dir
 * when there is one, the internal cache dir otherwise. [init] picks and creates it.
 */
object CacheDirProvider {

    @Volatile
    private var cacheDir: File? = null

    @JvmStatic
    @JvmOverloads
    fun init(context: Context = Utils.getApp()) {
        cacheDir = (context.externalCacheDir ?: context.cacheDir)?.also { it.mkdirs() }
    }

    /** The cache directory's path, or null when no cache directory can be had. */
    @JvmStatic
    fun cachePath(): String? {
        if (cacheDir == null) init()
        return cacheDir?.takeIf { it.isDirectory || it.mkdirs() }?.absolutePath
    }
}
