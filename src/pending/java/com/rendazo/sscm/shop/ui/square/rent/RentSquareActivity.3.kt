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
import com.blankj.utilcode.util.e_2
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.SimpleTextWatcher
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.library.map.LocationManager
import com.rendazo.sscm.network.ApiResult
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
import image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.ShopResourceColors
import resource.ShopResourceIds
import resource.ShopResourceLayout
import resource.ShopResourceStrings
import theme.ContextColors
import tracker.SquareTracker
import util.DensityUtil
import util.ErrorReporter
import java.util.Locale
import kotlin.math.max
import org.json.JSONObject

/**
 * Shop rental listing screen. Toolbar panels edit queryParams, and confirming a panel reloads from
 * page 1. It also receives city picks from PickerManager through onSelect.
 */
class RentSquareActivity : BaseViewBindingActivity<RentSquareBinding>(),
    PickerManager.SelectListener {

    internal lateinit var viewModel: RentSquareViewModel

    internal val queryParams = RentSquareParams()
    private val shopList = arrayListOf<RentShopData>()
    internal lateinit var shopAdapter: RentShopAdapter
    /**
     * Last page requested, set before the request returns. loadNextPage asks for pageNum + 1.
     */
    internal var pageNum = 1
    private var hasMore = false

    private var shopTypeList: List<ShopTypeData>? = null
    private var businessTypeList: List<BusinessTypeData>? = null
    private var selectedCommunity: Community? = null
    internal var cityIndex = 0
    private var initialized = false
    private var areaText: String? = null
    /**
     * Key and handle of the panel now open. Every show*Panel returns early when its own key is
     * already set; otherwise it dismisses the previous panel first, so at most one is shown.
     */
    internal var currentPanel: Pair<String, PanelDialog>? = null
    internal lateinit var selectCityBinding: SelectCityBinding

    override fun getViewBinding(): (LayoutInflater) -> RentSquareBinding {
        return RentSquareBinding::inflate
    }

    /**
     * Order matters: initView creates shopAdapter and initViewModel sets viewModel, and both
     * lateinit fields are read by loadData.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The "key_input" extra is optional JSON. A parse failure is reported, not thrown, and
        // city then stays null so loadData falls back to the device location.
        kotlin.runCatching {
            intent?.getStringExtra("key_input")?.let {
                val json = JSONObject(it)
                // A missing key leaves the field null instead of an empty string.
                queryParams.selfProvince = json.optString("province", null)
                queryParams.city = json.optString("city", null)
            }
        }.onFailure {
            ErrorReporter.report(Throwable("RentSquareActivity init error", it))
        }
        initView()
        initListeners()
        initViewModel()
        loadData(1)
        initialized = true
    }

    override fun initData() {
        super.initData()
        val squareServiceList = viewModel.squareServiceList
        squareServiceList.observe(this, RentResponseObserver(squareServiceList, this))
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(RentSquareViewModel::class.java)
    }

    /**
     * pageNum 1 replaces the list; higher pages append.
     */
    internal fun loadData(pageNum: Int) {
        ensureDataLoaded()
        // Without a city, the last known location from LocationManager is used. If none has been
        // received yet, the request still goes out with a null city.
        if (queryParams.city == null) {
            // Posted so the spinner is stopped after any refresh start already queued on the view.
            mBinding.refreshLayout.post {
                mBinding.refreshLayout.isRefreshing = false
            }
            LocationManager.getLocationLiveData().value?.let { location ->
                queryParams.selfProvince = location.province
                queryParams.city = location.city
                mBinding.toolsLayout.locationTv.text = queryParams.city
            }
        }
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            loadDataBody(pageNum)
        }
    }

    private fun ensureDataLoaded() {
        // The tag is only set by renderServiceIcons, so the service list is requested again on
        // each load until it has succeeded once.
        if (mBinding.uploadMyShopTv.tag == null) {
            viewModel.loadSquareServiceList()
        }
    }

    private suspend fun loadDataBody(pageNum: Int) {
        this.pageNum = pageNum
        // This suspends on the main dispatcher, so every view update below runs on the UI thread.
        val res = viewModel.loadShopList(pageNum, queryParams)
        hideBottomShadow()
        if (pageNum == 1) {
            mBinding.refreshLayout.isRefreshing = false
        }
        res.onSuccess {
            mBinding.pageStateLayout.showContent()
            // A missing hasMore flag is treated as the last page, which turns load-more off.
            hasMore = it.hasMore ?: false
            showShopList(it.list ?: emptyList(), pageNum > 1)
            shopAdapter.loadMoreModule.isEnableLoadMore = hasMore
            shopAdapter.loadMoreModule.loadMoreComplete()
        }.onFailure {
            // A failed first page swaps in the error page with its reload button. A failed later
            // page only marks the load-more footer as failed and keeps the rows already shown.
            if (pageNum == 1) {
                mBinding.pageStateLayout.showError()
            } else {
                shopAdapter.loadMoreModule.loadMoreFail()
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
            shopAdapter = RentShopAdapter(shopList)
            // Tracking fires only when the shop has an id. The link opens only when one is
            // present.
            shopAdapter.setOnItemClickListener { _, _, position ->
                val shop = shopList[position]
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
            // Load-more is not triggered just because the first page is too short to fill the
            // screen.
            shopAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            shopAdapter.loadMoreModule.isEnableLoadMore = hasMore
        }
        mBinding.pageStateLayout.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadButtonClickListener {
            override fun onReload(view: View) {
                loadData(1)
            }
        })
    }

    private fun refreshData() {
        loadData(1)
    }

    private fun loadNextPage() {
        loadData(pageNum + 1)
    }

    private fun showCityPanel() {
        if (currentPanel?.first == PANEL_SELECT_CITY) return
        SquareTracker.trackClick(
            PAGE_ID,
            null,
            "3160200",
            "3160201"
        )
        currentPanel?.second?.dismiss()
        // Runs in the ViewModel scope with the Main dispatcher, so views are touched on the UI
        // thread.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            val province = queryParams.selfProvince ?: ""
            // Without a city, the panel is never shown.
            val cityName = queryParams.city ?: return@launch
            // The community tree is fetched once per city and cached in selectedCommunity. A
            // failed fetch leaves it null, so the next tap retries.
            var community = selectedCommunity
            if (community == null) {
                showLoading(ShopResourceStrings.shop_loading)
                val dataResult = withContext(Dispatchers.IO) {
                    viewModel.fetchCommunity(cityName)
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
     * Position 0 of the service list drives the upload button and position 1 the publish button.
     * An empty list changes nothing.
     */
    internal fun renderServiceIcons(result: ApiResult.Result<List<SquareServiceData>>) {
        if (result.data?.isEmpty() == true) return
        val uploadMyShopServiceData = result.data?.get(0)
        if (uploadMyShopServiceData != null) {
            ImageLoader.loadImage(this, uploadMyShopServiceData.icon, mBinding.uploadMyShopTv)
            // The tag marks the service list as loaded for ensureDataLoaded and hands the data to
            // onUploadShopClick.
            mBinding.uploadMyShopTv.tag = uploadMyShopServiceData
        }
        val publishRentInfoServiceData = result.data?.get(1)
        if (publishRentInfoServiceData != null) {
            ImageLoader.loadImage(this, publishRentInfoServiceData.icon, mBinding.publishRentInfoTv)
            mBinding.publishRentInfoTv.tag = publishRentInfoServiceData
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun showShopList(list: List<RentShopData>, isLoadMore: Boolean) {
        if (!isLoadMore) {
            shopList.clear()
        }
        shopList.addAll(list)
        // The empty view is chosen from whether any filter is set, using a different layout for
        // "no filters" and "filters matched nothing".
        if (list.isEmpty()) {
            if (queryParams.noCondition()) {
                shopAdapter.setEmptyView(ShopResourceLayout.shop_rent_square_no_data_2)
            } else {
                shopAdapter.setEmptyView(ShopResourceLayout.shop_rent_square_no_data_1)
            }
        }
        shopAdapter.notifyDataSetChanged()
    }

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
        // Keeps only digits and appends the unit. For example, typing "12a" becomes "12㎡" with the
        // cursor at 2, just before the unit. The rewrite re-enters this callback, and the areaText
        // comparison stops it there.
        panel.inputEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    areaText = null
                    return
                }
                val text = s.toString()
                if (text == areaText) return
                val sb = StringBuilder()
                text.forEach {
                    if (it in '0'..'9') {
                        sb.append(it)
                    }
                }
                val length = sb.length
                // When no digits are left, the field is emptied without a unit. The re-entered
                // call then resets areaText to null.
                if (length != 0) {
                    sb.append("㎡")
                }
                areaText = sb.toString()
                panel.inputEt.setText(areaText)
                panel.inputEt.setSelection(length)
            }
        })
        val area = queryParams.area
        // A null area gives null text, so the field starts empty.
        panel.inputEt.setText(area?.toString()?.let { it + "㎡" })
        KeyboardUtils.showSoftInput(panel.inputEt)
        // Posted so the cursor is moved after the watcher's rewrite and layout.
        panel.inputEt.post {
            moveAreaCursorToEnd(panel)
        }
        val panelDialog = AreaPanelListener(this@RentSquareActivity, panel, mBinding.panelLayout)
        panel.actionLayout.btnConfirm.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                // Removes the unit. Empty or non-numeric text yields null, which clears the area
                // filter.
                val text = panel.inputEt.text?.toString()?.replace("㎡", "")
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
            // lastIndex puts the cursor before the trailing "㎡". On empty text lastIndex is -1, so
            // it is clamped to 0.
            val length = max(it.lastIndex, 0)
            panel.inputEt.setSelection(length)
        }
    }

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
        val panelDialog = RentCheckPopupDismissCallback(this@RentSquareActivity, panel, mBinding.panelLayout)
        panel.actionLayout.btnConfirm.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                // Removes the currency sign and "," grouping added by PriceTextWatcher, so
                // "￥1,200" becomes 1200. Anything left that is not a plain integer clears the rent
                // filter.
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
            // Both option lists are cached after a successful fetch. A failed fetch leaves the
            // cache null and is retried on the next open.
            var shopList = shopTypeList
            // Despite its name, this flag ends up meaning "a loading dialog was shown". It is set
            // by either fetch, so one dialog is shown and dismissed only once.
            var executedShopTypeRequest = false
            if (shopList == null) {
                showLoading(ShopResourceStrings.shop_loading)
                shopList = withContext(Dispatchers.IO) {
                    viewModel.fetchShopTypeList()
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
                    viewModel.fetchBusinessTypeList()
                }
            }
            businessTypeList = businessList

            if (executedShopTypeRequest) {
                dismissLoading()
            }
            if (shopList == null || businessList == null) {
                ToastUtils.show(ShopResourceStrings.network_server_error)
            } else {
                // Checked states are rebuilt from queryParams, so toggles left unconfirmed in an
                // earlier opening are dropped.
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

    @SuppressLint("NotifyDataSetChanged")
    private fun renderFilterPanel(shopTypes: List<ShopTypeData>, businessTypes: List<BusinessTypeData>) {
        mBinding.toolsLayout.filterTv.isChecked = true
        mBinding.panelLayout.visibility = View.VISIBLE
        showPanelContainer()
        val panel = FilterPanelBinding.inflate(
            LayoutInflater.from(this@RentSquareActivity),
            mBinding.panelLayout, true
        )
        val shopTypeAdapter = RentSquareShopTypeAdapter(shopTypes)
        shopTypeAdapter.setOnItemClickListener(
            ShopTypeClickListener(shopTypes)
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
        val businessTypeAdapter = RentSquareBusinessTypeAdapter(businessTypes)
        businessTypeAdapter.setOnItemClickListener(
            BusinessTypeClickListener(businessTypes)
        )
        panel.businessTypeRv.adapter = businessTypeAdapter

        val panelDialog = FilterPopupDismissCallback(this@RentSquareActivity, mBinding.panelLayout)
        panel.actionLayout.btnConfirm.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                // The confirmed filter is rebuilt from checked items. Items without an id or code
                // are skipped.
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
                loadData(1)
                panelDialog.dismiss()
            }
        })
        panel.actionLayout.btnReset.setOnClickListener(RentResetFilterClickListener(shopTypes, shopTypeAdapter, businessTypes, businessTypeAdapter, this@RentSquareActivity, panelDialog))
        mBinding.panelLayout.setOnClickListener(RentDismissClickListener(panelDialog))
        currentPanel = PANEL_FILTER to panelDialog
    }

    private fun showOrderPanel() {
        // The checked icon is set before the early return, so tapping while the panel is open
        // leaves it checked.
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
        // Order type 2 highlights the monthly-rent sort. Any other value, including unset,
        // highlights the latest sort.
        if (queryParams.orderType == 2) {
            panel.maximumMonthlyRentTv.setTextColor(-0xcb8001)
        } else {
            panel.latestTv.setTextColor(-0xcb8001)
        }
        val panelDialog = OrderPanelListener(this@RentSquareActivity, mBinding.panelLayout)
        panel.latestTv.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                queryParams.orderType = 1
                panelDialog.dismiss()
                loadData(1)
            }
        })
        panel.maximumMonthlyRentTv.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                queryParams.orderType = 2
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
        mBinding.topBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = e_2.c()
        }
        mBinding.bottomShadowIv.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                hidePanel()
            }
        })
    }

    /**
     * Does nothing until the service list has loaded and tagged this view, or when it has no
     * children. One child opens its link directly. Several children open a dialog, and the first
     * child carries the tracking ids.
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
     * Relabels a first-level "不限" entry as "全市" and pre-checks it. It edits the cached tree in
     * place, and repeating it changes nothing more.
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
     * Both province and city names must be non-empty. The area level is ignored.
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
     * On a failed fetch, the current city, filters and panel stay as they were.
     */
    private fun bindSelectCityPoiData(province: String, cityName: String) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            showLoading(ShopResourceStrings.shop_loading)
            val community = withContext(Dispatchers.IO) {
                viewModel.fetchCommunity(cityName)
            }
            dismissLoading()
            if (community == null) {
                ToastUtils.show(ShopResourceStrings.network_server_error)
                return@launch
            }
            currentPanel?.second?.dismiss()
            normalizeCommunity(community)

            queryParams.selfProvince = province
            queryParams.city = cityName
            // Region and sub-region belong to the previous city, so they are cleared with it.
            queryParams.region = null
            queryParams.subRegion = null
            selectedCommunity = community
            showSelectCityPanel(province, cityName, community, true)
            mBinding.toolsLayout.locationTv.text = cityName
        }
    }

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
        val panelDialog = ReloadPopupDismissCallback(this@RentSquareActivity, mBinding.panelLayout, isPoi)
        panel.changeCityTv.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                PickerManager.showCityPicker(this@RentSquareActivity, this@RentSquareActivity, null)
            }
        })
        panel.cityRv.layoutManager = LinearLayoutManager(this@RentSquareActivity)
        val cityAdapter = RentSquareCityAdapter(community.children)
        panel.cityRv.adapter = cityAdapter
        // cityIndex is read with getOrNull, so an out-of-range index shows an empty region list.
        val regions = community.children?.getOrNull(cityIndex)?.children
        val areaAdapter = RentSquareAreaAdapter(
            regions?.let {
                // Copied into a new list, so changes made by the adapter do not touch the cached
                // community tree.
                arrayListOf<Community>().apply {
                    addAll(regions)
                }
            }
        )
        areaAdapter.setOnItemClickListener(
            RegionClickListener(community, this@RentSquareActivity, isPoi, panelDialog)
        )
        panel.areaRv.also {
            it.layoutManager = LinearLayoutManager(this@RentSquareActivity)
            it.adapter = areaAdapter
        }
        cityAdapter.setOnItemClickListener(CityClickListener(community, this@RentSquareActivity, areaAdapter))
        mBinding.panelLayout.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                // When the panel closes from an outside tap, the area tab's checked state is set
                // from whether an area filter exists.
                mBinding.toolsLayout.areaTv.isChecked = queryParams.area != null
                panelDialog.dismiss()
            }
        })
        currentPanel = PANEL_SELECT_CITY to panelDialog
    }

    private fun showPanelContainer() {
        mBinding.bottomShadowIv.visibility = View.VISIBLE
    }

    /**
     * Closes whichever panel is open. It does nothing when none is open.
     */
    fun hidePanel() {
        currentPanel?.second?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        SquareTracker.trackPageView(PAGE_ID)
    }

    interface PanelDialog {
        fun dismiss()
    }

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
