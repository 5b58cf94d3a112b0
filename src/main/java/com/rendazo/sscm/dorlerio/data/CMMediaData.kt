/*
 * Holds one entry of a multi-type media list, either an add slot or a media item with a remote
 * url, an optional local path, and upload status, progress, error and task. Everything except url
 * and itemType is marked JVM transient, so serializers that honor that flag skip it.
 */
package com.rendazo.sscm.dorlerio.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rendazo.sscm.dorlerio.ui.claim.task.ITask

/**
 * Claim <Media ITem> 对应的实体类
 */
data class CMMediaData(

    var url: String?,//网络图片链接
    @Transient var localPath: String? = null,//本地图片路径 （优先取localPath）

    @Transient var uploadStatus: Int = UploadStatus.UploadSuccess.value,//上传状态
    @Transient var uploadProcess: Float = 0f, //上传进度
    @Transient var uploadFailedMsg: String? = null,//上传错误信息

    override val itemType: Int = ItemType.Media.value, //列表渲染类型

    ) : MultiItemEntity {
    /**图片上传任务*/
    @Transient
    var task: ITask? = null

    enum class ItemType(val value: Int) {
        Add(1),
        Media(2),
        ;
    }

    enum class Type(val value: String) {
        Video("video"),
        Image("image"),
        ;
    }

    /**
     * Because the default is UploadSuccess, an item built from only a url counts as already
     * uploaded.
     */
    enum class UploadStatus(val value: Int) {
        Cancel(-2),
        UploadFailed(-1),
        Uploading(0),
        UploadSuccess(1),
        ;
    }

    /**
     * Checks only for null: with both set, the local path wins, and an empty localPath would still
     * be returned instead of url.
     */
    val fitPath: String? get() {
        return if (localPath != null) {
            localPath
        } else {
            url
        }
    }
}
