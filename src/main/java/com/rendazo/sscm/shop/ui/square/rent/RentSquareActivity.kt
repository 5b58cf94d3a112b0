/*
 * Shows a paged list of rental shops and narrows it through five drop-down panels: city and
 * region, area, rent, shop and business type, and sort order. Every panel writes straight into the
 * shared queryParams and then calls loadData(1). loadData copies the params, sends them as JSON on
 * the IO dispatcher, and then either replaces shopList or appends to it. Only one panel is open at
 * a time: currentPanel holds its tag and its PanelDialog, each show method dismisses the open one
 * first, and each dismiss empties panelLayout and clears currentPanel. The community, shop-type
 * and business-type lists are cached once fetched, and the service-icon tags record whether the
 * service list has loaded.
 */
package com.rendazo.sscm.shop.ui.square.rent

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import click.OnViewClickListener
import com.blankj.utilcode.util.BarUtils
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.SimpleTextWatcher
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.library.map.LocationManager
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.data.BusinessTypeData
import com.rendazo.sscm.shop.data.Community
import com.rendazo.sscm.shop.data.RentShopData
import com.rendazo.sscm.shop.data.RentSquareParams
import com.rendazo.sscm.shop.data.ShopTypeData
import com.rendazo.sscm.shop.data.SquareServiceData
import com.rendazo.sscm.shop.ui.square.UploadShopInfoDialogFragment
import com.rendazo.sscm.shop.ui.square.adapter.RentShopAdapter
import com.rendazo.sscm.shop.ui.square.adapter.RentSquareAreaAdapter
import com.rendazo.sscm.shop.ui.square.adapter.RentSquareBusinessTypeAdapter
import com.rendazo.sscm.shop.ui.square.adapter.RentSquareCityAdapter
import com.rendazo.sscm.shop.ui.square.adapter.RentSquareShopTypeAdapter
import com.rendazo.sscm.shop.ui.views.PriceTextWatcher
import com.rendazo.sscm.shop.utils.openLink
import com.rendazo.sscm.sku.data.MultiLevelData
import com.rendazo.sscm.sku.ui.selector.PickerManager
import databinding.AreaPanelBinding
import databinding.FilterPanelBinding
import databinding.OrderPanelBinding
import databinding.RentPanelBinding
import databinding.RentSquareBinding
import databinding.SelectCityBinding
import decoration.SpaceItemDecoration
import imageloader.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resources.ShopResourceColors
import resources.ShopResourceIds
import resources.ShopResourceLayout
import resources.ShopResourceStrings
import androidx.core.content.ContextCompat as ContextColors
import analytics.EventTracker as SquareTracker
import utils.DensityUtils as DensityUtil
import app.ext.ErrorReporter
import java.util.Locale
import kotlin.math.max
import org.json.JSONObject
import analytics.EventTracker
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.sscm.shop.utils.handleLink
import listener.OnItemChildClickListener

/**
 * Implements the picker callback, so a province and city chosen in the city picker arrive in
 * onSelect.
 */
class RentSquareActivity : BaseViewBindingActivity<RentSquareBinding>(),
    PickerManager.OnProvinceCityAreaSelectListener {

    /**
     * Assigned in initViewModel, which init runs before loadData; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: RentSquareViewModel

    /**
     * The single, mutable filter state. Panels change its fields in place, and loadDataBody sends
     * a copy, so the label mapping done there never changes what the panels read back.
     */
    internal val queryParams = RentSquareParams()
    /**
     * The same list instance is handed to shopAdapter, and the item click indexes into it by
     * adapter position, so the two must always hold the same rows.
     */
    private val shopList = arrayListOf<RentShopData>()
    internal lateinit var shopAdapter: RentShopAdapter
    /**
     * Last page loaded, set when its request succeeds. loadNextPage asks for pageNum + 1.
     */
    internal var pageNum = 1
    /**
     * Read only once, in initView, to seed the load-more state; from then on loadDataBody sets
     * that state from each page's size.
     */
    private var hasMore = false

    /**
     * Null means not fetched yet or the last fetch failed. A failed result is stored as null, so
     * the next opening of the filter panel tries again.
     */
    private var shopTypeList: List<ShopTypeData>? = null
    private var businessTypeList: List<BusinessTypeData>? = null
    /**
     * The community tree for the current city, reused by showCityPanel. bindSelectCityPoiData
     * replaces it when the city changes.
     */
    private var selectedCommunity: Community? = null
    /**
     * Index of the selected entry in selectedCommunity.children. CitySelectListener sets it,
     * RegionSelectListener and showSelectCityPanel read it, and a city change resets it to 0.
     */
    internal var cityIndex = 0
    private var initialized = false
    /**
     * The last text the area watcher wrote itself. Comparing against it stops the watcher's own
     * setText from reformatting again and again.
     */
    private var areaText: String? = null
    /**
     * Tag and dismiss handle of the open panel, or null when none is open. Each show method
     * returns early on a matching tag, so tapping the same tab twice does not stack panels.
     */
    internal var currentPanel: Pair<String, PanelDialog>? = null
    internal var selectCityBinding: SelectCityBinding? = null

    override fun getViewBinding(): (LayoutInflater) -> RentSquareBinding {
        return RentSquareBinding::inflate
    }

    /**
     * An optional JSON extra under "key_input" can preset province and city. Views and listeners
     * are built before the first load because loadDataBody needs shopAdapter.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The JSONObject constructor throws on malformed input. The error is reported, the city
        // stays unset, and loadData then falls back to the location data.
        kotlin.runCatching {
            intent?.getStringExtra("key_input")?.let {
                val json = JSONObject(it)
                queryParams.selfProvince = json.optString("province", null)
                queryParams.city = json.optString("city", null)
            }
        }.onFailure {
            ErrorReporter.report(Throwable("RentSquareActivity init error", it))
        }
        initView()
        initListeners()
        initViewModel()
        // The first load also fetches the service list through ensureDataLoaded, because no
        // service icon has a tag yet.
        loadData(1)
        initialized = true
    }

    /**
     * The observer is given the LiveData itself and reads its current value rather than the
     * emitted argument.
     */
    override fun initData() {
        super.initData()
        val squareServiceList = viewModel.squareServiceList
        squareServiceList.observe(this, RentResponseObserver(squareServiceList, this))
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(RentSquareViewModel::class.java)
    }

    /**
     * A pageNum of 1 means refresh and replace the list; any other value appends to it. With no
     * city set, the refresh spinner is stopped and the latest cached location is used. If that
     * location is also null, the request still goes out with a null city.
     */
    internal fun loadData(pageNum: Int) {
        ensureDataLoaded()
        if (queryParams.city == null) {
            mBinding.refreshLayout.post {
                mBinding.refreshLayout.isRefreshing = false
            }
            // Reads only the value held right now; no location fix is requested or awaited here.
            LocationManager.getLocationData().value?.let { location ->
                queryParams.selfProvince = location.province
                queryParams.city = location.city
                mBinding.toolsLayout.locationTv.text = queryParams.city
            }
        }
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            loadDataBody(pageNum)
        }
    }

    /**
     * uploadMyShopTv gets a tag only when renderServiceIcons receives a service list. Until then,
     * every loadData call asks for the list again.
     */
    private fun ensureDataLoaded() {
        if (mBinding.uploadMyShopTv.tag == null) {
            viewModel.getSquareServiceList()
        }
    }

    /**
     * Any page other than 1 counts as a load-more. Example: with pageNum 2, loadNextPage sends
     * current = 3. A success with 20 items sets pageNum to 3 and keeps load-more on; 7 items turns
     * it off.
     */
    private suspend fun loadDataBody(page: Int) {
        val isLoadMore = page != 1
        val params = queryParams.copy().apply {
            this.current = page
            // The labels for the catch-all entries are sent as null. normalizeCommunity renames
            // the first community child to the region literal checked here, and
            // RegionSelectListener copies that name into region.
            if (this.region == "全市") this.region = null
            if (this.subRegion == "不限") this.subRegion = null
        }
        val body = GsonUtils.toJson(params)
        val result = withContext(Dispatchers.IO) {
            viewModel.loadRentSquareData(body)
        }
        // Stopped on every outcome, including errors.
        mBinding.refreshLayout.isRefreshing = false
        when (result.code) {
            // A 401 leaves the list as it is, marks the load-more as failed and posts on the
            // user-expired event bus channel.
            401 -> {
                shopAdapter.loadMoreModule.loadMoreFail()
                LiveEventBus.get<Int>("http-user-expired").post(1)
            }
            0 -> {
                // pageNum changes only on success, so after a failure the next scroll asks for the
                // same page again.
                pageNum = page
                shopAdapter.loadMoreModule.loadMoreComplete()
                val list = result.data?.data ?: arrayListOf()
                // Exactly 20 items is taken to mean more may follow. If the last page holds
                // exactly 20, the following request returns fewer and turns load-more off.
                val enableLoadMore = list.size == 20
                shopAdapter.loadMoreModule.isEnableLoadMore = enableLoadMore
                showShopList(list, isLoadMore)
            }
            else -> {
                // Any code other than 0 or 401 shows the server's message, and the list stays
                // unchanged.
                shopAdapter.loadMoreModule.loadMoreFail()
                ToastUtils.showMessage(result.msg)
            }
        }
    }

    internal fun hideBottomShadow() {
        mBinding.bottomShadowIv.visibility = View.GONE
    }

    private fun initView() {
        mBinding.refreshLayout.setColorSchemeColors(ContextColors.getColor(this@RentSquareActivity, ShopResourceColors.colorPrimary))
        mBinding.refreshLayout.setOnRefreshListener {
            refreshData()
        }
        val toolsLayout = mBinding.toolsLayout
        toolsLayout.locationTv.text = queryParams.city
        toolsLayout.locationTv.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                showCityPanel()
            }
        })
        toolsLayout.areaTv.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                showAreaPanel()
            }
        })
        toolsLayout.rentTv.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                showRentPanel()
            }
        })
        toolsLayout.filterTv.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                showFilterPanel()
            }
        })
        toolsLayout.orderIv.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                showOrderPanel()
            }
        })

        val spaceItemDecoration = SpaceItemDecoration(
            DensityUtil.dpToPx(10),
            DensityUtil.dpToPx(10),
            DensityUtil.dpToPx(10)
        )
        mBinding.listRv.also {
            it.addItemDecoration(spaceItemDecoration)
            it.layoutManager = LinearLayoutManager(this)
            // The adapter and the click handler share the shopList instance.
            shopAdapter = RentShopAdapter(shopList)
            shopAdapter.setOnItemClickListener { _, _, position ->
                val shop = shopList[position]
                // The click is tracked only when the id is non-null; the link opens either way.
                shop.id?.toInt()?.let {
                    SquareTracker.trackClick(
                        PAGE_ID,
                        it.toString(),
                        "3160300",
                        "3160301"
                    )
                }
                shop.link?.let {
                    openLink(it)
                }
            }
            it.adapter = shopAdapter
            shopAdapter.loadMoreModule.setOnLoadMoreListener {
                loadNextPage()
            }
            // With this off, the load-more module does not ask for another page when the first
            // page is too short to fill the screen.
            shopAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            shopAdapter.loadMoreModule.isEnableLoadMore = hasMore
        }
        // The reload button starts again from page 1.
        mBinding.pageStateLayout.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadData(1)
            }
        })
    }

    internal fun refreshData() {
        loadData(1)
    }

    /**
     * Asks for the page after the last one that loaded.
     */
    private fun loadNextPage() {
        loadData(pageNum + 1)
    }

    /**
     * Needs a known city; without one, the coroutine returns and no panel opens. The open panel is
     * dismissed before the community fetch, so a failed fetch leaves no panel open and shows a
     * toast. A null result is cached as null, so the next tap tries again.
     */
    private fun showCityPanel() {
        if (currentPanel?.first == PANEL_SELECT_CITY) return
        SquareTracker.trackClick(
            PAGE_ID,
            null,
            "3160200",
            "3160201"
        )
        currentPanel?.second?.dismiss()
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            val province = queryParams.selfProvince ?: ""
            val cityName = queryParams.city ?: return@launch
            var community = selectedCommunity
            if (community == null) {
                showLoading(ShopResourceStrings.shop_loading)
                val dataResult = withContext(Dispatchers.IO) {
                    viewModel.getCommunity(cityName)
                }
                if (dataResult != null) {
                    normalizeCommunity(dataResult)
                }
                dismissLoading()
                community = dataResult
            }
            selectedCommunity = community
            if (community == null) {
                ToastUtils.show(ShopResourceStrings.network_server_error)
            } else {
                showSelectCityPanel(province, cityName, community, false)
            }
        }
    }

    /**
     * The first service entry drives the upload button and the second drives the publish button.
     * Each tag holds its data for the click handlers. An empty list returns early. A list of one
     * leaves the publish button untagged, so tapping it only sends tracking.
     */
    internal fun renderServiceIcons(result: Result2.Success<List<SquareServiceData>>) {
        if (result.data?.isEmpty() == true) return
        val uploadMyShopServiceData = result.data?.get(0)
        if (uploadMyShopServiceData != null) {
            ImageLoader.loadImage(this, uploadMyShopServiceData.icon, mBinding.uploadMyShopTv)
            mBinding.uploadMyShopTv.tag = uploadMyShopServiceData
        }
        val publishRentInfoServiceData = result.data?.getOrNull(1)
        if (publishRentInfoServiceData != null) {
            ImageLoader.loadImage(this, publishRentInfoServiceData.icon, mBinding.publishRentInfoTv)
            mBinding.publishRentInfoTv.tag = publishRentInfoServiceData
        }
    }

    /**
     * A refresh clears the list before adding the new rows. When the incoming page is empty, the
     * empty view depends on whether any filter is set: one layout for no conditions, the other for
     * filtered results.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun showShopList(list: List<RentShopData>, isLoadMore: Boolean) {
        if (!isLoadMore) {
            shopList.clear()
        }
        shopList.addAll(list)
        if (list.isEmpty()) {
            if (queryParams.noCondition()) {
                shopAdapter.setEmptyView(ShopResourceLayout.shop_rent_square_no_data_2)
            } else {
                shopAdapter.setEmptyView(ShopResourceLayout.shop_rent_square_no_data_1)
            }
        }
        shopAdapter.notifyDataSetChanged()
    }

    /**
     * The watcher keeps only digits and appends the unit sign. Example: typing "12a" becomes "12㎡"
     * with the cursor after "12". Input with no digits becomes empty, and the watcher then runs
     * again and sets areaText to null.
     */
    private fun showAreaPanel() {
        if (currentPanel?.first == PANEL_AREA) return
        SquareTracker.trackClick(
            PAGE_ID,
            null,
            "3160200",
            "3160202"
        )
        currentPanel?.second?.dismiss()
        mBinding.toolsLayout.areaTv.isChecked = true
        mBinding.panelLayout.visibility = View.VISIBLE
        showPanelContainer()
        val panel = AreaPanelBinding.inflate(
            LayoutInflater.from(this@RentSquareActivity),
            mBinding.panelLayout, true
        )
        panel.inputEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    areaText = null
                    return
                }
                val text = s.toString()
                // The setText below re-enters this callback; the text then equals areaText and the
                // callback returns.
                if (text == areaText) return
                val sb = StringBuilder()
                text.forEach {
                    if (it in '0'..'9') {
                        sb.append(it)
                    }
                }
                val length = sb.length
                if (length != 0) {
                    sb.append("㎡")
                }
                areaText = sb.toString()
                panel.inputEt.setText(areaText)
                // Puts the cursor at the digit count, just before the unit sign.
                panel.inputEt.setSelection(length)
            }
        })
        val area = queryParams.area
        // Shows the applied area with its unit; a null area leaves the field empty.
        panel.inputEt.setText(area?.toString()?.let { it + "㎡" })
        KeyboardUtils.showSoftInput(panel.inputEt)
        // Posted so the cursor is placed after the initial setText and the watcher's rewrite.
        panel.inputEt.post {
            moveAreaCursorToEnd(panel)
        }
        // Built before the buttons that dismiss through it.
        val panelDialog = AreaPanelListener(this@RentSquareActivity, panel, mBinding.panelLayout)
        panel.actionLayout.btnConfirm.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                val text = panel.inputEt.text?.toString()?.replace("㎡", "")
                // Example: "120㎡" becomes 120. Empty input, or more digits than an Int can hold,
                // gives null, which clears the area filter.
                queryParams.area = text?.toIntOrNull()
                panelDialog.dismiss()
                loadData(1)
            }
        })
        panel.actionLayout.btnReset.setOnClickListener(ClearAreaClickListener(panel, this@RentSquareActivity, panelDialog))
        mBinding.panelLayout.setOnClickListener(AreaPanelDismissClickListener(panelDialog))
        currentPanel = PANEL_AREA to panelDialog
    }

    // Places the cursor before the trailing unit
    private fun moveAreaCursorToEnd(panel: AreaPanelBinding) {
        panel.inputEt.text?.let {
            // max guards empty text, where lastIndex is -1.
            val length = max(it.lastIndex, 0)
            panel.inputEt.setSelection(length)
        }
    }

    /**
     * Works like the area panel, except that the formatting is done by PriceTextWatcher, with the
     * currency sign and the default locale.
     */
    private fun showRentPanel() {
        if (currentPanel?.first == PANEL_RENT) return
        SquareTracker.trackClick(
            PAGE_ID,
            null,
            "3160200",
            "3160203"
        )
        currentPanel?.second?.dismiss()
        mBinding.toolsLayout.rentTv.isChecked = true
        mBinding.panelLayout.visibility = View.VISIBLE
        showPanelContainer()
        val panel = RentPanelBinding.inflate(LayoutInflater.from(this@RentSquareActivity), mBinding.panelLayout, true)
        panel.valueEt.addTextChangedListener(PriceTextWatcher(panel.valueEt, "￥", Locale.getDefault()))
        panel.valueEt.setText(queryParams.rent?.toString())
        KeyboardUtils.showSoftInput(panel.valueEt)
        panel.valueEt.post {
            moveRentCursorToEnd(panel)
        }
        val panelDialog = RentCheckPopupDismissCallback(panel, mBinding.panelLayout)
        panel.actionLayout.btnConfirm.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                // Removes the currency sign and the commas before parsing. Example: "￥3,500" gives
                // 3500; text that will not parse clears the rent filter.
                val text = panel.valueEt.text?.toString()?.replace("￥", "")?.replace(",", "")
                queryParams.rent = text?.toIntOrNull()
                panelDialog.dismiss()
                loadData(1)
            }
        })
        panel.actionLayout.btnReset.setOnClickListener(ClearRentClickListener(panel, this@RentSquareActivity, panelDialog))
        mBinding.panelLayout.setOnClickListener(RentPanelDismissClickListener(panelDialog))
        currentPanel = PANEL_RENT to panelDialog
    }

    private fun moveRentCursorToEnd(panel: RentPanelBinding) {
        panel.valueEt.text?.length?.let {
            panel.valueEt.setSelection(it)
        }
    }

    /**
     * Fetches each type list only while its cache is null. The loading dialog is shown at most
     * once for both fetches, and the flag tracks whether it is showing. The panel opens only when
     * both lists are present.
     */
    private fun showFilterPanel() {
        if (currentPanel?.first == PANEL_FILTER) return
        SquareTracker.trackClick(
            PAGE_ID,
            null,
            "3160200",
            "3160204"
        )
        currentPanel?.second?.dismiss()
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // This local shopList shadows the activity's shopList field inside the coroutine.
            var shopList = shopTypeList
            var executedShopTypeRequest = false
            if (shopList == null) {
                showLoading(ShopResourceStrings.shop_loading)
                shopList = withContext(Dispatchers.IO) {
                    viewModel.getShopTypeList()
                }
                executedShopTypeRequest = true
            }
            shopTypeList = shopList

            var businessList = businessTypeList
            if (businessList == null) {
                if (!executedShopTypeRequest) {
                    showLoading(ShopResourceStrings.shop_loading)
                    executedShopTypeRequest = true
                }
                businessList = withContext(Dispatchers.IO) {
                    viewModel.getBusinessTypeList()
                }
            }
            businessTypeList = businessList

            if (executedShopTypeRequest) {
                dismissLoading()
            }
            if (shopList == null || businessList == null) {
                ToastUtils.show(ShopResourceStrings.network_server_error)
            } else {
                // Resets the check flags from the applied filter, so toggles left unconfirmed when
                // the panel was last closed are dropped.
                shopList.forEach { shop ->
                    shop.selfIsChecked = queryParams.shopType.any { type ->
                        type == shop.id
                    }
                }
                businessList.forEach { business ->
                    business.selfIsChecked = queryParams.businessType.any { type ->
                        type == business.code
                    }
                }
                renderFilterPanel(shopList, businessList)
            }
        }
    }

    /**
     * Builds two three-column grids over the cached lists. The toggle listeners flip flags on
     * those same objects, and confirm rebuilds shopType and businessType from the flags. Items
     * with a null id or code are left out.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun renderFilterPanel(shopTypes: List<ShopTypeData>, businessTypes: List<BusinessTypeData>) {
        mBinding.toolsLayout.filterTv.isChecked = true
        mBinding.panelLayout.visibility = View.VISIBLE
        showPanelContainer()
        val panel = FilterPanelBinding.inflate(
            LayoutInflater.from(this@RentSquareActivity),
            mBinding.panelLayout, true
        )
        val shopTypeAdapter = RentSquareShopTypeAdapter(shopTypes as MutableList<ShopTypeData>)
        shopTypeAdapter.setOnItemClickListener(
            ShopTypeToggleListener(shopTypes)
        )
        panel.shopTypeRv.also {
            it.addItemDecoration(GridSpacingItemDecoration(3, DensityUtil.dpToPx(10), false))
            it.layoutManager = GridLayoutManager(this@RentSquareActivity, 3)
            it.adapter = shopTypeAdapter
        }
        panel.businessTypeRv.also {
            it.layoutManager = GridLayoutManager(this@RentSquareActivity, 3)
            it.addItemDecoration(GridSpacingItemDecoration(3, DensityUtil.dpToPx(10), false))
        }
        val businessTypeAdapter = RentSquareBusinessTypeAdapter(businessTypes as MutableList<BusinessTypeData>)
        businessTypeAdapter.setOnItemClickListener(
            BusinessTypeToggleListener(businessTypes)
        )
        panel.businessTypeRv.adapter = businessTypeAdapter

        val panelDialog = FilterPopupDismissCallback(mBinding.panelLayout)
        panel.actionLayout.btnConfirm.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                queryParams.shopType.clear()
                shopTypes.forEach { shop ->
                    if (shop.selfIsChecked) {
                        shop.id?.let {
                            queryParams.shopType.add(it)
                        }
                    }
                }
                queryParams.businessType.clear()
                businessTypes.forEach { business ->
                    if (business.selfIsChecked) {
                        business.code?.let {
                            queryParams.businessType.add(it)
                        }
                    }
                }
                // loadData runs before dismiss, so the filter checkbox that dismiss sets already
                // sees the new params.
                loadData(1)
                panelDialog.dismiss()
            }
        })
        panel.actionLayout.btnReset.setOnClickListener(RentResetFilterClickListener(shopTypes, shopTypeAdapter, businessTypes, businessTypeAdapter, this@RentSquareActivity, panelDialog))
        mBinding.panelLayout.setOnClickListener(RentDismissClickListener(panelDialog))
        currentPanel = PANEL_FILTER to panelDialog
    }

    /**
     * The icon changes before the same-panel check, so it updates even on a repeat tap. Picking an
     * option sets orderType, dismisses and reloads page 1. This panel has no reset button.
     */
    private fun showOrderPanel() {
        mBinding.toolsLayout.orderIv.setImageResource(ShopResourceIds.shop_rent_square_order_checked)
        if (currentPanel?.first == PANEL_ORDER) return
        SquareTracker.trackClick(
            PAGE_ID,
            null,
            "3160200",
            "3160205"
        )
        currentPanel?.second?.dismiss()
        mBinding.panelLayout.visibility = View.VISIBLE
        showPanelContainer()
        val panel = OrderPanelBinding.inflate(LayoutInflater.from(this@RentSquareActivity), mBinding.panelLayout, true)
        // Any orderType other than maximum monthly rent, null included, highlights the latest
        // option.
        if (queryParams.orderType == RentSquareParams.SORT_TYPE_MAXIMUM_MONTHLY_RENT) {
            panel.maximumMonthlyRentTv.setTextColor(-0xcb8001)
        } else {
            panel.latestTv.setTextColor(-0xcb8001)
        }
        val panelDialog = OrderPanelListener(this@RentSquareActivity, mBinding.panelLayout)
        panel.latestTv.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                queryParams.orderType = RentSquareParams.SORT_TYPE_LATEST
                panelDialog.dismiss()
                loadData(1)
            }
        })
        panel.maximumMonthlyRentTv.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                queryParams.orderType = RentSquareParams.SORT_TYPE_MAXIMUM_MONTHLY_RENT
                panelDialog.dismiss()
                loadData(1)
            }
        })
        mBinding.panelLayout.setOnClickListener(OrderPanelDismissClickListener(panelDialog))

        currentPanel = PANEL_ORDER to panelDialog
    }

    private fun initListeners() {
        mBinding.ivBack.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                finish()
            }
        })
        mBinding.uploadMyShopTv.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                onUploadShopClick(v)
            }
        })

        mBinding.publishRentInfoTv.setOnClickListener(
            RentServiceLinkClickListener()
        )
        // Moves the top bar below the status bar.
        mBinding.topBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = BarUtils.getStatusBarHeight()
        }
        // Tapping the shadow closes whichever panel is open.
        mBinding.bottomShadowIv.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                hidePanel()
            }
        })
    }

    /**
     * No tag, or an empty child list, does nothing. A single child opens its link directly. More
     * than one stamps tracking IDs on the first child and opens the dialog with the whole service
     * entry.
     */
    private fun onUploadShopClick(v: View) {
        val serviceData = v.tag as? SquareServiceData ?: return
        val dataList = serviceData.childList ?: return
        if (dataList.isEmpty()) return
        SquareTracker.trackClick(
            PAGE_ID,
            null,
            "3160400",
            "3160401"
        )
        val first = dataList[0]
        if (dataList.size == 1) {
            first.link?.let {
                openLink(it)
            }
            return
        }
        first.selfPageId = PAGE_ID
        first.selfModuleId = "3160500"
        first.selfButtonId = "3160501"
        UploadShopInfoDialogFragment.newInstance(serviceData)
            .show(supportFragmentManager, "UploadShopInfoDialogFragment")
    }

    /**
     * Changes the cached tree in place: the first child's catch-all name is replaced and the child
     * is marked checked. Running it again changes nothing more, since the new name no longer
     * matches.
     */
    private fun normalizeCommunity(communityData: Community) {
        val province = communityData.children?.getOrNull(0)
        if (province != null) {
            if (province.name == "不限") {
                province.name = "全市"
            }
            province.selfIsChecked = true
        }
    }

    /**
     * The area level of the picker is ignored. An empty province or city is logged and the
     * selection is dropped.
     */
    override fun onSelect(province: MultiLevelData?, city: MultiLevelData?, area: MultiLevelData?) {
        val provinceName = province?.name
        if (provinceName.isNullOrEmpty()) {
            LogUtils.e("RentSquareFragment: province is null")
            return
        }
        val cityName = city?.name
        if (cityName.isNullOrEmpty()) {
            LogUtils.e("RentSquareFragment: cityName is null")
            return
        }
        bindSelectCityPoiData(provinceName, cityName)
    }

    /**
     * On a failed fetch, the old city, filters and panel stay as they were. On success, the region
     * choice and cityIndex are reset and the panel reopens with isPoi true, so its dismiss reloads
     * page 1 for the new city.
     */
    private fun bindSelectCityPoiData(province: String, cityName: String) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            showLoading(ShopResourceStrings.shop_loading)
            val community = withContext(Dispatchers.IO) {
                viewModel.getCommunity(cityName)
            }
            dismissLoading()
            if (community == null) {
                ToastUtils.show(ShopResourceStrings.network_server_error)
                return@launch
            }
            // Dismissed before showSelectCityPanel, because dismiss empties panelLayout, which the
            // new panel inflates into.
            currentPanel?.second?.dismiss()
            normalizeCommunity(community)

            queryParams.selfProvince = province
            queryParams.city = cityName
            queryParams.region = null
            queryParams.subRegion = null
            cityIndex = 0
            selectedCommunity = community
            showSelectCityPanel(province, cityName, community, true)
            mBinding.toolsLayout.locationTv.text = cityName
        }
    }

    /**
     * The left list shows community.children and the right list shows the regions under the entry
     * at cityIndex. isPoi goes to both the dismiss handle and the region listener, so exactly one
     * of them reloads the list.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun showSelectCityPanel(province: String, cityName: String, community: Community, isPoi: Boolean) {
        mBinding.toolsLayout.locationTv.isChecked = true
        mBinding.panelLayout.visibility = View.VISIBLE
        showPanelContainer()
        val panel = SelectCityBinding.inflate(LayoutInflater.from(this@RentSquareActivity), mBinding.panelLayout, true)
        selectCityBinding = panel
        panel.root.visibility = View.VISIBLE
        panel.currentCityTv.text = "$province $cityName"
        panel.areaTitleTv.visibility = View.GONE
        panel.cityTitleTv.visibility = View.GONE
        val panelDialog = ReloadPopupDismissCallback(mBinding.panelLayout, isPoi)
        panel.changeCityTv.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                PickerManager.requestShowProvinceCityAreaPicker(this@RentSquareActivity, this@RentSquareActivity, null)
            }
        })
        panel.cityRv.layoutManager = LinearLayoutManager(this@RentSquareActivity)
        val cityAdapter = RentSquareCityAdapter(community.children as MutableList<Community>?)
        panel.cityRv.adapter = cityAdapter
        val regions = community.children?.getOrNull(cityIndex)?.children
        // Copied into a new list, so CitySelectListener can clear and refill the adapter without
        // changing the community tree.
        val areaAdapter = RentSquareAreaAdapter(
            regions?.let {
                arrayListOf<Community>().apply {
                    addAll(regions)
                }
            }
        )
        areaAdapter.setOnItemClickListener(
            RegionSelectListener(community, this@RentSquareActivity, isPoi, panelDialog)
        )
        panel.areaRv.also {
            it.layoutManager = LinearLayoutManager(this@RentSquareActivity)
            it.adapter = areaAdapter
        }
        cityAdapter.setOnItemClickListener(CitySelectListener(community, this@RentSquareActivity, areaAdapter))
        mBinding.panelLayout.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                // When the panel closes from an outside tap, the location tab is unchecked.
                mBinding.toolsLayout.locationTv.isChecked = false
                panelDialog.dismiss()
            }
        })
        currentPanel = PANEL_SELECT_CITY to panelDialog
    }

    /**
     * The shadow shows while a panel is open; every dismiss hides it again.
     */
    private fun showPanelContainer() {
        mBinding.bottomShadowIv.visibility = View.VISIBLE
    }

    fun hidePanel() {
        currentPanel?.second?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        SquareTracker.trackPage(PAGE_ID)
    }

    interface PanelDialog {
        fun dismiss()
    }

    /**
     * With needLoadData true, any dismiss reloads page 1, even one from an outside tap with no
     * region picked.
     */
    private inner class ReloadPopupDismissCallback(
        private val contentContainer: FrameLayout,
        private val needLoadData: Boolean,
    ) : PanelDialog {
        override fun dismiss() {
            selectCityBinding = null
            contentContainer.removeAllViews()
            contentContainer.isVisible = false
            hideBottomShadow()
            currentPanel = null
            if (needLoadData) loadData(1)
        }
    }

    private suspend fun fetchCommunity(city: String): Community? {
        return viewModel.getCommunity(city)
    }

    private inner class FilterPopupDismissCallback(private val contentContainer: FrameLayout) :
        PanelDialog {
        /**
         * The filter checkbox reflects the applied filter, not the panel's unconfirmed toggles.
         */
        override fun dismiss() {
            val isChecked = queryParams.shopType.isNotEmpty()
                    || queryParams.businessType.isNotEmpty()
            mBinding.filterBar.cbFilter.isChecked = isChecked
            contentContainer.removeAllViews()
            contentContainer.isVisible = false
            hideBottomShadow()
            currentPanel = null
        }
    }

    /**
     * Clears the check flags and both filter lists, reloads page 1 and closes the panel.
     */
    private class RentResetFilterClickListener(
        private val shopTypeList: List<ShopTypeData>,
        private val shopTypeAdapter: RentSquareShopTypeAdapter,
        private val businessTypeList: List<BusinessTypeData>,
        private val businessTypeAdapter: RentSquareBusinessTypeAdapter,
        private val activity: RentSquareActivity,
        private val filterPopup: FilterPopupDismissCallback,
    ) : OnViewClickListener {
        override fun onViewClick(view: View) {
            shopTypeList.onEach {
                it.selfIsChecked = false
            }
            shopTypeAdapter.notifyDataSetChanged()
            businessTypeList.onEach {
                it.selfIsChecked = false
            }
            businessTypeAdapter.notifyDataSetChanged()
            activity.queryParams.shopType.clear()
            activity.queryParams.businessType.clear()
            activity.loadData(1)
            filterPopup.dismiss()
        }
    }

    private class RentDismissClickListener(
        private val filterPopup: FilterPopupDismissCallback,
    ) : OnViewClickListener {
        override fun onViewClick(view: View) {
            filterPopup.dismiss()
        }
    }

    /**
     * The rent checkbox reflects whether a rent filter is applied.
     */
    private inner class RentCheckPopupDismissCallback(
        private val panelBinding: RentPanelBinding,
        private val contentContainer: FrameLayout
    ) : PanelDialog {
        override fun dismiss() {
            mBinding.filterBar.cbRent.isChecked = queryParams.rent != null
            KeyboardUtils.hideSoftInput(panelBinding.etRent)
            contentContainer.removeAllViews()
            contentContainer.isVisible = false
            hideBottomShadow()
            currentPanel = null
        }
    }

    /**
     * Tracking is sent before the tag is checked. The tag comes from the second service entry;
     * without it, no link opens.
     */
    private class RentServiceLinkClickListener : OnViewClickListener {
        override fun onViewClick(view: View) {
            EventTracker.trackEvent("10316", null, "3160400", "3160402")
            val squareServiceData = view.tag as? SquareServiceData
            squareServiceData?.link?.let {
                handleLink(it)
            }
        }
    }

    /**
     * Reads the value straight from the LiveData. A 401 posts the user-expired event, code 0
     * renders the icons and other codes show the message. Any exception, including a cast failure
     * when the value is not a Result2.Success, shows a fixed toast and is reported.
     */
    private class RentResponseObserver(
        private val liveData: LiveData<*>,
        private val activity: RentSquareActivity
    ) : Observer<Any?> {
        override fun onChanged(o: Any?) {
            try {
                val resultCode = (liveData.value as Result2.Success<*>).code
                if (resultCode == 401) {
                    LiveEventBus.get<Int>("http-user-expired").post(1)
                } else {
                    val requestResult = liveData.value!! as Result2.Success<*>
                    if (requestResult.code == 0) {
                        activity.renderServiceIcons(requestResult as Result2.Success<List<SquareServiceData>>)
                    } else ToastUtils.show(requestResult.msg)
                }
            } catch (throwable: Throwable) {
                ToastUtils.show("网络连接超时")
                ErrorReporter.report(Throwable("observerResponse failed", throwable))
            }
        }
    }

    private class RentItemClickForwarderA(
        private val callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit,
    ) : OnItemChildClickListener {
        override fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            callback(adapter, view, position)
        }
    }

    private class RentItemClickForwarderB(
        private val callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit,
    ) : OnItemChildClickListener {
        override fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            callback(adapter, view, position)
        }
    }

    private class RentItemClickForwarderC(
        private val callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit,
    ) : OnItemChildClickListener {
        override fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            callback(adapter, view, position)
        }
    }

    private class RentItemClickForwarderD(
        private val callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit,
    ) : OnItemChildClickListener {
        override fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            callback(adapter, view, position)
        }
    }

    private class RentItemClickForwarderE(
        private val callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit,
    ) : OnItemChildClickListener {
        override fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            callback(adapter, view, position)
        }
    }

    /**
     * PAGE_ID goes with every tracking call. The PANEL_* strings are the tags compared in the show
     * methods.
     */
    companion object {
        const val TAG = "RentSquareFragment"

        const val PAGE_ID = "10316"

        const val PANEL_RENT = "rent"
        const val PANEL_AREA = "area"
        const val PANEL_FILTER = "filter"
        const val PANEL_ORDER = "order"
        const val PANEL_SELECT_CITY = "select_city"
    }
}

/**
 * Example: tapping position 2 sets cityIndex to 2, checks only that entry and refills the region
 * list with its children. Without children in the tree, nothing changes.
 */
private class CitySelectListener(
    private val community: Community,
    private val activity: RentSquareActivity,
    private val subRegionAdapter: RentSquareAreaAdapter
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val children = community.children ?: return
        activity.cityIndex = position
        children.forEachIndexed { index, region ->
            region.selfIsChecked = index == position
        }
        adapter.notifyDataSetChanged()
        val data = children.getOrNull(position)?.children
        subRegionAdapter.data.clear()
        if (data?.isNotEmpty() == true) {
            subRegionAdapter.data.addAll(data)
        }
        subRegionAdapter.notifyDataSetChanged()
    }
}


/**
 * Looks up the entry at cityIndex, then the region at the tapped position; a missing level returns
 * without changes. Region and subRegion take the display names, and loadDataBody turns the
 * catch-all labels into null.
 */
private class RegionSelectListener(
    private val community: Community,
    private val activity: RentSquareActivity,
    private val isReload: Boolean,
    private val helper: RentSquareActivity.PanelDialog
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val children = community.children ?: return
        val city = children.getOrNull(activity.cityIndex) ?: return // 符合条件的城市
        val subRegions = city.children ?: return // 符合条件的商圈
        val selectSubRegion = subRegions.getOrNull(position) ?: return
        city.children?.forEachIndexed { index, item -> item.selfIsChecked = index == position }
        activity.queryParams.apply {
            region = city.name
            subRegion = selectSubRegion.name
        }
        // When isReload is true, the dismiss handle does the reload, so refreshing here as well
        // would load twice.
        if (!isReload) {
            activity.refreshData()
        }
        helper.dismiss()
    }
}

/**
 * Flips one flag and redraws only that cell. The change reaches the query only when confirm is
 * tapped.
 */
private class BusinessTypeToggleListener(
    private val businessTypeList: List<BusinessTypeData>
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        businessTypeList[position].apply {
            selfIsChecked = !selfIsChecked
            adapter.notifyItemChanged(position)
        }
    }
}

private class ShopTypeToggleListener(
    private val shopTypeList: List<ShopTypeData>
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        shopTypeList[position].apply {
            selfIsChecked = !selfIsChecked
            adapter.notifyItemChanged(position)
        }
    }
}

/**
 * Closing from an outside tap keeps the applied rent; typed text is thrown away.
 */
private class RentPanelDismissClickListener(
    private val panel: RentSquareActivity.PanelDialog
) : OnViewClickListener {

    override fun onViewClick(v: View) {
        panel.dismiss()
    }
}

/**
 * The param is cleared before dismiss, so the rent checkbox ends up unchecked.
 */
private class ClearRentClickListener(
    private val binding: RentPanelBinding,
    private val activity: RentSquareActivity,
    private val panel: RentSquareActivity.PanelDialog
) : OnViewClickListener {

    override fun onViewClick(v: View) {
        binding.etRent.text = null
        activity.queryParams.rent = null
        panel.dismiss()
        activity.refreshData()
    }
}

private class OrderPanelDismissClickListener(
    private val panel: OrderPanelListener
) : OnViewClickListener {

    override fun onViewClick(view: View) {
        panel.dismiss()
    }
}

private class AreaPanelDismissClickListener(
    private val panel: AreaPanelListener
) : OnViewClickListener {

    override fun onViewClick(v: View) {
        panel.dismiss()
    }
}

/**
 * Same order as the rent reset: clear the param, dismiss, then refresh.
 */
private class ClearAreaClickListener(
    private val binding: AreaPanelBinding,
    private val activity: RentSquareActivity,
    private val panel: AreaPanelListener
) : OnViewClickListener {

    override fun onViewClick(v: View) {
        binding.etArea.text = null
        activity.queryParams.area = null
        panel.dismiss()
        activity.refreshData()
    }
}

private class AreaPanelListener(
    private val activity: RentSquareActivity,
    private val binding: AreaPanelBinding,
    private val container: FrameLayout
) : RentSquareActivity.PanelDialog {

    /**
     * The area checkbox is checked only while an area filter is applied.
     */
    override fun dismiss() {
        activity.mBinding.filterBar.cbArea.isChecked = activity.queryParams.area != null
        KeyboardUtils.hideSoftInput(binding.etArea)
        container.removeAllViews()
        container.visibility = View.GONE
        activity.hideBottomShadow()
        activity.currentPanel = null
    }
}

private class OrderPanelListener(
    private val activity: RentSquareActivity,
    private val container: FrameLayout
) : RentSquareActivity.PanelDialog {

    /**
     * The order icon stays checked whenever any orderType is set.
     */
    override fun dismiss() {
        val icon = if (activity.queryParams.orderType != null) {
            ShopResourceIds.shop_rent_square_order_checked
        } else {
            ShopResourceIds.shop_rent_square_order_normal
        }
        activity.mBinding.filterBar.ivOrder.setImageResource(icon)
        container.removeAllViews()
        container.visibility = View.GONE
        activity.hideBottomShadow()
        activity.currentPanel = null
    }
}

private suspend fun loadCommunity(activity: RentSquareActivity, city: String): Community? =
    activity.viewModel.getCommunity(city)

private suspend fun loadBusinessTypeList(activity: RentSquareActivity): List<BusinessTypeData>? =
    activity.viewModel.getBusinessTypeList()

private suspend fun loadShopTypeList(activity: RentSquareActivity): List<ShopTypeData>? =
    activity.viewModel.getShopTypeList()
