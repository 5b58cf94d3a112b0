/*
 * Deletes the media's original file only when the given path differs from its realPath.
 */
package com.rendazo.sscm.util

import com.blankj.utilcode.util.FileUtils
import com.luck.picture.lib.entity.LocalMedia

/**
 * 路径与原文件不同时删除原文件
 */
internal fun removeReplacedMedia(path: String, localMedia: LocalMedia){
    if (path != localMedia.realPath){
        FileUtils.delete(localMedia.realPath)
    }
}
