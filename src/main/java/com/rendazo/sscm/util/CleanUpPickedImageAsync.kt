/*
 * Removes the media's original file unless it is the very path passed in.
 */
package com.rendazo.sscm.util

import com.blankj.utilcode.util.FileUtils
import com.luck.picture.lib.entity.LocalMedia

fun cleanUpPickedImageAsync(path: String,localMedia: LocalMedia) {
    if (path != localMedia.realPath) FileUtils.delete(localMedia.realPath)
}
