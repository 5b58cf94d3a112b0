package com.rendazo.sscm.util

import com.blankj.utilcode.util.FileUtils
import com.luck.picture.lib.entity.LocalMedia

// Removes the original file once compression has produced a file at another path.
fun deleteReplacedPathAsync(path: String?, localMedia: LocalMedia) {
    // Equal paths mean no new file exists, so realPath is kept.
    if (path != localMedia.realPath) {
        FileUtils.delete(localMedia.realPath)
    }
}
