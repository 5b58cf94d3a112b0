/*
 * Shows a full-screen share sheet built from one AppShareDataV2: header texts, a fixed-size brand
 * card added over the layout, and a horizontal list of share options. Each option click first
 * reports the chosen mode to the server, then goes to onItemClick or, once a poster exists, to
 * onPosterItemClick; selectedItem being non-null marks that switch. Choosing POSTER requests a
 * poster URL, loads it through ImageLoader and ShareCallback, and onPosterLoaded then shows the
 * image and rebuilds the option list. Saving checks storage permission and writes the displayed
 * poster bitmap to the album off the main thread.
 */
package com.rendazo.sscm.ui.dialogs.share

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.FlowLayoutBinding
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noober.background.BackgroundLibrary
import com.rendazo.android.common.utils.ClipboardUtils
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.AppShareDataV2
import com.rendazo.sscm.data.AppShareItem
import com.rendazo.sscm.data.BrandShareData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.ui.adapter.share.AppShareItemAdapter
import com.rendazo.sscm.util.AppShareHelper
import com.rendazo.sscm.wxapi.WXUtil
import listener.OnItemClickListener2
import listener.ViewClickListener
import imageloader.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import dialog.LoadingDialog

/**
 * The dialog is its own ViewClickListener, so the root, cancel and commission-range clicks
 * registered in onCreate all arrive in onViewClick.
 */
class AppShareV2Dialog(
    context: Context,
    private val appShareDataV2: AppShareDataV2
) : AppCompatDialog(context, R.style.app_shareDialogStyle),
    ViewClickListener {

    companion object {
        /**
         * Returns null without showing anything when either argument is null; otherwise it builds
         * the dialog, shows it at once and returns the shown instance.
         */
        fun showDialog(context: Context?, shareData: AppShareDataV2?): AppShareV2Dialog? {
            if (context == null || shareData == null) return null
            return AppShareV2Dialog(context, shareData).apply { show() }
        }
    }

    /**
     * Filled from the request data's code in onCreate and passed to AppShareHelper and WXUtil; it
     * stays null until onCreate runs.
     */
    private var shareCode: String? = null

    /**
     * Assigned in onCreate; the item decoration, the click listener and onPosterLoaded all read
     * it, so none of them may run before onCreate.
     */
    private lateinit var itemAdapter: AppShareItemAdapter
    private var recyclerView: RecyclerView? = null
    private var posterView: ImageView? = null
    private var posterContainer: View? = null
    /**
     * Null while the first-stage options are listed; onPosterLoaded sets it to the save-poster
     * item, and that is its only assignment, so the switch to poster handlers lasts for the rest
     * of the dialog's life.
     */
    private var selectedItem: AppShareItem? = null
    /**
     * URL the image loader reports for the loaded poster; the poster-mode LINK action copies it,
     * or an empty string when it is null.
     */
    private var posterUrl: String? = null

    init {
        // 设置 Dialog 所属的 Activity
        if (context is Activity) {
            // Later steps need this owner: loading dialogs and share helpers take it, and
            // requestUploadShareOperation and shareImage do nothing unless it is an
            // AppCompatActivity or ComponentActivity.
            ownerActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shareCode = appShareDataV2.appShareReqData?.code
        // Makes the window fill the screen and draw behind a transparent status bar, so the
        // sheet's own layout supplies the dimmed background.
        window?.apply {
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            setStatusBarColor(Color.TRANSPARENT)
        }
        setContentView(R.layout.shushi_dialog_share_v2)
        findViewById<View>(R.id.tv_commission_range)?.setOnClickListener(this)
        findViewById<View>(R.id.tv_cancel)?.setOnClickListener(this)
        findViewById<View>(R.id.cl_root)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title)?.let {
            it.text = appShareDataV2.mainName
        }
        // For BRAND the card is inflated through the LayoutInflater from BackgroundLibrary.inject;
        // other codes use the dialog's own inflater.
        val flowContentView = if (appShareDataV2.appShareReqData?.code == "BRAND") {
            FlowLayoutBinding.inflate(BackgroundLibrary.inject(context))
        } else FlowLayoutBinding.inflate(layoutInflater)
        // The card is added for every code at getDimenPx(250) by getDimenPx(200), but only BRAND
        // fills it through bindBrandInfo.
        addContentView(
            flowContentView.root,
            ViewGroup.LayoutParams(
                AppHelper.getDimenPx(250),
                AppHelper.getDimenPx(200)
            )
        )
        if (appShareDataV2.appShareReqData?.code == "BRAND") {
            bindBrandInfo(flowContentView)
        }
        // When type is 2 the description and both commission views are hidden, so the
        // commission-range click in onViewClick cannot happen.
        if (appShareDataV2.type == 2) {
            findViewById<TextView>(R.id.tv_desc)?.visibility = View.GONE
            findViewById<TextView>(R.id.tv_commission_range)?.visibility = View.GONE
            findViewById<TextView>(R.id.tv_commission_detail)?.visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_desc)?.text = appShareDataV2.describe
            findViewById<TextView>(R.id.tv_commission_range)?.text =
                appShareDataV2.commissionRangeTitle
            findViewById<TextView>(R.id.tv_commission_detail)?.text =
                appShareDataV2.commissionDesc
        }
        posterContainer = findViewById(R.id.fl_poster)
        posterView = findViewById(R.id.iv_poster)
        recyclerView = findViewById(R.id.rv_codes)
        itemAdapter = AppShareItemAdapter()
        itemAdapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Declared outside the try so the error report can include the item. A failed lookup
                // or failed action ends in the toast below.
                var data: AppShareItem? = null
                try {
                    data = itemAdapter.getItem(position)

                    // The report is launched before the action so it is sent even when the action
                    // dismisses the dialog; it runs on the activity's lifecycleScope, which
                    // dismissing does not cancel.
                    requestUploadShareOperation(data.code)
                    if (selectedItem != null) {
                        onPosterItemClick(data)
                    } else {
                        onItemClick(data)
                    }
                } catch (throwable: Throwable) {
                    ToastUtils2.showToast(R.string.GLOBAL_00013)
                    ErrorReporter.report(
                        Throwable(
                            "AppShareItemAdapter onAntiShakeItemClick failed with data=$data",
                            throwable
                        )
                    )
                }
            }
        })
        // Inserts the initial options at the front; a null codeList leaves the adapter empty.
        appShareDataV2.codeList?.let {
            itemAdapter.addData(0, it)
        }
        recyclerView?.adapter = itemAdapter
        recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Spacing example with three items: position 0 gets left 30, position 1 left 24,
                // position 2 left 24 and right 30. With a single item position 0 hits the first
                // branch, so it gets no right offset.
                when (parent.getChildAdapterPosition(view)) {
                    0 -> outRect.set(AppHelper.getDimenPx(30), 0, 0, 0)
                    itemAdapter.itemCount - 1 -> outRect.set(
                        AppHelper.getDimenPx(24),
                        0,
                        AppHelper.getDimenPx(30),
                        0
                    )
                    else -> outRect.set(AppHelper.getDimenPx(24), 0, 0, 0)
                }
            }
        })
    }

    /**
     * Parses ext into BrandShareData and fills the card; a null ext leaves the card as inflated.
     * Rows hide themselves when their data is missing, and the tag row hides only when everything
     * above it is gone.
     */
    private fun bindBrandInfo(b: FlowLayoutBinding) {
        appShareDataV2.ext?.let { json ->
            val obj = JsonHelper.fromJson(json, BrandShareData::class.java)
            b.text1.text = obj.brandName
            ImageLoader.loadImageWithRadius(b.icon1, obj.logoUrl, true, 4)
            val companyName = obj.companyName
            if (!companyName.isNullOrEmpty()) {
                b.text3.text = companyName
            } else {
                b.flowMiddle.visibility = View.GONE
            }
            // Joins the two category levels, e.g. "A" and "B" become "A | B"; without a second
            // level only the first is shown.
            b.text2.text = obj.newCategoryNameL1 + (obj.newCategoryNameL2?.let { " | $it" } ?: "")
            // Counts go through formatCount and fall back to "-" when missing or not an integer.
            b.text5.text = formatCount(obj.brandHeat) ?: "-"
            b.text6.text = obj.financing ?: "-"
            b.text8.text = formatCount(obj.shopNum) ?: "-"
            b.text12.text = obj.openDuration ?: "-"
            val starType = obj.evaluateResultsStar
            val progress = obj.infoCompleteProgress
            //平台认证
            b.icon4.visibility =
                if (!starType.isNullOrBlank() && progress?.contains("示例平台认证") == true) View.VISIBLE else View.GONE

            //备案，商标，数据同时填写显示，其一没有时显示单个
            //备案
            b.icon3.visibility = if (progress?.contains("备案") == false) View.GONE else View.VISIBLE
            // icon3 (set just above) and icon5 hide only when progress is non-null and lacks their
            // keyword; a null progress leaves both visible.
            b.icon5.visibility = if (progress?.contains("商标") == false) View.GONE else View.VISIBLE
            // The top row follows the certification icon alone; the divider shows only when both
            // icon3 and icon5 show, and the bottom row hides when neither does.
            b.flowTop.visibility = if (b.icon4.isVisible) View.VISIBLE else View.GONE
            b.vDivider3.visibility =
                if (b.icon3.isVisible && b.icon5.isVisible) View.VISIBLE else View.GONE
            if ((!b.icon3.isVisible && !b.icon5.isVisible)) {
                b.flowBottom.visibility = View.GONE
            }
            val rulesTag2 = obj.rulesTag2
            if (rulesTag2.isNullOrEmpty()) {
                b.floatLayout.visibility = View.GONE
            } else {
                // Each comma-separated part becomes one styled TextView tag, e.g. "a,b" gives two
                // tags; "a,,b" also yields an empty tag between them.
                val tags = rulesTag2.split(",")
                tags.forEach {
                    val tv = TextView(context)
                    tv.text = it
                    tv.setPadding(
                        AppHelper.getDimenPx(6),
                        AppHelper.getDimenPx(2),
                        AppHelper.getDimenPx(6),
                        AppHelper.getDimenPx(2)
                    )
                    tv.setTextColor(Color.parseColor("#904921"))
                    tv.textSize = 10f
                    tv.setBackgroundResource(R.drawable.framework_tag_bg4)
                    b.floatLayout.addView(tv)
                }
            }
            // The whole tag block hides only when the middle and top rows are gone and there are
            // no tags; the bottom row's state is not checked.
            if (b.flowMiddle.isGone && b.flowTop.isGone) {
                if (rulesTag2.isNullOrEmpty()) {
                    b.flowTags.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Examples: "12345" gives "1w+" through integer division, "9999" is returned unchanged, and
     * "abc" or an empty value gives null.
     */
    private fun formatCount(value: String?): String? {
        if (value.isNullOrEmpty()) return null
        return try {
            val v = value.toInt()
            if (v >= 10000) "${v / 10000}w+" else value
        } catch (e: NumberFormatException) {
            null
        }
    }


    /**
     * First-stage actions; WX, MOMENTS and LINK close the dialog, while SAVE_POSTER, POSTER and
     * RECOMMEND keep it open.
     */
    private fun onItemClick(item: AppShareItem) {
        when (item.code) {
            "WX" -> { // 微信
                // For BRAND the shared data's title is cleared on the shared object itself, and
                // the card is captured as a bitmap before dismiss, while it is still laid out.
                if (appShareDataV2.appShareReqData?.code == "BRAND") {
                    appShareDataV2.title = ""
                    AppShareHelper.shareWithBitmap(
                        ownerActivity,
                        1,
                        shareCode,
                        appShareDataV2,
                        captureBitmap()
                    )
                } else {
                    AppShareHelper.shareImageUrl(
                        ownerActivity, 1, shareCode, appShareDataV2
                    )
                }
                dismiss()
            }
            "MOMENTS" -> {  //"朋友圈"
                AppShareHelper.shareImageUrl(
                    ownerActivity, 2, shareCode, appShareDataV2
                )
                dismiss()
            }
            "SAVE_POSTER" -> { // 保存本地
                onSavePosterClick()
            }
            "POSTER" -> { // 生成海报
                createPoster()
            }
            "LINK" -> { // 复制链接
                // A null link copies an empty string, and the toast is still shown.
                ClipboardUtils.copy(context, appShareDataV2.link ?: "")
                ToastUtils2.showTextToast("【复制】链接发送给好友")
                dismiss()
            }
            "RECOMMEND" -> {
                AppShareSuggestionDialog(
                    context, appShareDataV2.recommend
                ).show()
            }
        }
    }

    /**
     * Returns null when flowContainer is not found; drawToBitmap throws if the view is not laid
     * out, which ends in the click listener's catch.
     */
    private fun captureBitmap(): Bitmap? {
        return findViewById<ConstraintLayout>(R.id.flowContainer)?.drawToBitmap()
    }

    private fun createPoster() {
        // The loading dialog cannot be cancelled, so it stays until onPosterResult or
        // ShareCallback dismisses it.
        val loadingDialog = LoadingDialog.Builder(ownerActivity)
            .message(ownerActivity?.getString(R.string.GLOBAL_00021))
            .cancelable(false).build()
        loadingDialog.show()
        // The request runs on the shared default scope, not on a dialog-bound scope, and its
        // result is handed back on the main thread.
        CoroutineScopes.getDefaultScope().launch {
            val jsObject = JSONObject().apply {
                this.put(
                    "refId", appShareDataV2.appShareReqData?.id
                )
                this.put(
                    "shareCode", appShareDataV2.appShareReqData?.code
                )
            }
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.getAppService().createSharePoster(jsObject.toString())
            }
            withContext(Dispatchers.Main) {
                onPosterResult(loadingDialog, result)
            }
        }
    }

    /**
     * A non-zero code shows the server message and an empty URL shows the no-data toast; only in
     * those cases is the loading dialog dismissed here, otherwise ShareCallback dismisses it after
     * the image loads.
     */
    private fun onPosterResult(loadingDialog: LoadingDialog, result: Result2.Success<String>) {
        if (result.code != 0) {
            loadingDialog.dismiss()
            ToastUtils2.showToastMessage(result.msg)
            return
        }
        if (!result.data.isNullOrEmpty()) {
            ImageLoader.loadBitmap(
                context, result.data, ShareCallback(loadingDialog, result, this)
            )
        } else {
            loadingDialog.dismiss()
            ToastUtils2.showToast(R.string.no_data_now)
        }
    }

    // 海报加载完成后，切换为海报的分享项
    private fun onPosterLoaded(bitmap: Bitmap, url: String?) {
        // The poster is shown first, then the option list is rebuilt for poster mode.
        posterUrl = url
        posterView?.let { iv ->
            posterContainer?.visibility = View.VISIBLE
            iv.setImageBitmap(bitmap)
        }
        val list = mutableListOf<AppShareItem>()
        var needMomentShare = false
        var lastWXIndex = -1
        // Scans all current items before changing anything, so indexes stay valid; removing inside
        // the loop would shift them.
        for (index in 0..<itemAdapter.itemCount) {
            val data = itemAdapter.getItem(index)
            if (data.code == "POSTER" || data.code == "LINK") {
                list.add(data)
            }
            if (data.code == "MOMENTS") {
                needMomentShare = true
            } else if (data.code == "WX") {
                // Subtracting the POSTER/LINK items seen so far gives WX's index after they are
                // removed. Example [POSTER, LINK, WX, RECOMMEND]: WX at 2 minus 2 gives 0, so
                // MOMENTS goes in at 1 and SAVE_POSTER at 0, giving [SAVE_POSTER, WX, MOMENTS,
                // RECOMMEND].
                lastWXIndex = index - list.size
            }
        }
        list.forEach {
            itemAdapter.remove(it)
        }
        // MOMENTS is added right after the last WX only when the list has a WX and no MOMENTS yet.
        if (!needMomentShare && lastWXIndex >= 0) {
            itemAdapter.addData(
                lastWXIndex + 1, AppShareItem(
                    "朋友圈", "MOMENTS", null, R.drawable.share_ic_moments
                )
            )
        }
        val itemForSavePoster = AppShareItem(
            "保存本地", "SAVE_POSTER", null, R.drawable.share_ic_download
        )
        itemAdapter.addData(0, itemForSavePoster)
        // From here on, clicks route to onPosterItemClick.
        selectedItem = itemForSavePoster
        recyclerView?.scrollToPosition(0)
    }

    /**
     * Poster-mode actions; WX and MOMENTS pass 0 and 1 to shareImage and dismiss at once, while
     * the share keeps running on the activity's scope.
     */
    private fun onPosterItemClick(item: AppShareItem) {
        when (item.code) {
            "WX" -> { // 微信
                shareImage(0)
                dismiss()
            }
            "MOMENTS" -> { // 朋友圈
                shareImage(1)
                dismiss()
            }
            "SAVE_POSTER" -> { // 保存本地
                onSavePosterClick()
            }
            "LINK" -> { // 复制链接
                ClipboardUtils.copy(context, posterUrl ?: "")
                ToastUtils2.showTextToast("【复制】链接发送给好友")
                dismiss()
            }
            "RECOMMEND" -> {
                AppShareSuggestionDialog(
                    context,
                    appShareDataV2.recommend
                ).show()
            }
        }
    }

    /**
     * 点击保存海报
     */
    private fun onSavePosterClick() {
        // With the permission already granted it saves directly; otherwise it asks, and
        // onPermissionResult continues.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            savePoster()
            return
        }
        try {
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback { allGranted, _, _, _ ->
                    onPermissionResult(allGranted)
                }.request()
        } catch (e: Throwable) {
            // A failure to even start the request shows the failure toast and is reported.
            ToastUtils2.showToast(R.string.GLOBAL_00005)
            ErrorReporter.report(
                Throwable("onRequestToSavePoster request permission failed", e)
            )
        }
    }

    /**
     * Denied or permanently denied both end in the same toast with no save.
     */
    private fun onPermissionResult(allGranted: Boolean) {
        if (allGranted) {
            savePoster()
        } else {
            // 用户拒绝或者被永久拒绝
            ToastUtils2.showToast(R.string.GLOBAL_00014)
        }
    }

    private fun savePoster() {
        val loadingDialog = LoadingDialog.Builder(ownerActivity).message(
            ownerActivity?.getString(R.string.GLOBAL_00009)
        ).cancelable(false).build()
        loadingDialog.show()
        CoroutineScopes.getDefaultScope().launch {
            try {
                // Reads the bitmap currently shown in posterView; a missing or non-bitmap drawable
                // throws here and ends in the failure branch.
                val bitmap = (posterView?.drawable as BitmapDrawable).bitmap
                ImageUtils.save2Album(
                    bitmap,
                    context.getString(R.string.app_name),
                    Bitmap.CompressFormat.PNG,
                    100,
                    false
                )
                // On success the loading dialog and the share sheet both close before the success
                // toast.
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    dismiss()
                    ToastUtils2.showSuccessToast(R.string.GLOBAL_00002)
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    ToastUtils2.showToast(R.string.GLOBAL_00005)
                }
                ErrorReporter.report(Throwable("onSavePoster failed", e))
            }
        }
    }

    private fun shareImage(scene: Int) {
        ownerActivity?.let { activity ->
            if (activity !is ComponentActivity) return
            // The work runs on the Default dispatcher in the activity's scope, so it outlives the
            // dialog but is cancelled with the activity.
            activity.lifecycleScope.launch(Dispatchers.Default) {
                try {
                    val drawable: Drawable = posterView?.drawable ?: let {
                        ToastUtils2.showToast(R.string.GLOBAL_00013)
                        return@launch
                    }
                    val bitmap = (drawable as BitmapDrawable).bitmap
                    WXUtil.shareImage(activity, shareCode, bitmap, scene)
                } catch (e: Throwable) {
                    ToastUtils2.showToast(R.string.GLOBAL_00013)
                    ErrorReporter.report(Throwable("onShareImage failed", e))
                }
            }
        }
    }

    /**
     * Bridges ImageLoader back to the dialog; it keeps the poster response so its msg can serve as
     * the error text, and it dismisses the loading dialog on both success and failure.
     */
    class ShareCallback(
        private val loadingDialog: LoadingDialog,
        private val result: Result2.Success<String>,
        private val dialog: AppShareV2Dialog
    ) : ImageLoader.ImageLoadCallback {

        override fun onSuccess(url: String?, bitmap: Bitmap) {
            loadingDialog.dismiss()
            if (bitmap == null) {
                ToastUtils2.showToastMessage(result.msg)
            } else {
                dialog.onPosterLoaded(bitmap, url)
            }
        }

        override fun onFailure(url: String?, e: Throwable?) {
            loadingDialog.dismiss()
            ToastUtils2.showToastMessage(result.msg)
        }
    }

    /**
     * Sends refId, refCode, modeCode and form for the chosen option; the result is only logged,
     * and failures are reported without telling the user. Nothing is sent unless the owner is an
     * AppCompatActivity.
     */
    private fun requestUploadShareOperation(itemCode: String?) {
        if (ownerActivity !is AppCompatActivity) return
        (ownerActivity as AppCompatActivity).lifecycleScope.launch {
            try {
                val jsObject = JSONObject().apply {
                    this.put(
                        "refId", appShareDataV2.appShareReqData?.id
                    )
                    this.put(
                        "refCode", appShareDataV2.appShareReqData?.code
                    )
                    this.put(
                        "modeCode", itemCode
                    )
                    this.put(
                        "form", appShareDataV2.form
                    )
                }
                val result = RetrofitUtil.requestForBaseResponse {
                    HttpUtils.getAppService().uploadShareOperation(jsObject.toString())
                }
                LogUtils.debug("uploadShareOperation with result$result")
            } catch (e: Throwable) {
                ErrorReporter.report(
                    Throwable(
                        "requestUploadShareOperation with itemCode=$itemCode", e
                    )
                )
            }
        }
    }

    override fun onViewClick(v: View) {
        val id = v.id
        // Clicks that reach the root layout and the cancel button both close the dialog; the
        // commission range opens the commission dialog on top.
        if (id == R.id.cl_root || id == R.id.tv_cancel) {
            dismiss()
        } else if (id == R.id.tv_commission_range) {
            val commissionInfo = appShareDataV2.commissionInfo
            AppShareCommissionDialog(context, commissionInfo).show()
        }
    }
}
