/*
 * Shows a non-cancelable loading dialog while a shop's share data is fetched, then loads its
 * background image and hands off to ShareShopDialog. onCreateView reads the id and calls
 * startLoading, which observes the view model's LiveData and starts the request. handleResult
 * branches on the response code, and bindData checks the data, loads the image on an IO thread,
 * then opens the next dialog. Every failure except a 401 shows a toast and dismisses this dialog.
 */
package com.rendazo.sscm.shop.ui.share

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.data.ShareShopData
import app.ext.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resources.ShopResourceLayout
import resources.ShopResourceStrings as ShopResourceString

class PrepareShareShopDataDialog: BaseDialogFragment() {
    companion object {
        /**
         * The id travels in the arguments bundle under "id", which onCreateView reads back.
         */
        fun newInstance(id: String): PrepareShareShopDataDialog {
            val args = Bundle()
            args.putString("id", id)
            val fragment = PrepareShareShopDataDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var mViewModel: PrepareShareShopDataViewModel
    private var shareShopId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses and outside taps cannot close the dialog, so only the dismiss calls below
        // end it.
        isCancelable = false
        arguments?.let {
            val id = it.getString("id")
            // With no id nothing is loaded, and the dialog stays shown.
            if (id != null) {
                startLoading(id)
            }
        }
        return inflater.inflate(ShopResourceLayout.dialog_loading, container, false)
    }

    private fun bindData(data: ShareShopData) {
        // The chain runs in the view lifecycle's scope, so it is cancelled when this fragment's
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val imageUrl = data.bgImage
            LogUtils.log("shareShop bg url: $imageUrl")
            if (imageUrl.isNullOrEmpty()) {
                ToastUtils.showRes(ShopResourceString.network_server_error)
                dismissAllowingStateLoss()
                return@launch
            }
            // Copies the mutable field into a local so that the check smart-casts it for
            // newInstance.
            val shopId = shareShopId
            if (shopId.isNullOrEmpty()) {
                ToastUtils.showRes(ShopResourceString.network_server_error)
                dismissAllowingStateLoss()
                return@launch
            }
            // fetchDrawable blocks, so it runs on IO, and the coroutine resumes on the main thread
            // to show the next dialog.
            val drawable = withContext(Dispatchers.IO) { fetchDrawable(imageUrl) }
            if (drawable == null) {
                ToastUtils.showRes(ShopResourceString.network_server_error)
                dismissAllowingStateLoss()
                return@launch
            }
            val dialog = ShareShopDialog.newInstance(shopId, data, drawable)
            dialog.show(parentFragmentManager, "ShareShopDialog")
            // Dismissed after the hand-off, so only ShareShopDialog stays on screen.
            dismissAllowingStateLoss()
        }
    }

    // Blocking image load; must be called off the main thread.
    private fun fetchDrawable(imageUrl: String): Drawable? {
        return kotlin.runCatching {
            // Waits up to 10000 ms. Any exception, including a timeout, is reported and becomes
            // null.
            Glide.with(this).load(imageUrl).timeout(10000).submit().get()
        }.getOrElse { ErrorReporter.report(Throwable("getShareShop Image Error", it)); null }
    }

    private fun handleResult(result: Result2.Success<ShareShopData>) {
        if (result.code == 0) {
            // bindData returns Unit, so the let result is null only when data is null, and only
            // that case reaches the toast.
            result.data?.let { bindData(it) }.apply {
                if (this == null) {
                    ToastUtils.showRes(ShopResourceString.network_server_error)
                    dismissAllowingStateLoss()
                }
            }
        } else if (result.code == 401) {
            // Session expired; the global listener handles it.
            LiveEventBus.get<Int>("http-user-expired").post(1)
        } else {
            // Any other code shows the server's message as it is.
            ToastUtils.showText(result.msg)
            dismissAllowingStateLoss()
        }
    }

    private fun startLoading(shopId: String) {
        shareShopId = shopId
        // The view model is scoped to this fragment, so it survives configuration changes.
        mViewModel = ViewModelProvider(this).get(PrepareShareShopDataViewModel::class.java)
        mViewModel.getShareShopData().observe(viewLifecycleOwner, this@PrepareShareShopDataDialog::handleResult)
        mViewModel.loadShareShopData(shopId)
    }
}
