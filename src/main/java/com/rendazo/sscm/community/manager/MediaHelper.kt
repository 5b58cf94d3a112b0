/*
 * Lets the user pick images and videos and returns them as CommunityFileList entries.
 * checkPermissionAndPick checks storage read and write permission and opens the picker at once if
 * both are granted. Otherwise it requests them, and onPermissionResult either opens the picker or
 * shows a toast, then records the outcome and removes the permission cover. A 500 ms timer shows
 * that cover only if no answer has come by then. openSelectorPickerMedia needs the top activity to
 * be a CommonBaseActivity, and it builds results on that activity's lifecycleScope.
 */
package com.rendazo.sscm.community.manager

import android.Manifest
import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.data.MediaConfigData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.utils.ps.PSExt
import com.rendazo.sscm.community.data.CommunityFileList
import com.rendazo.sscm.community.data.CommunityMediaType
import com.rendazo.sscm.uploader.data.ObsFilePath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.common.ui.PermissionHelper
import java.io.File

object MediaHelper {
    private val commImageType = ObsFilePath.TYPE_COMM_IMAGE.value
    private val commVideoType = ObsFilePath.TYPE_COMM_VIDEO.value

    /**
     * Only isAllGranted and deniedForever are read. Saving the flag and removing the cover happen
     * after both branches.
     */
    private fun onPermissionResult(
        data: MediaConfigData,
        call: (List<CommunityFileList>) -> Unit,
        isAllGranted: Boolean,
        @Suppress("UNUSED_PARAMETER") granted: List<String>,
        deniedForever: List<String>,
        @Suppress("UNUSED_PARAMETER") denied: List<String>
    ) {
        //写入权限是否获取成功
        if (isAllGranted) {
            openSelectorPickerMedia(data, call)
        } else {
            // On denial, the picker is not opened, and the toast is posted 50 ms later on the UI
            // thread.
            ThreadUtils.runOnUiThreadDelayed({ showPermissionDeniedToast() }, 50L)
        }
        // The 2 matches the value openAppSettings passes to showPermissionCover. The last argument
        // is true when any permission was permanently denied.
        PermissionHelper.saveRequestFlag(
            2,
            isAllGranted,
            deniedForever.isNotEmpty()
        )
        // Runs on both outcomes, so a cover shown by the 500 ms timer is cleared once the answer
        // arrives.
        PermissionHelper.removePermissionCover(ActivityUtils.getTopActivity())
    }

    private fun showPermissionDeniedToast() {
        ToastUtils2.show("权限未授予！")
    }

    /**
     * Only shows the permission cover on the top activity; nothing here opens system settings.
     */
    private fun openAppSettings() {
        PermissionHelper.showPermissionCover(ActivityUtils.getTopActivity(), 2)
    }

    /**
     * Returns [width, height]. With inJustDecodeBounds only the header is read and no pixels are
     * allocated; a 1080x1920 photo gives [1080, 1920], and an undecodable file leaves both at -1.
     */
    fun getBitmapSize(path: String): IntArray {
        val size = IntArray(2)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        size[0] = options.outWidth
        size[1] = options.outHeight
        LogUtils.log("getBitmapSizeWithPath --- Width: ${size[0]}, Image Height: ${size[1]}")
        return size
    }

    fun openSelectorPickerMedia(data: MediaConfigData, callBack: ((List<CommunityFileList>) -> Unit)?) {
        val topActivity = ActivityUtils.getTopActivity()
        // If the top activity is not a CommonBaseActivity, nothing is opened and callBack never
        // runs.
        val activity = (topActivity as? CommonBaseActivity) ?: return
        PSExt.openSelectorWithConfig(activity, data, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(mediaList: ArrayList<LocalMedia>?) {
                // A null or empty selection returns without calling callBack, as does onCancel.
                if (mediaList.isNullOrEmpty()) return
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    val mediaDataList = mutableListOf<CommunityFileList>()
                    mediaList.forEach {
                        // Anything the picker does not report as an image is treated as video.
                        val type = if (PictureMimeType.isHasImage(it.mimeType)) {
                            CommunityMediaType.IMAGE
                        } else {
                            CommunityMediaType.VIDEO
                        }

                        // Size is in megabytes as a Double: a 3,145,728-byte file gives 3.0, and a
                        // missing path gives 0.0, because File.length() returns 0.
                        val currentFile = CommunityFileList(
                            it.fileName,
                            File(it.realPath).length().toDouble() / (1024 * 1024),
                            type.type,
                            it.realPath
                        )
                        mediaDataList.add(currentFile)
                    }
                    // Called once on the main dispatcher with the whole list.
                    callBack?.invoke(mediaDataList)
                }
            }

            override fun onCancel() {
            }
        })
    }


    /**
     * A null config returns at once and callBack never runs.
     */
    fun checkPermissionAndPick(data: MediaConfigData?, callBack: (List<CommunityFileList>) -> Unit) {
        data ?: return
        val isGranted = PermissionUtils.isGranted(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
        //权限申请管理
        if (isGranted) {
            openSelectorPickerMedia(data, callBack)
        } else {
            // Shared by the permission callback and the delayed task below, so the cover is
            // skipped once a result has arrived.
            var resolved = false
            PermissionUtils.permission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            ).callback { isAllGranted, granted, deniedForever, denied ->
                resolved = true
                onPermissionResult(
                    data,
                    callBack,
                    isAllGranted,
                    granted,
                    deniedForever,
                    denied
                )
            }.request()
            // Runs 500 ms after the request starts, on the UI thread, only if no result has arrived yet.
            ThreadUtils.runOnUiThreadDelayed({ if (!resolved) openAppSettings() }, 500L)
        }
    }
}
