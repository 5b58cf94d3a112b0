/*
 * OSS access settings with no defaults; the secret and endpoint cannot change after construction.
 */
package com.rendazo.sscm.uploader.data

data class OssInfo(
    var accessKeyId : String?,
    val ossAccessKeySecret: String?,
    val endpoint : String?,
    var dir : String?,
    var bucketName : String?,
    var host :  String?
)
