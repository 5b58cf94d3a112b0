/*
 * Deletes the file at the media's realPath only when the given path points elsewhere.
 */
package com.rendazo.sscm.util

import com.blankj.utilcode.util.FileUtils
import com.luck.picture.lib.entity.LocalMedia

suspend fun deleteLocalMediaIfChanged(path: String, localMedia: LocalMedia) {
    if (path != localMedia.realPath) {
        FileUtils.delete(localMedia.realPath)
    }
}
