/*
 * Shows a checkout dialog built from PaySettlementData, with coupon, pay-way, base-price and
 * exchange sections, and recomputes the payable amount whenever the coupon or the exchange toggle
 * changes. On confirm it posts an order request on the IO dispatcher, then back on Main either
 * hands the order to AliPay or WeChat Pay or, when the order is already paid, asks the server for
 * the final result. Results from both channels arrive in onCheckPayResult, which routes by state
 * to a server check, a cancel exit or a failure toast. WeChat results come through the observer
 * that show() registers on PayManager and the check the owner triggers through onResume();
 * dismiss() removes that observer.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogConfirmBinding3
import app.ext.ErrorReporter
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.data.PaySettlementData
import com.rendazo.sscm.data.PayWayData
import com.rendazo.sscm.data.ReceiveCouponData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.pay.AliPayHelper
import com.rendazo.sscm.pay.PayManager
import com.rendazo.sscm.ui.adapter.brand_intro.BrandIntroV3PayWayAdapter
import com.rendazo.sscm.ui.dialogs.BaseBindingDialog
import com.rendazo.sscm.util.AnalyticsUtils
import imageloader.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.ItemClickListener
import listeners.ViewClickListener
import org.json.JSONObject
import java.text.DecimalFormat
import app.font.FontManager

/**
 * paySettlementData is the only source for every section, price and link; payment steps need the
 * owner activity to be a CommonBaseActivity, since they use its loading indicator and
 * lifecycleScope.
 */
class BrandIntroV3PayDialog(context: Context, private val paySettlementData: PaySettlementData) :
    BaseBindingDialog<DialogConfirmBinding3>(context),
    ViewClickListener {


    /**
     * Assigned in onCreate, so startPayByType, getPayChannelName and onPayNow must not run before
     * the dialog is created.
     */
    private lateinit var mPayWayAdapter: BrandIntroV3PayWayAdapter
    /**
     * Null only when parsing a price string threw; the UI then shows 0.00 in its place.
     */
    private var price: Double? = null
    /**
     * Flipped by the fifth section; it adds the exchange price in updatePriceView and is sent as
     * exchangeActivity in the order request.
     */
    private var useExchange: Boolean = false
    /**
     * Built only when the coupon list is non-empty, so a null here means the first section has no
     * click handler.
     */
    private var useCouponDialog: BrandIntroV3UseCouponDialog? = null
    /**
     * Preset to the first coupon in onCreate; its voucherId goes into the order and its
     * discountAmount is subtracted from the price.
     */
    private var selectedCoupon: ReceiveCouponData? = null

    /**
     * One instance serves the whole dialog lifetime: WeChat submission, the observer registered in
     * show(), the check in onResume() and unregistering in dismiss().
     */
    private val payManager = PayManager()

    override fun createBinding(): DialogConfirmBinding3 {
        return DialogConfirmBinding3.inflate(layoutInflater)
    }

    /**
     * Reads the selection at pay time; with no selection or an unmatched type nothing is started,
     * and the loading indicator has already been dismissed by the caller.
     */
    private fun startPayByType(activity: CommonBaseActivity, data: PayOrderData) {
        val selectedItem = mPayWayAdapter.getSelectedItem()
        when (selectedItem?.type) {
            PayWayData.Type.AliPay.value ->
                payWithAliPay(activity, data)
            PayWayData.Type.WXPay.value ->
                payWithWx(activity, data)
        }
    }

    /**
     * This call returns no result; the WeChat outcome reaches onCheckPayResult later through the
     * observer from show() or the check in onResume().
     */
    private fun payWithWx(activity: CommonBaseActivity, data: PayOrderData) {
        payManager.submitWxPay(data)
    }

    /**
     * Example: AliPay's result string is turned into an Int by AliPayHelper.toResultCode; 1 leads
     * to a server check, 8 shows a warning, closes the dialog and opens cancelLink, and null or
     * any other value only shows the failure toast, leaving the dialog open for a retry.
     */
    private fun onCheckPayResult(orderId: String?, state: Int?) {
        LogUtils.debug("onCheckPayResult orderId=$orderId, state=$state")
        when (state) {
            1 -> {
                checkServerPayResult(orderId)
            }
            8 -> {
                ToastUtils2.showWarning("已取消支付，您可以在订单界面重新进行支付！")
                dismiss()
                AppRouter.openLink(getOwnerActivity(), paySettlementData.cancelLink)
            }
            else -> {
                showPayFailed()
            }
        }
    }

    /**
     * Every failure here (wrong owner, a thrown exception, a non-zero code, null data) ends in
     * showNetworkErrorAndExit, so the user always leaves the dialog; a null orderId is sent as an
     * empty orderNo.
     */
    private fun checkServerPayResult(orderId: String?) {
        val ownerActivity = getOwnerActivity()
        if (ownerActivity == null || ownerActivity !is CommonBaseActivity) {
            showNetworkErrorAndExit()
            return
        }
        try {
            ownerActivity.showLoading(R.string.query)
            // The coroutine belongs to the activity's lifecycleScope, not the dialog, so it keeps
            // running after the dialog is dismissed and is cancelled with the activity.
            ownerActivity.lifecycleScope.launch(Dispatchers.IO) {
                val jsonObject = JSONObject()
                jsonObject.put("orderNo", orderId ?: "")
                val result = RetrofitUtil.requestForBaseResponse {
                    HttpUtils.appService.checkOrder(
                        jsonObject.toString()
                    )
                }
                withContext(Dispatchers.Main) {
                    try {
                        // Dismissing the spinner first clears it on every branch below, including
                        // the one that throws.
                        ownerActivity.dismissLoading()
                        if (result.code == 0) {
                            val data = result.data
                            if (data != null) {
                                // On success the dialog is dismissed and the
                                // server-provided link is opened.
                                dismiss()
                                AppRouter.openLink(getOwnerActivity(), data.link)
                            } else {
                                showNetworkErrorAndExit()
                            }
                        } else {
                            showNetworkErrorAndExit()
                        }
                    } catch (e: Throwable) {
                        ErrorReporter.report(Throwable("onCheckServerPayResult inner error",e))
                        showNetworkErrorAndExit()
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onCheckServerPayResult error",e))
            showNetworkErrorAndExit()
        }
    }

    /**
     * Shared exit: warning toast, close the dialog, then open the settlement's cancelLink in the
     * owner activity.
     */
    private fun showNetworkErrorAndExit() {
        ToastUtils2.showWarning("网络错误，可在订单界面检查订单状态！")
        dismiss()
        AppRouter.openLink(getOwnerActivity(), paySettlementData.cancelLink)
    }

    /**
     * Analytics failures are swallowed so tracking can never block payment; the order request runs
     * on IO and its result is handled on Main.
     */
    private fun onPayNow() {
        try {
            AnalyticsUtils.trackBusinessMapEvent(
                paySettlementData.goodsId, "v3", "package",
                mPayWayAdapter.getSelectedItem()?.type?.toString(),
                null, paySettlementData.stdQuestionId?.toString()
            )
        } catch (e: Throwable) {
            //ignore
        }
        val ownerActivity = getOwnerActivity()
        if (ownerActivity == null || ownerActivity !is CommonBaseActivity) {
            showPayFailed()
            return
        }
        try {
            ownerActivity.showLoading(R.string.query)
            ownerActivity.lifecycleScope.launch(Dispatchers.IO) {
                val jsonObject = JSONObject()
                // org.json's put removes the key when the value is null, so a missing page_id
                // extra or no selected coupon (voucherId below) simply omits that field.
                jsonObject.put("pageId", getOwnerActivity()?.intent?.getStringExtra("page_id"))
                jsonObject.put("reportInstanceId", paySettlementData.reportInstanceId)
                jsonObject.put("payMode", paySettlementData.payMode)
                jsonObject.put("stdQuestionId", paySettlementData.stdQuestionId)
                jsonObject.put("sourceChannel", 1)
                jsonObject.put("exchangeActivity", useExchange)
                jsonObject.put("platform", "SSCM")
                // Empty string when no pay way is selected, see getPayChannelName.
                jsonObject.put("payTypeChannel", getPayChannelName())
                jsonObject.put("sourceType", 2)
                jsonObject.put("versionName", "6.0.2")
                jsonObject.put("voucherId", selectedCoupon?.voucherId)
                val result = RetrofitUtil.requestForBaseResponse {
                    HttpUtils.appService.order(
                        jsonObject.toString()
                    )
                }
                withContext(Dispatchers.Main) {
                    try {
                        ownerActivity.dismissLoading()
                        // A non-zero code shows the server's msg and keeps the dialog open; null
                        // data with code 0 shows a no-order-data toast instead.
                        if (result.code == 0) {
                            val data = result.data
                            if (data != null) {
                                if (data.status != 2) { //如果不是“已支付”的状态，才需要再次请求支付
                                    startPayByType(ownerActivity, data)
                                } else { //如果已经支付过，就不需要再调用支付了，直接匹配支付结果
                                    checkServerPayResult(data.orderNo)
                                }
                            } else {
                                ToastUtils2.showRes(R.string.no_order_data)
                            }
                        } else {
                            ToastUtils2.showError(result.msg)
                        }
                    } catch (e: Throwable) {
                        ErrorReporter.report(Throwable("onPayNow inner error",e))
                        showPayFailed()
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onPayNow error",e))
            showPayFailed()
        }
    }

    /**
     * Only a toast; unlike showNetworkErrorAndExit it does not dismiss, so the user can pick
     * another way and retry.
     */
    private fun showPayFailed() {
        ToastUtils2.showError("支付失败，请稍候重试！")
    }

    /**
     * Three states: a selected coupon shows its name and a bold discount text made of a minus
     * sign, pricePre and discountAmount; no selection with coupons available shows a bold count
     * such as 3 followed by the available label; no coupons at all hides button and icon and shows
     * noCouponTips in grey.
     */
    private fun updateCouponView() {
        if (selectedCoupon != null) {
            mBinding.actionButton.visibility = VISIBLE
            mBinding.actionButton.text = selectedCoupon?.couponName
            mBinding.leftIcon.visibility = VISIBLE
            mBinding.cancelText.setTextColor(Color.parseColor("#FF8047"))
            mBinding.cancelText.typeface = Typeface.DEFAULT_BOLD
            mBinding.cancelText.text = "-${selectedCoupon?.pricePre}${selectedCoupon?.discountAmount}"
        } else {
            val couponList = paySettlementData.couponObj?.couponList
            val count = couponList?.size ?: 0
            if (count == 0) {
                mBinding.actionButton.visibility = GONE
                mBinding.leftIcon.visibility = GONE
                mBinding.cancelText.setTextColor(Color.parseColor("#ABB3C1"))
                mBinding.cancelText.typeface = Typeface.DEFAULT
                mBinding.cancelText.text = paySettlementData.couponObj?.noCouponTips
            } else {
                mBinding.actionButton.visibility = GONE
                mBinding.leftIcon.visibility = VISIBLE
                mBinding.cancelText.setTextColor(Color.parseColor("#FF8047"))
                mBinding.cancelText.typeface = Typeface.DEFAULT_BOLD
                mBinding.cancelText.text = "${count}个可用"
            }
        }
    }

    /**
     * Example: price "99.9", exchange active and toggled with price "10", coupon discount "20"
     * gives 99.9 + 10 - 20 = 89.9; a discount of "120" would go negative and is clamped to 0.0; a
     * non-numeric string throws, leaving price null.
     */
    private fun updatePriceView() {
        try {
            price = paySettlementData.priceObj?.price?.toDouble() ?: 0.0
            // The exchange price counts only when the server marks the activity active and the
            // user has toggled it on.
            if (paySettlementData.exchange?.exchangeActivity == true && useExchange) {
                price = price!! + (paySettlementData.exchange?.price?.toDouble() ?: 0.0)
            }
            if (selectedCoupon != null) {
                price = price!! - (selectedCoupon?.discountAmount?.toDouble() ?: 0.0)
            }
            if (price!! < 0) {
                price = 0.0
            }
        } catch (e: Throwable) {
            price = null
        }
        // These labels come straight from the server and are not affected by the computed price.
        mBinding.valueTwo.text = paySettlementData.payable
        mBinding.valueOne.text = paySettlementData.payablePricePre
        try {
            // The "0.00" pattern always gives two decimals, so 89.9 shows as 89.90 and a null
            // price as 0.00.
            mBinding.hintText.text = DecimalFormat(("0.00")).format((price ?: 0.0))
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("set price text error",e))
            mBinding.hintText.text = price?.toString() ?: "0.00"
        }
    }

    /**
     * The owner's page_id extra is passed as both of the first two arguments.
     */
    private fun trackClick(eventId: String, eventLabel: String?) {
        ClickEventManager.upload(
            getOwnerActivity()?.intent?.getStringExtra("page_id"),
            getOwnerActivity()?.intent?.getStringExtra("page_id"),
            eventId,
            eventLabel
        )
    }

    /**
     * These are the payTypeChannel values sent with the order; they follow the same type match as
     * startPayByType.
     */
    private fun getPayChannelName(): String {
        return when (mPayWayAdapter.getSelectedItem()?.type) {
            PayWayData.Type.AliPay.value -> {
                "ALIPAY_MOBILE"
            }
            PayWayData.Type.WXPay.value -> {
                "WX_APP"
            }
            else -> ""
        }
    }

    /**
     * AliPayHelper.pay is called on the IO dispatcher; a null result string is treated as empty
     * before conversion, and the resulting state is routed on Main together with the order number.
     */
    private fun payWithAliPay(ownerActivity: CommonBaseActivity, data: PayOrderData) {
        ownerActivity.lifecycleScope.launch(Dispatchers.IO) {
            //将订单信息交给支付宝支付
            val state = AliPayHelper.pay(ownerActivity, data.payResult ?: "")
            LogUtils.debug("ali pay order.orderNo=${data.orderNo}, state=${AliPayHelper.toResultCode(state ?: "")}")
            withContext(Dispatchers.Main) {
                onCheckPayResult(data.orderNo, AliPayHelper.toResultCode(state ?: ""))
            }
        }
    }

    /**
     * super.dismiss runs first so the dialog closes even if unregistering throws; the error is
     * reported, never rethrown.
     */
    override fun dismiss() {
        super.dismiss()
        try {
            val ownerActivity = ownerActivity
            if (ownerActivity != null && ownerActivity is CommonBaseActivity) {
                payManager.unregisterObserver()
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("BrandIntroV3PayDialog unregister wxpay error",e))
        }
    }

    /**
     * Each section is filled only when its server object is present; the adapter is created before
     * the pay section adds its list, and the final updatePriceView already applies the preselected
     * coupon.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The custom bold face is applied only when FontManager loaded it; otherwise the layout's
        // font stays.
        if (FontManager.dinBoldTypeface != null) {
            mBinding.hintText.typeface = FontManager.dinBoldTypeface
            mBinding.valueOne.typeface = FontManager.dinBoldTypeface
        }
        mPayWayAdapter = BrandIntroV3PayWayAdapter().apply {
            // The click only records the position; the chosen pay way is read from the adapter
            // when paying.
            setOnItemClickListener(ItemClickListener { _, _, position ->
                val item = getItem(position)
                trackClick("92500", item.type?.toString())
                setSelectedPosition(position)
            })
        }
        mBinding.listView.adapter = mPayWayAdapter
        mBinding.listView.layoutManager = LinearLayoutManager(context)
        mBinding.valueNine.text = paySettlementData.title
        mBinding.confirmText.text = paySettlementData.buttonText
        mBinding.confirmText.setOnClickListener(this)
        mBinding.closeImage.setOnClickListener(this)
        if (paySettlementData.priceObj != null) {
            mBinding.thirdSection.visibility = VISIBLE
            mBinding.valueFour.text = paySettlementData.priceObj?.title
            // String concatenation: a null pricePre or price is rendered as the text "null".
            mBinding.valueThree.text = paySettlementData.priceObj?.pricePre + paySettlementData.priceObj?.price
        }
        if (paySettlementData.couponObj != null) {
            mBinding.firstSection.visibility = VISIBLE
            mBinding.titleText.text = paySettlementData.couponObj?.title
            val couponList = paySettlementData.couponObj?.couponList
            if (!couponList.isNullOrEmpty()) {
                try {
                    // Preselecting the first coupon means the first price shown already includes
                    // its discount.
                    selectedCoupon = paySettlementData.couponObj?.couponList?.get(0)
                    useCouponDialog = BrandIntroV3UseCouponDialog(
                        context,
                        {
                            LogUtils.debug("on coupon selected = $it")
                            selectedCoupon = it
                            updateCouponView()
                            updatePriceView()
                        },
                        paySettlementData.couponObj?.couponList
                    )
                    mBinding.firstSection.setOnClickListener(this)
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("BrandIntroV3UseCouponDialog create error"))
                }
            }
            // Runs even for an empty list, which is how the no-coupon tips are shown.
            updateCouponView()
        }
        if (paySettlementData.payObj != null) {
            mBinding.secondSection.visibility = VISIBLE
            mBinding.messageText.text = paySettlementData.payObj?.title
            val payList = paySettlementData.payObj?.payList
            if (payList != null) {
                mPayWayAdapter.addData(payList)
            }
        }
        val exchange = paySettlementData.exchange
        // The section and its toggle exist only when exchangeActivity is true, so useExchange can
        // only change in that case.
        if (exchange != null && exchange.exchangeActivity == true) {
            mBinding.fourthSection.visibility = VISIBLE
            mBinding.fifthSection.setOnClickListener(this)
            mBinding.valueEight.text = exchange.title
            ImageLoader.loadImageWithPlaceholder(mBinding.ivRedemptionIcon, exchange.icon, R.drawable.dialog_top_star)
            mBinding.valueFive.text = exchange.prefix
            mBinding.valueSix.text = exchange.pricePre + exchange.price
            mBinding.valueSeven.text = exchange.suffix
        }
        updatePriceView()
    }

    /**
     * Not a Dialog callback: the owner must call it from its own onResume so a WeChat result that
     * arrived while the app was away is checked and routed.
     */
    fun onResume() {
        try {
            val ownerActivity = ownerActivity
            if (ownerActivity != null && ownerActivity is CommonBaseActivity) {
                payManager.checkPayStatus(ownerActivity){ id, state ->
                    LogUtils.debug("wx pay result onResume orderNumber=$id, orderState=$state")
                    onCheckPayResult(id, state)
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("BrandIntroV3PayDialog unregister wxpay error",e))
        }
    }

    /**
     * first_section and fifth_section are matched by resource id, the close and confirm views by
     * their binding ids.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.first_section -> {
                try {
                    trackClick("92600", "92601")
                    useCouponDialog?.showAndSelect(selectedCoupon)
                } catch (e: Throwable) {
                    //ignore
                }
            }
            mBinding.closeImage.id -> {
                dismiss()
            }
            mBinding.confirmText.id -> {
                trackClick("92800", "92801")
                onPayNow()
            }
            R.id.fifth_section -> {
                // The toggle persists while the dialog lives; the corner icon and the price are
                // refreshed from the new value.
                useExchange = !useExchange
                trackClick("92700", if (useExchange) "1" else "0")
                mBinding.cornerIcon.setImageResource(if (useExchange) R.drawable.dialog_select_v2 else R.drawable.dialog_unselect_v2)
                updatePriceView()
            }
        }
    }

    /**
     * The WeChat observer is registered after super.show and only for a CommonBaseActivity owner;
     * it and the page-version tracking share one try, so a registration error also skips the
     * tracking.
     */
    override fun show() {
        super.show()
        try {
            val ownerActivity = ownerActivity
            if (ownerActivity != null && ownerActivity is CommonBaseActivity) {
                payManager.observeWxPayResultWithCallback(ownerActivity) {id, state ->
                    LogUtils.debug("wx pay result show orderNumber=$id, orderState=$state")
                    onCheckPayResult(id, state)
                }
            }
            AnalyticsUtils.trackPageVersion(paySettlementData.goodsId,"v3")
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("BrandIntroV3PayDialog register wxpay error",e))
        }
    }
}
