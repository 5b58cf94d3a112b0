package com.rendazo.sscm.util

import com.blankj.utilcode.util.m_2
import com.luck.picture.lib.entity.LocalMedia

fun deleteCompressedSource(localMedia: LocalMedia) {
    // Unlike deleteReplacedPath, realPath is passed on without comparing it to any compressed
    // path.
    m_2.g(localMedia.realPath)
}
