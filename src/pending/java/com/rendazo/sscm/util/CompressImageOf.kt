/*
 * Returns the result of MediaHuber compressing the image at the media's realPath.
 */
package com.rendazo.sscm.util

import com.luck.picture.lib.entity.LocalMedia

suspend fun compressImageOf(localMedia: LocalMedia): String =
    MediaHuber.instance.invokeCompressImage(
        localMedia.realPath
    )
