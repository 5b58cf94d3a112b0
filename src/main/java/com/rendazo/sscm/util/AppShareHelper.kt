/*
 * Sends share content to WeChat in three forms: a web page or mini program card, a full image, or
 * a card drawn from a temporary view. Share metadata comes from an HTTP call and opens a share
 * dialog. Images come from a URL, from Base64 text or from Glide downloads. Image work runs in IO
 * coroutines and switches back to Main for UI changes. The card flows add a hidden view to the
 * activity, wait for its first pre-draw so it has a size, capture it with drawToBitmap, then
 * remove it and hide the loading indicator.
 */
package com.rendazo.sscm.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnPreDraw
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import app.binding.ItemDetailBinding
import app.binding.ShareBrandSilentBinding
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.rendazo.android.common.data.AppShareReqData
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.SpanBuilder
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.getDimenPx
import com.rendazo.sscm.data.AppShareBigImageData
import com.rendazo.sscm.data.AppShareBrandSilentData
import com.rendazo.sscm.data.AppShareDataV2
import com.rendazo.sscm.data.AppShareSaasDemandData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.BaseActivity
import com.rendazo.sscm.ui.dialogs.share.AppShareV2Dialog
import com.rendazo.sscm.wxapi.WXUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import imageloader.ImageLoader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import dialog.LoadingDialog
import java.io.File

/**
 * Has no fields; each method works only on the activity it is given, plus the coroutines and
 * loader callbacks it starts.
 */
object AppShareHelper {

    /**
     * May be called off the main thread, so it moves to the UI thread before building and showing
     * the loading dialog. A null activity or request only shows the generic error toast.
     */
    fun requestShareV2(activity: Activity?, data: AppShareReqData?) {
        if (activity != null && data != null) {
            activity.runOnUiThread {
                requestShareV2OnUiThread(activity, data)
            }
        } else {
            ToastUtils2.showToast(R.string.sw_error_tip)
        }
    }

    /**
     * Shows a non-cancelable loading dialog and sends id and code as a JSON string from the IO
     * scope. It then switches to Main to dismiss the dialog. Code 0 with data opens the share
     * dialog. Code 0 without data shows the generic toast. Any other code shows the server's msg.
     */
    private fun requestShareV2OnUiThread(activity: Activity, data: AppShareReqData) {
        val loadingDialog = LoadingDialog.Builder(activity)
            .setMessage(activity.getString(R.string.tip_loading))
            .setCancelable(false)
            .build()
        loadingDialog.show()
        CoroutineScopes.getIoScope().launch {
            try {
                val requestParams = JSONObject()
                requestParams.put("id", data.id)
                requestParams.put("code", data.code)
                val res = RetrofitUtil.requestForBaseResponse {
                    HttpUtils.appService.getAppShareData(requestParams.toString())
                }
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    if (res.code == 0) {
                        val appShareData = res.data
                        if (appShareData != null) {
                            // Stored on the response so AppShareV2Dialog gets both the fetched
                            // share data and the request that produced it.
                            appShareData.appShareReqData = data
                            AppShareV2Dialog.showDialog(activity, appShareData)
                        } else {
                            ToastUtils2.showToast(R.string.sw_error_tip)
                        }
                    } else {
                        ToastUtils2.showToast(res.msg)
                    }
                }
            } catch (throwable: Throwable) {
                // Any throw from the request, or from the Main block, ends up here. The dialog is
                // dismissed and the cause is reported wrapped in a labelled Throwable.
                loadingDialog.dismiss()
                ErrorReporter.report(Throwable("requestShareV2 handle failed", throwable))
                ToastUtils2.showToast(R.string.sw_error_tip)
            }
        }
    }

    /**
     * Loads the cover and shares with it as the thumbnail. A failed load still shares, passing a
     * null bitmap instead.
     */
    fun shareImageUrl(activity: Activity?, type: Int, transaction: String?, shareData: AppShareDataV2?) {
        if (activity == null || shareData == null) return
        ImageLoader.loadBitmap(activity.applicationContext, shareData.cover ?: "", object : ImageLoader.ImageLoadCallback {
            override fun onSuccess(uri: String?, bitmap: Bitmap) {
                shareWebOrMiniProgram(activity, type, bitmap, transaction, shareData)
            }

            override fun onFailure(uri: String?, t: Throwable?) {
                shareWebOrMiniProgram(activity, type, null, transaction, shareData)
            }
        })
    }

    /**
     * Does the same as shareImageUrl when the caller already has the thumbnail. Returns silently
     * if activity or data is null.
     */
    fun shareWithBitmap(activity: Activity?, type: Int, transaction: String?, shareData: AppShareDataV2?, bitmap: Bitmap?) {
        if (activity == null || shareData == null) return
        shareWebOrMiniProgram(activity, type, bitmap, transaction, shareData)
    }

    /**
     * Picks the WeChat message kind from type and form. For a friend share, form equal to
     * FROM_MINI_PROGRAM sends a mini program card; any other form, null included, sends a web page
     * card to the chat scene. A moments share sends a web page card to the timeline. Any other
     * type does nothing. A null or empty url only shows the error toast.
     */
    fun shareWebOrMiniProgram(activity: Activity, type: Int, bitmap: Bitmap?, transaction: String?, shareData: AppShareDataV2) {
        if (shareData.url.isNullOrEmpty()) {
            ToastUtils2.showToast(R.string.sw_error_tip)
        } else {
            when (type) {
                WXUtil.SHARE_TYPE_FRIEND -> {
                    val wxAppType = shareData.form
                    if (wxAppType == null || wxAppType != AppShareDataV2.FROM_MINI_PROGRAM) {
                        WXUtil.shareWebPage(activity, SendMessageToWX.Req.WXSceneSession, transaction, shareData.title, shareData.describe, bitmap, shareData.url)
                    } else {
                        WXUtil.shareMiniProgram(activity, shareData.miniProgramId, shareData.url, shareData.title, shareData.page, shareData.describe, bitmap, transaction)
                    }
                }
                WXUtil.SHARE_TYPE_MOMENTS -> {
                    WXUtil.shareWebPage(activity, SendMessageToWX.Req.WXSceneTimeline, transaction, shareData.title, shareData.describe, bitmap, shareData.url)
                }
            }
        }
    }

    /**
     * Shares one full-size image from a URL or from Base64 data. The dialog is created first and
     * passed down, so the branch that finishes, whether it succeeds or fails, can dismiss it. An
     * unknown type dismisses it at once. A null scene defaults to the chat scene.
     */
    fun shareBigImage(activity: Activity, shareData: AppShareBigImageData) {
        val loadingDialog = LoadingDialog.Builder(activity)
            .setMessage(activity.getString(R.string.tip_loading))
            .setCancelable(false)
            .build()
        loadingDialog.show()
        when (shareData.type) {
            AppShareBigImageData.Type.URL.type -> {
                ImageLoader.loadBitmap(activity.applicationContext, shareData.imageUrl, object : ImageLoader.ImageLoadCallback {
                    override fun onSuccess(uri: String?, bitmap: Bitmap) {
                        LogUtils.info("shareBigImage success url=$uri, thread=${Thread.currentThread().name}")
                        if (bitmap == null) {
                            loadingDialog.dismiss()
                            ToastUtils2.showToast(R.string.sw_error_tip)
                        } else {
                            handleShareBigImageBitmapInner(activity, shareData.transaction, bitmap, shareData.scene ?: SendMessageToWX.Req.WXSceneSession, loadingDialog)
                        }
                    }

                    override fun onFailure(uri: String?, t: Throwable?) {
                        loadingDialog.dismiss()
                        LogUtils.info("shareBigImage error url=$uri, thread=${Thread.currentThread().name}")
                        // The loader's Throwable, which may be null, becomes the cause of the
                        // reported error.
                        ErrorReporter.report(Throwable("shareImageUrl error", t))
                        ToastUtils2.showToast(R.string.sw_error_tip)
                    }
                })
            }
            AppShareBigImageData.Type.BASE64.type -> {
                handleShareBitImageBase64DataInner(activity, shareData, loadingDialog)
            }
            else -> {
                loadingDialog.dismiss()
                ToastUtils2.showToast(R.string.sw_error_tip)
            }
        }
    }

    /**
     * Decodes the Base64 text on IO inside the activity's lifecycleScope, so the work is cancelled
     * if the activity is destroyed. That scope needs a ComponentActivity; without one, or with
     * empty data, it dismisses the dialog and shows a toast. Bytes that are not an image make
     * BitmapFactory return null, which is handled on Main.
     */
    private fun handleShareBitImageBase64DataInner(activity: Activity, data: AppShareBigImageData, loadingDialog: LoadingDialog?) {
        val imageBase64Data = data.imageBase64Data
        if (imageBase64Data.isNullOrEmpty()) {
            loadingDialog?.dismiss()
            ToastUtils2.showToast(R.string.sw_error_tip)
        } else {
            val lifecycleOwner = activity as? ComponentActivity
            if (lifecycleOwner == null) {
                loadingDialog?.dismiss()
                ToastUtils2.showToast(R.string.sw_error_tip)
            } else {
                // Catches exceptions the launched coroutine does not handle, such as a Base64
                // decode error. The dialog is dismissed and the error reported instead of the app
                // crashing.
                val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                    override fun handleException(context: CoroutineContext, exception: Throwable) {
                        loadingDialog?.dismiss()
                        ToastUtils2.showToast(R.string.sw_error_tip)
                        ErrorReporter.report(Throwable("handleShareBitImageBase64DataInner error", exception))
                    }
                }
                lifecycleOwner.lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
                    val byteArray = EncodeUtils.base64Decode(imageBase64Data)
                    val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                    if (bitmap == null) {
                        withContext(Dispatchers.Main) {
                            loadingDialog?.dismiss()
                            ToastUtils2.showToast(R.string.sw_error_tip)
                        }
                    } else {
                        // Called from inside the IO coroutine. The callee launches its own
                        // coroutine, so this one ends right after the call.
                        handleShareBigImageBitmapInner(activity, data.transaction, bitmap, data.scene ?: SendMessageToWX.Req.WXSceneSession, loadingDialog)
                    }
                }
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG into the image cache dir and passes WeChat a content URI for
     * that file. A file above the size limit is deleted and gets the size-error toast instead of
     * being shared. The exception handler covers save, URI and share failures.
     */
    private fun handleShareBigImageBitmapInner(activity: Activity, transaction: String?, bitmap: Bitmap, scene: Int, loadingDialog: LoadingDialog?) {
        val lifecycleOwner = activity as? ComponentActivity
        if (lifecycleOwner == null) {
            loadingDialog?.dismiss()
            ToastUtils2.showToast(R.string.sw_error_tip)
        } else {
            val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    loadingDialog?.dismiss()
                    ToastUtils2.showToast(R.string.sw_error_tip)
                    ErrorReporter.report(Throwable("handleShareBigImageBitmapInner error", exception))
                }
            }
            lifecycleOwner.lifecycleScope.launch(Dispatchers.IO + handler) {
                // The millisecond timestamp gives each share its own file: a share at time t
                // writes SSCM_PIC_SHARE_t.jpg.
                val file = File(ImageCacheManager.getImageCacheDir(), "SSCM_PIC_SHARE_${System.currentTimeMillis()}.jpg")
                ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)
                LogUtils.info("shareBigImage bitmap size=${FileUtils.getSize(file)}")
                // 超过 25MB 的图片不分享
                if (FileUtils.getLength(file) > 25 * 1024 * 1024) {
                    // The limit is 25 * 1024 * 1024 = 26,214,400 bytes. The file exists only to be
                    // shared, so it is removed here.
                    FileUtils.delete(file)
                    withContext(Dispatchers.Main) {
                        ToastUtils2.showToast(R.string.sw_share_big_image_size_error_tip)
                        loadingDialog?.dismiss()
                    }
                } else {
                    // Turns the cached file into a content URI rather than a file path; the read
                    // grant below lets the WeChat package open that URI.
                    val contentUri = UriUtils.file2Uri(file)
                    // 授予微信读取该文件的权限
                    activity.grantUriPermission("com.tencent.mm", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // The URI is passed as a string. The dialog is dismissed only after this call
                    // returns.
                    WXUtil.shareImage(activity, transaction, contentUri.toString(), scene)
                    withContext(Dispatchers.Main) {
                        loadingDialog?.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Builds a brand card from two downloaded images and shares it. Returns at once unless the
     * activity is an AppCompatActivity; the loading indicator appears only on a BaseActivity.
     * Background and logo load in parallel, each only when its URL is present. The view is then
     * filled on Main. A failed download throws out of await and goes to the handler, which hides
     * loading and shows a toast.
     */
    fun shareBrandSilent(activity: Activity, shareData: AppShareBrandSilentData) {
        val lifecycleOwner = activity as? AppCompatActivity ?: return
        // 先显示 loading
        if (lifecycleOwner is BaseActivity) {
            lifecycleOwner.showLoading(R.string.tip_loading)
        }
        // 用协程去下载bitmap
        val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                if (lifecycleOwner is BaseActivity) {
                    lifecycleOwner.dismissLoading()
                }
                ToastUtils2.showToast(R.string.sw_error_tip)
                ErrorReporter.report(Throwable("shareBrandSilent error", exception))
            }
        }
        // IO is needed because Glide's submit().get() blocks until the bitmap is ready, and Glide
        // does not allow that on the main thread.
        lifecycleOwner.lifecycleScope.launch(handler + Dispatchers.IO) {
            // 先下载需要的bitmap
            var backgroundBitmapJob: Deferred<Bitmap>? = null
            var logoBitmapJob: Deferred<Bitmap>? = null
            val background = shareData.brand?.background
            if (background != null) {
                backgroundBitmapJob = async {
                    Glide.with(lifecycleOwner)
                        .asBitmap()
                        .override(10000)
                        .load(background)
                        .submit()
                        .get()
                }
            }
            val logo = shareData.brand?.logo
            if (logo != null) {
                logoBitmapJob = async {
                    Glide.with(lifecycleOwner)
                        .asBitmap()
                        .override(10000)
                        .load(logo)
                        .submit()
                        .get()
                }
            }
            // Both downloads start before either await, so they overlap. A missing URL leaves its
            // bitmap null.
            val backgroundBitmap = backgroundBitmapJob?.await()
            val logoBitmap = logoBitmapJob?.await()
            withContext(Dispatchers.Main) {
                // 将数据填入视图中
                inflateBrandSilentView(lifecycleOwner, shareData, backgroundBitmap, logoBitmap)
            }
        }
    }

    /**
     * Attaches the card to the activity's content at getDimenPx(250) by getDimenPx(200) so it gets
     * measured and laid out, then fills in images and text. Up to four list rows are filled by
     * index; a row past the end of the list gets null text. With a null brand the text views keep
     * their inflated values.
     */
    private fun inflateBrandSilentView(activity: Activity, data: AppShareBrandSilentData, backgroundBitmap: Bitmap?, logoBitmap: Bitmap?) {
        val shareBinding = ShareBrandSilentBinding.inflate(activity.layoutInflater)
        activity.addContentView(
            shareBinding.root,
            ViewGroup.LayoutParams(
                getDimenPx(250),
                getDimenPx(200)
            )
        )
        shareBinding.background.setImageBitmap(backgroundBitmap)
        shareBinding.logo.setImageBitmap(logoBitmap)
        data.brand?.let { b ->
            shareBinding.brandName.text = b.name
            shareBinding.categoryName.text = b.categoryStr
            shareBinding.pre0.text = b.list?.getOrNull(0)?.pre
            shareBinding.suffix0.text = b.list?.getOrNull(0)?.suffix
            shareBinding.title0.text = b.list?.getOrNull(0)?.title
            shareBinding.pre1.text = b.list?.getOrNull(1)?.pre
            shareBinding.suffix1.text = b.list?.getOrNull(1)?.suffix
            shareBinding.title1.text = b.list?.getOrNull(1)?.title
            shareBinding.pre2.text = b.list?.getOrNull(2)?.pre
            shareBinding.suffix2.text = b.list?.getOrNull(2)?.suffix
            shareBinding.title2.text = b.list?.getOrNull(2)?.title
            shareBinding.pre3.text = b.list?.getOrNull(3)?.pre
            shareBinding.suffix3.text = b.list?.getOrNull(3)?.suffix
            shareBinding.title3.text = b.list?.getOrNull(3)?.title
        }
        // drawToBitmap needs a laid-out view with a size. doOnPreDraw runs once, right before the
        // first draw, when layout is done.
        shareBinding.root.doOnPreDraw {
            shareBrandSilentInner(activity, shareBinding, data)
        }
    }

    /**
     * Draws the laid-out card into a bitmap used as the mini program thumbnail, with a null
     * transaction. Afterwards it removes the temporary view and hides loading, whether or not
     * sharing threw.
     */
    private fun shareBrandSilentInner(activity: Activity, shareBinding: ShareBrandSilentBinding, data: AppShareBrandSilentData) {
        try {
            // 打开微信进行分享
            WXUtil.shareMiniProgram(
                activity,
                data.share?.miniProgramId,
                data.share?.url,
                data.share?.title,
                data.share?.page,
                data.share?.page,
                shareBinding.root.drawToBitmap(),
                null
            )
        } catch (e: Throwable) {
            ToastUtils2.showToast(R.string.sw_error_tip)
            ErrorReporter.report(Throwable("shareBrandSilentInnerDoOnLayout error", e))
        }
        (shareBinding.root.parent as ViewGroup).removeView(shareBinding.root)
        if (activity is BaseActivity) {
            activity.dismissLoading()
        }
    }

    /** Same as [shareSaaSDemand]. */
    fun shareSaasDemand(dataStr: String, function: ShareCallback) = shareSaaSDemand(dataStr, function)

    /**
     * Parses the JSON text and renders a listing card on the top activity. Only an
     * AppCompatActivity is handled; any other top activity, or none, makes it return with no
     * toast. Parse failure, given as null from parseObjectSafely, hides loading and shows a toast.
     */
    fun shareSaaSDemand(dataStr: String, function: ShareCallback) {
        val activity = ActivityUtils.getTopActivity()
        try {
            if (activity is AppCompatActivity) {
                if (activity is BaseActivity) {
                    activity.showLoading(R.string.tip_loading)
                }
                val shareData = JsonHelper.parseObjectSafely(dataStr, AppShareSaasDemandData::class.java)
                if (shareData != null) {
                    val shareBinding = ItemDetailBinding.inflate(activity.layoutInflater)
                    activity.addContentView(
                        shareBinding.root,
                        ViewGroup.LayoutParams(
                            getDimenPx(250),
                            getDimenPx(200)
                        )
                    )
                    // Greys and shrinks both spellings of the square-metre unit at every match,
                    // using the same colour and size.
                    val title = SpanBuilder(shareData.areaStr)
                        .setForegroundColorForAll("㎡", Color.parseColor("#676C84"))
                        .setForegroundColorForAll("m²", Color.parseColor("#676C84"))
                        .setAbsoluteSizeForAll("㎡", getDimenPx(10))
                        .setAbsoluteSizeForAll("m²", getDimenPx(10))
                        .getSpannable()
                    // The rent text uses single-match calls for 元/月 and then 元, unlike the title,
                    // which styles every match.
                    val hint = SpanBuilder(shareData.rentStr)
                        .setForegroundColor("元/月", Color.parseColor("#676C84"))
                        .setAbsoluteSize("元/月", getDimenPx(10))
                        .setForegroundColor("元", Color.parseColor("#676C84"))
                        .setAbsoluteSize("元", getDimenPx(10))
                        .getSpannable()
                    shareBinding.itemSubtitle.text = shareData.areaTitle
                    shareBinding.itemTitle.text = title
                    shareBinding.itemExtra.text = shareData.rentTile
                    shareBinding.itemHint.text = hint
                    shareBinding.itemValue.text = shareData.desc
                    // Negative elevation puts the card below siblings with zero elevation in the
                    // content view, so it draws behind the page while it is attached.
                    shareBinding.root.elevation = -1f
                    // Waits for layout before capture, as in the brand flow, since drawToBitmap
                    // needs a measured view.
                    shareBinding.root.doOnPreDraw {
                        shareSaaSDemandReal(activity, shareData, shareBinding)
                    }
                } else {
                    if (activity is BaseActivity) {
                        activity.dismissLoading()
                    }
                    ToastUtils2.showToast(R.string.sw_error_tip)
                }
            }
        } catch (e: Throwable) {
            // Reached by inflate, span or attach errors; the raw data string goes into the report.
            if (activity is BaseActivity) {
                activity.dismissLoading()
            }
            ToastUtils2.showToast(R.string.sw_error_tip)
            ErrorReporter.report(Throwable("shareSaaSDemand failed with data=${dataStr}", e))
        }
    }

    /**
     * Works like shareBrandSilentInner but passes the request's own transaction. The view is
     * removed and loading is hidden after either outcome.
     */
    private fun shareSaaSDemandReal(activity: AppCompatActivity, data: AppShareSaasDemandData, binding: ItemDetailBinding) {
        try {
            // 请求分享
            WXUtil.shareMiniProgram(
                activity,
                data.miniProgramId,
                data.url,
                data.title,
                data.page,
                data.page,
                binding.root.drawToBitmap(),
                data.transaction
            )
        } catch (e: Throwable) {
            ToastUtils2.showToast(R.string.sw_error_tip)
            ErrorReporter.report(Throwable("shareSaaSDemandReal error", e))
        }
        // 移除分享视图
        (binding.root.parent as ViewGroup).removeView(binding.root)
        if (activity is BaseActivity) {
            activity.dismissLoading()
        }
    }
}
