/*
 * Shows a full-screen dialog where the user picks a VIP package and a payment method, agrees to
 * the listed agreements, and pays with Alipay or WeChat. onCreate fills two lists from
 * AppVipPayData, preselects the entry after the first header, and keeps the price and agreement
 * text in step with that selection. Paying posts an order request off the main thread, hands the
 * returned order to the chosen channel, and routes each channel result through onCheckPayResult,
 * which confirms success with the server before dismissing and broadcasting the purchased item. A
 * retention offer loaded through ActiveViewModel can intercept the first back press, and its
 * bitmap and observers are released in dismiss.
 */
package com.rendazo.sscm.ui.dialogs.vip

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.rendazo.android.common.EventBusDef
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.HeaderData
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.data.PageTrackPoint
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.android.common.utils.TextHighlighter
import com.rendazo.sscm.data.AppVipPayBackInfoData
import com.rendazo.sscm.data.AppVipPayData
import com.rendazo.sscm.data.AppVipPayModuleItemData
import com.rendazo.sscm.data.EventPopData
import com.rendazo.sscm.data.Order
import com.rendazo.sscm.data.PayCheckOrderData
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.data.PayWayData
import com.rendazo.sscm.data.WebData
import app.ext.dpToPx
import com.rendazo.sscm.help.DialogHelper
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.pay.AliPayHelper
import com.rendazo.sscm.pay.PayManager
import com.rendazo.sscm.ui.adapter.vip.VipPayAdapter
import com.rendazo.sscm.ui.adapter.vip.VipPayWayAdapter
import com.rendazo.sscm.ui.dialogs.EventDialog
import com.rendazo.sscm.ui.dialogs.active.ActiveViewModel
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.util.PageTracker
import app.ext.ErrorReporter
import com.rendazo.sscm.manager.router.AppRouter
import databinding.PrivacyHintBinding
import databinding.VipPayBinding
import imageloader.ImageLoader
import app.common.ui.JsonHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.DecimalFormat
import listener.OnViewClickListener
import org.json.JSONObject
import com.qiyukf.unicorn.R

/**
 * Root, close and confirm views share one click handler through OnViewClickListener. The owner
 * must be a FragmentActivity for the retention data and a CommonBaseActivity for ordering,
 * checking and WeChat callbacks; otherwise those paths are skipped or end in an error toast.
 */
class VipPayDialog(context: Context, private val vipPayData: AppVipPayData) : AlertDialog(context, 2131886494), OnViewClickListener {
    private lateinit var binding: VipPayBinding
    private lateinit var vipAdapter: VipPayAdapter
    private lateinit var payWayAdapter: VipPayWayAdapter
    /**
     * Price of the selected package as shown, clamped at zero; it is null only when reading the
     * price threw.
     */
    private var payPrice: Double? = null
    private val payManager = PayManager()
    private val payWayList = mutableListOf<PayWayData>()
    private var activeViewModel: ActiveViewModel? = null
    /**
     * Retention offer from ActiveViewModel. It is set by the observer and cleared once the offer
     * dialog has been shown, so one delivered value intercepts at most one back press.
     */
    private var backInfo: AppVipPayBackInfoData? = null
    /**
     * Kept as a field so the same instance can be removed in dismiss and observed again in show.
     */
    private val backInfoObserver = Observer<AppVipPayBackInfoData?> { onBackInfoLoaded(it) }

    init {
        // Only an Activity context yields an owner activity, and every later ownerActivity cast
        // depends on it.
        if (context is Activity) {
            setOwnerActivity(context)
        }
        (ownerActivity as? FragmentActivity)?.let { act ->
            activeViewModel = ViewModelProvider(act).get(ActiveViewModel::class.java).apply {
                // The observer is tied to the activity's lifecycle, not this dialog's, so dismiss
                // removes it and show adds it again.
                vipBackInfoLiveData.observe(act, backInfoObserver)
            }
        }
    }

    /**
     * Order matters here: the binding must be inflated before any view is touched, and both
     * adapters must exist before onVipSelected and updatePriceText read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //全屏
        try {
            // Stretches the window over the whole screen with a transparent status bar; a failure
            // is reported and the dialog still opens at its default size.
            window?.run {
                decorView.setPadding(0, 0, 0, 0)
                val params = attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                statusBarColor = Color.TRANSPARENT
                attributes = params
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("VipPayDialog adjust screen size error", e))
        }
        //binding
        binding = VipPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Tapping the backdrop goes through onViewClick to onBackPressed, so it can bring up the
        // retention offer just like a back press.
        binding.clRoot.setOnClickListener(this)
        //vip
        initVipModule()
        //支付方式
        initPayWayModule()
        //默认选择第一个
        if (vipAdapter.itemCount > 1) {
            onVipSelected(1)
        }
        updatePriceText()
        //立即购买
        binding.tvConfirm.text = vipPayData.buttonText
        binding.tvConfirm.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        //协议
        updatePrivacyText()

        // Registering on an already resumed activity makes the lifecycle replay ON_RESUME, so
        // onResume runs right away as well as on each later resume.
        registerActivityResumeEvent()

        //加载active数据
        activeViewModel?.loadVipBackInfo()
    }

    override fun show() {
        super.show()
        (ownerActivity as? FragmentActivity)?.let { activeViewModel?.vipBackInfoLiveData?.observe(it, backInfoObserver) }
        try {
            val act = ownerActivity as? CommonBaseActivity
            if (act != null) {
                // WeChat results arrive through this callback and through checkPayStatus in
                // onResume; both feed onCheckPayResult.
                payManager.observeWxPayResultWithCallback(act) { orderNumber, state ->
                    LogUtils.info("wx pay result show orderNumber=$orderNumber, orderState=$state")
                    onCheckPayResult(orderNumber, state)
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("VipPayDialog register wxpay error", e))
        }
    }

    /**
     * Removes the resume observer before recycling the retention bitmap. The reference to the
     * recycled bitmap is cleared, so it is not drawn again.
     */
    override fun dismiss() {
        removeActivityResumeEvent()
        activeViewModel?.vipBackInfoLiveData?.removeObserver(backInfoObserver)
        if (backInfo != null) {
            try {
                backInfo!!.imageBitmap?.recycle()
                backInfo!!.imageBitmap = null
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        super.dismiss()
    }

    private fun onCheckPayResult(orderNo: String?, state: Int?) {
        LogUtils.info("onCheckPayResult orderId=$orderNo, state=$state")
        // State 1 is a client-reported success and is confirmed with the server; 8 is a cancel;
        // any other value, null included, shows the failure toast.
        when (state) { //客户端认为支付成功，需要再次校验
            1 -> onCheckServerPayResult(orderNo)
            8 -> ToastHelper.showToast("已取消支付")
            else -> showPayFailedToast()
        }
    }

    private fun onCheckServerPayResult(orderNo: String?) {
        // Without a CommonBaseActivity owner there is no loading view or scope, so the check ends
        // in the error toast.
        val act = ownerActivity as? CommonBaseActivity ?: return showCheckErrorToast()
        try {
            act.showLoading(2131821442)
            // The check runs on the IO dispatcher in the activity's scope, so it is cancelled with
            // the activity and not with this dialog.
            act.lifecycleScope.launch(Dispatchers.IO) {
                val json = JSONObject().apply {
                    // A null order number is sent as an empty string.
                    put("orderNo", orderNo ?: "")
                }
                val result = RetrofitUtil.requestForBaseResponse<PayCheckOrderData> {
                    HttpUtils.getApi().checkOrder(json.toString())
                }
                withContext(Dispatchers.Main) {
                    try {
                        if (result.code != 0) {
                            act.dismissLoading()
                            showCheckErrorToast()
                            return@withContext
                        }
                        if (result.data == null) {
                            act.dismissLoading()
                            showCheckErrorToast()
                            return@withContext
                        }
                        // short wait before confirming success
                        delay(2000L)
                        act.dismissLoading()
                        // Dismissing first releases the observers and the retention bitmap before
                        // the success toast and event.
                        dismiss()
                        onPayVipSuccess()
                    } catch (e: CancellationException) {
                        act.dismissLoading()
                        throw e
                    } catch (e: Throwable) {
                        ErrorReporter.report(Throwable("onCheckServerPayResult inner error", e))
                        showCheckErrorToast()
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onCheckServerPayResult error", e))
            showCheckErrorToast()
        }
    }

    private fun showCheckErrorToast() {
        ToastHelper.showToast(StringUtils.getString(2131821602))
    }

    /**
     * Fills the payment grid from payObj; with no payObj or payList the grid stays empty and
     * getPayChannelName returns an empty channel.
     */
    private fun initPayWayModule() {
        payWayAdapter = VipPayWayAdapter()
        val payData = vipPayData.payObj
        if (payData != null) {
            binding.tvPayWayTitle.text = payData.title
            val payList = payData.payList
            if (payList != null) {
                payWayAdapter.addData(payList)
                payWayList.addAll(payList)
            }
        }
        payWayAdapter.setOnItemClickListener { _, _, position: Int ->
            ClickEventManager.upload("10528", payWayAdapter.getItem(position).type?.toString(), "3372401", "3372402")
            // This selection decides both the channel name sent with the order and the branch
            // payByChannel takes.
            payWayAdapter.setSelectedPosition(position)
        }
        binding.rvPayWay.adapter = payWayAdapter
        binding.rvPayWay.layoutManager = GridLayoutManager(context, 2)
        // Two columns with 10 dp spacing and no spacing on the outer edges.
        binding.rvPayWay.addItemDecoration(GridSpacingItemDecoration(2, dpToPx(10), false))
    }

    /**
     * Flattens each module into one header row followed by its items, so headers and selectable
     * packages share one adapter; a non-null headerData is what tells them apart later.
     */
    private fun initVipModule() {
        vipAdapter = VipPayAdapter()
        vipPayData.moduleResps?.forEach {
            vipAdapter.addData(
                AppVipPayModuleItemData(headerData = HeaderData(it.more?.name, it.title, it.more?.link))
            )
            if (!it.items.isNullOrEmpty()) {
                vipAdapter.addData(it.items!!)
            }
        }
        binding.rvVip.layoutManager = LinearLayoutManager(context)
        binding.rvVip.adapter = vipAdapter
        binding.rvVip.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Row 0 gets no offset, headers get 10 dp above and packages 6 dp, and the last row
            // also gets 20 dp below. With five rows, row 4 as a package gets 6 dp above and 20 dp
            // below.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                try {
                    val position = parent.getChildAdapterPosition(view)
                    val item = vipAdapter.getItem(position)
                    if (position != 0) {
                        if (item.headerData != null) {
                            if (position == vipAdapter.itemCount - 1) {
                                outRect.set(0, dpToPx(10), 0, dpToPx(20))
                            } else {
                                outRect.set(0, dpToPx(10), 0, 0)
                            }
                        } else {
                            //vip level item
                            if (position == vipAdapter.itemCount - 1) {
                                outRect.set(0, dpToPx(6), 0, dpToPx(20))
                            } else {
                                outRect.set(0, dpToPx(6), 0, 0)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("VipPayDialog rvVip getItemOffsets error", e))
                }
            }
        })
        vipAdapter.setOnItemClickListener { _, _, position: Int ->
            ClickEventManager.upload("10528", vipAdapter.getItem(position)?.id?.toString(), "3372400", "3372403")
            val itemData = vipAdapter.getItem(position)
            // Header rows open their more-link and leave the selection unchanged.
            if (itemData?.headerData != null) {
                itemData.headerData!!.link?.let { ownerActivity?.let { a -> AppRouter.openLink(a, it) } }
            } else { //vip level item
                onVipSelected(position)
            }
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            // Tapping the backdrop or the close icon counts as a back press.
            R.id.cl_root, R.id.iv_close -> onBackPressed()
            R.id.tv_confirm -> {
                // With the agreement box unchecked the agreement prompt is shown instead;
                // accepting it checks the box and clicks confirm again.
                if (binding.cbAgreement.isChecked) {
                    onPayButtonClick()
                } else {
                    showPrivacyDialog()
                }
            }
        }
    }

    override fun onBackPressed() {
        // With no retention offer, back closes the dialog. Otherwise, if showAskDialog shows the
        // offer, backInfo is cleared so the next back press closes; if it cannot, back closes at
        // once.
        if (backInfo == null) {
            super.onBackPressed()
        } else {
            if (showAskDialog()) {
                backInfo = null
            } else {
                super.onBackPressed()
            }
        }
    }

    private fun onPayButtonClick() {
        ClickEventManager.upload("10528", null, "3372400", "3372401")
        onPay4Vip()
    }

    /**
     * Builds the order from the selected package, pay channel and calling page, sends it off the
     * main thread and passes the returned order to payByChannel. A non-zero code shows the server
     * message; a missing order body shows a fixed error.
     */
    private fun onPay4Vip() {
        val act = ownerActivity as? CommonBaseActivity ?: return showPayFailedToast()
        try {
            act.showLoading(2131821442)
            act.lifecycleScope.launch(Dispatchers.IO) {
                val json = JSONObject().apply {
                    put("pageId", getParentPageId())
                    put("payMode", vipPayData.payMode)
                    put("placeUserId", UserManager.userLiveData.value?.id)
                    // When no user is loaded or nothing is selected, the value is null, and
                    // JSONObject.put with null removes the key instead of writing it.
                    put("memberGoodsId", vipAdapter.getSelectedItem()?.id)
                    put("sourceChannel", 1)
                    put("platform", "SSCM")
                    //支付选择ALIPAY_MOBILE\WX_APP\WX_CONTRACT
                    put("payTypeChannel", getPayChannelName())
                    put("sourceType", 2)
                    put("versionName", "5.9.9")
                    put("ext", "app_vip_dialog_${vipPayData.goodsId}")
                }
                val result = RetrofitUtil.requestForBaseResponse<PayOrderData> {
                    HttpUtils.getApi().orderVip(json.toString())
                }
                withContext(Dispatchers.Main) {
                    try {
                        // Loading is hidden before branching, so every outcome below starts with
                        // it gone.
                        act.dismissLoading()
                        if (result.code == 0) {
                            result.data?.run { payByChannel(act, this) } ?: ToastHelper.showErrorById(2131821923)
                        } else {
                            ToastHelper.showError(result.msg)
                        }
                    } catch (e: Throwable) {
                        ErrorReporter.report(Throwable("onPayNow inner error", e))
                        showPayFailedToast()
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onPayNow error", e))
            showPayFailedToast()
        }
    }

    private fun showPayFailedToast() {
        ToastHelper.showError("支付失败，请稍候重试！")
    }

    private fun addTempVipItem(item: AppVipPayModuleItemData) {
        // Clears the current selection, inserts the retention package right after the first
        // header, selects that new row and scrolls to the top so the header and the row are in
        // view.
        vipAdapter.setSelectedPosition(-1)
        vipAdapter.addData(1, item)
        onVipSelected(1)
        binding.rvVip.scrollToPosition(0)
    }

    /**
     * Posts the selected package to VipDialogPaySuccess subscribers; the adapter still holds the
     * selection after dismiss, so the purchased item is what gets sent.
     */
    private fun onPayVipSuccess() {
        ToastHelper.showSuccess("支付成功")
        try {
            val bus = LiveEventBus.get<Any>(EventBusDef.VipDialogPaySuccess.getType())
            bus.post(vipAdapter.getSelectedItem())
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("VipPayDialog onPayVipSuccess error", e))
        }
    }

    /**
     * The selection drives both the price and the agreement list, since type 2 packages add the
     * subscription agreement.
     */
    private fun onVipSelected(position: Int) {
        LogUtils.debug("onVipSelected position=$position")
        vipAdapter.setSelectedPosition(position)
        updatePriceText()
        updatePrivacyText()
    }

    private fun updatePriceText() {
        try {
            val item = vipAdapter.getSelectedItem()
            // A missing selection or price counts as 0.0 and a negative price becomes 0.0; if
            // conversion throws, payPrice is null and the label shows 0.00. For a price of 12.5
            // the label reads 12.50.
            payPrice = item?.payPrice?.toDouble() ?: 0.0
            payPrice = if (payPrice!! < 0) 0.0 else payPrice
        } catch (e: Throwable) {
            payPrice = null
        }
        binding.tvPricePre.text = vipPayData.payablePricePre
        try {
            binding.tvPrice.text = DecimalFormat("0.00").format(payPrice?.toDouble() ?: 0.0)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("set price text error", e))
            // If formatting throws, the raw value is shown unformatted, or 0.00 when it is null.
            binding.tvPrice.text = "${payPrice ?: "0.00"}"
        }
    }

    /**
     * Lists the current agreements in title brackets joined by a full-width comma; the prompt
     * cannot be cancelled from outside, so the user must pick a button.
     */
    private fun showPrivacyDialog() {
        val privacyBinding = PrivacyHintBinding.inflate(layoutInflater, null, false)
        privacyBinding.tvTitle.text = context.getString(2131821150)
        val protocolListName = privacyList().joinToString("，") {
            "《${it?.name}》"
        }
        privacyBinding.tvContent.text = "我已阅读并同意$protocolListName"
        val dialog = DialogHelper.showViewConfirmDialog(context, privacyBinding.root, StringUtils.getString(2131821088), context.getString(2131821151), object : DialogHelper.ConfirmDialogListener {
            override fun onLeftClicked(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onRightClicked(dialog: Dialog) {
                dialog.dismiss()
                binding.cbAgreement.isChecked = true
                // Re-enters onViewClick with the box now checked, so the order goes ahead.
                binding.tvConfirm.callOnClick() //模拟点击购买
            }
        })
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun updatePrivacyText() {
        val protocolList = privacyList()
        val protocolListName = protocolList.map {
            it?.name ?: ""
        }

        // Names are appended to desc joined by " | ", and a null agreement becomes an empty name.
        // highlightLinks reports the clicked name's index, which fits both lists because the names
        // are mapped from protocolList in order.
        val text = vipPayData.desc + protocolListName.joinToString(" | ")
        binding.tvPrivacy.reset()
        binding.tvPrivacy.text = TextHighlighter.highlightLinks(text, protocolListName.toTypedArray()) { onPrivacyItemClick(protocolList, protocolListName, it) }
    }

    private fun privacyList(): List<ColumnData?> {
        // A type 2 package puts the subscription agreement first, giving three entries instead of
        // two.
        return if (vipAdapter.getSelectedItem()?.type == 2) {
            listOf(vipPayData.subscribeAgreement, vipPayData.vipAgreement, vipPayData.payAgreement)
        } else {
            listOf(vipPayData.vipAgreement, vipPayData.payAgreement)
        }
    }

    private fun onPrivacyItemClick(privacyList: List<ColumnData?>, privacyNameList: List<String>, type: Int) {
        val item = privacyList.getOrNull(type)
        // Writes the tapped name as WebData params into that agreement's link before opening it;
        // an index outside the list or a null entry does nothing.
        item?.link?.params = JsonHelper.toJsonSafely(WebData(privacyNameList.getOrNull(type)))
        item?.link?.let { ownerActivity?.let { a -> AppRouter.openLink(a, it) } }
    }

    private fun registerActivityResumeEvent() {
        try {
            val act = ownerActivity as? CommonBaseActivity
            // Added once in onCreate and removed in dismiss, so resume events reach the dialog
            // only while it is up.
            act?.lifecycle?.addObserver(resumeObserver)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("VipPayDialog registerActivityResumeEvent error", e))
        }
    }

    private fun removeActivityResumeEvent() {
        try {
            val act = ownerActivity as? CommonBaseActivity
            act?.lifecycle?.removeObserver(resumeObserver)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("VipPayDialog removeActivityResumeEvent error", e))
        }
    }

    /**
     * Only ON_RESUME is handled; every other event is ignored.
     */
    private val resumeObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                LogUtils.info("registerActivityResumeEvent activity => ON_RESUME")
                onResume()
            }
            else -> {
            }
        }
    }

    /**
     * On each resume of the owning activity, records a page view for the goods and polls the
     * pending WeChat result, which goes through onCheckPayResult.
     */
    fun onResume() {
        try {
            PageTracker.track(PageTrackPoint("10528", vipPayData.goodsId, null, System.currentTimeMillis(), null))
            val act = ownerActivity as? CommonBaseActivity
            if (act != null) {
                payManager.checkPayStatus(act) { orderNumber, state ->
                    LogUtils.info("wx pay result onResume orderNumber=$orderNumber, orderState=$state")
                    onCheckPayResult(orderNumber, state)
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("VipPayDialog unregister wxpay error", e))
        }
    }

    /**
     * For MainActivity the page is the topmost shown fragment, otherwise the activity itself; a
     * missing owner, fragment or mapping, or any exception, yields an empty id.
     */
    private fun getParentPageId(): String {
        fun getFragmentPageId(fragment: Fragment): String {
            return PageTracker.getPageIdByPageName(fragment.javaClass.name) ?: ""
        }

        try {
            val activity = ownerActivity ?: return ""
            if (activity is MainActivity) {
                val fragment = FragmentUtils.getTopShow(activity.supportFragmentManager) ?: return ""
                return getFragmentPageId(fragment)
            }
            return PageTracker.getPageIdByPageName(activity.javaClass.name) ?: ""
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("VipPayDialog getParentPageId error", e))
            return ""
        }
    }

    private fun getPayChannelName(): String {
        return when (payWayAdapter.getSelectedItem()?.type) {
            PayWayData.Type.AliPay.value -> "ALIPAY_MOBILE"
            PayWayData.Type.WXPay.value -> {
                when {
                    // Two goods ids use WeChat contract payment and the rest use plain app
                    // payment; payWithWeChat checks the same ids, so both places must change
                    // together. No selected method yields an empty channel.
                    vipAdapter.getSelectedItem()?.id == 10091L || vipAdapter.getSelectedItem()?.id == 14007L -> "WX_CONTRACT"
                    else -> "WX_APP"
                }
            }
            else -> ""
        }
    }

    /**
     * Sends the created order to the selected channel; any method other than Alipay or WeChat does
     * nothing.
     */
    private fun payByChannel(act: CommonBaseActivity, data: PayOrderData) {
        fun callAliPay(act: CommonBaseActivity, data: PayOrderData) {
            // The Alipay call runs on IO. A null result becomes an empty string before conversion,
            // and the result code is posted back to the main thread through the root view.
            act.lifecycleScope.launch(Dispatchers.IO) {
                val aliResult = AliPayHelper.pay(act, data.payResult ?: "")
                val state = aliResult ?: ""
                LogUtils.info("ali pay order.orderNo=${data.orderNo}, state=${AliPayHelper.toResultCode(state)}")
                binding.root.post {
                    onCheckPayResult(data.orderNo, AliPayHelper.toResultCode(state))
                }
            }
        }

        fun payWithWeChat(act: CommonBaseActivity, data: PayOrderData) {
            if (vipAdapter.getSelectedItem()?.id == 10091L || vipAdapter.getSelectedItem()?.id == 14007L) {
                // Contract goods go through preEntrustWxPay with the order number and payResult,
                // and a false return shows the failure toast at once. Other goods submit the whole
                // order, and the outcome arrives later through the WeChat callbacks.
                if (!payManager.preEntrustWxPay(Order(data.orderNo, null, data.payResult))) {
                    showPayFailedToast()
                }
            } else {
                payManager.submitWxPay(data)
            }
        }
        when (payWayAdapter.getSelectedItem()?.type) {
            PayWayData.Type.AliPay.value -> callAliPay(act, data)
            PayWayData.Type.WXPay.value -> payWithWeChat(act, data)
        }
    }

    /**
     * Loads the retention image only when there is an owner and a non-empty URL; ImageLoadCallback
     * stores the bitmap on the backInfo object.
     */
    private fun showBackInfoImage() {
        val activity = ownerActivity ?: return
        if (backInfo?.image.isNullOrEmpty()) {
            return
        }
        backInfo?.let {
            ImageLoader.loadBitmap(activity, it.image, ImageLoadCallback(it))
        }
    }

    private fun onBackInfoLoaded(backInfo: AppVipPayBackInfoData?) {
        this.backInfo = backInfo
        showBackInfoImage()
    }

    private fun showAskDialog(): Boolean {
        val activity = ownerActivity ?: return false
        // Returns true only when the offer dialog is shown, which needs an owner, a loaded bitmap
        // and goods; until the image has loaded, back closes normally.
        val imageBitmap = backInfo?.imageBitmap ?: return false
        val selectMemberGoods = backInfo?.memberGoods ?: return false //回流选中的商品信息
        // The pop data has id -1 and an empty link, so the offer's action comes only from the
        // click callback, which inserts and selects the retention goods.
        val data = EventPopData(-1L, null, LinkData())
        EventDialog(activity, data, imageBitmap).apply {
            setCallbacks({
                LogUtils.debug("showActiveDialog clickEvent")
                //内购弹窗回流中，点击挽回会员跳转指定套餐
                addTempVipItem(selectMemberGoods)
            }, {
                LogUtils.debug("showActiveDialog closeEvent")
            })
        }.show()
        return true
    }

    /**
     * Writes the loaded bitmap onto the same object that backInfo points to, which dismiss later
     * recycles; a failure leaves imageBitmap null, so no offer is shown.
     */
    inner class ImageLoadCallback(private val data: AppVipPayBackInfoData) : ImageLoader.ImageLoadCallback {
        override fun onSuccess(src: String?, bitmap: Bitmap) {
            data.imageBitmap = bitmap
        }

        override fun onFailure(src: String?, error: Throwable?) {
        }
    }
}
