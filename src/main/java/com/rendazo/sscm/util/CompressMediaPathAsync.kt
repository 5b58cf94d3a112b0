/*
 * Same call as compressMediaPath: MediaHuber.compressImage on the media's realPath.
 */
package com.rendazo.sscm.util

import com.luck.picture.lib.entity.LocalMedia

fun compressMediaPathAsync(localMedia: LocalMedia): String {
    return MediaHuber.compressImage(localMedia.realPath)
}
