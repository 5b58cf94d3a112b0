/*
 * Shows a full-screen checkout dialog where the user picks either a VIP membership or a package,
 * picks a payment method, accepts agreements, and then places an order. Picking a VIP or package
 * item sets isVipMode, which then decides the price shown, the agreements listed and the order
 * request sent. The order request runs on an IO coroutine in the owner activity's lifecycleScope.
 * Its result goes back to the main thread, and from there into Alipay or WeChat payment through
 * dispatchPay. WeChat results come back through PayManager callbacks set up in show and onResume,
 * and all results end in onCheckPayResult. Most actions need the owner activity to be a
 * CommonBaseActivity, and they fall back to a failure or network-error toast when it is not.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ConfirmSelectBinding
import databinding.PrivacyHintDialogBinding
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.ui.decoration.GridSpacingDecoration
import com.blankj.utilcode.util.StringUtils
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.data.MapConfigValue
import com.rendazo.android.common.utils.HighlightUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.data.PaySettlementData
import com.rendazo.sscm.data.PayWayData
import com.rendazo.sscm.help.DialogHelper
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.pay.PayManager
import com.rendazo.sscm.ui.adapter.brand_intro.BrandIntroV4PackageAdapter
import com.rendazo.sscm.ui.adapter.brand_intro.BrandIntroV4VipAdapter
import com.rendazo.sscm.ui.adapter.vip.VipPayWayAdapter
import com.rendazo.sscm.ui.dialogs.active.ActiveViewModel
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.ui.sku.SKUFillInfoActivity
import com.rendazo.sscm.util.AnalyticsUtils
import com.qiyukf.unicorn.R
import listener.ViewClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.text.DecimalFormat

/**
 * The dialog is built from the pay settlement data, which supplies every title, list, agreement,
 * link and button text it shows.
 */
class BrandIntroV4PayDialog(
    context: Context,
    private val paySettlementData: PaySettlementData
) : AlertDialog(context, 2131886494), ViewClickListener {

    private lateinit var binding: ConfirmSelectBinding
    private lateinit var vipAdapter: BrandIntroV4VipAdapter
    private lateinit var packageAdapter: BrandIntroV4PackageAdapter
    private lateinit var payWayAdapter: VipPayWayAdapter

    /**
     * Holds the price after clamping. It is null only when converting the selected item's price
     * threw an exception.
     */
    private var payablePrice: Double? = null

    /**
     * True when a VIP item is selected and false when a package is selected. Selection methods set
     * it before they refresh the text, and the pay, cancel and agreement logic all read it.
     */
    internal var isVipMode = false

    /**
     * This PayManager belongs to this dialog alone. It submits WeChat payments and delivers their
     * results back to this dialog.
     */
    private val payManager = PayManager()

    private var activeViewModel: ActiveViewModel? = null

    /**
     * The owner activity is taken from the context only when that context is an Activity. Without
     * it, later pay calls take their failure branches.
     */
    init {
        if (context is Activity) {
            ownerActivity = context
        }
        if (ownerActivity is FragmentActivity) {
            // The ViewModel is scoped to the owner activity, so it is the same instance the
            // activity and its other screens get.
            activeViewModel = ViewModelProvider(ownerActivity as FragmentActivity).get(ActiveViewModel::class.java)
        }
    }

    /**
     * Alipay is started off the main thread, on IO, inside the activity's lifecycleScope, so it is
     * cancelled if the activity is destroyed.
     */
    private fun callAliPay(activity: CommonBaseActivity, data: PayOrderData) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            runAliPay(this@BrandIntroV4PayDialog, activity, data)
        }
    }

    /**
     * The pay-way chip selected at call time picks the channel. If nothing is selected, or the
     * type is neither Alipay nor WeChat, the order is left unpaid and nothing else happens.
     */
    internal fun dispatchPay(activity: CommonBaseActivity, data: PayOrderData) {
        val payWayType = payWayAdapter.getSelectedItem()?.type
        when {
            //支付宝支付
            payWayType == PayWayData.Type.AliPay.value -> {
                callAliPay(activity, data)
            }

            payWayType == PayWayData.Type.WXPay.value -> {
                payWithWeChat(activity, data)
            }
            else -> {
                //do nothing
            }
        }
    }

    private fun payWithWeChat(activity: CommonBaseActivity, data: PayOrderData) {
        payManager.submitWxPay(data)
    }

    /**
     * State 1 means success and is checked again with the server. State 8 means the user
     * cancelled. Any other value, including null, counts as a failure. Only package mode sends the
     * user to the cancel link after a cancel, because the order can still be paid later from the
     * order screen.
     */
    internal fun onCheckPayResult(orderId: String?, state: Int?) {
        LogUtils.log("onCheckPayResult orderId=$orderId, state=$state")
        if (state == 1) {
            onCheckServerPayResult(orderId)
        } else if (state == 8) {
            if (isVipMode) {
                ToastUtils2.show("已取消支付")
            } else {
                ToastUtils2.show("已取消支付，您可以在订单界面重新进行支付！")
                AppRouter.openLink(ownerActivity, paySettlementData.cancelLink)
            }
        } else {
            //支付失败
            showPayFailed()
        }
    }

    /**
     * The loading indicator is shown before the IO coroutine starts. The catch only covers errors
     * thrown while starting it, not errors from the server query itself.
     */
    internal fun onCheckServerPayResult(orderNumber: String?) {
        val activity = ownerActivity
        if (activity == null || activity !is CommonBaseActivity) {
            showNetworkError()
            return
        }
        try {
            activity.showLoading(2131821442)
            activity.lifecycleScope.launch(Dispatchers.IO) {
                fetchServerPayResult(this@BrandIntroV4PayDialog, orderNumber, activity)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onCheckServerPayResult error", e))
            showNetworkError()
        }
    }

    internal fun showNetworkError() {
        ToastUtils2.show("网络错误，可在订单界面检查订单状态！")
        // Sends the user to the cancel link so they can check the order status there.
        AppRouter.openLink(ownerActivity, paySettlementData.cancelLink)
    }

    /**
     * MainActivity is started before SKUFillInfoActivity, so the fill-in screen opens on top of
     * it.
     */
    internal fun openSkuFillInfo() {
        ownerActivity?.let {
            val mainIntent = Intent(it, MainActivity::class.java)
            mainIntent.putExtra("", "")
            it.startActivity(mainIntent)
        }

        val skuPoiInput = JSONObject()

        val intent = Intent(ownerActivity, SKUFillInfoActivity::class.java)
        // When input is present, its raw string is always stored as "value", so key_input is only
        // left out when input is null.
        paySettlementData.input?.let { input ->
            skuPoiInput.put("value", input)

            val inputJSON = JSONObject(input)
            // A gps entry takes precedence, and region is used only when gps is absent.
            if (inputJSON.has("gps")) {
                val gps = JSONObject(inputJSON.optString("gps"))
                val lat = gps.optDouble("lat")
                val lng = gps.optDouble("lng")
                val name = gps.optString("poiName")
                val rakm = gps.optDouble("radiusKm")
                // A POI is added only when it has a non-empty name.
                if (name.isNotEmpty()) {
                    val poi = MapConfigValue(lng, lat, null, name, null, null, null)
                    skuPoiInput.put("poi", JsonHelper.toJsonSafely(poi))
                }
            } else if (inputJSON.has("region")) {
                val region = JSONObject(inputJSON.optString("region"))
                val code = region.optString("code")
                val text = region.optString("text")
                // The region text is split on dashes into province, city and district names, and
                // all three share the same code. For example, "A-B-C" gives province A, city B and
                // district C.
                if (code.isNotEmpty() && text.isNotEmpty()) {
                    val items = text.split("-")
                    val area = JSONObject()
                    val p = MultiLevelData(code, items[0], null)
                    val c = MultiLevelData(code, items[1], null)
                    val d = MultiLevelData(code, items[2], null)
                    area.put("ad_area_province", JsonHelper.toJsonSafely(p))
                    area.put("ad_area_city", JsonHelper.toJsonSafely(c))
                    area.put("ad_area_region", JsonHelper.toJsonSafely(d))
                    skuPoiInput.put("ad_area", area.toString())
                }
            }
        }
        if (skuPoiInput.length() > 0) {
            intent.putExtra("key_input", skuPoiInput.toString())
        }
        intent.putExtra("key_ref_id", paySettlementData.goodsId)
        ownerActivity?.startActivity(intent)
    }

    private fun initPackageModule() {
        packageAdapter = BrandIntroV4PackageAdapter()
        // The title and items come from pkgInfo. When it is null, the list stays empty.
        paySettlementData.pkgInfo?.let { payPackage ->
            binding.firstHintTextView.text = payPackage.title
            payPackage.items?.let { packages ->
                packageAdapter.addData(packages)
            }
        }
        binding.firstRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.firstRecyclerView.adapter = packageAdapter
        binding.firstRecyclerView.addItemDecoration(SpaceItemDecoration())
        // A click reports the package's goodsId and then makes it the only selection.
        packageAdapter.setOnItemClickListener { _, _, position ->
            val goodsId = packageAdapter.getItem(position)?.goodsId?.toString()
            ClickEventManager.upload("10198", goodsId, "10198100", "10198101")
            selectPackage(position)
        }
    }

    private fun initPayWayModule() {
        payWayAdapter = VipPayWayAdapter()
        paySettlementData.payObj?.let { payPackage ->
            binding.secondHintTextView.text = payPackage.title
            payPackage.payList?.let { payways ->
                payWayAdapter.addData(payways)
            }
        }
        // Picking a payment method only changes the selection. It does not change the price.
        payWayAdapter.setOnItemClickListener { _, _, position ->
            val id = payWayAdapter.getItem(position)
            ClickEventManager.upload(
                "10198",
                id.type?.toString(),
                "10198100",
                "10198105"
            )
            payWayAdapter.setSelectedPosition(position)
        }
        binding.secondRecyclerView.layoutManager = GridLayoutManager(context, 2)
        // This guard stops a second spacing decoration being stacked if this method runs again.
        if (binding.secondRecyclerView.itemDecorationCount <= 0) {
            binding.secondRecyclerView.addItemDecoration(
                GridSpacingDecoration(
                    left = 5.dpToPx(),
                    right = 5.dpToPx(),
                    bottom = 0,
                    includeEdge = true
                )
            )
        }
        binding.secondRecyclerView.adapter = payWayAdapter
    }

    private fun initVipModule() {
        vipAdapter = BrandIntroV4VipAdapter()
        paySettlementData.vipInfo?.let { vip ->
            binding.thirdHintTextView.text = vip.title
            binding.tvDescVip.text = vip.more?.name
            // The "more" text opens the VIP details link, after first reporting the click.
            binding.tvDescVip.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    ClickEventManager.upload("10198", null, "10198100", "10198104")
                    AppRouter.openLink(ownerActivity, vip.more?.link)
                }
            })
            vip.items?.let { vips ->
                vipAdapter.addData(vips)
            }
        }
        binding.thirdRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.thirdRecyclerView.adapter = vipAdapter
        binding.thirdRecyclerView.addItemDecoration(SpaceItemDecoration2())
        // A click reports the VIP goodsId and then switches the dialog to VIP mode with this item
        // selected.
        vipAdapter.setOnItemClickListener { _, _, position ->
            val goodsId = vipAdapter.getItem(position)?.goodsId?.toString()
            ClickEventManager.upload("10198", goodsId, "10198100", "10198102")
            selectVip(position)
        }
    }

    private fun selectPackage(position: Int) {
        // The mode must be set before refreshPrivacyText and refreshPrice, because both of them
        // read it.
        isVipMode = false
        refreshPrivacyText()
        // Setting position -1 clears the VIP selection, so only one list ever shows a selected
        // item.
        vipAdapter.setSelectedPosition(-1)
        packageAdapter.setSelectedPosition(position)
        refreshPrice()
    }

    private fun payForPackage() {
        // Analytics errors are swallowed so they never block payment.
        try {
            AnalyticsUtils.trackBusinessMapEvent(
                paySettlementData.goodsId,
                "v4",
                "package",
                payWayAdapter.getSelectedItem()?.type?.toString(),
                null,
                packageAdapter.getSelectedItem()?.goodsId?.toString()
            )
        } catch (e: Throwable) {
            //do nothing
        }
        val activity = ownerActivity
        if (activity == null || activity !is CommonBaseActivity) {
            showPayFailed()
            return
        }
        try {
            activity.showLoading(2131821442)
            // The request body is built inside the coroutine, so it reads the package and pay-way
            // selection at the moment it runs. The result is then handled on the main thread.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val payJSON = JSONObject()
                payJSON.put("pageId", ownerActivity?.intent?.getStringExtra("page_id"))
                payJSON.put("reportInstanceId", paySettlementData.reportInstanceId)
                payJSON.put("payMode", paySettlementData.payMode)
                // The package order identifies the item by stdQuestionId. The VIP order instead
                // sends memberGoodsId and the user id.
                payJSON.put("stdQuestionId", packageAdapter.getSelectedItem()?.goodsId)
                payJSON.put("sourceChannel", 1)
                payJSON.put("platform", "SSCM")
                payJSON.put("payTypeChannel", getPayTypeChannel())
                payJSON.put("sourceType", 2)
                payJSON.put("versionName", "6.0.2")
                val result = RetrofitUtil.requestForBaseResponse { requestPackageOrder(payJSON) }
                withContext(Dispatchers.Main) {
                    handlePay4PackageResult(this@BrandIntroV4PayDialog, activity, result)
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onPayNow error", e))
            showPayFailed()
        }
    }

    private fun payForVip() {
        try {
            AnalyticsUtils.trackBusinessMapEvent(
                paySettlementData.goodsId,
                "v4",
                "vip",
                payWayAdapter.getSelectedItem()?.type?.toString(),
                vipAdapter.getSelectedItem()?.goodsId?.toString(),
                null
            )
        } catch (e: Throwable) {
            //do nothing
        }
        val activity = ownerActivity
        if (activity == null || activity !is CommonBaseActivity) {
            showPayFailed()
            return
        }
        try {
            activity.showLoading(2131821442)
            // This follows the same flow as the package order, but it sends a membership order
            // request and passes the result to the VIP result handler.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val payJSON = JSONObject()
                payJSON.put("pageId", ownerActivity?.intent?.getStringExtra("page_id"))
                payJSON.put("reportInstanceId", paySettlementData.reportInstanceId)
                payJSON.put("payMode", paySettlementData.payMode)
                payJSON.put("placeUserId", UserManager.userLiveData.value?.id)
                payJSON.put("memberGoodsId", vipAdapter.getSelectedItem()?.goodsId)
                payJSON.put("sourceChannel", 1)
                payJSON.put("platform", "SSCM")
                payJSON.put("payTypeChannel", getPayTypeChannel())
                payJSON.put("sourceType", 2)
                payJSON.put("versionName", "6.0.2")
                val result = RetrofitUtil.requestForBaseResponse { requestVipOrder(payJSON) }
                withContext(Dispatchers.Main) {
                    handleVipPayResult(activity, result, this@BrandIntroV4PayDialog)
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onPayNow error", e))
            showPayFailed()
        }
    }

    private fun onPayNow() {
        ClickEventManager.upload("10198", null, "10198100", "10198103")
        if (isVipMode) {
            payForVip()
        } else {
            payForPackage()
        }
    }

    /**
     * If the owner activity is null or not a CommonBaseActivity, the cast throws. The catch then
     * routes straight to the fixed packages link and reports the error.
     */
    internal fun onPayVipSuccessAndGoNext() {
        val activity = ownerActivity
        try {
            activity as CommonBaseActivity
            activity.lifecycleScope.launch {
                goToVipPackagesAfterSuccess(activity, this@BrandIntroV4PayDialog)
            }
        } catch (e: Throwable) {
            AppRouter.openLink(
                ownerActivity,
                LinkData(type = 6, url = "#/my/packages", isClear = true)
            )
            ErrorReporter.report(Throwable("onPayVipSuccessAndGoNext error", e))
        }
    }

    internal fun showPayFailed() {
        ToastUtils2.showText("支付失败，请稍候重试！")
    }

    /**
     * The price of the selected item in the current mode is clamped to zero or more. For example,
     * "12.5" shows as 12.50, a negative price shows as 0.00, no selection gives 0.0 and shows
     * 0.00, and a conversion error gives null, which also shows as 0.00.
     */
    private fun refreshPrice() {
        payablePrice = try {
            val price = if (isVipMode) {
                vipAdapter.getSelectedItem()?.price?.toDouble() ?: 0.0
            } else {
                packageAdapter.getSelectedItem()?.price?.toDouble() ?: 0.0
            }
            if (price < 0.0) {
                0.0
            } else {
                price
            }
        } catch (e: Throwable) {
            null
        }
        binding.descTextView.text = paySettlementData.payablePricePre
        try {
            // The fallback in the catch prints the raw double without two-decimal formatting.
            binding.titleTextView.text = DecimalFormat("0.00").format(payablePrice ?: 0.00)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("set price text error", e))
            binding.titleTextView.text = payablePrice?.toString() ?: "0.00"
        }
    }

    private fun selectVip(position: Int) {
        isVipMode = true
        refreshPrivacyText()
        vipAdapter.setSelectedPosition(position)
        packageAdapter.setSelectedPosition(-1)
        refreshPrice()
    }

    /**
     * The exit prompt gets the current mode and the first label of the selected VIP item, which
     * may be null. Confirming keeps the dialog open. The other button falls through to the default
     * back handling, which closes it.
     */
    private fun showAskDialog() {
        val vipName = vipAdapter.getSelectedItem()?.labels?.getOrNull(0)
        val dialog = PurchaseExitAskDialog.newInstance(
            if (isVipMode) 1 else 0,
            vipName
        )
        dialog.setPositiveCallback {
            dialog.dismiss()
        }
        dialog.setNegativeCallback {
            super.onBackPressed()
            dialog.dismiss()
        }
        dialog.show(
            (ownerActivity as FragmentActivity).supportFragmentManager,
            PurchaseExitAskDialog.TAG
        )
    }

    /**
     * The prompt lists the agreement names for the current mode. Nothing outside it can cancel it,
     * so the user must pick a button.
     */
    private fun showPrivacyDialog() {
        val bt = PrivacyHintDialogBinding.inflate(layoutInflater, null, false)
        bt.labelText.text = context.getString(2131821151)
        val contents = "我已阅读并同意${getAgreements().joinToString("，") { it?.name ?: "" }}"
        bt.contentText.text = contents
        val dialog = DialogHelper.showViewConfirmDialog(
            context = context,
            view = bt.root,
            leftText = StringUtils.getString(2131821088),
            rightText = context.getString(2131821150),
            listener = object : DialogHelper.ConfirmDialogListener {
                override fun onLeftClicked(dialog: Dialog) {
                    dialog.dismiss()
                }

                // Accepting ticks the checkbox and clicks confirm again. This time the check
                // passes, so onPayNow runs.
                override fun onRightClicked(dialog: Dialog) {
                    dialog.dismiss()
                    binding.checkBox.isChecked = true
                    binding.confirmTextView.callOnClick()
                }
            }
        ).apply {
            this.setCancelable(false)
        }
        dialog.show()
    }

    /**
     * In VIP mode the list holds the VIP and payment agreements, and otherwise only the payment
     * agreement. Entries may be null.
     */
    private fun getAgreements(): List<ColumnData?> {
        return if (isVipMode) {
            listOf(paySettlementData.vipAgreement, paySettlementData.payAgreement)
        } else {
            listOf(paySettlementData.payAgreement)
        }
    }

    /**
     * Maps the selected pay way to the payTypeChannel value sent with the order. If nothing
     * matches, it returns an empty string.
     */
    private fun getPayTypeChannel(): String {
        val payWayType = payWayAdapter.getSelectedItem()?.type
        return when {
            payWayType == PayWayData.Type.AliPay.value -> {
                "ALIPAY_MOBILE"
            }

            payWayType == PayWayData.Type.WXPay.value -> {
                "WX_APP"
            }
            else -> {
                ""
            }
        }
    }

    private fun refreshPrivacyText() {
        val agreements = getAgreements()
        // The names are built from the same list in the same order, so a clicked highlight index
        // points straight back to its agreement. A null agreement becomes an empty name and its
        // link is null.
        val array = agreements.map { it?.name ?: "" }
        val text = paySettlementData.desc + array.joinToString(" | ")
        // Clears the view's old state before the new highlighted text is set.
        binding.richTextView.reset()
        binding.richTextView.text = HighlightUtils.createHighlightSpans(
            text,
            array.toTypedArray()
        ) { index ->
            // open the agreement whose name was clicked
            val link = agreements.getOrNull(index)?.link
            AppRouter.openLink(ownerActivity, link)
        }
    }

    @Override
    override fun onBackPressed() {
        // While UserManager.isReady is false, the first back press shows the exit prompt and sets
        // the flag. Every later back press closes the dialog normally.
        if (!UserManager.isReady) {
            showAskDialog()
            UserManager.isReady = true
        } else {
            super.onBackPressed()
        }
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Zeroing the padding and using MATCH_PARENT for both sizes makes the dialog fill the
            // screen.
            window?.let { w ->
                w.decorView.setPadding(0, 0, 0, 0)
                w.attributes = w.attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.MATCH_PARENT
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("BrandIntroV4PayDialog adjust screen size error", e))
        }
        binding = ConfirmSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.contentLayout.setOnClickListener(this)
        binding.headerLayout.setOnClickListener(this)
        binding.firstLinearLayout.setOnClickListener(this)
        // Both the VIP and package adapters must exist before selectVip runs, because it touches
        // both of them. That is why all three modules are set up first.
        initVipModule()
        initPackageModule()
        initPayWayModule()
        // VIP mode is the default when any VIP items exist. Otherwise the dialog stays in package
        // mode with nothing selected, and the agreement text is not set until the user makes a
        // selection.
        if (vipAdapter.itemCount > 0) {
            selectVip(0)
        }
        refreshPrice()
        binding.confirmTextView.text = paySettlementData.buttonText
        binding.confirmTextView.setOnClickListener(this)
        binding.iconImage.setOnClickListener(this)
    }

    /**
     * This is a plain public method, not a Dialog lifecycle callback, so it runs only when the
     * host calls it. It asks PayManager for the status of a WeChat payment and passes the result
     * to onCheckPayResult.
     */
    fun onResume() {
        try {
            val activity = ownerActivity
            if (activity != null && activity is CommonBaseActivity) {
                payManager.checkPayStatus(activity) { orderNumber, state ->
                    LogUtils.log("wx pay result onResume orderNumber=$orderNumber, orderState=$state")
                    onCheckPayResult(orderNumber, state)
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("BrandIntroV3PayDialog unregister wxpay error", e))
        }
    }

    @Override
    override fun onViewClick(v: View) {
        // The root view and the other listed id act like a back press. The confirm button pays
        // only after the agreement checkbox is ticked, and otherwise shows the agreement prompt.
        when (v.id) {
            R.id.cl_root, 2131297475 -> {
                this.onBackPressed()
            }

            R.id.tv_confirm -> {
                if (binding.checkBox.isChecked) {
                    onPayNow()
                } else {
                    showPrivacyDialog()
                }
            }
        }
    }

    @Override
    override fun show() {
        // The WeChat result observer is set up only after the dialog is shown, and only when the
        // owner is a CommonBaseActivity. The page-version event is also sent inside the try, so
        // its failures are reported rather than thrown.
        super.show()
        try {
            val activity = ownerActivity
            if (activity != null && activity is CommonBaseActivity) {
                payManager.observeWxPayResultWithCallback(activity) { orderNumber, state ->
                    LogUtils.log("wx pay result show orderNumber=$orderNumber, orderState=$state")
                    onCheckPayResult(orderNumber, state)
                }
            }
            AnalyticsUtils.trackPageVersion(paySettlementData.goodsId, "v4")
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("BrandIntroV3PayDialog register wxpay error", e))
        }
    }
}
