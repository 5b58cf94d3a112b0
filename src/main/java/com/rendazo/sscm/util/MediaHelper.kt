/*
 * Lets the user pick images and videos with a selector, optionally shrinks them, uploads each file
 * through ObsUploader and hands back one JSON array string describing the finished uploads.
 * doSelectImageVideoPick walks the selection and starts one upload per item, directly for images
 * and from the video compressor's callbacks for videos. Every upload registers an entry in the
 * shared uploadMultiFileMap under a lock on that map. Each success or failure callback re-checks
 * the whole map, and once it holds as many settled entries as were selected, it builds the JSON,
 * invokes the callback and clears the map. openSelectorPickerMediaWithLocal skips uploading and
 * returns local paths plus a cover built from the image or the video's first frame.
 */
package com.rendazo.sscm.util

import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.FileUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.data.MediaConfigData
import com.rendazo.android.common.data.MediaType
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.utils.ps.PSExt
import com.rendazo.android.shortvideo.HQVideoCompressor
import com.rendazo.sscm.R
import com.rendazo.sscm.uploader.FileUploadException
import com.rendazo.sscm.uploader.data.CallBackMediaData
import com.rendazo.sscm.uploader.data.ObsFilePath
import com.rendazo.sscm.uploader.data.UploadMulCommunityInfo
import com.rendazo.sscm.uploader.obs.ObsUploader
import compress.CompressListener
import app.common.ui.JsonHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.MediaCoverHelper
import app.media.util.VideoThumbnails
import app.ext.ErrorReporter
import top.zibin.luban.Luban
import upload.FileUploadCallback
import java.io.File

object MediaHelper {

    /**
     * Directory value passed as dir to ObsUploader for image uploads; videoFileType below plays
     * the same role for videos.
     */
    val imageFileType = ObsFilePath.TYPE_COMM_IMAGE.value

    val videoFileType = ObsFilePath.TYPE_COMM_VIDEO.value

    /**
     * Upload entries of the current batch, keyed by the generated timestamp id; insertion order
     * fixes the order of the JSON array, which follows upload start order rather than selection
     * order because videos start only after compression. Every access synchronizes on this map
     * because uploader callbacks and IO coroutines touch it from different threads.
     */
    private val uploadMultiFileMap = LinkedHashMap<String, UploadMulCommunityInfo>()

    /**
     * Last id handed out, read and written only inside the map lock.
     */
    private var lastTimeStamp = 0L

    /**
     * Null or empty input yields null; any Luban error is reported and the original path returned,
     * so the caller still gets a usable file.
     */
    private fun compressImage(file: String?): String? = if (file.isNullOrEmpty()) null else try {
        Luban.with(Utils.getApp()).load(file)
            .get(file).absolutePath ?: file
    } catch (ex: Throwable) {
        ErrorReporter.report(Throwable("ImageAttrTask composeImage error",ex))
        file
    }

    private  fun compressIfLarge(file: String): String {
        // Threshold is 5 * 1024 * 1024 = 5,242,880 bytes; a 3 MB photo is returned as is, an 8 MB
        // one goes through Luban.
        val max = 5*1024*1024L
        val size = File(file).length()
        if (size<=max){
            return file
        }
        // On a compression error the original path is returned after reporting, so the upload
        // still proceeds.
        return try {
            Luban.with(Utils.getApp()).load(file)
                .get(file).absolutePath ?: file
        } catch (ex: Throwable) {
            ErrorReporter.report(Throwable("ImageAttrTask composeImage error",ex))
            file
        }
    }


    /**
     * Items are handled one after another on the main dispatcher, with compression and upload
     * switched to IO. The loading dialog shown here is dismissed only by uploadFileToOSS once the
     * whole batch settles.
     */
    private fun doSelectImageVideoPick(
        activity: CommonBaseActivity,
        localMediaList: List<LocalMedia>,
        uploadCallback: ((callbackPaths: String?) -> Unit)?,
        compress:Boolean
    ) {
        activity.showLoading(R.string.loading)
        activity.lifecycleScope.launch(Dispatchers.Main){
            for (localMedia in localMediaList) {
                if (PictureMimeType.isHasImage(localMedia.mimeType)){
                    LogUtils.log("MediaHelper onImagePick fileSize=${(File(localMedia.realPath).length()/1048576).toDouble()}")
                    val path = if(compress){
                        withContext(Dispatchers.IO){
                            compressIfLarge(localMedia.realPath)
                        }
                    }else{
                        localMedia.realPath
                    }
                    LogUtils.log("MediaHelper onImagePick path=${path} composeFileSize=${(File(path).length()/1048576).toDouble()}")
                    // Dimensions are read from the path actually uploaded, so width and height
                    // match the possibly compressed file.
                    val size = decodeImageSize(path);
                    withContext(Dispatchers.IO){
                        // The selection size is passed along as the number of entries that counts
                        // as a complete batch.
                        uploadFileToOSS(activity, localMediaList.size,path, MediaType.IMAGE.type, localMedia.fileName, imageFileType, size[0], size[1], uploadCallback)
                    }
                }else if (PictureMimeType.isHasVideo(localMedia.mimeType)){
                    //有视频
                    withContext(Dispatchers.Main){
                        // A null realPath becomes an empty string before being given to the
                        // compressor.
                        HQVideoCompressor(localMedia.realPath?:"", object : CompressListener{
                            override fun onCanceled() {
                            }

                            override fun onProgress(progress: Float) {

                            }

                            // When compression fails, the original video is uploaded anyway, so
                            // the batch can still reach its expected count; videos carry no width
                            // or height.
                            override fun onFailed(errorCode: Int) {
                                activity.lifecycleScope.launch(Dispatchers.IO) {
                                    uploadFileToOSS(activity, localMediaList.size,localMedia.realPath?:"",MediaType.VIDEO.type, localMedia.fileName, videoFileType,null,null,uploadCallback)
                                }
                                ToastUtils2.showLong("压缩失败 errorCode=$errorCode")
                            }

                            // The compressed output path, not the original, is what gets uploaded.
                            override fun onSuccess(path: String) {
                                LogUtils.log("MediaHelper onCompressSuccess path=$path, rr=${FileUtils.isFile(path)}, dd=${FileUtils.isFileExists(path)}, thread=${Thread.currentThread().name}")
                                activity.lifecycleScope.launch(Dispatchers.IO) {
                                    uploadFileToOSS(activity, localMediaList.size,path,MediaType.VIDEO.type, localMedia.fileName, videoFileType,null,null,uploadCallback)
                                }
                            }

                        }, activity).run()
                    }
                }
            }
        }
    }

    /**
     * 只解码边界，获取图片宽高
     */
    private fun decodeImageSize(file: String):IntArray {
        val wh =IntArray(2)
        val options = BitmapFactory.Options()
        // Only the header is parsed and no pixels are allocated; Android sets outWidth and
        // outHeight to -1 when the file cannot be decoded.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file, options)
        wh[0] = options.outWidth
        wh[1] = options.outHeight
        LogUtils.log("getBitmapSizeWithPath --- Width: ${wh[0]}, Image Height: ${wh[1]}")
        return wh
    }

    /**
     * 上传文件到OSS，回调已经上传的地址
     */
    private fun uploadFileToOSS(
        activity: CommonBaseActivity,
        localMediaSize: Int,
        filePath: String,
        fileType: Int,
        fileName: String,
        dir:String,
        width:Int?,
        height:Int?,
        uploadCallback: ((callbackFilePaths: String?) -> Unit)?,
    ) {
        LogUtils.log("MediaHelper uploadFileToOSS filePath=${filePath} dir=$dir, thread=${Thread.currentThread().name}")
        // Ids stay strictly increasing: if two uploads start in the same millisecond 1000, the
        // second gets 1001, so map keys never collide.
        val timeStamp = synchronized(uploadMultiFileMap) {
            lastTimeStamp = maxOf(System.currentTimeMillis(), lastTimeStamp + 1)
            "$lastTimeStamp"
        }

        // fileSize is in megabytes as a fraction, e.g. 2,097,152 bytes gives 2.0.
        val multiFileInfo = UploadMulCommunityInfo(
            UploadMulCommunityInfo.UPLOADING,0, "", filePath, timeStamp, fileName,
            fileSize = File(filePath).length().toDouble() / 1048576,
            fileType = fileType, width = width, height = height
        )

        synchronized(uploadMultiFileMap) { uploadMultiFileMap[timeStamp] = multiFileInfo }

        // The timestamp id also goes to the uploader; its callbacks can arrive on other threads,
        // which is why both handlers lock the map.
        ObsUploader.uploadFile(filePath, object : FileUploadCallback() {

            override fun onUploadSuccess(filePath: String, url: String) {
                LogUtils.log("MediaHelper onUploadSuccess filePath=$filePath url=$url  time=${System.currentTimeMillis()}")
                synchronized(uploadMultiFileMap) {
                // Updates the entry for this upload by its task id; the safe calls skip the update
                // when no entry matches.
                uploadMultiFileMap[multiFileInfo.taskId]?.fileUrl = url
                uploadMultiFileMap[multiFileInfo.taskId]?.code = UploadMulCommunityInfo.SUCCESS
                uploadMultiFileMap[multiFileInfo.taskId]?.msg = "上传成功"

                LogUtils.log("MediaHelper uploadMultiFileMap.size=${uploadMultiFileMap.size} \n ${uploadMultiFileMap.values.map { it.code }}")
                // Completion needs the entry count to equal the selection size and every entry to
                // be settled; with 3 selected and codes SUCCESS, SUCCESS, UPLOADING, the all()
                // check fails and the last callback emits instead.
                if (uploadMultiFileMap.size == localMediaSize) {
                    //最终的数据
                    if(uploadMultiFileMap.values.isEmpty()||uploadMultiFileMap.values.all { it.code==UploadMulCommunityInfo.SUCCESS || it.code==UploadMulCommunityInfo.FAILURE_UPLOAD }){
                        activity.dismissLoading()
                        val jsonArray = ArrayList<String?>()
                        // Only successful entries are serialized, so failed files are left out and
                        // a batch where all uploads fail delivers an empty JSON array.
                        uploadMultiFileMap.values.filter { it.code== UploadMulCommunityInfo.SUCCESS }.forEach {
                            val jsonStr = CallBackMediaData(
                                fileName = it.fileName,
                                fileSize = it.fileSize,
                                fileType = it.fileType,
                                fileUrl = it.fileUrl, width = it.width, height = it.height
                            )
                            jsonArray.add(JsonHelper.instance.toJsonSafely(jsonStr))
                        }
                        // ArrayList.toString wraps the JSON strings in brackets separated by ", ",
                        // producing a JSON array text such as [{...}, {...}].
                        uploadCallback?.invoke(jsonArray.toString())
                        // Clearing resets the shared map so the next batch starts counting from
                        // zero.
                        uploadMultiFileMap.clear()
                    }
                }
                }
            }

            // A failure settles the entry just like a success, so a failed last upload still
            // triggers the batch callback.
            override fun onUploadFailed(exception: FileUploadException) {
                LogUtils.log("MediaHelper onUploadFailed exception=$exception")
                ToastUtils2.showShort(R.string.upload_failed)
                synchronized(uploadMultiFileMap) {
                uploadMultiFileMap[multiFileInfo.taskId]?.code =UploadMulCommunityInfo.FAILURE_UPLOAD
                uploadMultiFileMap[multiFileInfo.taskId]?.msg = exception.message
                LogUtils.log("MediaHelper uploadMultiFileMap.size=${uploadMultiFileMap.size} \n ${uploadMultiFileMap.values.map { it.code }}")
                if (uploadMultiFileMap.size == localMediaSize) {
                    //最终的数据
                    if(uploadMultiFileMap.values.isEmpty()||uploadMultiFileMap.values.all { it.code==UploadMulCommunityInfo.SUCCESS || it.code==UploadMulCommunityInfo.FAILURE_UPLOAD }){
                        activity.dismissLoading()
                        val jsonArray = ArrayList<String?>()

                        uploadMultiFileMap.values.filter { it.code==UploadMulCommunityInfo.SUCCESS }.forEach {
                            val jsonStr = CallBackMediaData(
                                fileName = it.fileName,
                                fileSize = it.fileSize,
                                fileType = it.fileType,
                                fileUrl = it.fileUrl, width = it.width, height = it.height
                            )
                            jsonArray.add(JsonHelper.instance.toJsonSafely(jsonStr))
                        }
                        uploadCallback?.invoke(jsonArray.toString())
                        uploadMultiFileMap.clear()
                    }
                }
                }
            }

            override fun onUploadProgress(uploadedBytes: Long, totalBytes: Long) {
                super.onUploadProgress(uploadedBytes, totalBytes)
                // Percent of bytes sent, e.g. 512 of 2048 bytes logs 25.
                LogUtils.log("MediaHelper onUploadProgress filePath=$filePath Progress=${(uploadedBytes.toDouble() / totalBytes * 100).toInt()} time=${System.currentTimeMillis()}")

            }

        }, activity, timeStamp, dir)
    }

    /**
     * 打开相册，上传文件到OSS，回调已经上传的地址
     */
    fun selectAndUploadMedia(data: MediaConfigData,uploadCallback: ((callbackPaths: String?) -> Unit)?) {
        // If the top activity is not a CommonBaseActivity, the method returns silently and the
        // callback is never invoked.
        val activity = ActivityUtils.getTopActivity()
        val topActivity = (activity as? CommonBaseActivity) ?: return
        PSExt.openSelectorWithConfig(topActivity,data, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(list: ArrayList<LocalMedia>?) {
                // A null or empty selection, like a cancel, ends the flow without calling the
                // callback.
                list ?: return
                if(list.isEmpty()){
                    return
                }
                // Compression is on for this path, so images larger than 5 MiB are shrunk and
                // videos pass through HQVideoCompressor.
                doSelectImageVideoPick(topActivity,list,uploadCallback, true)
            }

            override fun onCancel() {

            }
        })
    }
    /**
     * 打开相册，从本地回调已经选择的文件
     */
    fun openSelectorPickerMediaWithLocal(data: MediaConfigData,uploadCallback: ((callbackPaths: String?) -> Unit)?) {
        val activity = ActivityUtils.getTopActivity()
        val topActivity = (activity as? CommonBaseActivity) ?: return
        PSExt.openSelectorWithConfig(topActivity,data, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                result ?: return
                if(result.isEmpty()){
                    return
                }
                // Items are processed one at a time, and the callback fires once after the loop
                // with one entry per selected item, in selection order.
                topActivity.lifecycleScope.launch(Dispatchers.Main){
                    val jsonArray = ArrayList<String?>()
                    for (localMedia in result) {
                        val fileSize =  File(localMedia.realPath).length().toDouble()/1048576
                        // Any item that is not an image is treated as a video.
                        val fileType = when(PictureMimeType.isHasImage(localMedia.mimeType)){
                            true -> MediaType.IMAGE
                            false -> MediaType.VIDEO
                        }.type

                        val filePath = withContext(Dispatchers.IO){
                            when(fileType){
                                MediaType.IMAGE.type->{
                                    compressImage(file = localMedia.realPath)
                                }
                                MediaType.VIDEO.type->{
                                    // For videos the first frame is extracted and compressed to
                                    // serve as the cover source.
                                    VideoThumbnails.extractFirstFrame(videoPath = localMedia.realPath).run {
                                        compressImage(this)
                                    }
                                }
                                else->{
                                    compressImage(file = localMedia.realPath)
                                }
                            }
                        }
                        // The cover is derived from the compressed image or frame and stored as
                        // base64Url.
                        val coverUrl = MediaCoverHelper.instance.getCoverUrl(filePath)
                        CallBackMediaData(
                            fileName = localMedia.fileName,
                            fileSize = fileSize,
                            fileType = fileType,
                            fileUrl = localMedia.realPath,
                            base64Url = coverUrl,
                        ).run {
                            jsonArray.add(JsonHelper.instance.toJsonSafely(this))

                        }

                    }
                    uploadCallback?.invoke(jsonArray.toString())
                }
            }

            override fun onCancel() {

            }
        })
    }


}
