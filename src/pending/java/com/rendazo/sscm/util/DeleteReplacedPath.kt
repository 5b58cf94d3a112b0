package com.rendazo.sscm.util

import com.blankj.utilcode.util.FileUtils
import com.luck.picture.lib.entity.LocalMedia

/**
 * Deletes the picked file of [localMedia] once a compressed copy at [uploadPath] replaces it. When no copy was made
 * (the paths are equal) the file is the one being uploaded and stays; the upload deletes it when done.
 */
fun deleteReplacedPath(uploadPath: String?, localMedia: LocalMedia) {
    val source = localMedia.realPath ?: return
    if (source != uploadPath) FileUtils.delete(source)
}

/** As [deleteReplacedPath], for the silent (background) pick. */
fun deleteReplacedPathAsync(uploadPath: String?, localMedia: LocalMedia) = deleteReplacedPath(uploadPath, localMedia)

