package com.rendazo.sscm.util

import cachedir.CacheDirProvider
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.n0_2
import com.blankj.utilcode.util.PathUtils
import com.rendazo.sscm.shop.ui.collect.task.VideoUploadTask
import java.io.File

object ImageCacheManager {

    fun init() {
        VideoUploadTask.clearMoviesCache(n0_2.a())
        CacheDirProvider.init()
        FileUtils.createOrExistsDir(ImageCacheManager.getImageCacheDir())
    }

    /**
     * Builds PathUtils.getInternalAppCachePath() plus "/image_cache" on a '/' separator system, for example
     * "<base>/image_cache".
     */
    fun getImageCacheDir(): String {
        return PathUtils.getInternalAppCachePath() + File.separator + "image_cache"
    }
}
