/*
 * Runs a full-screen payment dialog where the user picks either a VIP membership item or a one-off
 * package, picks a pay way, accepts the agreements and pays. Selection state is the vipSelected
 * flag plus the selected positions of the VIP and package adapters. selectVip and selectPackage
 * keep the two selections exclusive and refresh the agreement text and the price. A payment runs
 * onPayClicked, then onPay4Vip or onPay4Package to request an order, then startPay to call Alipay
 * or WeChat; results meet in onCheckServerPayResult, which leads to the SKU fill page. onCreate
 * must run first because it creates the binding and all three adapters.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.data.MapConfigValue
import com.rendazo.android.common.utils.HighlightUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.data.PaySettlementData
import com.rendazo.sscm.data.PaySettlementModuleItemData
import com.rendazo.sscm.data.PayWayData
import com.rendazo.sscm.help.DialogHelper
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.pay.PayManager
import com.rendazo.sscm.ui.adapter.brand_intro.BrandIntroV4PackageAdapter
import com.rendazo.sscm.ui.adapter.brand_intro.BrandIntroV6VipAdapter
import com.rendazo.sscm.ui.adapter.vip.VipPayWayAdapter
import com.rendazo.sscm.ui.dialogs.vip.PayWayDialog
import com.rendazo.sscm.ui.dialogs.vip.VipPromoteDialog
import com.rendazo.sscm.ui.dialogs.vip.VipPromoteViewModel
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.ui.sku.SKUFillInfoActivity
import com.rendazo.sscm.util.AnalyticsUtils
import app.binding.SelectionDialogBinding
import app.binding.SpanTextBinding
import app.ui.decoration.GridSpacingDecoration
import app.ext.ErrorReporter
import app.ext.dpToPx
import imageloader.ImageLoader
import app.common.ui.JsonHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.ViewClickListener
import org.json.JSONObject

/**
 * The host activity supplies the lifecycleScope for every coroutine, the loading overlay, the
 * page_id intent extra sent with each event and order, and the fragment manager for the child
 * dialogs.
 */
class BrandIntroV6PayDialog(
    context: CommonBaseActivity,
    mPaySettlementData: PaySettlementData,
) : AlertDialog(context, 2131886494), ViewClickListener, IAlertDialogLifeCycle {
    val activity = context
    val settlementData = mPaySettlementData
    /**
     * One instance serves the whole dialog: callWxPay submits through it, show() registers the
     * WeChat result observer on it, and onResume asks it for the pay status.
     */
    private val payManager = PayManager()

    /**
     * currentState holds hiddenState or shownState and only toggleExpand flips it; selectPackage
     * reads it to collapse the image when a package is chosen.
     */
    private val hiddenState = 0
    private val shownState = 1
    private var currentState = hiddenState

    private lateinit var mBinding: SelectionDialogBinding
    /**
     * Height in px of the expanded secondary image; selectVip also uses it as the Glide override
     * height.
     */
    private val maxHeight = dpToPx(125)
    /**
     * No shown code assigns minHeight, so the collapsed height stays 0 and the image folds away
     * completely.
     */
    private var minHeight = 0
    /**
     * Kept so a new pay way dialog can close the previous one, and so the promote dialog's cancel
     * can close it.
     */
    private var payWayDialog: PayWayDialog? = null

    private lateinit var mVipAdapter: BrandIntroV6VipAdapter
    private lateinit var mPackageAdapter: BrandIntroV4PackageAdapter
    private lateinit var mPayWayAdapter: VipPayWayAdapter
    /**
     * 是否选择vip
     */
    private var vipSelected: Boolean = false
    /**
     * Set by updatePriceText, clamped to zero or more, and reset to null when building the price
     * text fails.
     */
    private var price: Double? = null
    /**
     * Scoped to the activity, so the instance and the flags set on it in onBackPressed outlive
     * this dialog.
     */
    private val mVipPromoteViewModel by lazy { ViewModelProvider(activity)[VipPromoteViewModel::class.java] }

    /**
     * The order matters: handlePrivacyShow maps a clicked name index back into this list. With VIP
     * selected, index 0 is the VIP agreement and index 1 the pay agreement; otherwise index 0 is
     * the pay agreement. Entries may be null.
     */
    private fun getAgreementList(): List<ColumnData?> {
        return if (vipSelected) {
            listOf(
                settlementData.vipAgreement,
                settlementData.payAgreement
            )
        } else {
            listOf(settlementData.payAgreement)
        }
    }

    /**
     * 获取支付渠道类型
     * @param data 支付方式
     */
    private fun getPayTypeChannel(data: PayWayData? = null): String {
        // An explicit PayWayData wins over the adapter selection. For example, WXPay gives
        // "WX_APP". An unknown type or no selection gives the empty string.
        return when ((data ?: mPayWayAdapter.getSelectedItem())?.type) {
            PayWayData.Type.AliPay.value -> "ALIPAY_MOBILE"
            PayWayData.Type.WXPay.value -> "WX_APP"
            else -> ""
        }
    }

    private fun handlePrivacyShow() {
        val agreements = getAgreementList()
        // A null agreement becomes an empty name rather than being dropped, so name indices stay
        // equal to agreement indices.
        val names = agreements.map {
            it?.name ?: ""
        }
        val text = with(settlementData) {
            // The description is followed directly by the names joined with " | ". For example,
            // desc "See " with names A and B gives "See A | B".
            desc + names.joinToString(" | ")
        }
        mBinding.richText.prepareSpans()
        mBinding.richText.text = HighlightUtils.createHighlightSpans(
            text,
            names.toTypedArray()
        ) { index ->
            // 打开被点击协议对应的链接
            AppRouter.openLink(activity, agreements.getOrNull(index)?.link)
        }
    }

    /**
     * 调支付宝支付
     * @param activity Activity文件实例对象
     * @param data 支付凭证
     */
    private fun onCallAliPay(activity: CommonBaseActivity, data: PayOrderData) {
        // payV2 blocks until the Alipay flow ends, so it runs on IO and its result is handled back
        // on Main.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val result = PayTask(activity).payV2(data.payResult, true)
            withContext(Dispatchers.Main) {
                // Only resultStatus "9000" goes on to the server check. Any other status shows the
                // failure toast and the server is not asked.
                if (result["resultStatus"] == "9000") {
                    onCheckServerPayResult(data.orderNo)
                } else {
                    showPayFailedToast()
                }
            }
        }
    }

    /**
     * 发起支付
     * @param activity Activity文件实例对象
     * @param data 支付凭证
     * @param type 支付方式
     */
    private fun startPay(activity: CommonBaseActivity, data: PayOrderData, type: PayWayData? = null) {
        // A type other than Alipay or WeChat does nothing; the loading overlay was already
        // dismissed by the caller.
        when ((type ?: mPayWayAdapter.getSelectedItem())?.type) {
            PayWayData.Type.AliPay.value -> {
                onCallAliPay(activity, data)
            }

            PayWayData.Type.WXPay.value -> {
                callWxPay(activity, data)
            }
        }
    }

    /**
     * 调微信支付
     * @param activity Activity文件实例对象
     * @param data 支付凭证
     */
    private fun callWxPay(activity: CommonBaseActivity, data: PayOrderData) {
        // The WeChat result does not come back here. It arrives later through the observer set in
        // show() or the check in onResume, and both call onCheckPayResult.
        payManager.submitWxPay(data)
    }

    /**
     * 查单结果（由微信主动回调返回）
     */
    internal fun onCheckPayResult(orderNumber: String?, orderState: Int?) {
        LogUtils.log("onCheckPayResult orderId=$orderNumber, state=$orderState")
        // State 1 leads to the server check. State 8 is handled as a cancel: VIP only gets a
        // toast, while a package also opens cancelLink. Any other state shows the failure toast.
        when (orderState) {
            1 -> {
                onCheckServerPayResult(orderNumber)
            }
            8 -> {
                if (vipSelected) {
                    ToastUtils2.showToast("已取消支付")
                } else {
                    ToastUtils2.showToast("已取消支付，您可以在订单界面重新进行支付！")
                    AppRouter.openLink(activity, settlementData.cancelLink)
                }
            }
            else -> {
                showPayFailedToast()
            }
        }
    }

    /**
     * 主动向服务端发起查单（主动向服务端查询验证微信支付结果）
     */
    private fun onCheckServerPayResult(orderNumber: String?) {
        try {
            // The overlay is shown before the coroutine starts and dismissed on Main once the
            // response is in, before the result is read.
            activity.showLoading(2131821442)
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val result = RetrofitUtil.requestForBaseResponse {
                    // A null order number is sent as an empty string.
                    requestPayCheck(JSONObject().put("orderNo", orderNumber ?: ""))
                }
                withContext(Dispatchers.Main) {
                    activity.dismissLoading()
                    // Only status true counts as paid. Any other state, or an empty response, is
                    // reported as a network error and opens cancelLink.
                    if (result.data?.status == true) {
                        // VIP success goes through a 2000 ms delayed jump; package success jumps
                        // to the SKU fill page at once.
                        if (vipSelected) {
                            onPayVipSuccessAndGoNext()
                        } else {
                            jumpToSkuFill()
                        }
                    } else {
                        showNetworkError()
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onCheckServerPayResult error", e))
            showNetworkError()
        }
    }

    /**
     * Used both by the failed server check and by the catch around it, so every failure path ends
     * on the same toast and cancelLink.
     */
    internal fun showNetworkError() {
        ToastUtils2.showToast("网络错误，可在订单界面检查订单状态！")
        AppRouter.openLink(activity, settlementData.cancelLink)
    }

    /**
     * 回到首页并打开sku信息填写页
     */
    private fun jumpToSkuFill() {
        // MainActivity is started before SKUFillInfoActivity, so the fill page opens on top of the
        // home screen.
        with(activity) {
            startActivity(
                Intent(
                    this,
                    MainActivity::class.java
                ).apply {
                    val pairs = arrayOf<Pair<String, String>>().plus("" to "")
                    pairs.forEach {
                        putExtra(it.first, it.second)
                    }
                })
        }

        // Collects the raw input under "value" plus at most one derived entry, "poi" or "ad_area",
        // for SKUFillInfoActivity.
        val params = JSONObject()
        val intent = Intent(activity, SKUFillInfoActivity::class.java)
        val input = settlementData.input
        // With null input, only key_ref_id reaches the fill page.
        if (input != null) {
            params.put("value", input)

            try {
            val inputJson = JSONObject(input)
            // gps is checked first, so an input holding both gps and region yields only "poi".
            if (inputJson.has("gps")) {
                // The gps and region values are themselves JSON strings inside the input, so each
                // is parsed a second time.
                val gpsJson = JSONObject(inputJson.optString("gps"))
                val lat = gpsJson.optDouble("lat")
                val lng = gpsJson.optDouble("lng")
                val name = gpsJson.optString("poiName")
                val radiusKm = gpsJson.optDouble("radiusKm")
                // A location is only built when poiName is non-empty. Missing lat or lng come
                // through as NaN from optDouble.
                if (!name.isNullOrEmpty()) {
                    val location = MapConfigValue(lng, lat, null, name, null, null, null)
                    params.put("poi", JsonHelper.toJsonSafely(location))
                }
            } else if (inputJson.has("region")) {
                val regionJson = JSONObject(inputJson.optString("region"))
                val code = regionJson.optString("code")
                val text = regionJson.optString("text")
                if (!code.isNullOrEmpty() && !text.isNullOrEmpty()) {
                    // The text must have at least three parts split by "-", or indexing throws
                    // into the catch below. For example, "A-B-C" gives province A, city B and
                    // region C, all carrying the same code.
                    val textList = text.split("-")
                    val region = JSONObject()
                    region.put(
                        "ad_area_province",
                        JsonHelper.toJsonSafely(
                            MultiLevelData(code, textList[0], null)
                        )
                    )
                    region.put(
                        "ad_area_city",
                        JsonHelper.toJsonSafely(
                            MultiLevelData(code, textList[1], null)
                        )
                    )
                    region.put(
                        "ad_area_region",
                        JsonHelper.toJsonSafely(
                            MultiLevelData(code, textList[2], null)
                        )
                    )
                    // ad_area is stored as a JSON string, not as a nested object.
                    params.put(
                        "ad_area", region.toString()
                    )
                }
            }
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("jumpToSkuFill input error", e))
            }
        }
        // "value" is always put when input is non-null, so key_input is sent exactly when input is
        // non-null.
        if (params.length() > 0) {
            intent.putExtra("key_input", params.toString())
        }
        intent.putExtra("key_ref_id", settlementData.goodsId)
        activity.startActivity(intent)
    }

    private fun onInitPackageModule() {
        // mPackageAdapter is lateinit; anything that reads it before onCreate runs this method
        // throws.
        mPackageAdapter = BrandIntroV4PackageAdapter()
        settlementData.pkgInfo?.let {
            mBinding.subtitleText.setText(it.title)
            it.items?.let {
                mPackageAdapter.addData(it)
            }
        }
        mBinding.itemList.layoutManager = LinearLayoutManager(activity)
        mBinding.itemList.adapter = mPackageAdapter
        mBinding.itemList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Adds 10 dp above every item except the first, so spacing appears only between
                // items.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top = dpToPx(10)
                }
            }
        })
        mPackageAdapter.setOnItemClickListener { adapter, view, position ->
            ClickEventManager.upload(activity.intent?.getStringExtra("page_id"), "${settlementData.goodsId},${mPackageAdapter.getItem(position)?.goodsId}", "6030400", "6030404")
            // Choosing a package clears the VIP selection through selectPackage.
            selectPackage(position)
        }
    }

    private fun onInitPayWayModule() {
        mPayWayAdapter = VipPayWayAdapter()
        settlementData.payObj?.let {
            mBinding.footerText.setText(it.title)
            it.payList?.let {
                mPayWayAdapter.addData(it)
            }
        }
        mPayWayAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mPayWayAdapter.getItem(position)
            ClickEventManager.upload(activity.intent?.getStringExtra("page_id"),
                settlementData.goodsId, "6030400", "6030403")
            // Choosing a pay way only moves the adapter selection; getPayTypeChannel and startPay
            // read it when the order is placed.
            mPayWayAdapter.setSelectedPosition(position)
        }
        mBinding.tagList.adapter = mPayWayAdapter
        mBinding.tagList.layoutManager = GridLayoutManager(activity, 2)
        // The guard keeps the grid spacing from stacking if this init runs again on the same
        // RecyclerView.
        if (mBinding.tagList.itemDecorationCount <= 0) {
            mBinding.tagList.addItemDecoration(
                GridSpacingDecoration(
                    dpToPx(5),
                    startOffset = dpToPx(5),
                    includeEdge = true,
                    spanCount = 2
                )
            )
        }
    }

    private fun onInitVipModule() {
        mVipAdapter = BrandIntroV6VipAdapter()
        settlementData.vipInfo?.let { data ->
            mBinding.hintText.setText(data.title)
            mBinding.tvDescVip.setText(data.more?.name)
            mBinding.tvDescVip.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(view: View) {
                    ClickEventManager.upload(activity.intent?.getStringExtra("page_id"),
                        settlementData.goodsId, "6030400", "6030405")
                    // dismiss() comes before opening the link, and the overridden dismiss also
                    // uploads the close event.
                    dismiss()
                    AppRouter.openLink(activity, data.more?.link)
                }
            })
            data.items?.let {
                mVipAdapter.addData(it)
            }
        }
        mBinding.vipList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mBinding.vipList.adapter = mVipAdapter
        mBinding.vipList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // In the horizontal list, 10 dp goes to the left of every item after the first.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = dpToPx(10)
                }
            }
        })
        mVipAdapter.setOnItemClickListener { adapter, view, position ->
            ClickEventManager.upload(activity.intent?.getStringExtra("page_id"),
                "${settlementData.goodsId},${mVipAdapter.getItem(position)?.goodsId}", "6030400", "6030404")
            selectVip(position)
        }
    }

    /**
     * vipSelected must be set first because handlePrivacyShow and updatePriceText both read it.
     * The VIP selection is cleared with -1, and an expanded image is collapsed.
     */
    private fun selectPackage(position: Int) {
        vipSelected = false
        handlePrivacyShow()
        mVipAdapter.setSelectedPosition(-1)
        mPackageAdapter.setSelectedPosition(position)
        updatePriceText()
        if (currentState == shownState) {
            toggleExpand()
        }
    }

    /**
     * Tracking runs in its own try with an empty catch, so a tracking exception does not stop the
     * order request below.
     */
    private fun onPay4Package() {
        try {
            val goodsId = settlementData.goodsId
            val payType = mPayWayAdapter.getSelectedItem()?.type?.toString()
            val vipId = null
            val pkgId = mPackageAdapter.getSelectedItem()?.goodsId?.toString()
            AnalyticsUtils.trackBusinessMapEvent(
                goodsId,
                "v4",
                "package",
                payType,
                vipId,
                pkgId,
            )
        } catch (e: Throwable) {
        }

        try {
            activity.showLoading(2131821442)
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // The order targets the selected package through stdQuestionId, and the pay
                // channel comes from the adapter's current selection.
                val data = JSONObject().apply {
                    put("pageId", activity.intent?.getStringExtra("page_id"))
                    put("reportInstanceId", settlementData.reportInstanceId)
                    put("payMode", settlementData.payMode)
                    put("stdQuestionId", mPackageAdapter.getSelectedItem()?.goodsId)
                    put("sourceChannel", 1)
                    put("platform", "SSCM")
                    put("payTypeChannel", getPayTypeChannel())
                    put("sourceType", 2)
                    put("versionName", "6.0.2")
                    put("ext", "app_once_dialog_skuV2_${settlementData.goodsId}")
                }
                val result = RetrofitUtil.requestForBaseResponse {
                    requestPackageOrder(data)
                }
                withContext(Dispatchers.Main) {
                    activity.dismissLoading()
                    // A response without data counts as a failed payment; a response with data
                    // goes straight to the pay SDK.
                    val order = result.data
                    if (order != null) {
                        startPay(activity, order)
                    } else {
                        showPayFailedToast()
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onPayNow error", e))
            showPayFailedToast()
        }
    }

    /**
     * promote is true only when this is called from the pay way dialog opened by the promote
     * dialog. In that case payWay is the pay way chosen there, and the member id comes from
     * stdQuestionCnfAdd instead of goodsId.
     */
    private fun onPay4Vip(promote: Boolean = false, payWay: PayWayData? = null) {
        try {
            val vip = mVipAdapter.getSelectedItem()
            val goodsId = settlementData.goodsId
            val payType = (payWay?.type ?: mPayWayAdapter.getSelectedItem()?.type)?.toString()
            val vipId: String?
            val pkgId: String?
            if (promote) {
                vipId = vip?.stdQuestionCnfAdd?.id.toString()
                pkgId = null
            } else {
                vipId = vip?.goodsId?.toString()
                pkgId = null
            }
            AnalyticsUtils.trackBusinessMapEvent(
                goodsId,
                "v4",
                "vip",
                payType,
                vipId,
                pkgId
            )
        } catch (e: Throwable) {
        }

        try {
            activity.showLoading(2131821442)
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val params = JSONObject().apply {
                    put("pageId", activity.intent?.getStringExtra("page_id"))
                    put("reportInstanceId", settlementData.reportInstanceId)
                    put("payMode", settlementData.payMode)
                    val user = UserManager.userLiveData.value
                    put("placeUserId", user?.id)
                    // Without a VIP selection, the package item supplies the member id. This
                    // happens when back is pressed with a package selected whose stdQuestionCnfAdd
                    // is set: its stdQuestionCnfAdd id is ordered as the membership.
                    val vipData = if (vipSelected) mVipAdapter.getSelectedItem() else mPackageAdapter.getSelectedItem()
                    val ifvId = if (promote) {
                        vipData?.stdQuestionCnfAdd?.id?.toString()
                    } else {
                        vipData?.goodsId?.toString()
                    }
                    put("memberGoodsId", ifvId)
                    put("sourceChannel", 1)
                    put("platform", "SSCM")
                    put("payTypeChannel", getPayTypeChannel(payWay))
                    put("sourceType", 2)
                    put("versionName", "6.0.2")
                    put("ext", "app_vip_dialog_skuV2_${settlementData.goodsId}")
                }
                val result = RetrofitUtil.requestForBaseResponse {
                    requestVipOrder(params)
                }
                withContext(Dispatchers.Main) {
                    activity.dismissLoading()
                    val order = result.data
                    if (order != null) {
                        // payWay is passed on so startPay uses the promote dialog's choice instead
                        // of the adapter selection.
                        startPay(activity, order, payWay)
                    } else {
                        showPayFailedToast()
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onPayNow error", e))
            showPayFailedToast()
        }
    }

    private fun onPayClicked() {
        // If the box is unchecked, the privacy dialog opens. Its confirm ticks the box and clicks
        // confirm_text again, which comes back here.
        if (!mBinding.checkBox.isChecked) {
            showPrivacyDialog()
            return
        }
        if (vipSelected) {
            onPay4Vip()
        } else {
            onPay4Package()
        }
    }

    /**
     * 购买会员成功后跳转查看sku报告
     */
    internal fun onPayVipSuccessAndGoNext() {
        try {
            // The loader stays up for 2000 ms before the jump. Cancellation dismisses it and is
            // passed on; on any other error, the packages page opens instead.
            activity.lifecycleScope.launch {
                try {
                    activity.showLoading(2131821442)
                    delay(2000)
                    activity.dismissLoading()
                    jumpToSkuFill()
                } catch (e: CancellationException) {
                    activity.dismissLoading()
                    throw e
                } catch (e: Throwable) {
                    AppRouter.openLink(
                        activity, LinkData(
                            type = 6,
                            url = "#/my/packages",
                            isClear = true
                        )
                    )
                    ErrorReporter.report(Throwable("onGoVipNext error", e))
                }
            }
        } catch (e: Throwable) {
            AppRouter.openLink(
                activity, LinkData(
                    type = 6,
                    url = "#/my/packages",
                    isClear = true
                )
            )
            ErrorReporter.report(Throwable("onPayVipSuccessAndGoNext error", e))
        }
    }

    internal fun showPayFailedToast() {
        ToastUtils2.showErrorToast("支付失败，请稍候重试！")
    }

    /**
     * Reads whichever item matches vipSelected. For example, a package with price 19.9 and cnt 3
     * gives thirdText "¥19.9" and firstText "共3次，¥19.9/次". A VIP item shows avgPrice in place of
     * the per-time price.
     */
    private fun updatePriceText() {
        try {
            val item = if (vipSelected) {
                mVipAdapter.getSelectedItem()
            } else {
                mPackageAdapter.getSelectedItem()
            }
            // Negative prices are shown as 0.
            price = item?.price?.toDouble() ?: 0.0
            if (price!! < 0) {
                price = 0.0
            }
            mBinding.thirdText.setText("¥${price}")
            val countText = item?.cnt.toString()
            val unitPrice = "¥${if (vipSelected) item?.avgPrice else price}"
            val text = "共" + countText + "次，" + unitPrice + "/次"
            val spanText = SpannableString(text)
            val countTextColor = ForegroundColorSpan(Color.parseColor("#676C84"))
            val priceTextColor = ForegroundColorSpan(Color.parseColor("#B15A24"))
            val styleSpan = StyleSpan(Typeface.BOLD)
            // indexOf finds the first match, so the count span covers the first place the count
            // digits appear in the text.
            val countIndex = text.indexOf(countText)
            spanText.setSpan(
                countTextColor,
                countIndex,
                countIndex + countText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spanText.setSpan(
                styleSpan,
                countIndex, countIndex + countText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            val priceIndex = text.indexOf(unitPrice)
            spanText.setSpan(
                priceTextColor,
                priceIndex,
                priceIndex + unitPrice.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spanText.setSpan(
                StyleSpan(Typeface.BOLD),
                priceIndex, priceIndex + unitPrice.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mBinding.firstText.text = spanText
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("set price text error", e))
            price = null
        }
    }

    /**
     * Mirrors selectPackage: the package selection is cleared, then the two VIP images of the
     * chosen item are loaded.
     */
    private fun selectVip(position: Int) {
        vipSelected = true
        handlePrivacyShow()
        mVipAdapter.setSelectedPosition(position)
        mPackageAdapter.setSelectedPosition(-1)
        updatePriceText()
        mVipAdapter.getSelectedItem()?.let { data ->
            ImageLoader.loadImageWithRadius(
                mBinding.ivSvipImage,
                data.firstVipImage
            )
            // post waits for layout so measuredWidth is known before Glide sizes the image to that
            // width and maxHeight.
            mBinding.secondaryIcon.post {
                Glide.with(mBinding.secondaryIcon.context)
                    .load(data.secondVipImage)
                    .override(mBinding.secondaryIcon.measuredWidth, maxHeight)
                    .into(mBinding.secondaryIcon)
            }
        }
    }

    private fun showPayWayDialog() {
        // The pay list goes to the activity-scoped view model before the dialog is shown.
        settlementData.payObj?.payList?.let {
            mVipPromoteViewModel.postPayList(it)
        }
        payWayDialog?.dismiss()
        payWayDialog = PayWayDialog().apply {
            setConfirmCallback {
                onPay4Vip(true, it)
            }
            show(this@BrandIntroV6PayDialog.activity.supportFragmentManager, "PayWayDialog")
        }
    }

    private fun showPrivacyDialog() {
        // The content names the current agreements, joined with a Chinese comma, in the same order
        // as getAgreementList.
        val content = SpanTextBinding.inflate(layoutInflater, null, false).apply {
            labelText.setText(activity.getString(2131821151))
            val agreements = getAgreementList()
            val list = agreements
                .joinToString("，", transform = { it?.name ?: "" })
            contentText.text = "我已阅读并同意${list}"
        }.root
        DialogHelper.showViewConfirmDialog(
            activity, content,
            StringUtils.getString(R.string.cancel),
            activity.getString(R.string.confirm),
            object : DialogHelper.ConfirmDialogListener {
                override fun onLeftClicked(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClicked(dialog: Dialog) {
                    dialog.dismiss()
                    mBinding.checkBox.isChecked = true
                    mBinding.confirmText.callOnClick()
                }
            }).apply {
            // Not cancelable, so the user has to pick cancel or confirm.
            setCancelable(false)
        }.show()
    }

    /**
     * Confirm opens the pay way dialog, which leads to onPay4Vip with promote set. Cancel closes
     * the pay way dialog, the promote dialog and this dialog, and closing this dialog uploads the
     * close event.
     */
    private fun showVipPromoteDialog(data: PaySettlementModuleItemData?) {
        data?.let { data ->
            VipPromoteDialog.newInstance(data).apply {
                setConfirmCallback {
                    showPayWayDialog()
                }
                setCancelCallback {
                    payWayDialog?.dismiss()
                    this.dismiss()
                    this@BrandIntroV6PayDialog.dismiss()
                }
                showDialog(this@BrandIntroV6PayDialog.activity.supportFragmentManager)
            }
        }
    }

    private fun toggleExpand() {
        // 在收起与展开两种高度之间切换第二张会员图片
        val animator = if (currentState == hiddenState) {
            // The state flips before the animation starts, so another tap runs the opposite
            // animation over the full range from its start.
            currentState = shownState
            mBinding.tertiaryIcon.setImageResource(2131231058)
            ValueAnimator.ofFloat(minHeight.toFloat(), maxHeight.toFloat())
        } else {
            currentState = hiddenState
            mBinding.tertiaryIcon.setImageResource(2131231059)
            ValueAnimator.ofFloat(maxHeight.toFloat(), minHeight.toFloat())
        }.setDuration(200)
        // Each frame writes the animated height back into the layout params so the image resizes
        // while animating.
        animator.addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            val layoutParams = mBinding.secondaryIcon.layoutParams
            layoutParams.height = value.toInt()
            mBinding.secondaryIcon.layoutParams = layoutParams
        }
        animator.start()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            // Tapping the root is handled like back, so it passes through the promote check as
            // well.
            R.id.cl_root -> {
                onBackPressed()
            }

            R.id.tertiary_icon -> {
                toggleExpand()
            }

            //点击继续支付
            R.id.confirm_text -> {
                // The event is uploaded after onPayClicked returns, including when the privacy
                // dialog was shown instead of paying.
                onPayClicked()
                ClickEventManager.upload(activity.intent?.getStringExtra("page_id"),
                    settlementData.goodsId, "6030400", "6030401")
            }
        }
    }

    /**
     * Every close uploads this event, whether from back, the "more" link or the promote dialog's
     * cancel.
     */
    override fun dismiss() {
        ClickEventManager.upload(activity.intent?.getStringExtra("page_id"),
            settlementData.goodsId, "6030400", "6030402")
        super.dismiss()
    }

    /**
     * The promote dialog is offered only when the selected item has stdQuestionCnfAdd and the view
     * model allows it. The view model then records whether a VIP was selected and which agreements
     * apply; in every other case back closes the dialog normally.
     */
    override fun onBackPressed() {
        val item = if (vipSelected) {
            mVipAdapter.getSelectedItem()
        } else {
            mPackageAdapter.getSelectedItem()
        }
        if (item?.stdQuestionCnfAdd != null) {
            if (mVipPromoteViewModel.shouldShowDialog()) {
                mVipPromoteViewModel.shown = vipSelected
                mVipPromoteViewModel.payItems = getAgreementList()
                showVipPromoteDialog(item)
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A failure while resizing the window is reported, and setup continues at the default
        // size.
        try {
            window?.let {
                it.decorView.setPadding(0, 0, 0, 0)
                val params = it.attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.attributes = params
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("BrandIntroV4PayDialog adjust screen size error", e))
        }
        mBinding = SelectionDialogBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            it.container.setOnClickListener(this)
            it.topLayout.setOnClickListener(this)
            it.topFlow.setOnClickListener(this)
            it.tertiaryIcon.setOnClickListener(this)
        }
        // The order matters: selectVip(0) clears the package selection, so it can only run after
        // onInitPackageModule. The updatePriceText that follows covers the case with no VIP items,
        // where nothing is selected.
        onInitVipModule()
        onInitPackageModule()
        onInitPayWayModule()
        if (mVipAdapter.itemCount > 0) {
            selectVip(0)
        }
        updatePriceText()
        mBinding.confirmText.setText(settlementData.buttonText)
        mBinding.confirmText.setOnClickListener(this)
        mBinding.ivClose.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(view: View) {
                this@BrandIntroV6PayDialog.onBackPressed()
            }
        })
    }

    override fun show() {
        // The WeChat result observer is attached each time the dialog is shown, and only results
        // with a non-empty order number are handled.
        super.show()
        try {
            payManager.observeWxPayResultWithCallback(activity) { orderNumber, orderState ->
                LogUtils.log("wx pay result show orderNumber=${orderNumber}, orderState=${orderState}")
                if (!orderNumber.isNullOrEmpty()) {
                    onCheckPayResult(orderNumber, orderState)
                }
            }
            AnalyticsUtils.trackPageVersion(settlementData.goodsId, "v4")
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("BrandIntroV3PayDialog register wxpay error", e))
        }
    }

    override fun onResume() {
        try {
            // Asks payManager for the pay status when resumed and sends results with a non-empty
            // order number into onCheckPayResult, the same as the observer in show().
            payManager.checkPayStatus(activity) { orderNumber, orderState ->
                LogUtils.log("wx pay result onResume orderNumber=${orderNumber}, orderState=${orderState}")
                if (!orderNumber.isNullOrEmpty()) {
                    onCheckPayResult(orderNumber, orderState)
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("BrandIntroV6PayDialog unregister wxpay error", e))
        }
    }
}
