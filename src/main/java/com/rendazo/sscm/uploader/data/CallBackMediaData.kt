package com.rendazo.sscm.uploader.data

/**
 * 描述 ：上传成功的媒体文件回调
 **/
data class CallBackMediaData (
    var fileName : String?,
    var fileSize : Double?,
    var fileType : Int?,
    var fileUrl : String?,
    var base64Url : String? = null,
    var width : Int? = null,
    var height : Int? = null
)
