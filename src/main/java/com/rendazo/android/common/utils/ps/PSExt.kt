/*
 * Opens the PictureSelector gallery or camera for images, videos or both, and checks media picked
 * from it. Each opener builds a fresh request from the given Activity and hands results to the
 * caller's OnResultCallbackListener. Any exception is caught and reported to ErrorReporter, and
 * only openAlbum then also calls onCancel. Every gallery opener shares one lazily built
 * selectorStyle, so its resources are resolved on first use and reused afterwards.
 * openSelectorWithConfig derives limits and filters from a MediaConfigData, and isValidMedia can
 * be run on each returned LocalMedia to reject unsupported formats and oversized videos.
 */
package com.rendazo.android.common.utils.ps

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil
import app.ext.ErrorReporter
import com.rendazo.android.common.data.MediaConfigData
import com.rendazo.android.common.data.MediaType
import com.rendazo.android.common.utils.ToastUtils2
import engine.ImageEngineProvider
import java.io.File

/**
 * @description: ps组件扩展类
 */
object PSExt {

    /**
     * 校验选择返回的媒体数据是否合法
     */
    @JvmStatic
    fun isValidMedia(localMedia: LocalMedia): Boolean {
        // A missing MIME type rejects the media without a toast.
        val mimeType = localMedia.mimeType ?: return false
        // Any type starting with "image" passes with no size check; only non-images go through the
        // checks below.
        if (!mimeType.startsWith("image")) {
            // The only accepted non-image type starts with video/mp4, so a video/quicktime file,
            // for example, shows the unsupported-format toast and is rejected.
            if (!mimeType.startsWith("video/mp4")) {
                ToastUtils2.show("格式不支持")
                return false
            }
            // 检查文件大小
            try {
                val file = File(localMedia.realPath)
                // 1024 * 1024 * 1024 is 1073741824 bytes, which still fits in an Int; a video of
                // exactly that size passes and one byte more fails. File.length() is 0 for a file
                // that does not exist, so such a path passes this check.
                if (file.length() > 1024 * 1024 * 1024) {
                    ToastUtils2.show("请选择不超过1G的视频")
                    return false
                }
            } catch (t: Throwable) {
                // If building the File or reading its length throws, the error is only printed and
                // the video is still accepted.
                t.printStackTrace()
            }
        }
        return true
    }

    /**
     * 打开相册 , 指定最大选择数量 , 类型默认为图片
     */
    @JvmStatic
    fun openAlbum(activity: Activity, maxSelectNum: Int, call: OnResultCallbackListener<LocalMedia>, mimeType : Int = SelectMimeType.ofImage()) {
        // Failures are reported and answered with onCancel.
        try {
            // Selection is single only when maxSelectNum is exactly 1; 9 gives multiple choice,
            // and so do 0 or a negative number.
            PictureSelector.create(activity)
                .openGallery(mimeType)
                .setSelectionMode(if (maxSelectNum != 1) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
                .setMaxSelectNum(maxSelectNum)
                .setImageEngine(ImageEngineProvider.getImageEngine())
                .setSelectorUIStyle(selectorStyle)
                .forResult(call)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("openAlbum error", t))
            // Unlike the other openers here, this one ends the caller's wait through the listener
            // when opening fails.
            call.onCancel()
        }
    }

    /**
     * 打开相册图片选择
     */
    @JvmStatic
    fun openImageSelector(
        activity: Activity,
        maxSelectNum: Int,
        call: OnResultCallbackListener<LocalMedia>
    ) {
        try {
            // Same request as openAlbum with the type fixed to images, but on failure the listener
            // receives nothing.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(if (maxSelectNum != 1) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
                .setMaxSelectNum(maxSelectNum)
                .setImageEngine(ImageEngineProvider.getImageEngine())
                .setSelectorUIStyle(selectorStyle)
                .forResult(call)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("openImageSelector error", t))
        }
    }

    /**
     * 打开选择器(支持同时选择图片和视频)
     */
    @JvmStatic
    fun openPictureSelector(activity: Activity, maxSelectNum: Int, call: OnResultCallbackListener<LocalMedia>) {
        try {
            // ofAll lets images and videos both appear in the gallery, limited by the same
            // exactly-1 single/multiple rule and maxSelectNum.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAll())
                .setSelectionMode(if (maxSelectNum != 1) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
                .setMaxSelectNum(maxSelectNum)
                .setImageEngine(ImageEngineProvider.getImageEngine())
                .setSelectorUIStyle(selectorStyle)
                .forResult(call)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("openPictureSelector error", t))
        }
    }

    /**
     * 打开相机
     */
    @JvmStatic
    fun openTakePicture(activity: Activity, call: OnResultCallbackListener<LocalMedia>) {
        try {
            // The camera opener sets no image engine or selectorStyle; it only forces portrait
            // orientation before requesting the result.
            PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(call)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("openTakePicture error", t))
        }
    }

    /**
     * Records through the camera with portrait orientation forced and, like the photo opener, uses
     * no selectorStyle.
     */
    @JvmStatic
    fun openTakeVideo(activity: Activity, call: OnResultCallbackListener<LocalMedia>) {
        try {
            PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofVideo())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(call)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("openTakePicture error", t))
        }
    }

    /**
     * Gallery limited to videos; the selection mode follows the same exactly-1 rule as openAlbum.
     */
    @JvmStatic
    fun openVideoSelector(activity: Activity, maxSelectNum: Int, call: OnResultCallbackListener<LocalMedia>) {
        try {
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectionMode(if (maxSelectNum != 1) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
                .setMaxSelectNum(maxSelectNum)
                .setImageEngine(ImageEngineProvider.getImageEngine())
                .setSelectorUIStyle(selectorStyle)
                .forResult(call)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("openVideoSelector error", t))
        }
    }

    /**
     * 默认最多选9视频+图片, 视频1个
     */
    fun openImageVideoSelector(
        activity: Activity,
        maxSelectNum: Int = 9,
        maxVideoSelectNum: Int = 1,
        call: OnResultCallbackListener<LocalMedia>
    ) {
        try {
            // No selection mode is set here; the camera tile is hidden, and
            // isWithSelectVideoImage(true) lets images and videos be picked together, with
            // maxSelectNum and maxVideoSelectNum passed as the two limits.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(ImageEngineProvider.getImageEngine())
                .isDisplayCamera(false)
                .setMaxSelectNum(maxSelectNum)
                .setMaxVideoSelectNum(maxVideoSelectNum)
                .isWithSelectVideoImage(true)
                .setSelectorUIStyle(selectorStyle)
                .forResult(call)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("openVideoSelector error", t))
        }
    }

    /**
     * 基于当前模块配置信息, 打开对应的集合
     */
    fun openSelectorWithConfig(
        activity: Activity,
        data: MediaConfigData,
        call: OnResultCallbackListener<LocalMedia>
    ) {
        try {
            // The overall limit depends on mediaType: images use imgNum, videos use videoNum, and
            // mixed mode adds them, so imgNum 9 and videoNum 1 give 10 when mixing is allowed, or
            // just imgNum when it is not; an unknown type falls back to 9.
            val imgNum = when (data.mediaType) {
                MediaType.IMAGE.type -> data.imgNum
                MediaType.VIDEO.type -> data.videoNum
                MediaType.IMAGE_VIDEO.type -> {
                    if (data.isWithSelectVideoImage) {
                        val videoNum = data.videoNum
                        val imageNum = data.imgNum
                        videoNum + imageNum
                    } else {
                        data.imgNum
                    }
                }
                else -> {
                    9
                }
            }
            // Any mediaType other than IMAGE or VIDEO, including IMAGE_VIDEO and unknown values,
            // opens the gallery for all media.
            val mimeType = when (data.mediaType) {
                MediaType.IMAGE.type -> SelectMimeType.ofImage()
                MediaType.VIDEO.type -> SelectMimeType.ofVideo()
                else -> SelectMimeType.ofAll()
            }

            PictureSelector.create(activity)
                .openGallery(mimeType)
                .setImageEngine(ImageEngineProvider.getImageEngine())
                .isDisplayCamera(data.isOpenCamera)
                .setMaxSelectNum(if (imgNum != 0) imgNum else 9)
                .setMaxVideoSelectNum(data.videoNum)
                .setRecordVideoMaxSecond(data.videoMaxDuration)
                .setRecordVideoMinSecond(data.videoMinDuration)
                .setFilterVideoMaxSecond(data.videoMaxDuration + 1)
                .setFilterVideoMinSecond(data.videoMinDuration)
                .setFilterMaxFileSize(data.videoMaxSize * 1048576L)
                .setFilterMinFileSize(data.videoMinSize * 1048576L)
                .isWithSelectVideoImage(data.isWithSelectVideoImage)
                .setSelectorUIStyle(selectorStyle)
                .forResult(call)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("openVideoSelector error", t))
        }
    }

    /**
     * Built once, on the first gallery open, and cached in this object from then on, so strings
     * and colours read from the application context are fixed at that moment.
     */
    private val selectorStyle by lazy {
        val selectorStyle = PictureSelectorStyle()
        // If any setter throws, the error is reported and the style is still returned; because the
        // three sub-styles are attached only at the end, an early failure means none of the
        // configured sub-styles are attached.
        try {
            // 全局相册勾选样式
            val selectMainStyle = SelectMainStyle()
            selectMainStyle.setSelectNumberStyle(true)
            selectMainStyle.setPreviewSelectNumberStyle(false)
            selectMainStyle.isPreviewDisplaySelectGallery =
                true
            selectMainStyle.setSelectBackground(com.rendazo.android.common.R.drawable.ps_default_num_selector)
            selectMainStyle.previewSelectBackground =
                com.rendazo.android.common.R.drawable.ps_preview_checkbox_selector
            selectMainStyle.setSelectNormalBackgroundResources(com.rendazo.android.common.R.drawable.ps_select_complete_normal_bg)
            selectMainStyle.selectNormalTextColor =
                ContextCompat.getColor(Utils.getApp() ,com.rendazo.android.common.R.color.ps_color_53575e)
            selectMainStyle.setSelectNormalText(StringUtils.getString(com.rendazo.android.common.R.string.ps_send))
            selectMainStyle.adapterPreviewGalleryBackgroundResource =
                com.rendazo.android.common.R.drawable.ps_preview_gallery_bg
            // Preview gallery thumbnails are 52dp, converted to pixels for the current screen
            // density.
            selectMainStyle.adapterPreviewGalleryItemSize = DensityUtil.dip2px(Utils.getApp(), 52f)
            selectMainStyle.setPreviewSelectText(Utils.getApp().getString(com.rendazo.android.common.R.string.ps_select))
            selectMainStyle.setPreviewSelectTextSize(14)
            selectMainStyle.setPreviewSelectTextColor(ContextCompat.getColor(Utils.getApp(), com.rendazo.android.common.R.color.ps_color_white))
            selectMainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(Utils.getApp(), 6f))
            selectMainStyle.setSelectBackgroundResources(com.rendazo.android.common.R.drawable.ps_select_complete_bg)
            selectMainStyle.setSelectText(Utils.getApp().getString(com.rendazo.android.common.R.string.ps_send_num))
            selectMainStyle.setSelectTextColor(
                ContextCompat.getColor(
                    Utils.getApp(),
                    com.rendazo.android.common.R.color.ps_color_white
                )
            );

            selectMainStyle.isCompleteSelectRelativeTop = true
            selectMainStyle.isPreviewSelectRelativeBottom =
                true // 预览时，false 在右上角，true 在下方 （右下角）
            selectMainStyle.mainListBackgroundColor =
                ContextCompat.getColor(Utils.getApp(), com.rendazo.android.common.R.color.ps_color_black)

            // 图片列表item的间距
            selectMainStyle.isAdapterItemIncludeEdge = false

            // 标题栏样式
            val titleBarStyle = TitleBarStyle()
            titleBarStyle.isHideCancelButton = true
            titleBarStyle.isAlbumTitleRelativeLeft = true
            // 标题栏上的向下箭头
            titleBarStyle.titleAlbumBackgroundResource = com.rendazo.android.common.R.drawable.ps_album_bg
            titleBarStyle.titleDrawableRightResource =
                com.rendazo.android.common.R.drawable.ps_ic_grey_arrow
            titleBarStyle.previewTitleLeftBackResource =
                com.rendazo.android.common.R.drawable.ps_ic_normal_back

            // 底部栏
            val bottomNavBarStyle = BottomNavBarStyle()
            bottomNavBarStyle.bottomPreviewNarBarBackgroundColor =
                ContextCompat.getColor(Utils.getApp(), com.rendazo.android.common.R.color.ps_color_half_grey)
            bottomNavBarStyle.bottomPreviewNormalText =
                Utils.getApp().getString(com.rendazo.android.common.R.string.ps_preview)
            bottomNavBarStyle.bottomPreviewNormalTextColor =
                ContextCompat.getColor(Utils.getApp(), com.rendazo.android.common.R.color.ps_color_9b)

            // 完成条左边显示成 0/ 11 的显示方式
            bottomNavBarStyle.setCompleteCountTips(false)
            bottomNavBarStyle.bottomPreviewSelectText =
                Utils.getApp().getString(com.rendazo.android.common.R.string.ps_preview_num)
            bottomNavBarStyle.bottomPreviewSelectTextColor =
                ContextCompat.getColor(Utils.getApp(), com.rendazo.android.common.R.color.ps_color_white)
            bottomNavBarStyle.bottomPreviewNormalTextSize = 16
            selectorStyle.titleBarStyle = titleBarStyle
            selectorStyle.bottomBarStyle = bottomNavBarStyle
            selectorStyle.selectMainStyle = selectMainStyle
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("selectorStyle failed", t))
        }
        // The lazy value is this style object whether or not configuration finished.
        selectorStyle
    }

}
