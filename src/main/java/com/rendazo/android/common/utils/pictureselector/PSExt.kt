/*
 * Opens the PictureSelector gallery or camera for an activity in several preset modes, and checks
 * single media items. The gallery openers share one lazily built style and the engine from
 * ImageEngineProvider, and pass the caller's listener to forResult, so results arrive only through
 * that listener. Every opener wraps its chain in runCatching and reports failures to ErrorReporter
 * instead of throwing. isValidMedia stands apart: it checks one LocalMedia's MIME type and, for
 * MP4 videos, the file size.
 */
package com.rendazo.android.common.utils.pictureselector

import android.annotation.SuppressLint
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
import com.rendazo.android.common.data.MediaConfigData
import com.rendazo.android.common.data.MediaType
import com.rendazo.android.common.utils.ToastUtils2
import engine.ImageEngineProvider
import app.ext.ErrorReporter
import java.io.File

object PSExt {

    /**
     * Built once, on first access, from app resources read through Utils.getApp(). The three
     * sub-styles are attached only after all of them are built. If any step throws, the failure is
     * reported and a PictureSelectorStyle with library defaults is returned and kept by lazy from
     * then on.
     */
    private val selectorStyle: PictureSelectorStyle by lazy {
        val s = PictureSelectorStyle()
        runCatching {
            val mainStyle = SelectMainStyle().apply {
                isSelectNumberStyle = true
                isPreviewSelectNumberStyle = false
                isPreviewDisplaySelectGallery = true
                setSelectBackground(com.rendazo.android.common.R.drawable.ps_default_num_selector)
                setPreviewSelectBackground(com.rendazo.android.common.R.drawable.ps_preview_checkbox_selector)
                setSelectNormalBackgroundResources(com.rendazo.android.common.R.drawable.ps_select_complete_normal_bg)
                selectNormalTextColor = ContextCompat.getColor(Utils.getApp(), com.rendazo.android.common.R.color.ps_color_53575e)
                selectNormalText = StringUtils.getString(com.rendazo.android.common.R.string.ps_send)
                setAdapterPreviewGalleryBackgroundResource(com.rendazo.android.common.R.drawable.ps_preview_gallery_bg)
                // Sizes given in dp are converted to pixels here, at first build, using the
                // density at that moment.
                adapterPreviewGalleryItemSize = DensityUtil.dip2px(Utils.getApp(), 52f)
                previewSelectText = Utils.getApp().getString(com.rendazo.android.common.R.string.ps_select)
                previewSelectTextSize = 14
                previewSelectTextColor = ContextCompat.getColor(Utils.getApp(), com.rendazo.android.common.R.color.ps_color_white)
                previewSelectMarginRight = DensityUtil.dip2px(Utils.getApp(), 6f)
                setSelectBackgroundResources(com.rendazo.android.common.R.drawable.ps_select_complete_bg)
                selectText = Utils.getApp().getString(com.rendazo.android.common.R.string.ps_send_num)
                selectTextColor = ContextCompat.getColor(Utils.getApp(), com.rendazo.android.common.R.color.ps_color_white)
                mainListBackgroundColor = ContextCompat.getColor(Utils.getApp(), com.rendazo.android.common.R.color.ps_color_black)
                isCompleteSelectRelativeTop = true
                isPreviewSelectRelativeBottom = true
                isAdapterItemIncludeEdge = false
            }
            val titleBarStyle = TitleBarStyle().apply {
                isHideCancelButton = true
                isAlbumTitleRelativeLeft = true
                setTitleAlbumBackgroundResource(com.rendazo.android.common.R.drawable.ps_album_bg)
                setTitleDrawableRightResource(com.rendazo.android.common.R.drawable.ps_ic_grey_arrow)
                setPreviewTitleLeftBackResource(com.rendazo.android.common.R.drawable.ps_ic_normal_back)
            }
            val bottomNavBarStyle = BottomNavBarStyle().apply {
                bottomPreviewNarBarBackgroundColor = ContextCompat.getColor(Utils.getApp(), com.rendazo.android.common.R.color.ps_color_half_grey)
                bottomPreviewNormalText = Utils.getApp().getString(com.rendazo.android.common.R.string.ps_preview)
                bottomPreviewNormalTextColor = ContextCompat.getColor(Utils.getApp(), com.rendazo.android.common.R.color.ps_color_9b)
                bottomPreviewNormalTextSize = 16
                isCompleteCountTips = false
                bottomPreviewSelectText = Utils.getApp().getString(com.rendazo.android.common.R.string.ps_preview_num)
                bottomPreviewSelectTextColor = ContextCompat.getColor(Utils.getApp(), com.rendazo.android.common.R.color.ps_color_white)
            }
            s.titleBarStyle = titleBarStyle
            s.bottomBarStyle = bottomNavBarStyle
            s.selectMainStyle = mainStyle
        }.onFailure {
            ErrorReporter.report(Throwable("selectorStyle failed", it))
        }
        s
    }

    /**
     * 检查媒体是否有效
     *
     * @param localMedia 本地媒体资源
     * @return boolean 是否有效
     */
    @JvmStatic
    fun isValidMedia(localMedia: LocalMedia): Boolean {
        // A null MIME type is rejected without showing a toast.
        val mimeType = localMedia.mimeType ?: return false
        val isImage = when {
            // The checks run in order. Any type containing "image" counts as an image, and only
            // video/mp4 counts as a video. Every other type, including other video formats, shows
            // an error toast and is rejected.
            mimeType.contains("image") -> true

            mimeType.contains("video/mp4") -> false

            else -> {
                ToastUtils2.showErrorToast("\u683c\u5f0f\u4e0d\u652f\u6301")
                return false
            }
        }
        try {
            if (!isImage) {
                // Only videos are size-checked. The limit is 1024 * 1024 * 1024 = 1,073,741,824
                // bytes. A file of exactly that size passes and one byte more is rejected with a
                // toast. A missing file has length 0 and passes.
                val size = File(localMedia.realPath).length()
                if (size > 1024 * 1024 * 1024L) {
                    ToastUtils2.showErrorToast("\u8bf7\u9009\u62e9\u4e0d\u8d85\u8fc71G\u7684\u89c6\u9891")
                    return false
                }
            }
        } catch (e: Throwable) {
            // Any exception while reading the size, such as File throwing on a null realPath, is
            // only printed, and the media is still accepted.
            e.printStackTrace()
        }
        return true
    }

    /**
     * 选择照片或视频
     */
    @JvmStatic
    fun openAlbum(
        activity: Activity,
        maxNum: Int,
        call: OnResultCallbackListener<LocalMedia>,
        mimeType: Int = SelectMimeType.ofImage(),
    ) {
        // A maxNum of 1 selects single mode. Any other value selects multiple mode with that cap.
        // Without @JvmOverloads, Java sees only the four-argument form and must pass mimeType.
        runCatching {
            PictureSelector.create(activity)
                .openGallery(mimeType)
                .setSelectionMode(if (maxNum == 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxNum)
                .setImageEngine(ImageEngineProvider.getImageEngine())
                .setSelectorUIStyle(selectorStyle)
                .forResult(call)
        }.onFailure {
            ErrorReporter.report(Throwable("openAlbum error", it))
        }
    }

    /**
     * 选择照片
     */
    @JvmStatic
    fun openImageSelector(activity: Activity, maxNum: Int, call: OnResultCallbackListener<LocalMedia>) {
        // Same chain as openAlbum, with the type fixed to images.
        runCatching {
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(if (maxNum == 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxNum)
                .setImageEngine(ImageEngineProvider.getImageEngine())
                .setSelectorUIStyle(selectorStyle)
                .forResult(call)
        }.onFailure {
            ErrorReporter.report(Throwable("openImageSelector error", it))
        }
    }

    /**
     * 选择所有
     */
    @JvmStatic
    fun openAllSelector(activity: Activity, maxNum: Int, call: OnResultCallbackListener<LocalMedia>) {
        // Same chain with all media types allowed. Its failure report is labelled
        // openPictureSelector.
        runCatching {
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAll())
                .setSelectionMode(if (maxNum == 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxNum)
                .setImageEngine(ImageEngineProvider.getImageEngine())
                .setSelectorUIStyle(selectorStyle)
                .forResult(call)
        }.onFailure {
            ErrorReporter.report(Throwable("openPictureSelector error", it))
        }
    }

    /**
     * 拍照
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @JvmStatic
    fun openCameraImage(activity: Activity, call: OnResultCallbackListener<LocalMedia>) {
        runCatching {
            // The camera openers lock capture to portrait and set neither an image engine nor the
            // shared style. The image and video versions differ only in the MIME type.
            PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(call)
        }.onFailure {
            ErrorReporter.report(Throwable("openTakePicture error", it))
        }
    }

    /**
     * 录视频
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @JvmStatic
    fun openCameraVideo(activity: Activity, call: OnResultCallbackListener<LocalMedia>) {
        runCatching {
            // Video counterpart of openCameraImage. Its failures are reported under the same
            // openTakePicture label.
            PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofVideo())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(call)
        }.onFailure {
            ErrorReporter.report(Throwable("openTakePicture error", it))
        }
    }

    /**
     * 选择视频
     */
    @JvmStatic
    fun openVideoSelector(activity: Activity, maxNum: Int, call: OnResultCallbackListener<LocalMedia>) {
        runCatching {
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectionMode(if (maxNum == 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxNum)
                .setImageEngine(ImageEngineProvider.getImageEngine())
                .setSelectorUIStyle(selectorStyle)
                .forResult(call)
        }.onFailure {
            ErrorReporter.report(Throwable("openVideoSelector error", it))
        }
    }

    fun openMixedSelector(
        activity: Activity, maxNum: Int = 9, maxVideoNum: Int = 1,
        call: OnResultCallbackListener<LocalMedia>,
    ) {
        // Shows images and videos together with no camera tile. Up to maxNum items can be picked,
        // of which at most maxVideoNum are videos. No selection mode is set, so the library
        // default applies. The method is not @JvmStatic, so Java callers go through PSExt.INSTANCE
        // and must pass every argument.
        runCatching {
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(ImageEngineProvider.getImageEngine())
                .isDisplayCamera(false)
                .setMaxSelectNum(maxNum)
                .setMaxVideoSelectNum(maxVideoNum)
                .isWithSelectVideoImage(true)
                .setSelectorUIStyle(selectorStyle)
                .forResult(call)
        }.onFailure {
            // This opener and openConfiguredSelector report under the openVideoSelector label, so
            // only the stack trace tells their failures apart.
            ErrorReporter.report(Throwable("openVideoSelector error", it))
        }
    }

    fun openConfiguredSelector(
        activity: Activity,
        data: MediaConfigData,
        call: OnResultCallbackListener<LocalMedia>,
    ) {
        runCatching {
            val type = data.mediaType
            // The cap depends on type. Images use imgNum and videos use videoNum. Mixed images and
            // videos use imgNum plus videoNum when the two may be picked together, or imgNum alone
            // otherwise. Any other type gets 9. With imgNum 3, videoNum 1 and mixing on, the cap
            // is 4.
            val num = when (type) {
                MediaType.IMAGE.type -> data.imgNum
                MediaType.VIDEO.type -> data.videoNum
                MediaType.IMAGE_VIDEO.type ->
                    if (data.isWithSelectVideoImage) data.imgNum + data.videoNum else data.imgNum

                else -> 9
            }
            // The type is compared against each MediaType entry's type. Unknown types fall back to
            // all media, to match the fallback cap of 9 above.
            val selectMimeType = when (type) {
                MediaType.IMAGE.type -> SelectMimeType.ofImage()
                MediaType.VIDEO.type -> SelectMimeType.ofVideo()
                MediaType.IMAGE_VIDEO.type -> SelectMimeType.ofAll()
                else -> SelectMimeType.ofAll()
            }
            // A computed cap of 0 becomes 9. The duration filter gets videoMaxDuration + 1, so
            // with 60 the filter is 61 while recording is capped at 60. Sizes are in megabytes and
            // multiplied by 1,048,576, so videoMaxSize 100 becomes 104,857,600 bytes. The 1024 *
            // 1024L factor is a Long, so the product is computed as a Long.
            PictureSelector.create(activity)
                .openGallery(selectMimeType)
                .setImageEngine(ImageEngineProvider.getImageEngine())
                .isDisplayCamera(data.isOpenCamera)
                .setMaxSelectNum(if (num == 0) 9 else num)
                .setMaxVideoSelectNum(data.videoNum)
                .setRecordVideoMaxSecond(data.videoMaxDuration)
                .setRecordVideoMinSecond(data.videoMinDuration)
                .setFilterVideoMaxSecond(data.videoMaxDuration + 1) // 限制视频最大长度
                .setFilterVideoMinSecond(data.videoMinDuration) // 限制视频最小长度
                .setFilterMaxFileSize(data.videoMaxSize * (1024 * 1024L)) // 限制视频最大容量
                .setFilterMinFileSize(data.videoMinSize * (1024 * 1024L)) // 限制视频最小容量
                .isWithSelectVideoImage(data.isWithSelectVideoImage)
                .setSelectorUIStyle(selectorStyle)
                .forResult(call)
        }.onFailure {
            ErrorReporter.report(Throwable("openVideoSelector error", it))
        }
    }
}
