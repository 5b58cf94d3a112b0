/*
 * Passes the media's real path to MediaHuber.compressImage and returns the resulting path.
 */
package com.rendazo.sscm.util

import com.luck.picture.lib.entity.LocalMedia

fun compressedPathOfImagePickAsync(localMedia: LocalMedia): String {
    return MediaHuber.compressImage(localMedia.realPath)
}
