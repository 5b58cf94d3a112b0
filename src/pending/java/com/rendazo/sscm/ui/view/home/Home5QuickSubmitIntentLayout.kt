/*
 * Shows a three-tab home card (brand, shop, service) where the user either fills a short intent
 * form and submits it, or sees a summary of an intent already submitted. setData builds each tab's
 * row list from the module content, and selectTab swaps the adapter list and calls
 * refreshDetailView, which picks form or summary through Home5QuickSubmitIntentHelper. Tapping a
 * row opens a picker that writes the chosen text into that row and the raw codes and names into
 * the shared IntentFormData. Submit validates the current tab, posts a JSON body, and on success
 * updates a cache, redraws the summary and sends a notification. currentTab is read by almost
 * every step, so switching tabs changes which fields pickers write and which request is sent.
 */
package com.rendazo.sscm.ui.view.home

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendazo.android.common.data.NameValueData
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.library.map.utils.AmapLocationUtil
import com.rendazo.sscm.R
import com.rendazo.sscm.data.Home5QuickSubmitIntentItemData
import com.rendazo.sscm.data.HomeIndustryData
import com.rendazo.sscm.data.HomeOptionData
import com.rendazo.sscm.data.UIModuleContentData
import com.rendazo.sscm.data.User
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.showWeb
import com.rendazo.sscm.toColor
import com.rendazo.sscm.ui.PickerManager
import com.rendazo.sscm.ui.home.Home5QuickSubmitIntentHelper
import com.rendazo.sscm.ui.home.adapter.QuickSubmitIntentAdapter
import com.rendazo.sscm.util.CommonUtil
import databinding.Home5QuickSubmitIntentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listener.OnViewClickListener
import org.json.JSONObject
import app.ext.ErrorReporter as CrashReporter

/**
 * A FrameLayout that inflates its own binding and adds it as its only child, so callers need only
 * construct it and later call setData.
 */
class Home5QuickSubmitIntentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * This is the same instance that rvItems uses, and validateForm and submitShopIntent read the
     * typed min/max numbers straight from it.
     */
    private val adapter = QuickSubmitIntentAdapter()

    /**
     * One form object shared by all three tabs and never reset, so values picked on one tab stay
     * there when the user switches tabs or submits again.
     */
    private val formData = IntentFormData()

    /**
     * Submit button label for the form mode, keyed by tab index 0..2 and read by
     * refreshDetailView.
     */
    private val tabTitles = hashMapOf(
        0 to "为我挑选合适品牌",
        1 to "为我匹配合适商铺",
        2 to "为我匹配配套服务"
    )

    /**
     * Empty until setData runs; while it is empty, selectTab leaves the list alone and
     * validateForm finds no rows to check.
     */
    private var tabItemsMap = hashMapOf<Int, List<Home5QuickSubmitIntentItemData>>()
    /**
     * 0 is the brand tab, 1 the shop tab and 2 the service tab, matching the three tab click
     * handlers.
     */
    private var currentTab = 0
    private var moduleData: UIModuleContentData? = null

    /**
     * Lazy, so the cast of context to LifecycleOwner is only tried on the first submit, and a
     * context of another kind throws there rather than at construction.
     */
    private val mScope: CoroutineScope by lazy {
        (context as LifecycleOwner).lifecycleScope
    }

    /**
     * Tab 2 starts checked because updateAgreement never shows the checkbox on that tab, so
     * validateForm cannot block on a box the user cannot reach.
     */
    private var agreementChecked = hashMapOf(
        0 to false,
        1 to false,
        2 to true
    )

    /**
     * Built once and shared by all three tab views; selectTab assigns the same Drawable to
     * whichever tab is selected.
     */
    private val mSelectTabBg: Drawable by lazy {
        toHomeSelectedTabDrawable()
    }

    private val mUnSelectTabBg: Drawable by lazy {
        toHomeUnselectedTabDrawable()
    }

    /**
     * Inflated without a parent; init attaches the root with addView.
     */
    private val mBinding: Home5QuickSubmitIntentBinding by lazy {
        Home5QuickSubmitIntentBinding.inflate(LayoutInflater.from(context))
    }

    private val agreementUrl = "https://test-webclient.example/#/join/agreement"

    /**
     * Wires the tab, edit, submit and row click handlers, then attaches the content and defers the
     * first tab selection.
     */
    init {
        mBinding.rvItems.adapter = adapter
        mBinding.rvItems.layoutManager = LinearLayoutManager(context)

        mBinding.tvBrand.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                selectTab(0)
            }
        })
        mBinding.tvShop.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                selectTab(1)
            }
        })
        mBinding.tvService.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                selectTab(2)
            }
        })
        // Passing false forces the form view even when the helper reports the intent as submitted,
        // which lets the user edit a submitted intent.
        mBinding.layoutIntent.llEdit.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                refreshDetailView(false)
            }
        })
        // Validation runs first, and then exactly one submit method runs, chosen by the current
        // tab.
        mBinding.tvSubmit.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                if (!validateForm()) return
                if (currentTab == 2) submitServiceIntent()
                if (currentTab == 1) submitShopIntent()
                if (currentTab == 0) submitBrandIntent()
            }
        })

        // methodType picks the picker: 1 industry, 2 budget, 3 city, 4 shop stage, 5 region, as
        // assigned in buildTabItems. The picked display text is stored in item.value and only that
        // row is redrawn.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as Home5QuickSubmitIntentItemData
            if (item.methodType == 1) {
                showIntentIndustryPicker { selected ->
                    item.value = selected
                    adapter.notifyItemChanged(position)
                }
            }
            if (item.methodType == 2) {
                showInvestmentPicker { selected ->
                    item.value = selected
                    adapter.notifyItemChanged(position)
                }
            }
            if (item.methodType == 3) {
                showBrandPicker(false) { selected ->
                    item.value = selected
                    adapter.notifyItemChanged(position)
                }
            }
            if (item.methodType == 5) {
                showRegionPicker { selected ->
                    item.value = selected
                    adapter.notifyItemChanged(position)
                }
            }
            if (item.methodType == 4) {
                showShopPartPicker { selected ->
                    item.value = selected
                    adapter.notifyItemChanged(position)
                }
            }
        }

        // post delays selectTab(0) until after construction, when the binding is attached. If
        // setData has not run yet, only the tab styling and form/summary state are drawn.
        addView(mBinding.root)
        post {
            selectTab(0)
        }
        // This is the summary's button. getBrandPageSuffix stores the brand query string on
        // moduleData's first item before openIntentPage receives moduleData, so the two calls must
        // stay in this order.
        mBinding.layoutIntent.tvSubmit.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                safelyGetData ({
                    if (context !is Activity) return@safelyGetData
                    getBrandPageSuffix()
                    Home5QuickSubmitIntentHelper.openIntentPage(context, currentTab, moduleData)
                })
            }
        })
    }

    /**
     * fillEditData runs first so tab 1's rent and area rows get values from the typed numbers. Any
     * row without a value fails, except type 2 rows (tab 2's option row). Then the agreement is
     * checked, and on tab 1 the ranges: a typed minimum rent of 5000 with a maximum of 3000 gives
     * 5000 > 3000, so a toast is shown. The return inside forEach exits validateForm itself.
     */
    private fun validateForm(): Boolean {
        fillEditData()
        tabItemsMap[currentTab]?.forEach { item ->
            if (item.value.isNullOrEmpty() && item.type != 2) {
                ToastUtils.show("请填写${item.key}")
                return false
            }
        }
        if (agreementChecked[currentTab] == false) {
            ToastUtils.show("请先勾选相关协议")
            return false
        }
        if (currentTab == 1) {
            if (adapter.getNumberOneAsInt() > adapter.getNumberTwoAsInt()) {
                ToastUtils.show("最高价不能低于最低价")
                return false
            }
            if (adapter.getTextOneAsInt() > adapter.getTextTwoAsInt()) {
                ToastUtils.show("最小面积不能大于最大面积")
                return false
            }
        }
        return true
    }

    /**
     * Always writes to tab 1's rows 1 and 2 (rent and area in buildTabItems), whatever tab is
     * current. Min 2000 and max 5000 become "2000-5000". If either side reads as negative, the row
     * is set to null, so validateForm reports it as unfilled.
     */
    private fun fillEditData() {
        safelyGetData {
            val numberTwo = adapter.getNumberTwoAsInt()
            val numberOne = adapter.getNumberOneAsInt()
            if (numberTwo >= 0 && numberOne >= 0) {
                tabItemsMap[1]?.get(1)?.value = "${numberOne}-${numberTwo}"
            } else {
                tabItemsMap[1]?.get(1)?.value = null
            }
            val textTwo = adapter.getTextTwoAsInt()
            val textOne = adapter.getTextOneAsInt()
            if (textTwo >= 0 && textOne >= 0) {
                tabItemsMap[1]?.get(2)?.value = "${textOne}-${textTwo}"
            } else {
                tabItemsMap[1]?.get(2)?.value = null
            }
        }
    }

    /**
     * Catches every Throwable, including Errors, reports it wrapped and returns normally. The only
     * sign of failure is that the rest of the block's effects are missing.
     */
    private fun safelyGetData(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            CrashReporter.report(Throwable("safelyGetData failed", e))
        }
    }

    /**
     * Reads the adapter back from the RecyclerView; it is the same object as the adapter field.
     */
    private fun setAdapterList(data: List<Home5QuickSubmitIntentItemData>?) {
        val adapter = mBinding.rvItems.adapter as QuickSubmitIntentAdapter
        adapter.setList(data)
    }

    /**
     * Returns without UI when context is not an Activity. A repository failure is swallowed by
     * safelyGetData and leaves options empty, so the user sees the "no data" toast instead.
     */
    private fun showInvestmentPicker(listener: OnValueSelectedListener) {
        val activity = context as? Activity ?: return

        val options: MutableList<NameValueData> = ArrayList()
        safelyGetData {
            options.addAll(HomeRepository.getInstance().getInvestmentBudgetList())
        }

        if (options.isNullOrEmpty()) {
            ToastUtils.showShort("数据不存在")
            return
        }

        val pickerOptions = ArrayList<NameValueData>()
        pickerOptions.addAll(options)

        // The stored index is the first position in options whose name matches. getBrandPageSuffix
        // later sends it as investmentBudgetIndex.
        val picker = PickerManager.createOptionsPicker(activity, "投资预算", { firstIndex, _, _, _ ->
            try {
                safelyGetData {
                    val nameValueData = pickerOptions[firstIndex]
                    formData.investmentBudget = nameValueData.name
                    formData.investmentBudgetIndex = options.indexOfFirst { it.name == nameValueData.name }
                    listener.onSelected(formData.investmentBudget.toString())
                }
            } catch (e: Throwable) {
                CrashReporter.report(Throwable("select model error", e))
            }
        }, null)
        picker.z(pickerOptions)
        picker.u()
    }

    /**
     * Loads the shop-stage options, maps each HomeOptionData to NameValueData(code, name), and
     * stores only the chosen name in formData.shopStage.
     */
    private fun showShopPartPicker(listener: OnValueSelectedListener) {
        val activity = context as? Activity ?: return

        val cities: MutableList<HomeOptionData> = ArrayList()
        safelyGetData {
            cities.addAll(HomeRepository.getInstance().getShopParts())
        }

        if (cities.isNullOrEmpty()) {
            ToastUtils.showShort("数据不存在")
            return
        }

        val pickerOptions = ArrayList<NameValueData>()
        for (city in cities) {
            pickerOptions.add(NameValueData(city.code, city.name))
        }

        val picker = PickerManager.createOptionsPicker(activity, "开店阶段", { firstIndex, _, _, _ ->
            try {
                safelyGetData {
                    val nameValueData = pickerOptions[firstIndex]
                    formData.shopStage = nameValueData.name
                    listener.onSelected(formData.shopStage.toString())
                }
            } catch (e: Throwable) {
                CrashReporter.report(Throwable("select model error", e))
            }
        }, null)
        picker.z(pickerOptions)
        picker.u()
    }

    /**
     * A two-level picker. pickerOptionsTwo[i] holds the children of category i, or an empty list
     * when that category has none. A repository result of null, or a failure that leaves the
     * initial empty list, ends with the toast.
     */
    private fun showIntentIndustryPicker(listener: OnValueSelectedListener) {
        val activity = context as? Activity ?: return

        var categories: MutableList<HomeIndustryData>? = ArrayList<HomeIndustryData>()
        safelyGetData {
            categories = HomeRepository.getInstance().getServiceCategories()
        }
        if (categories.isNullOrEmpty()) {
            ToastUtils.showShort("数据不存在")
            return
        }

        val pickerOptionsOne = ArrayList<NameValueData>()
        val pickerOptionsTwo = ArrayList<List<NameValueData>>()
        for (category in categories!!) {
            pickerOptionsOne.add(NameValueData(category.code, category.name))
            val optionsInner = ArrayList<NameValueData>()
            category.children?.let {
                for (child in it) {
                    optionsInner.add(NameValueData(child.code, child.name))
                }
            }
            pickerOptionsTwo.add(optionsInner)
        }

        // If the chosen category has no children, pickerOptionsTwo[firstIndex][secondIndex]
        // throws. safelyGetData catches it, so the L1 fields may already be set while L2 keeps its
        // old value and the listener is not called.
        val picker = PickerManager.createOptionsPicker(activity, "意向行业", { firstIndex, secondIndex, _, _ ->
            safelyGetData {
                val nameValueDataOne = pickerOptionsOne[firstIndex]
                formData.categoryL1Code = nameValueDataOne.code
                formData.categoryL1Name = nameValueDataOne.name
                val nameValueDataTwo = pickerOptionsTwo[firstIndex][secondIndex]
                formData.categoryL2Code = nameValueDataTwo.code
                formData.categoryL2Name = nameValueDataTwo.name
                listener.onSelected("${nameValueDataOne.name}-${nameValueDataTwo.name}")
            }
        }, null)
        picker.A(pickerOptionsOne, pickerOptionsTwo)
        picker.u()
    }

    /**
     * The three levels go into formData's province, city and district fields, which
     * submitServiceIntent sends as categoryL1..L3. The row shows "name1-name2-name3".
     */
    private fun showRegionPicker(listener: OnValueSelectedListener) {
        val activity = context as? Activity ?: return

        PickerManager.showIndustryPicker(activity, { v1, v2, v3 ->
            formData.provinceCode = v1?.code
            formData.provinceName = v1?.name
            formData.cityCode = v2?.code
            formData.cityName = v2?.name
            formData.districtCode = v3?.code
            formData.districtName = v3?.name
            listener.onSelected("${v1?.name}-${v2?.name}-${v3?.name}")
        }, null)
    }

    /**
     * Serves tab 0's region row and tab 1's area row, so which formData fields are written depends
     * on currentTab. When province and city names are equal only the city is shown, so "A","A"
     * gives "A" and "A","B" gives "A-B". hasFranchiseType is true only on tab 0.
     */
    private fun showBrandPicker(showThirdLevel: Boolean, listener: OnValueSelectedListener) {
        val activity = context as? Activity ?: return

        val hasFranchiseType = currentTab == 0
        PickerManager.showCityPicker(activity, { v1, v2, _ ->
            val province = v1?.name
            val city = v2?.name
            val area = if (province == city) city.toString() else "$province-$city"

            if (currentTab == 1) {
                formData.rentProvince = province
                formData.rentCity = city
            }
            if (currentTab == 0) {
                formData.brandProvinceName = province
                formData.zone = area
                formData.brandCode = v2?.code
            }
            listener.onSelected(area)
        }, showThirdLevel, hasFranchiseType)
    }

    /**
     * Returns "" when moduleData's third item carries a tag, otherwise the id saved from an
     * earlier submit response. If items has fewer than three entries, get(2) throws, the error is
     * reported and "" is returned.
     */
    private fun getServiceIntentId(): String {
        try {
            val item3Data = moduleData?.items?.get(2)
            if (item3Data?.tag != null) {
                return ""
            }
            return formData.serviceIntentId ?: ""
        } catch (e: Throwable) {
            CrashReporter.report(Throwable("getServiceIntentId failed", e))
        }
        return ""
    }

    /**
     * org.json's put removes the key when the value is null, so fields never picked are left out
     * of the body rather than sent as null.
     */
    private fun submitServiceIntent() {
        val body = JSONObject()
        body.put("categoryL1Code", formData.provinceCode)
        body.put("categoryL1Name", formData.provinceName)
        body.put("categoryL2Code", formData.cityCode)
        body.put("categoryL2Name", formData.cityName)
        body.put("categoryL3Code", formData.districtCode)
        body.put("categoryL3Name", formData.districtName)
        body.put("shopStage", formData.shopStage)
        body.put("type", 1)
        body.put("id", getServiceIntentId())

        // A result code other than 0 shows result.msg and stops. On success the rest runs through
        // post on the view's queue. The returned id is stored before the cache update so the cache
        // receives it, and the cache is updated before refreshDetailView asks the helper again
        // whether to show the summary.
        mScope.launch {
            val result = RetrofitUtil.request { ApiServiceProvider.getHomeService().submitServiceIntent(body) }
            if (result.code != 0) {
                ToastUtils.show(result.msg)
                return@launch
            }
            post {
                result.data?.let {
                    if (it is Int) formData.serviceIntentId = it.toString()
                }
                safelyGetData({
                    ServiceIntentSubmitCache.getInstance().update(formData)
                })

                refreshDetailView()
                safelyGetData({
                    IntentSubmitNotifier.notifyServiceIntentSubmitted()
                })
            }
        }
    }

    /**
     * Location comes from AmapLocationUtil.getLastLocation(); when it is null both keys are
     * dropped from the body. Area and rent are sent as the adapter's numbers, not as the strings
     * fillEditData built.
     */
    private fun submitShopIntent() {
        val body = JSONObject()
        body.put("locationLongitude", AmapLocationUtil.getLastLocation()?.longitude)
        body.put("locationLatitude", AmapLocationUtil.getLastLocation()?.latitude)
        body.put("rentProvince", formData.rentProvince)
        body.put("rentCity", formData.rentCity)
        body.put("areaMin", adapter.getTextOneAsInt())
        body.put("areaMax", adapter.getTextTwoAsInt())
        body.put("rentMin", adapter.getNumberOneAsInt())
        body.put("rentMax", adapter.getNumberTwoAsInt())

        mScope.launch {
            val result = RetrofitUtil.request { ApiServiceProvider.getHomeService().submitShopIntent(body) }
            if (result.code != 0) {
                ToastUtils.show(result.msg)
                return@launch
            }
            post {
                // The response id goes into the same serviceIntentId field that the service submit
                // uses, and getServiceIntentId reads that field.
                result.data?.let {
                    if (it is Int) formData.serviceIntentId = it.toString()
                }
                safelyGetData({
                    ShopIntentSubmitCache.getInstance().update(formData)
                })
                refreshDetailView()
                safelyGetData({
                    IntentSubmitNotifier.notifyShopIntentSubmitted()
                })
            }
        }
    }

    /**
     * mobile comes from the current user in UserManager's live data, and is dropped from the body
     * when there is no user or phone. type is fixed at 4 for this request.
     */
    private fun submitBrandIntent() {
        val body = JSONObject()
        body.put("code", formData.brandCode)
        body.put("zone", formData.zone)
        body.put("newCategoryCodeL1", formData.categoryL1Code)
        body.put("newCategoryNameL1", formData.categoryL1Name)
        body.put("newCategoryCodeL2", formData.categoryL2Code)
        body.put("newCategoryNameL2", formData.categoryL2Name)
        body.put("mobile", (UserManager.getUserLiveData().value as User?)?.phone)
        body.put("type", 4)
        body.put("investmentBudget", formData.investmentBudget)

        mScope.launch {
            val result = RetrofitUtil.request { ApiServiceProvider.getHomeService().submitBrandIntent(body) }
            if (result.code != 0) {
                ToastUtils.show(result.msg)
                return@launch
            }
            post {
                result.data?.let {
                    if (it is Int) formData.serviceIntentId = it.toString()
                }
                safelyGetData({
                    BrandIntentCache.getInstance().update(formData)
                })
                refreshDetailView()
                // Unlike the other two submit paths, the notification is sent only when context is
                // an Activity.
                if (context is Activity)
                    safelyGetData({
                        IntentSubmitNotifier.notifyBrandIntentSubmitted()
                    })
            }
        }
    }

    /**
     * null asks Home5QuickSubmitIntentHelper whether the current tab's intent is submitted, while
     * true or false forces the summary or the form. updateAgreement runs first because it also
     * hides the agreement row when the summary is shown. The summary's tags are rebuilt from
     * moduleData each time after the container is cleared, so repeated calls do not stack tags.
     */
    private fun refreshDetailView(isShow: Boolean? = null) {
        val showed: Boolean = isShow ?: Home5QuickSubmitIntentHelper.isIntentSubmitted(currentTab, moduleData)
        updateAgreement(showed)

        if (showed) {
            mBinding.llForm.visibility = View.GONE
            mBinding.layoutIntent.root.visibility = View.VISIBLE
            mBinding.layoutIntent.llDetail.removeAllViews()
            val helper = Home5QuickSubmitIntentHelper
            val container = mBinding.layoutIntent.llDetail
            if (currentTab == 0) {
                mBinding.layoutIntent.tvTitle.text = "我的创业意向"
                mBinding.layoutIntent.tvSubmit.text = "查看品牌"
                helper.addBlueTag(container, helper.getBrandAreaText(moduleData))
                helper.addBlueTag(container, helper.getBrandIntentIndustryText(moduleData))
                helper.addOrangeTag(container, helper.getBrandInvestmentText(moduleData))
            }
            if (currentTab == 1) {
                mBinding.layoutIntent.tvTitle.text = "我的找铺意向"
                mBinding.layoutIntent.tvSubmit.text = "查看商铺"
                helper.addBlueTag(container, helper.getShopIntentCityText(moduleData))
                helper.addBlueTag(container, helper.getShopIntentAreaText(moduleData))
                helper.addOrangeTag(container, helper.getShopRentText(moduleData))
            }
            if (currentTab == 2) {
                mBinding.layoutIntent.tvTitle.text = "我的开店阶段和经营行业"
                mBinding.layoutIntent.tvSubmit.text = "查看服务"
                helper.addOrangeTag(container, helper.getServiceStageText(moduleData))
                helper.addBlueTag(container, helper.getServiceOperationIndustryText(moduleData))
            }
            return
        } else {
            mBinding.tvSubmit.text = tabTitles[currentTab]
            mBinding.llForm.visibility = View.VISIBLE
            mBinding.layoutIntent.root.visibility = View.GONE
        }
    }

    /**
     * Styles all three tab views, swaps the row list only if setData has supplied one for that
     * index, and then redraws form or summary for the new tab.
     */
    private fun selectTab(index: Int) {
        currentTab = index
        val blackColor = R.color.black.toColor()
        val greyColor = Color.parseColor("#FF8893A7")

        mBinding.tvBrand.background = if (index == 0) mSelectTabBg else mUnSelectTabBg
        mBinding.tvBrand.setTextColor(if (index == 0) blackColor else greyColor)
        mBinding.tvShop.background = if (index == 1) mSelectTabBg else mUnSelectTabBg
        mBinding.tvShop.setTextColor(if (index == 1) blackColor else greyColor)
        mBinding.tvService.background = if (index == 2) mSelectTabBg else mUnSelectTabBg
        mBinding.tvService.setTextColor(if (index == 2) blackColor else greyColor)

        tabItemsMap[index]?.let { setAdapterList(it) }
        refreshDetailView()
    }

    /**
     * The click listener is set again on every call, and toggleAgreement always acts on whatever
     * tab is current when it is tapped. The row is hidden on tab 2 and in summary mode. Otherwise
     * tab 1 shows a contact-authorization sentence, while tab 0 shows the agreement sentence whose
     * highlighted part opens agreementUrl in a web page.
     */
    private fun updateAgreement(isShow: Boolean?) {
        if (agreementChecked[currentTab] == true) {
            mBinding.ivAgreement.setImageResource(R.drawable.icon_common_checked)
        } else {
            mBinding.ivAgreement.setImageResource(R.drawable.icon_common_not_check)
        }
        mBinding.ivAgreement.setOnClickListener { v -> toggleAgreement(v) }

        if (currentTab == 2 || isShow == true) {
            mBinding.ivAgreement.visibility = View.GONE
            mBinding.tvAgreement.visibility = View.GONE
            return
        }

        mBinding.ivAgreement.visibility = View.VISIBLE
        mBinding.tvAgreement.visibility = View.VISIBLE
        val text = if (currentTab == 1)
            "授权平台服务人员与您取得联系"
        else
            "我已阅读并同意《示例平台品牌服务协议》"
        val highlightColor = Color.parseColor("#FF347FFF")
        val htmlText = CommonUtil.createClickableText(
            text, "《示例平台品牌服务协议》", highlightColor, R.color.transparent.toColor()
        ) { _ ->
            (context as Activity).showWeb(agreementUrl, true, "品牌加盟用户服务协议", false)
        }
        mBinding.tvAgreement.text = htmlText
        mBinding.tvAgreement.enableLinkClick()
    }

    /**
     * A tab with no entry counts as unchecked, so the first tap sets it to true.
     */
    private fun toggleAgreement(view: View) {
        val checked = agreementChecked[currentTab] ?: false
        agreementChecked[currentTab] = !checked
        if (!checked) {
            mBinding.ivAgreement.setImageResource(R.drawable.icon_common_checked)
        } else {
            mBinding.ivAgreement.setImageResource(R.drawable.icon_common_not_check)
        }
    }

    /**
     * Null formData fields print as the text "null". With codes A and B, budget index 2 and
     * province P, the result is "?code=A&code2=B&investmentBudgetIndex=2&provinceName=P". The
     * write to moduleData's first item goes through safelyGetData, so a missing or empty items
     * list is only reported.
     */
    private fun getBrandPageSuffix(): String {
        val formattedStr =
            "?code=${formData.categoryL1Code}&code2=${formData.categoryL2Code}&investmentBudgetIndex=${formData.investmentBudgetIndex}&provinceName=${formData.brandProvinceName}"
        safelyGetData {
            moduleData?.items?.get(0)?.suffix = formattedStr
        }
        return formattedStr
    }

    /**
     * Fallback rows with the same keys and hints as buildTabItems but no methodType argument; tab
     * 2 here has no type 2 option row.
     */
    private fun createDefaultItems(): HashMap<Int, List<Home5QuickSubmitIntentItemData>> {
        val defaultMap = HashMap<Int, List<Home5QuickSubmitIntentItemData>>()
        defaultMap[0] = listOf(
            Home5QuickSubmitIntentItemData(key = "意向行业", type = 0, hint = "请选择意向行业"),
            Home5QuickSubmitIntentItemData(key = "投资预算", type = 0, hint = "请选择您的投资预算"),
            Home5QuickSubmitIntentItemData(key = "开店地区", type = 0, hint = "请选择城市")
        )
        defaultMap[1] = listOf(
            Home5QuickSubmitIntentItemData(key = "意向区域", type = 0, hint = "选择城市地区"),
            Home5QuickSubmitIntentItemData(key = "期望月租金", type = 1, hint = "最低价", hintRight = "最高价", unitText = "元"),
            Home5QuickSubmitIntentItemData(key = "期望面积", type = 1, hint = "最小面积", hintRight = "最大面积", unitText = "㎡")
        )
        defaultMap[2] = listOf(
            Home5QuickSubmitIntentItemData(key = "开店阶段", type = 0, hint = "请选择您的开店阶段"),
            Home5QuickSubmitIntentItemData(key = "经营行业", type = 0, hint = "请选择您的经营行业")
        )
        return defaultMap
    }

    /**
     * Row order is relied on elsewhere: fillEditData writes tab 1's indexes 1 and 2, and
     * validateForm skips tab 2's type 2 option row at index 0. Row labels come from the module's
     * subtitles, and a missing one falls back to the fixed name. editType 1 and 2 mark the rent
     * and area input rows.
     */
    private fun buildTabItems(data: UIModuleContentData): HashMap<Int, List<Home5QuickSubmitIntentItemData>> {
        val map = HashMap<Int, List<Home5QuickSubmitIntentItemData>>()

        val tab0Key1 = data.getSpecialKeyName(0, 0) ?: "意向行业"
        val tab0Key2 = data.getSpecialKeyName(0, 1) ?: "投资预算"
        val tab0Key3 = data.getSpecialKeyName(0, 2) ?: "开店地区"
        map[0] = listOf(
            Home5QuickSubmitIntentItemData(key = tab0Key1, type = 0, hint = "请选择意向行业", methodType = 1),
            Home5QuickSubmitIntentItemData(key = tab0Key2, type = 0, hint = "请选择您的投资预算", methodType = 2),
            Home5QuickSubmitIntentItemData(key = tab0Key3, type = 0, hint = "请选择城市", methodType = 3)
        )

        val tab1Key1 = data.getSpecialKeyName(1, 0) ?: "意向区域"
        val tab1Key2 = data.getSpecialKeyName(1, 1) ?: "期望月租金"
        val tab1Key3 = data.getSpecialKeyName(1, 2) ?: "期望面积"
        map[1] = listOf(
            Home5QuickSubmitIntentItemData(key = tab1Key1, type = 0, hint = "请选择城市", methodType = 3),
            Home5QuickSubmitIntentItemData(key = tab1Key2, type = 1, hint = "最低价", hintRight = "最高价", unitText = "元", editType = 1),
            Home5QuickSubmitIntentItemData(key = tab1Key3, type = 1, hint = "最小面积", hintRight = "最大面积", unitText = "㎡", editType = 2)
        )

        var tab2Items: List<HomeOptionData>? = null
        // A missing third item or options list leaves tab2Items null, and the option row then gets
        // an empty list.
        safelyGetData { tab2Items = data.items?.get(2)?.options }

        val tab2Key1 = data.getSpecialKeyName(2, 0) ?: "开店阶段"
        val tab2Key2 = data.getSpecialKeyName(2, 1) ?: "经营行业"
        map[2] = listOf(
            Home5QuickSubmitIntentItemData(type = 2, items = tab2Items ?: ArrayList()),
            Home5QuickSubmitIntentItemData(key = tab2Key1, type = 0, hint = "请选择您的开店阶段", methodType = 4),
            Home5QuickSubmitIntentItemData(key = tab2Key2, type = 0, hint = "请选择您的经营行业", methodType = 5)
        )
        return map
    }

    /**
     * Replaces all three tabs' rows and keeps the module for the helper calls. Only the current
     * tab's list is pushed to the adapter, on a later main-thread pass; refreshDetailView is not
     * called here.
     */
    fun setData(module: UIModuleContentData) {
        val newMap = buildTabItems(module)
        moduleData = module
        if (newMap.isEmpty()) {
            tabItemsMap = createDefaultItems()
        } else {
            tabItemsMap = newMap
        }
        val list = tabItemsMap[currentTab]
        post { setAdapterList(list) }
    }

    /**
     * Returns null when any level is null or an index is out of range (the thrown error is
     * reported), which makes buildTabItems use its fallback name.
     */
    private fun UIModuleContentData.getSpecialKeyName(tabIndex: Int, itemIndex: Int): String? {
        return try {
            items?.get(tabIndex)?.subtitle?.get(itemIndex)?.name
        } catch (e: Throwable) {
            CrashReporter.report(Throwable("UIModuleContentData.getSpecialKeyName failed", e))
            null
        }
    }

    /**
     * Holds values across tabs: region fields from showRegionPicker, brand fields from
     * showBrandPicker on tab 0, rent fields from it on tab 1, category fields from the industry
     * picker, budget and stage from their pickers, and serviceIntentId from whichever submit
     * succeeded last.
     */
    class IntentFormData {
        var provinceCode: String? = null
        var provinceName: String? = null
        var cityCode: String? = null
        var cityName: String? = null
        var districtCode: String? = null
        var districtName: String? = null
        var brandCode: String? = null
        var serviceIntentId: String? = null
        var shopStage: String? = null
        var investmentBudget: String? = null
        var investmentBudgetIndex: Int? = null
        var zone: String? = null
        var categoryL1Code: String? = null
        var categoryL2Code: String? = null
        var categoryL1Name: String? = null
        var categoryL2Name: String? = null
        var brandProvinceName: String? = null
        var rentCity: String? = null
        var rentProvince: String? = null
    }

    /**
     * A fun interface so pickers can take lambdas. The value is the display text the row stores in
     * item.value.
     */
    fun interface OnValueSelectedListener {
        fun onSelected(value: String)
    }

}
