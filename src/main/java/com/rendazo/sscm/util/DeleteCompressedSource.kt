/*
 * Deletes the file at the media's realPath through FileUtils.delete.
 */
package com.rendazo.sscm.util

import com.blankj.utilcode.util.FileUtils
import com.luck.picture.lib.entity.LocalMedia

fun deleteCompressedSource(localMedia: LocalMedia) {
    FileUtils.delete(localMedia.realPath)
}
