package com.rendazo.sscm.util

import cachedir.CacheDirProvider
import com.blankj.utilcode.util.m_2
import com.blankj.utilcode.util.n0_2
import com.blankj.utilcode.util.y_2
import com.rendazo.sscm.shop.ui.collect.task.VideoUploadTask
import java.io.File

object ImageCacheManager {

    fun init() {
        VideoUploadTask.clearMoviesCache(n0_2.a())
        CacheDirProvider.init()
        m_2.i(ImageCacheManager.getImageCacheDir())
    }

    /**
     * Builds y_2.b() plus "/image_cache" on a '/' separator system, for example
     * "<base>/image_cache".
     */
    fun getImageCacheDir(): String {
        return y_2.b() + File.separator + "image_cache"
    }
}
