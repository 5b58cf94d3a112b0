/*
 * Shows a full-screen dialog that slides up from the bottom and renders a shop share card from
 * ShareShopData. From the card the user can send it as an image through WXUtil, save it to the
 * album, edit its share text, or close the dialog. The factory stores the id, data and background
 * in fields, and onCreateView binds them and wires the buttons. Sharing and saving both hide the
 * edit icon, render cardLayout to a bitmap on the IO dispatcher inside the view model's scope,
 * then restore the icon and close the loading dialog.
 */
package com.rendazo.sscm.shop.ui.share

import android.Manifest
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Glide
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ScreenUtils
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.sscm.wxapi.WXUtil
import com.rendazo.sscm.shop.data.ShareShopData
import com.rendazo.sscm.shop.ui.views.ShareShopPanelView
import app.res4.StringIds as AppStringIds
import resources.ShopResourceIds
import databinding.ShareShopDialogBinding
import utils.DensityUtils as DensityUtil
import app.ext.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dialog.LoadingDialog
import analytics.EventTracker as StatisticsTracker
import listener.OnViewClickListener

@com.huawei.agconnect.apms.instrument.Instrumented
class ShareShopDialog: BaseDialogFragment() {

    companion object{

        /**
         * Values go into plain fields, not the arguments Bundle, so an instance recreated by the
         * framework through the no-argument constructor has all three null. onResume catches that
         * case and closes the dialog.
         */
        fun newInstance(id: String, data: ShareShopData, drawable: Drawable):ShareShopDialog{
            return ShareShopDialog().apply {
                this.shopId = id
                this.shareData = data
                this.background = drawable
            }
        }
    }

    /**
     * Set only by newInstance. shopId is passed as-is, possibly null, to each click-tracking call.
     */
    private var shopId:String? = null
    private var shareData: ShareShopData? = null
    private var background: Drawable? = null

    private lateinit var binding: ShareShopDialogBinding
    private lateinit var viewModel: ShareShopViewModel

    /**
     * The also block finishes before .root is read, so every listener and the initial bind are in
     * place when the view is returned. The view model is used only for its viewModelScope, which
     * hosts the capture coroutines.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)= ShareShopDialogBinding.inflate(inflater).also {
        setCancelable(false)
        viewModel = ViewModelProvider(this)[ShareShopViewModel::class.java]
        binding = it
        binding.cardLayout.background = background
        // Each action first sends a click event with the same leading three tracking codes and a
        // per-button last code, then performs the action. The two share buttons differ only in the
        // scene value passed to shareToWx.
        binding.wxTv.setOnClickListener(object : OnViewClickListener{
            override fun onViewClick(v: View) {
                StatisticsTracker.trackClick("10235",shopId,"2350200","2350201")
                shareToWx(0)
            }
        })
        binding.wxMomentsTv.setOnClickListener(object : OnViewClickListener{
            override fun onViewClick(v: View) {
                StatisticsTracker.trackClick("10235",shopId,"2350200","2350202")
                shareToWx(1)
            }
        })
        binding.saveImageTv.setOnClickListener(object : OnViewClickListener{
            override fun onViewClick(v: View) {
                StatisticsTracker.trackClick("10235",shopId,"2350200","2350203")
                checkPermissionAndSave()
            }
        })
        binding.editIv.setOnClickListener(object : OnViewClickListener{
            override fun onViewClick(v: View) {
                StatisticsTracker.trackClick("10235",shopId,"2350200","2350204")
                showEditDialog()
            }
        })
        binding.cancelTv.setOnClickListener(object : OnViewClickListener{
            override fun onViewClick(v: View) {
                dismiss()
            }
        })
        // A fling on the panel closes the dialog with dismissAllowingStateLoss, so it does not
        // throw if state was already saved.
        binding.panelView.setOnFlingListener(object : ShareShopPanelView.OnFlingListener{
            override fun onFling() {
                dismissAllowingStateLoss()
            }
        })
        // If shareData is null the views keep their layout defaults, and onResume then closes the
        // dialog.
        shareData?.let { data ->
            bindViews(data)
        }
        // Slides the whole content from one screen height below its resting place up to 0.
        ObjectAnimator.ofFloat(binding.root, "translationY", ScreenUtils.height(requireContext()).toFloat(), 0f).apply {
            start()
        }
    }.root

    override fun onResume() {
        super.onResume()
        // Runs after onCreateView, so a dialog opened without data or background is torn down as
        // soon as it resumes.
        if (shareData == null||background==null) {
            LogUtils.w("数据为空")
            dismissAllowingStateLoss()
        }
    }

    /**
     * The three images load asynchronously through Glide with placeholders, so a capture taken
     * before they finish shows the placeholder.
     */
    private fun bindViews(data: ShareShopData) {
        binding.businessStatusTv.text = data.businessStatus
        Glide.with(this).load(data.image)
            .placeholder(ShopResourceIds.shop_sahre_shop_bg)
            .into(binding.bgIv)
        binding.titleTv.text = data.title
        binding.subTitleTv.text = data.subTitle
        // Example: rent "3000" yields "¥3000月", length 6. Spans [0,1) and [5,6) set the currency
        // sign and the trailing character to 14sp, while the digits keep rentTv's own size.
        if (data.rent.isNullOrEmpty().not()) {
            val rent = "\u00a5${data.rent}月"
            val spannableString = SpannableString(rent)
            val length = rent.length
            spannableString.setSpan(AbsoluteSizeSpan(DensityUtil.sp(14)),0,1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(AbsoluteSizeSpan(DensityUtil.sp(14)),length-1,length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.rentTv.text = spannableString
            binding.rentTv.visibility = View.VISIBLE
            binding.rentUnitTv.visibility = View.VISIBLE
        } else {
            // Without rent, the rent views are hidden and the card's height is forced to 549dp
            // instead of its layout height.
            binding.rentTv.visibility = View.GONE
            binding.rentUnitTv.visibility = View.GONE
            binding.cardLayout.layoutParams = binding.cardLayout.layoutParams.apply {
                height = DensityUtil.dp(549)
            }
        }
        Glide.with(this).load(data.avatar)
            .placeholder(ShopResourceIds.shop_sahre_shop_avatar)
            .circleCrop()
            .into(binding.avatarIv)
        binding.userNameTv.text = data.userName
        binding.shareContentTv.text = data.shareContent
        Glide.with(this).load(data.qrCode)
            .placeholder(ShopResourceIds.shop_sahre_shop_bg)
            .into(binding.qrCodeIv)
    }

    override fun getLayoutWidth()= ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLayoutHeight()= ViewGroup.LayoutParams.MATCH_PARENT

    override fun isCanceledOnTouchOutside()= true

    private fun showEditDialog() {
        // The editor opens with the current shareContent, which includes any earlier confirmed
        // edit because onConfirm writes back into shareData.
        val dialog = ShareContentEditDialog.newInstance(shareData?.shareContent)
        dialog.saveCallback = (object : ShareContentEditDialog.SaveCallback{
            override fun onConfirm(content: String?) {
                binding.shareContentTv.text = content
                shareData?.shareContent = content
            }
        })
        dialog.show(parentFragmentManager, "ShareContentEditDialog")
    }

    /**
     * Saves at once when the storage permission is already held. Otherwise it requests the
     * permission and saves only if the callback reports all granted, showing an error toast on
     * denial. Anything thrown while building or sending the request is reported and shown as a
     * save failure.
     */
    private fun checkPermissionAndSave() {
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveAsImage()
        } else {
            try {
                PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback { isAllGranted, _, _, _ ->
                        if (isAllGranted) {
                            saveAsImage()
                        } else {
                            ToastUtils.showError("没有权限，无法保存图片！")
                        }
                    }
                    .request()
            } catch (e: Throwable) {
                ToastUtils.showError("保存失败！")
                ErrorReporter.report(Throwable("ShareShop request permission failed", e))
            }
        }
    }

    private fun saveAsImage() {
        val loadingDialog = LoadingDialog.Builder(requireContext())
            .setMessage("保存中...")
            .setCancelable(false)
            .create()
        loadingDialog.show()
        // viewModelScope runs on the main dispatcher, so the visibility changes before and after
        // withContext happen on the UI thread. Only the render and write move to IO.
        viewModel.viewModelScope.launch {
            // Hide the edit icon so it does not appear in the captured image
            binding.editIv.visibility = View.GONE
            val isSuccess = withContext(Dispatchers.IO) {
                saveViewToAlbum()
            }
            binding.editIv.visibility = View.VISIBLE
            loadingDialog.dismiss()
            // Success closes the share dialog, while failure keeps it open so the user can retry.
            if (isSuccess) {
                ToastUtils.show("保存成功")
                dismiss()
            } else {
                ToastUtils.show("保存失败！")
            }
        }
    }

    /**
     * scene is forwarded unchanged to WXUtil.shareImage.
     */
    private fun shareToWx(scene: Int) {
        val loadingDialog = LoadingDialog.Builder(requireContext())
            .setMessage("生成中...")
            .setCancelable(false)
            .create()
        loadingDialog.show()
        viewModel.viewModelScope.launch {
            // Hide the edit icon so it does not appear in the captured image
            binding.editIv.visibility = View.GONE
            val bitmap = withContext(Dispatchers.IO) {
                captureShareBitmap()
            }
            binding.editIv.visibility = View.VISIBLE
            // A null bitmap means captureShareBitmap caught and reported an exception. The dialog
            // stays open after the error toast.
            if (bitmap == null) {
                loadingDialog.dismiss()
                ToastUtils.showError("分享失败")
                return@launch
            }
            // The loading dialog and the share dialog close only after shareImage returns.
            WXUtil.shareImage(requireActivity(), "img", bitmap, scene)
            loadingDialog.dismiss()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns null instead of throwing, so shareToWx can tell the user the share failed.
     */
    private fun captureShareBitmap(): Bitmap? {
        return try {
            ImageUtils.view2Bitmap(binding.cardLayout)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("safeView2Bitmap error", e))
            null
        }
    }

    /**
     * Returns true only when view2Bitmap and save2Album finish without throwing and save2Album
     * returns a non-null file. The album folder is named by the app_name string, and every
     * exception is reported and mapped to false.
     */
    private fun saveViewToAlbum(): Boolean {
        return try {
            val bitmap = ImageUtils.view2Bitmap(binding.cardLayout)
            val file = ImageUtils.save2Album(bitmap, getString(AppStringIds.app_name), Bitmap.CompressFormat.PNG, 80, true)
            file != null
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("shareShop: save2Album failed", e))
            false
        }
    }

}
