/*
 * Uploads a scanned image and returns the outcome to the web page. While the owning activity is on
 * top, onChanged parses the inherited data string as scan parameters and uploads the scan's local
 * file through MediaHuber with the inherited callback. On a successful response it sends the
 * updated scan result to the page as JSON.
 */
package com.rendazo.sscm.help

import androidx.appcompat.app.AppCompatActivity
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.sscm.data.JsMethodObserver
import com.rendazo.sscm.data.ScanData
import com.rendazo.sscm.data.ScanResultData
import com.rendazo.sscm.data.UploadFileRequest
import com.rendazo.sscm.uploader.data.UploadInfo
import com.rendazo.sscm.util.MediaHuber

/**
 * 扫码观察者，上传扫码结果后回调给网页
 */
class ScanResultObserver(val activity: AppCompatActivity?) : JsMethodObserver<ScanResultData>() {

    override fun onChanged(value: ScanResultData) {
        try {
            // A null activity passes this check only when getTopActivity() also returns null.
            if (ActivityUtils.getTopActivity() == activity) {
                val scanData = JsonHelper.parseObjectSafely(data, ScanData::class.java)
                scanData?.let {
                    val request = UploadFileRequest(
                        0,
                        value?.localUrl ?: "",
                        scanData.extra ?: "",
                        scanData.callbackName,
                        scanData.compress,
                        scanData.deleteFile
                    )
                    MediaHuber.uploadImage(request, callback) {
                        val uploadInfo = JsonHelper.parseObjectSafely(it, UploadInfo::class.java)
                        uploadInfo?.let {
                            // Only code 0 reaches the page from here; any other code, or a
                            // response that does not parse, sends nothing.
                            if (uploadInfo.code == 0) {
                                value?.url = uploadInfo.data
                                value?.code = uploadInfo.code
                                callback?.onCallBack(JsonHelper.toJsonSafely(value))
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("ScanKit failed with data=$", e))
        }
    }
}
