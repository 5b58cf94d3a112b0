/*
 * A screen that shows a live HMS scan view, captures one preview frame on request, decodes it, and
 * returns the decoded value and a saved copy of the image. init reads the tip text from a JSON
 * extra, adds the RemoteView and wires the buttons. The take button pauses continuous scanning,
 * grabs the texture frame and decodes it in photo mode. On success it stores the value in the
 * image view's tag and shows confirm and retry. Confirm saves the shown image to the album, then
 * sets the activity result and posts the same data on the event bus. Lifecycle callbacks are
 * forwarded to the RemoteView.
 */
package com.rendazo.sscm.ui.scan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.drawToBitmap
import com.blankj.utilcode.util.ImageUtils
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.data.ScanData
import com.rendazo.sscm.data.ScanResultData
import com.rendazo.sscm.databinding.ActivityCodeScanBinding
import app.common.ui.JsonHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.ViewClickListener
import java.io.File

class ScanActivity : BaseViewBindingActivity<ActivityCodeScanBinding>() {

    /**
     * Stays null until initRemoteView runs, and every forwarded lifecycle call uses a safe call on
     * it.
     */
    var remoteView: RemoteView? = null

    /**
     * Base file name passed to save2Album for the confirmed image.
     */
    private val scanFileName = "scan_file"
    override fun getViewBinding(): (LayoutInflater) -> ActivityCodeScanBinding {
        return ActivityCodeScanBinding::inflate
    }

    /**
     * The tip text is bound first, then the scanner view is built, then the click listeners are
     * attached.
     */
    override fun init(savedInstanceState: Bundle?) {
        bindScanData()
        initRemoteView(savedInstanceState)
        initEvent()
    }

    private fun bindScanData() {
        // The JSON comes from the "key_input" extra; when no object results, the tip text keeps
        // its layout value.
        val scanData = JsonHelper.parseObjectSafely(intent.getStringExtra("key_input"), ScanData::class.java)
        if (scanData != null) {
            mBinding.detailText.text = scanData.tip
        }
    }

    private fun initEvent() {
        initBackButton()
        mBinding.ivTake.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(view: View) {
                decodeScanBitmap()
            }
        })
        mBinding.tvSure.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(view: View) {
                CoroutineScopes.getDefaultScope().launch {
                    // Renders ivImage, which holds the decoded frame, into a new bitmap for
                    // saving.
                    val bitmap: Bitmap = mBinding.ivImage.drawToBitmap()
                    val file = saveBitmap(bitmap)
                    // A null file, including one caused by an exception inside saveBitmap, shows a
                    // toast and leaves without setting a result.
                    if (file == null) {
                        ToastUtils2.show("保存失败")
                        return@launch
                    }
                    withContext(CoroutineScopes.getIoScope().coroutineContext) {
                        val scanIntent = Intent()
                        // The decoded value is read back from the tag set in decodeScanBitmap; the
                        // safe call makes a missing tag give a null extra.
                        scanIntent.putExtra(SCAN_RESULT, mBinding.ivImage.tag?.toString())
                        scanIntent.putExtra(SCAN_PHOTO, file.absolutePath)
                        setResult(Activity.RESULT_OK, scanIntent)
                        finish()
                        // The same value and path are also broadcast under "event_scan_result",
                        // with an empty string as the second field.
                        LiveEventBus.get<ScanResultData>("event_scan_result").post(
                            ScanResultData(
                                mBinding.ivImage.tag?.toString(),
                                "",
                                file.absolutePath
                            )
                        )
                    }
                }
            }
        })
        // Retry restores the take button and hides the captured image and the confirm/retry row.
        mBinding.tvRetry.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(view: View) {
                mBinding.llOperator.visibility = View.GONE
                mBinding.ivTake.visibility = View.VISIBLE
                mBinding.ivImage.visibility = View.GONE
            }
        })
    }

    private fun initRemoteView(savedInstanceState: Bundle?) {
        val options: Int = 8191
        // enableReturnBitmap is set on the builder, and onCreate gets the saved state before the
        // view is added to the layout.
        remoteView = RemoteView.Builder().setContext(this).enableReturnBitmap().setFormat(options).build()
        remoteView?.onCreate(savedInstanceState)
        val layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER
        // The scanner fills the body layout, centred.
        mBinding.bodyLayout.addView(remoteView, layoutParams)
        (mBinding.bodyLayout.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
    }

    private fun initBackButton() {
        mBinding.backIcon.setOnClickListener { onBackClick(this, it) }
    }

    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    /**
     * Pause, stop and destroy reach the RemoteView before super, while start and resume reach it
     * after super.
     */
    override fun onPause() {
        remoteView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        remoteView?.onDestroy()
        super.onDestroy()
    }

    override fun onStop() {
        remoteView?.onStop()
        super.onStop()
    }

    private fun decodeScanBitmap() {
        remoteView?.pauseContinuouslyScan()
        // The preview texture is looked up by id inside the RemoteView; if it or its bitmap is
        // missing, the method returns without any message, and scanning stays paused.
        val scanTextureView: TextureView? = remoteView?.findViewById(R.id.scan_texture_view)
        if (scanTextureView != null) {
            val bitmap: Bitmap? = scanTextureView.bitmap
            if (bitmap != null) {
                val scanResults = ScanUtil.decodeWithBitmap(
                    this,
                    bitmap,
                    HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()
                )
                // Only the first result is used, and it must be non-null with a non-empty original
                // value; anything else shows the retry toast.
                if (scanResults != null && scanResults.isNotEmpty() && scanResults[0] != null && !TextUtils.isEmpty(
                        scanResults[0].getOriginalValue()
                    )
                ) {
                    // The tag carries the decoded value to the confirm handler.
                    mBinding.ivImage.tag = scanResults[0].originalValue
                    mBinding.ivImage.setImageBitmap(bitmap)
                    mBinding.ivImage.visibility = View.VISIBLE
                    mBinding.ivTake.visibility = View.GONE
                    mBinding.llOperator.visibility = View.VISIBLE
                } else {
                    ToastUtils2.show("识别失败,请重试")
                }
            }
        }
    }

    companion object {
        const val SCAN_RESULT = "scanResult"
        const val SCAN_PHOTO = "scanImageUrl"
    }

    private fun onBackClick(scanActivity: ScanActivity, view: View) {
        scanActivity.finish()
    }
    /**
     * Any exception from save2Album becomes null, and a null return from it passes through
     * unchanged.
     */
    suspend fun saveBitmap(bitmap: Bitmap): File? {
        return try {
            ImageUtils.save2Album(bitmap, scanFileName, Bitmap.CompressFormat.JPEG)
        } catch (ex: Exception) {
            null
        }
    }
}
