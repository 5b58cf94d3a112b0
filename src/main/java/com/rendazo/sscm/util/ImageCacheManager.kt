/*
 * Startup cache cleanup: init clears the movie cache through VideoUploadTask, initialises
 * CacheDirProvider, then empties the image_cache directory.
 */
package com.rendazo.sscm.util

import cachedir.CacheDirProvider
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import com.rendazo.sscm.shop.ui.collect.task.VideoUploadTask
import java.io.File

object ImageCacheManager {

    fun init() {
        VideoUploadTask.clearMoviesCache(Utils.getApp())
        CacheDirProvider.init()
        // deleteAllInDir removes only the contents, so the directory path stays valid for later
        // writes.
        FileUtils.deleteAllInDir(ImageCacheManager.getImageCacheDir())
    }

    /**
     * Builds PathUtils.getInternalAppCachePath() plus "/image_cache" on a '/' separator system, for example
     * "<base>/image_cache".
     */
    fun getImageCacheDir(): String {
        return PathUtils.getInternalAppCachePath() + File.separator + "image_cache"
    }
}
