/*
 * OBS access settings; every field defaults to null, so an empty instance can be filled in later.
 */
package com.rendazo.sscm.uploader.data

data class ObsInfo (
    var accessKeyId : String? = null,
    var ossAccessKeySecret: String? = null,
    var bucketName : String? = null,
    var endpoint : String? = null,
    var dir : String? = null,
    var host :  String? = null,
)
