package com.rendazo.sscm.util

import com.blankj.utilcode.util.m_2
import com.luck.picture.lib.entity.LocalMedia

/**
 * The original file is deleted only when path differs from realPath; an equal path keeps it.
 */
suspend fun deleteLocalMediaIfChanged(path: String, localMedia: LocalMedia) {
    if (path != localMedia.realPath) {
        m_2.g(localMedia.realPath)
    }
}
