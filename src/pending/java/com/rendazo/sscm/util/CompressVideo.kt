/*
 * Compresses a picked video with VideoCompressor and, from both the success and the failure
 * callbacks, calls MediaHuber.invokeUploadMultiFile with the video type on the activity's
 * lifecycle scope on the main thread. On success the compressed output path is uploaded, and the
 * original is deleted when deleteFile is true. On failure the original path is uploaded instead
 * and a toast shows the error code. A local UploadMulInfo records status, progress and message as
 * the listener fires.
 */
package com.rendazo.sscm.util

import androidx.lifecycle.lifecycleScope
import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback
import com.blankj.utilcode.util.FileUtils
import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.shortvideo.VideoCompressor
import com.rendazo.sscm.uploader.data.UploadInfo
import com.rendazo.sscm.uploader.data.UploadMulInfo
import compress.CompressListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun compressVideo(
    localMedia: LocalMedia,
    activity: CommonBaseActivity,
    deleteFile: Boolean?,
    localMediaList: List<LocalMedia>,
    function: ShareCallback,
    uploadCallback: (Any?) -> Unit
) {
    // Starts in INIT with zero progress, and a null realPath becomes an empty string, as it does
    // for the compressor below.
    val uploadMulInfo = UploadMulInfo(UploadInfo.INIT, 0, "", localMedia.realPath ?: "", null)
    VideoCompressor(localMedia.realPath ?: "", object : CompressListener {
        override fun onCompressStart() {
        }

        override fun onCompressSuccess(path: String) {
            LogUtils.log(
                "MediaHuber onCompressSuccess path=$path, rr=${
                    FileUtils.isFile(
                        path
                    )
                }, dd=${FileUtils.isFileExists(path)}, thread=${Thread.currentThread().name}"
            )
            // Only an explicit true deletes the original, while null or false keeps it. The
            // deletion runs on the default scope, so it is not bound to the activity's lifecycle.
            if (deleteFile == true) {
                CoroutineScopes.getDefaultScope().launch {
                    FileUtils.delete(localMedia.realPath)
                }
            }
            uploadMulInfo.data = path
            activity.lifecycleScope.launch(Dispatchers.Main) {
                MediaHuber.instance.invokeUploadMultiFile(
                    activity,
                    localMediaList.size,
                    path,
                    MediaHuber.instance.bunkVideoType,
                    function,
                    deleteFile,
                    uploadCallback
                )
            }
        }

        override fun onCompressFailed(errorCode: Int) {
            uploadMulInfo.code = UploadInfo.FAILURE_COMPRESS
            uploadMulInfo.msg = "压缩失败 errorCode=$errorCode"
            // Compression failure still reaches the upload step, but with the uncompressed source
            // path instead of a compressed one.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                MediaHuber.instance.invokeUploadMultiFile(
                    activity,
                    localMediaList.size,
                    localMedia.realPath ?: "",
                    MediaHuber.instance.bunkVideoType,
                    function,
                    deleteFile,
                    uploadCallback
                )
            }
            ToastUtils2.showToast("压缩失败 errorCode=$errorCode")
        }

        override fun onCompressProgress(progress: Float) {
            // Progress is scaled to a percentage and truncated by toInt, so 0.42 gives 42 and
            // 0.999 gives 99.
            uploadMulInfo.progress = (progress * 100).toInt()
            uploadMulInfo.code = UploadInfo.COMPRESSING
            uploadMulInfo.msg = "压缩处理中"
        }
    }, activity).run()
}
