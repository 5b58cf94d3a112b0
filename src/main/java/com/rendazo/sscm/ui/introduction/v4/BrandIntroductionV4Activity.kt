/*
 * Runs an introduction screen for one product: a tabbed pager of intro content on top and a bottom
 * sheet with a server-configured input form below. At start the ref id is read from the intent and
 * brand info is requested through SKUFillInfoViewModel. That result fills the pager, title,
 * descriptions, package info and form, then sizes the sheet and restores default selections.
 * Pickers return through ActivityResult launchers that write into activity fields or into the form
 * items' selectData. On the next button these values are validated and turned into one JSON
 * request, and the request goes to the business-fence page, a pre-check, a free report, a VIP link
 * or a settlement. Results come back through LiveData observers registered in bindEvents.
 */
package com.rendazo.sscm.ui.introduction.v4

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.BrandIntroBinding
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.noober.background.BackgroundLibrary
import com.rendazo.android.common.BrandIds
import com.rendazo.android.common.LevelEnum
import com.rendazo.android.common.data.ConditionalInputData
import com.rendazo.android.common.data.ConditionalInputKeyValueData
import com.rendazo.android.common.data.ConsumerPackageData
import com.rendazo.android.common.data.MapComponent
import com.rendazo.android.common.data.MapConfig
import com.rendazo.android.common.data.MapConfigValue
import com.rendazo.android.common.data.NameValueData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ScreenUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.library.map.LocationManager
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.library.map.model.toMapLatLng
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.BrandData
import com.rendazo.sscm.data.BrandInfoData
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.data.PoiData
import com.rendazo.sscm.AppHelper.dp2px
import com.rendazo.sscm.help.MapPickerIntents
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.sku.data.Item
import com.rendazo.sscm.sku.data.SelectorParams
import com.rendazo.sscm.sku.ui.selector.BrandSelectorActivity
import com.rendazo.sscm.sku.ui.selector.IndustrySelectorActivity
import com.rendazo.sscm.toLogin
import com.rendazo.sscm.ui.BaseActivity
import com.rendazo.sscm.ui.PickerManager
import com.rendazo.sscm.ui.adapter.brand_intro.BrandIntroV3ConditionalInputMultiTagAdapter
import com.rendazo.sscm.ui.adapter.sku.SkuConditionalInputMultiOptionAdapterV2
import com.rendazo.sscm.ui.adapter.sku.SkuConditionalInputSingleOptionAdapterV2
import com.rendazo.sscm.ui.brand.InputBrandListActivity
import com.rendazo.sscm.ui.dialogs.brand_intro.BrandIntroV5PayDialog
import com.rendazo.sscm.ui.dialogs.brand_intro.BrandIntroV6PayDialog
import com.rendazo.sscm.ui.dialogs.brand_intro.IAlertDialogLifeCycle
import com.rendazo.sscm.ui.industry.PickIndustryThreeLevelsActivity
import com.rendazo.sscm.ui.industry.PickIndustryTwoLevelsActivity
import com.rendazo.sscm.ui.introduction.BrandIntroductionViewModel
import com.rendazo.sscm.ui.pref.BrandPrefSelectionActivity
import com.rendazo.sscm.ui.sku.SKUFillInfoViewModel
import com.rendazo.sscm.ui.view.brand_intro.SkuConditionInputViewV2
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import app.ext.ErrorReporter
import app.ext.postLinkEvent
import imageloader.ImageLoader
import kotlinx.coroutines.launch
import listeners.ViewClickListener
import org.json.JSONArray
import org.json.JSONObject
import pager.IntroPagerAdapter
import app.common.ui.LocationPickDispatcher
import app.common.ui.DialogHelper
import app.common.ui.JsonHelper

/**
 * Serves as the input view's ActionListener, so each form row's taps arrive in the overrides
 * below, and as the ViewClickListener for the back, next and example views, which are all routed
 * through onViewClick.
 */
class BrandIntroductionV4Activity : BaseActivity(), SkuConditionInputViewV2.ActionListener, ViewClickListener {
    companion object {
        /**
         * Page id for the click events sent from onNextClick and trackTabClick; the form-row click
         * events send the intent's "page_id" extra instead.
         */
        const val PAGE_ID = "10603"
    }

    /**
     * Inflated lazily with the layout inflater that BackgroundLibrary.inject returns; first
     * touched in setContentViewInternal, and every later access reuses the same binding.
     */
    private val binding by lazy { BrandIntroBinding.inflate(BackgroundLibrary.inject(this)) }

    /**
     * Main source of shared page state: the ref id, the map config holding the chosen point, the
     * brand info LiveData, and the pre-check, question, regeo and location results.
     */
    internal val skuFillInfoViewModel: SKUFillInfoViewModel by lazy {
        ViewModelProvider(this).get(SKUFillInfoViewModel::class.java)
    }
    /**
     * Serves the business-fence request, the free report and report progress for this screen.
     */
    private val viewModel: BrandIntroductionV4ViewModel by lazy {
        ViewModelProvider(this).get(BrandIntroductionV4ViewModel::class.java)
    }
    /**
     * Used here only for the settlement request whose result opens the pay dialog.
     */
    private val introViewModel: BrandIntroductionViewModel by lazy {
        ViewModelProvider(this).get(BrandIntroductionViewModel::class.java)
    }
    /**
     * Starts with an empty list and is filled by bindBrandInfo from operationList; the tab
     * mediator reads each tab's name from this adapter's data.
     */
    private val introVpAdapter: IntroPagerAdapter by lazy { IntroPagerAdapter(ArrayList(), this) }

    /**
     * Re-reads poiNameLiveData on every access; its data is the brand info used for binding, price
     * prefill, the VIP and example links, and the goodsId and link updated in onNextClick.
     */
    private val pageDataLiveData
        get() = skuFillInfoViewModel.poiNameLiveData

    // 底部高度差值
    var deltaValue = 0

    // 半径
    private var radius: Double = PoiData.Companion.Radius.One.value

    //行业选择
    private var industryText: String? = null
    /**
     * Set by updateIndustry from a picked level, or by setSelectedIndustry. A non-empty code meets
     * the required-industry check and adds the "industry" object to the request.
     */
    private var industryCode: String? = null
    private var industryName: String? = null

    // 品牌选择
    private var selectedPrice: NameValueData? = null
    /**
     * Set only through setSelectedIndustry, from the level-0 options picker or the first option in
     * restoreSelections; it lets the required check pass even when industryCode is empty.
     */
    private var selectedIndustry: ConditionalInputKeyValueData? = null
    /**
     * Competitor returned by InputBrandListActivity; null after deletion. It drives the
     * avoid-competition row's look and the inputTypeAvoidBrandReq object.
     */
    private var selectedBrand: BrandData? = null
    /**
     * Replaced in full by each BrandPrefSelectionActivity result and passed back to that activity
     * as its starting list, so reopening it shows the current picks.
     */
    private val selectedBrands = ArrayList<ConditionalInputKeyValueData>()

    //区域选择
    private var province: MultiLevelData? = null
    /**
     * Province, city and region are always written together by setRegion and only when all three
     * are non-null; the region code is what the required-region check tests.
     */
    private var city: MultiLevelData? = null
    private var region: MultiLevelData? = null
    /**
     * Read for the required-feature check and written into the request as the customer "feature"
     * array through toJsonArray.
     */
    private val selectedFeatures = ArrayList<ConditionalInputKeyValueData>()

    // 支付相关
    private var payDialog: AlertDialog? = null
    /**
     * JSON string built in onPayDialogResponse; the settlement observer copies it into the
     * settlement data as input before creating the pay dialog, so it must be set before settlement
     * is requested.
     */
    private var payParams: String? = null

    /**
     * Assigned in setupBottomSheet, which runs from initView; bindEvents and every sheet helper
     * read it, so initView has to run first.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Shared by the two-level and three-level industry pickers; applyIndustryResult decides how to
     * read the result from the form's current industry level, not from which picker was opened.
     */
    private val pickIndustryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            applyIndustryResult(this, result)
        }
    /**
     * Used only by the preference-industry selector; the returned JSON string goes to
     * restorePrefIndustry.
     */
    private val industrySelectorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            applyPrefIndustryResult(this, result)
        }

    /**
     * Opens InputBrandListActivity for the avoid-competition row; its result sets selectedBrand.
     */
    private var inputBrandLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            applyBrandResult(this, result)
        }
    /**
     * Brand selector in avoid mode; its result is stored as a JSON string on the avoid-brand input
     * item.
     */
    private var avoidBrandLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            applyAvoidBrand2Result(this, result)
        }
    /**
     * Brand selector in prefer mode; its result is stored as a JSON string on the preferred-brand
     * input item.
     */
    private var prefBrandLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            applyPrefBrand2Result(this, result)
        }
    /**
     * Returns the full list of preferred brands as parcelables under the same key that
     * handleBrandPref sends.
     */
    private val brandPrefLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            applyPreferredBrandResult(this, result)
        }
    /**
     * Passed to LocationPickDispatcher in init; each result is handed back to the dispatcher,
     * which runs the callback that launchPick was given.
     */
    private val routerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onRouterResult(this, result)
    }

    override fun setContentViewInternal() {
        setContentView(binding.root)
    }

    override fun init() {
        // The dispatcher gets the launcher before the base init and before any click can happen,
        // so the map picker opened in onLocationViewClick has a launcher to run through.
        LocationPickDispatcher.registerLauncher(this, routerLauncher)
        super.init()

        // initView must come before bindEvents: it creates bottomSheetBehavior, and bindEvents
        // adds a callback to it, which would fail on the uninitialized lateinit if the order were
        // swapped.
        initView()
        bindEvents()
    }

    // 事件绑定
    private fun bindEvents() {
        // 返回按钮
        binding.backButton.setOnClickListener(this)
        // Each form-row action in the input view comes back through the ActionListener overrides
        // of this class.
        binding.inputView.setOnActionListener(this)

        // Any user action inside the input view expands the sheet when it is collapsed; the
        // Boolean that expandIfCollapsed returns is ignored here.
        binding.inputView.setAddUserOperateMethod {
            expandIfCollapsed()
        }
        // Tells the pager fragments that implement IntroFragmentListener when the sheet is fully
        // expanded or collapsed. This happens only while the drag bar is visible, which
        // applyBrandInfoLayout sets only for the two draggable goods ids.
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    if (binding.ivDragBar.visibility == View.VISIBLE) {
                        // The fragment list is read fresh on every state change, so pager
                        // fragments attached later are included.
                        supportFragmentManager.fragments.forEach { fragment ->
                            if (fragment is IntroFragmentListener) {
                                fragment.onSheetExpanded()
                            }
                        }
                    }
                }

                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (binding.ivDragBar.visibility == View.VISIBLE) {
                        supportFragmentManager.fragments.forEach { fragment ->
                            if (fragment is IntroFragmentListener) {
                                fragment.onSheetCollapsed()
                            }
                        }
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
        //刷新基本信息
        AppHelper.observeSafely(pageDataLiveData, this) {
            // Brand info result. Loading is cleared first. Code 0 with data hides the state layout
            // and binds the page. Code 0 without data, or any other code, shows the failure state
            // (NO_NET for -9999, LOAD_FAILED otherwise) and a toast.
            setLoading(false)
            if (it.code == 0) {
                val data = it.data
                if (data != null) {
                    showPageState(false, -1)
                    bindBrandInfo(data)
                } else {
                    showPageState(true, it.code)
                    ToastUtils2.showToast(getString(R.string.err_please_retry))
                }
            } else {
                showPageState(true, it.code)
                ToastUtils2.showToast(it.msg)
            }
        }
        // Result of addQuestion, which the pre-check observer starts. Loading shown before the
        // pre-check is dismissed only here on success, or in the early error branches.
        AppHelper.observeSafely(skuFillInfoViewModel.questionResult, this) {
            if (it.code == 0) {
                if (it.data == null) {
                    dismissLoading()
                    ToastUtils2.showToast(getString(R.string.err_please_retry))
                    return@observeSafely
                }

                // On success the loading is dismissed and the returned link posted inside a
                // coroutine on lifecycleScope; a response without a link only dismisses the
                // loading.
                lifecycleScope.launch {
                    dismissLoading()
                    it.data?.link?.let { link -> postLinkEvent(link) }
                }

            } else {
                dismissLoading()
                ToastUtils2.showToast(it.msg)
            }
        }
        // Business-fence result. On success the returned link is posted, or a retry toast is
        // shown. 401 opens login. 201061 shows a prompt with the server message whose two buttons
        // only close it. Any other code toasts its message, or a generic retry text when the
        // message is empty.
        AppHelper.observeSafely(viewModel.getBusinessFenceResult(), this) {
            if (it.code == 0) {
                dismissLoading()
                // The recommendation page's link opens as the free report's does.
                it.data?.let { link -> postLinkEvent(link) } ?: ToastUtils2.showToast(getString(R.string.err_please_retry))
            } else {
                dismissLoading()
                if (it.code == 401) {
                    toLogin(this)
                } else if (it.code == 201061) {
                    DialogHelper.createCommonDialog(
                        this@BrandIntroductionV4Activity,
                        getString(R.string.title_prompt),
                        it.msg,
                        "确认",
                        getString(R.string.cancel),
                        object : DialogHelper.ConfirmDialogListener {
                            override fun onLeftClicked(dialog: Dialog) {
                                dialog.dismiss()
                            }

                            override fun onRightClicked(dialog: Dialog) {
                                dialog.dismiss()
                            }
                        }
                    ).show()
                } else if (it.msg.isNullOrEmpty()) {
                    ToastUtils2.showToastRes(R.string.err_please_retry)
                } else {
                    ToastUtils2.showToast(it.msg)
                }
            }
        }

        // Settlement result. On success the ref id and payParams are stamped onto the data, any
        // open pay dialog is dismissed, and a new one is built and shown. Errors while building or
        // showing it are reported and toasted.
        AppHelper.observeSafely(introViewModel.settlementV5Result, this) {
            dismissLoading()
            if (it.code == 0) {
                val data = it.data
                if (data == null) {
                    ToastUtils2.showToast(getString(R.string.err_please_retry))
                } else {
                    try {
                        data.goodsId = skuFillInfoViewModel.refIdLiveData.value
                        data.input = payParams
                        payDialog?.dismiss()
                        // Only an explicit true picks the V6 dialog; false or null falls back to
                        // V5.
                        val b = data.isNewPayView == true
                        payDialog = if (b) {
                            BrandIntroV6PayDialog(this, data)
                        } else {
                            BrandIntroV5PayDialog(this, data)
                        }
                        payDialog?.show()
                    } catch (e: Throwable) {
                        ErrorReporter.report(Throwable("BrandIntroV3PayDialog show error", e))
                        ToastUtils2.showToast(getString(R.string.err_please_retry))
                    }
                }
            } else {
                ToastUtils2.showToast(it.msg)
            }


        }
        // Report progress: a successful response without data only dismisses the loading; with
        // data, the returned link is posted.
        AppHelper.observeSafely(viewModel.reportProgress, this) {
            dismissLoading()
            if (it.code == 0) {
                val data = it.data
                if (data != null) {
                    postLinkEvent(data)
                }
            } else {
                ToastUtils2.showToast(it.msg)
            }
        }
        // Reverse-geocode results from moveMapCamera; onLocationsFound takes the first POI as the
        // selected location without moving anything.
        skuFillInfoViewModel.regeoResult.observe(this) {
            onLocationsFound(it)
        }
        // 区域定位
        skuFillInfoViewModel.locationResult.observe(this) {
            // Result of location(), requested in onCityLocated for the two recommendation goods.
            // Numeric codes become strings (a null code stays null). setRegion runs without
            // forceReload, so no polygon request is made for the auto-located region.
            if (it.code == 0) {
                if (it.data != null) {
                    it.data?.let { data ->
                        setRegion(
                            MultiLevelData(
                                data.provinceCode?.toString(), data.provinceName, null
                            ), MultiLevelData(
                                data.cityCode?.toString(), data.cityName, null
                            ), MultiLevelData(
                                data.regionCode?.toString(), data.regionName, null
                            )
                        )
                    }
                } else {
                    ToastUtils2.showToast(getString(R.string.err_please_retry))
                }
            } else {
                ToastUtils2.showToast(it.msg)
            }

        }
        // Pre-check result from showPackageConfirm. Only result == true goes on to addQuestion
        // with the returned params; loading then stays visible until the question observer handles
        // the reply.
        AppHelper.observeSafely(skuFillInfoViewModel.preCheckLiveData, this) {
            val result = it.data
            if (it.code == 0) {
                if (result != null && result.result == true) {
                    skuFillInfoViewModel.addQuestion(result.params.toString())
                } else {
                    dismissLoading()
                    ToastUtils2.showToast(getString(R.string.err_please_retry))
                }
            } else {
                dismissLoading()
                ToastUtils2.showMessage(it.msg)
            }
        }
    }

    private fun initView() {
        val statusBarMode = "white"
        // The bottom flow is pushed below the status bar by a top margin equal to its height.
        setStatusBarMode(statusBarMode)
        (binding.bottomFlow.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            ScreenUtils.getStatusBarHeight()
        initTabs()

        setupBottomSheet()

        // Reload requests brand info again only when a ref id is known; without one the button
        // does nothing.
        binding.stateLayout.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                val refId = skuFillInfoViewModel.refIdLiveData.value
                if (refId != null) {
                    setLoading(true)
                    skuFillInfoViewModel.getBrandInfo(refId)
                }
            }
        })
    }

    private fun setupBottomSheet() {
        // The behavior is attached to clContainer; the peek height is set in a post because the
        // pager, top flow and divider heights are only known after the first layout pass. Example:
        // available height 2000, extra 51 px at density 3, pager 1200, top flow 150, divider 10
        // gives 2000 + 51 − 1200 − 150 − 10 = 691.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.clContainer)
        binding.root.post {
            bottomSheetBehavior.peekHeight = getAvailableHeight() + dp2px(10) + dp2px(7) - binding.viewPager.height -
                    binding.topFlow.height - binding.dividerBottom.height
        }
    }

    private fun getAvailableHeight(): Int {
        // Screen height minus the navigation bar height when that bar is visible; for example,
        // 2340 − 126 = 2214, or 2340 when it is hidden.
        return com.blankj.utilcode.util.ScreenUtils.getScreenHeight() - if (BarUtils.isNavBarVisible(this)) {
            BarUtils.getNavBarHeight()
        } else {
            0
        }
    }

    private fun initTabs() {
        binding.viewPager.adapter = introVpAdapter
        // Selected tabs turn black and unselected tabs white. A tab without a TextView custom view
        // is left alone, which is why every tab gets one from createTagView.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val view = tab?.customView as? TextView ?: return
                view.setTextColor(Color.parseColor("#000000"))
                // 处理选中
                trackTabClick(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view = tab?.customView as? TextView ?: return
                view.setTextColor(Color.parseColor("#FFFFFF"))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // Each tab gets its title both as text and as a custom TextView built from the adapter
        // item's name; an item without a name shows an empty label.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = introVpAdapter.data?.getOrNull(position)?.name
            tab.customView =
                createTagView(introVpAdapter.data?.getOrNull(position)?.name ?: "")
        }.attach()


    }


    private fun dispatchScrollDelta(deltaRawY: Int) {
        // Sends the same delta to every attached fragment that implements IntroFragmentListener;
        // other fragments are skipped.
        val fragments = supportFragmentManager.fragments
        fragments.forEach { fragment ->
            if (fragment is IntroFragmentListener) {
                fragment.onDeltaChanged(deltaRawY)
            }
        }
    }

    // 自定义标签视图
    private fun createTagView(value: String): View {
        // Built with the unselected white colour, a fixed 38 dp width, centred 12 sp text; the
        // selection listener recolours it later.
        return TextView(this).apply {
            gravity = Gravity.CENTER
            isSelected = false
            setTextColor(Color.parseColor("#FFFFFF"))
            width = dp2px(38)
            textSize = 12.0f
            text = value
        }
    }


    private fun expandIfCollapsed(): Boolean {
        // Returns false when the sheet was collapsed and has just been asked to expand, and true
        // for any other state, which is left unchanged.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            expandSheet()
            return false
        }
        return true
    }

    private fun expandSheet() {
        // Skips the assignment when the sheet is already expanded, so no redundant state change
        // reaches the callback.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setLoading(loading: Boolean) {
        // Loading shows the LOADING state; clearing it always sets NONE, even if a failure state
        // was showing before.
        if (loading) {
            binding.stateLayout.state = PageStateLayout.Companion.State.LOADING
        } else {
            binding.stateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    override fun initData() {
        // The ref id is read from the intent before checkIntentData runs; brand info is requested
        // only when a ref id exists, otherwise the page stays unloaded with no loading state.
        skuFillInfoViewModel.setRefIdFromIntent(intent)
        skuFillInfoViewModel.checkIntentData(intent)
        val value = skuFillInfoViewModel.refIdLiveData.value
        if (value != null) {
            setLoading(true)
            skuFillInfoViewModel.getBrandInfo(value)
        }
    }

    private fun showPageState(show: Boolean, errorCode: Int) {
        if (show) {
            // -9999 is the only code that shows the no-network state; every other failure code
            // shows the generic load-failed state.
            if (errorCode == -9999) {
                binding.stateLayout.state = PageStateLayout.Companion.State.NO_NET
            } else {
                binding.stateLayout.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            binding.stateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }


    override fun onAvoidBrand2ViewClick(view: View, isDelete: Boolean) {
        // Up to two brands can be avoided. Existing picks are passed as avoid.
        val data = binding.inputView.getInputDataByView(view) ?: return

        // Deleting clears the stored JSON string and resets the row text; adding opens the
        // selector.
        if (isDelete) {
            data.selectData.avoidBrand = null
            binding.inputView.setAvoidBrandText(false)
        } else {
            val intent = Intent(this, BrandSelectorActivity::class.java)
            // The stored value is the JSON array that the selector returned earlier. An empty
            // string counts as no picks, and a string that does not parse gives null.
            val selectedItems = data.selectData.avoidBrand?.let {
                if (it.isNotEmpty()) {
                    JsonHelper.parseObjectSafely(it, Array<Item>::class.java)?.toList()
                } else {
                    null
                }
            }
            val selectorParams = SelectorParams(
                title = data.title,
                maxSize = 2,
                type = SelectorParams.TYPE_AVOID,
                avoid = selectedItems
            )
            intent.putExtra("key_input", JsonHelper.toJson(selectorParams))
            avoidBrandLauncher.launch(intent)
        }
    }

    override fun onBrandPrefClickViewClick(view: View, isDelete: Boolean) {
        // The sheet is expanded before the preference flow starts, so the result appears in an
        // open sheet.
        expandIfCollapsed()
        handleBrandPref(isDelete)
    }

    override fun onAvoidCompetitionViewClick(view: View, isDelete: Boolean) {
        handleAvoidCompetition(isDelete)
    }

    override fun onConsumptionLevelViewClick(view: View) {
        // Returns early when the row has no input item or no options. The chosen index is looked
        // up with getOrNull, so an index outside the list gives null, which setConsumptionLevel
        // ignores.
        val data = binding.inputView.getInputDataByView(view) ?: return
        val options = data.selectOptionList
        if (options.isNullOrEmpty()) return
        data.selectOptionList?.let {
            val optionsPickerView = PickerManager.buildOptionsPicker(
                this@BrandIntroductionV4Activity,
                data.hint ?: data.requiredMsg,
                { options1, _, _, _ ->
                    data.selectOptionList?.let { list ->
                        setConsumptionLevel(list.getOrNull(options1))
                    }
                },
                binding.bottomLayout
            )
            optionsPickerView.setPicker(it)
            optionsPickerView.show()
        }
    }

    override fun onIndustryViewClick(view: View) {
        // Click event for the industry row; the input item may be null, and openIndustryPicker
        // then returns without showing anything.
        ClickEventManager.upload(
            intent?.getStringExtra("page_id"), skuFillInfoViewModel.refIdLiveData.value,
            "91000",
            "91003"
        )
        val data = binding.inputView.getInputDataByView(view)
        openIndustryPicker(data)
    }

    override fun onRegionViewClick(view: View) {
        ClickEventManager.upload(
            intent?.getStringExtra("page_id"), skuFillInfoViewModel.refIdLiveData.value,
            "91000",
            "91002"
        )
        showRegionPicker()
    }

    override fun onLocationViewClick(view: View) {
        ClickEventManager.upload(
            intent?.getStringExtra("page_id"), skuFillInfoViewModel.refIdLiveData.value,
            "91000",
            "91001"
        )
        // The picker config pairs fixed component flags with the current mapConfig, so the picker
        // reopens at the last chosen point when there is one.
        val config = MapConfig(
            MapComponent(true, true, false, true, "确定", false),
            skuFillInfoViewModel.mapConfig
        )
        val activity = this@BrandIntroductionV4Activity
        // The picked value comes back through the dispatcher callback. A missing latitude or
        // longitude becomes 0.0, which buildSubmitJson later rejects with the coordinate error
        // tip.
        LocationPickDispatcher.launchPick(
            this@BrandIntroductionV4Activity,
            MapPickerIntents.newIntentFromConfig(this, config, skuFillInfoViewModel.refIdLiveData.value)
        ) { value: MapConfigValue ->
            activity.onPoiSelected(
                MapPoiItem(
                    title = value.search,
                    snippet = "",
                    latitude = value.lat ?: 0.0,
                    longitude = value.lng ?: 0.0
                ), true
            )
        }
    }

    override fun onLocationCleanClick(view: View) {
        // Only the stored map config is dropped; with it null, the required-location check fails
        // again and no "gps" object is sent.
        skuFillInfoViewModel.mapConfig = null
    }

    override fun onPriceViewClick(view: View) {
        // The sheet opens before the click event is sent and the price picker is shown.
        expandIfCollapsed()
        ClickEventManager.upload(
            intent?.getStringExtra("page_id"), skuFillInfoViewModel.refIdLiveData.value,
            "91000",
            "91004"
        )
        showPricePicker(binding.inputView.getPriceInputData())
    }

    override fun onRadiusChanged(radiusInKm: Double) {
        // Kept as kilometres and sent as radiusKm only when the form has no radius view.
        this.radius = radiusInKm
    }

    override fun onPrefBrand2ViewClick(view: View) {
        // The current pick is stored as a JSON array string; an empty string or unparseable JSON
        // is passed as no current pick.
        val input = binding.inputView.getInputDataByView(view) ?: return
        val intent = Intent(this, BrandSelectorActivity::class.java)
        val selectedItems = input.selectData.prefBrand?.let {
            if (it.isNotEmpty()) {
                JsonHelper.parseObjectSafely(it, Array<Item>::class.java)?.toList()
            } else {
                null
            }
        }
        // Only one preferred brand can be picked. The current pick is passed as prefer.
        val selectorParams = SelectorParams(
            title = input.title,
            maxSize = 1,
            prefer = selectedItems
        )
        intent.putExtra("key_input", JsonHelper.toJson(selectorParams))
        prefBrandLauncher.launch(intent)
    }

    fun onBrandPrefRemove(
        adapter: BrandIntroV3ConditionalInputMultiTagAdapter,
        position: Int
    ) {
    }

    override fun onResume() {
        super.onResume()
        // Forwards onResume only to pay dialogs that implement IAlertDialogLifeCycle; other
        // dialogs, or no dialog, are skipped.
        val dialog = payDialog
        if (dialog is IAlertDialogLifeCycle) {
            dialog.onResume()
        }
    }

    private fun setPrice(nameValueData: NameValueData) {
        // The name is shown in the price row, and the value is what goes into the request as
        // atv.priceKey.
        binding.inputView.priceView?.findViewById<TextView>(R.id.tvPriceOption)?.text =
            nameValueData.name
        selectedPrice = nameValueData
    }

    private fun moveMapCamera(
        latLng: LatLng
    ) {
        // Only starts a reverse-geocode lookup for the point; the answer comes back through
        // regeoResult and onLocationsFound.
        skuFillInfoViewModel.resolveLocationByRegeo(latLng.toMapLatLng())
    }

    private fun updateIndustry(industry: String?, industryLevels: MultiLevelData?) {
        // The label goes to the industry row's tv_input. Code and name change only when a level is
        // given, and the price is then prefilled if the view model has no price yet.
        val tvPrice = binding.inputView.industryView?.findViewById<TextView>(R.id.tv_input)
        tvPrice?.text = industry
        industryText = industry

        industryLevels?.let {
            industryCode = it.code
            industryName = it.name
        }

        prefillPriceFromReport()
    }

    private fun setSelectedIndustry(data: ConditionalInputKeyValueData?) {
        // A null option clears the row text, the code and the name, so the required-industry check
        // fails again.
        binding.inputView.industryView?.let {
            it.findViewById<TextView>(R.id.tv_input).text = data?.name ?: ""
        }
        selectedIndustry = data
        industryCode = data?.id
        industryName = data?.name
    }


    // 检查必填项并显示提示
    private fun validateInputs(): Boolean {

        // Returns true when a check has failed and its message has been shown, false otherwise.
        // Any goods other than CommercialAreasRecommendation always return false. Checks run in
        // order: user distribution, consumption level, preferred brand, preferred industry; the
        // first failure stops the rest.
        val refId = skuFillInfoViewModel.refIdLiveData.value
        if (refId != BrandIds.CommercialAreasRecommendation.id) return false

        // 用户分布
        if (binding.inputView.getAoiTypeInputData()?.required == true &&
            binding.inputView.getAoiTypeInputData()?.selectOptionList?.none { true == it.selected } == true
        ) {
            ToastUtils2.showToast(binding.inputView.getAoiTypeInputData()?.requiredMsg)
            return true
        }

        // 消费人群
        if (binding.inputView.getConsumptionLevelInputData()?.required == true && binding.inputView.getConsumptionLevelInputData()?.selectData?.consumptionLevel == null
        ) {
            ToastUtils2.showToast(binding.inputView.getConsumptionLevelInputData()?.requiredMsg)
            return true
        }

        // 品牌偏好
        if (binding.inputView.getPrefBrand2InputData()?.required == true && binding.inputView.getPrefBrand2InputData()?.selectData?.prefBrand == null
        ) {
            ToastUtils2.showToast(binding.inputView.getPrefBrand2InputData()?.requiredMsg)
            return true
        }

        // 行业偏好
        if (binding.inputView.getPrefIndustryInputData()?.required == true && binding.inputView.getPrefIndustryInputData()?.selectData?.prefIndustry.isNullOrEmpty()) {
            ToastUtils2.showToast(binding.inputView.getPrefIndustryInputData()?.requiredMsg)
            return true
        }

        return false
    }

    private fun prefillPriceFromReport() {
        // Runs only while the view model has no price. It picks the price on the "atv" item whose
        // value equals maxNumberDesc. Example: values "1","2","3" with maxNumberDesc "2" gives
        // index 1. With no match indexOfFirst returns −1, getOrNull gives null and no price is
        // set.
        if (skuFillInfoViewModel.nameValueData == null) {
            val data = pageDataLiveData.value?.data
            val inputConfigs = data?.reportItemConfigRes
            val priceInputData =
                inputConfigs?.inputList?.firstOrNull { it.type == "atv" }
            val priceIndex = priceInputData?.priceList?.indexOfFirst {
                it.value == inputConfigs?.maxNumberDesc
            }
            priceInputData?.priceList?.getOrNull(priceIndex ?: 0)?.let {
                setPrice(it)
            }
        }

    }

    private fun openIndustryPicker(inputData: ConditionalInputData?) {
        // Dispatches on the item's industry level: 1 shows an in-page picker, 2 and 3 open picker
        // activities (a selector for the preference-industry type), and 0 shows the options
        // picker. Any other level does nothing.
        if (inputData == null) return
        val industryLevel = inputData.getOrDefaultIndustryLevel()

        if (industryLevel == LevelEnum.Level1.level) {
            PickerManager.requestShowLevel1IndustryPicker(this@BrandIntroductionV4Activity, object :
                PickerManager.Level1IndustrySelectListener {
                override fun onSelect(data: MultiLevelData) {
                    if (data != null) {
                        this@BrandIntroductionV4Activity.updateIndustry(data.name, data)
                    }
                }
            }, binding.bottomLayout)
            return
        }

        if (industryLevel == LevelEnum.Level2.level) {
            val intent = Intent(this@BrandIntroductionV4Activity, PickIndustryTwoLevelsActivity::class.java)
            intent.putExtra("title", getString(R.string.title_industry_select))
            pickIndustryLauncher.launch(intent)
            return
        }

        if (industryLevel
            == LevelEnum.Level3.level
        ) {
            if (inputData.type == ConditionalInputData.InputType.PrefIndustry.type) {
                startIndustrySelector(inputData)
                return
            }
            startThreeLevelIndustryPicker(inputData)
            return
        }


        if (industryLevel == LevelEnum.Level0.level) {
            // Level 0 lists the options of the form's industry item, not of the item that was
            // passed in.
            showIndustryPicker(binding.inputView.getIndustryInputData())
        }

    }

    private fun startThreeLevelIndustryPicker(inputData: ConditionalInputData) {
        val intent = Intent(
            this@BrandIntroductionV4Activity, PickIndustryThreeLevelsActivity::class.java
        )
        // Level-3 picks pass the item's category type; the source extra of 2 is added only for
        // CommercialAreasRecommendation.
        intent.putExtra("categoryType", inputData.categoryType)
        intent.putExtra("title", getString(R.string.title_industry_select))
        if (skuFillInfoViewModel.refIdLiveData.value == BrandIds.CommercialAreasRecommendation.id) {
            intent.putExtra("source", 2)
        }

        pickIndustryLauncher.launch(intent)
    }

    private fun startIndustrySelector(data: ConditionalInputData) {
        val intent = Intent(
            this@BrandIntroductionV4Activity, IndustrySelectorActivity::class.java
        )
        // The current preference-industry JSON is passed as prefer; an empty string or unparseable
        // text sends none, and the selector allows one pick.
        val selectedItems = data.selectData.prefIndustry?.let {
            if (it.isNotEmpty()) {
                JsonHelper.parseObjectSafely(it, Array<Item>::class.java)?.toList()
            } else {
                null
            }
        }

        val selectorParams = SelectorParams(
            title = data.title,
            pageType = SelectorParams.TYPE_BUSINESS_FENCE_RECOMMEND,
            maxSize = 1,
            prefer = selectedItems,
        )
        intent.putExtra("key_input", JsonHelper.toJson(selectorParams))
        industrySelectorLauncher.launch(intent)
    }

    private fun showIndustryPicker(data: ConditionalInputData?) {
        // Returns early without an item or options; errors while building or showing the picker
        // are reported instead of thrown.
        if (data == null) return
        val options = data.selectOptionList
        if (options.isNullOrEmpty()) return
        try {
            val optionsPickerView = PickerManager.buildOptionsPicker(
                this@BrandIntroductionV4Activity,
                data.hint ?: data.requiredMsg,
                { option1: Int, _, _, _ ->
                    onIndustrySelected(data, option1)
                },
                binding.bottomLayout
            )
            optionsPickerView.setPicker(data.selectOptionList!!)
            optionsPickerView.show()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onShowPricePicker error", e))
        }
    }

    private fun onIndustrySelected(
        data: ConditionalInputData,
        option1: Int
    ) {
        try {
            // An index outside the list yields null, which clears the selected industry rather
            // than failing.
            val industry = data.selectOptionList?.getOrNull(option1)

            setSelectedIndustry(industry)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onShowPricePicker onOptionsSelect error", e))
        }
    }

    private fun showRegionPicker() {
        PickerManager.requestShowProvinceCityAreaPicker(
            this@BrandIntroductionV4Activity,
            object : PickerManager.ProvinceCityAreaSelectListener {
                override fun onSelect(
                    provinceData: MultiLevelData?,
                    cityData: MultiLevelData?,
                    regionData: MultiLevelData?
                ) {
                    // A manual pick passes forceReload, so it also requests polygon data for the
                    // chosen city and region, which auto-location skips.
                    setRegion(provinceData, cityData, regionData, true)
                }
            },
            null
        )
    }

    private fun setRegion(
        provinceData: MultiLevelData?,
        cityData: MultiLevelData?,
        regionData: MultiLevelData?,
        forceReload: Boolean = false
    ) {
        // Returns early unless all three levels are present, so a partial pick never overwrites
        // the stored region.
        if (provinceData == null || cityData == null || regionData == null) return

        this.province = provinceData
        this.city = cityData
        this.region = regionData
        if (forceReload) {
            skuFillInfoViewModel.getPolygonDataByRegion(cityData.name ?: "", regionData.name ?: "")
        }

        binding.inputView.setRegionText("${province?.name}-${city?.name}-${region?.name}")

    }


    private fun showPricePicker(inputData: ConditionalInputData?) {
        // Uses priceList rather than selectOptionList; the picker title is the hint, or the title
        // when there is no hint.
        val data = inputData ?: return

        val options = inputData.priceList
        if (options.isNullOrEmpty()) return

        try {
            val optionsPickerView = PickerManager.buildOptionsPicker(
                this@BrandIntroductionV4Activity,
                data.hint ?: data.title,
                { option1: Int, _, _, _ -> onPriceSelected(inputData, option1) },
                binding.bottomLayout
            )
            optionsPickerView.setPicker(inputData.priceList)
            optionsPickerView.show()
        } catch (error: Throwable) {
            ErrorReporter.report(Throwable("onShowPricePicker error", error))
        }
    }

    private fun onPriceSelected(
        inputData: ConditionalInputData,
        option1: Int
    ) {
        try {
            // The non-null assertion and index lookup are inside the try, so a missing list or bad
            // index is reported and the price is left unchanged.
            val price = inputData.priceList!![option1]
            setPrice(price)
        } catch (error: Throwable) {
            ErrorReporter.report(Throwable("onShowPricePicker onOptionsSelect error", error))
        }
    }

    private fun applyAvoidBrand2Result(
        mainActivity: BrandIntroductionV4Activity,
        result: ActivityResult
    ) {
        try {
            // A missing result intent leaves everything as it was. A non-empty string that parses
            // replaces the pick and shows the names joined with "、"; one that does not parse also
            // changes nothing. An empty or absent string clears the pick.
            val data = result.data ?: return
            val input = mainActivity.binding.inputView.getAvoidBrand2InputData() ?: return

            val str = data.getStringExtra("data")
            if (!str.isNullOrEmpty()) {
                val items = JsonHelper.parseObjectSafely(str, Array<Item>::class.java)?.toList()
                if (items != null) {
                    input.selectData.avoidBrand = str
                    val value = items.joinToString("、") { i -> i.name.orEmpty() }
                    mainActivity.binding.inputView.setAvoidBrandText(true, value)
                }
            } else {
                input.selectData.avoidBrand = null
                mainActivity.binding.inputView.setAvoidBrandText(false, null)
            }

        } catch (error: Throwable) {
            ErrorReporter.report(Throwable("mAvoidBrand2ResultLauncher result error", error))
        }
    }


    private fun bindBrandInfo(data: BrandInfoData) {
        // The pager is refilled only when operationList is present; otherwise it keeps its earlier
        // items.
        val list = data.operationList
        if (list != null) {
            introVpAdapter.setData(ArrayList(list))
        }

        binding.titleText.text = data.goodsName
        val link = data.link
        // The next button shows the link icon and becomes clickable only when the response has a
        // link.
        if (link != null) {
            ImageLoader.loadImageWithRadius(
                binding.ivNext, link.icon
            )
            binding.ivNext.setOnClickListener(this)
        }
        val exampleLink = data.exampleLink
        if (exampleLink != null) {
            binding.tvExample.visibility = View.VISIBLE
            binding.tvExample.text = exampleLink.title
            binding.tvExample.setOnClickListener(this)
        } else {
            binding.tvExample.visibility = View.GONE
        }

        // 底部描述
        val desc = data.desc
        if (desc != null) {
            binding.groupBottomDesc.visibility = View.VISIBLE
            binding.descText.text = desc
        } else {
            binding.groupBottomDesc.visibility = View.GONE
        }

        // Package info is shown whenever the response has it; onNextClick later uses the same
        // object for the package confirmation.
        if (data.pkgShowResp != null) {
            bindPackageInfo(data.pkgShowResp!!)
        }

        data.reportItemConfigRes?.let {
            // goodsId is copied onto the form config before bindData so the input view has it
            // while building its rows.
            it.goodsId = data.goodsId
            binding.inputView.bindData(it)


            // Layout sizing and default selections wait for a post, so the rows created by
            // bindData are measured first; heights read earlier would be 0.
            binding.inputView.post {
                applyBrandInfoLayout(data)
                restoreSelections()
            }

        }
    }

    private fun applyBrandInfoLayout(data: BrandInfoData) {
        val contentParams = binding.clContainer.layoutParams as CoordinatorLayout.LayoutParams
        val scrollParams = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams


        // Only these two goods ids can get a draggable sheet, shown with the drag bar. Every other
        // id keeps the drag bar hidden and passes false to isDraggable. That means the expand/collapse
        // callbacks in bindEvents never reach the fragments for those ids.
        if (data.goodsId == BrandIds.LocationRecommendation.id || data.goodsId == BrandIds.CommercialAreasRecommendation.id) {
            adjustSheetHeight(data)
        } else {
            binding.ivDragBar.visibility = View.GONE
            bottomSheetBehavior.isDraggable = false
            // The form is compared with the peek height, plus the divider height when there is no
            // description. Example: form 900, peek 700, no description, divider 10: 900 > 710, so
            // the sheet, scroll view and peek all become 900.
            val measuredHeight = binding.inputView.measuredHeight

            if (binding.inputView.height > bottomSheetBehavior.peekHeight + if (data.desc.isNullOrEmpty()) binding.dividerBottom.height else 0) {
                bottomSheetBehavior.peekHeight = measuredHeight
                scrollParams.height = measuredHeight
                contentParams.height = measuredHeight
                // Example: measured 900 and 10 dp = 30 gives 870; available 2214 − pager 1200 −
                // top flow 150 − divider 10 gives 854; the delta sent to the fragments is 870 −
                // 854 = 16.
                val deltaValue1 = measuredHeight - dp2px(10)
                val deltaValue2 =
                    getAvailableHeight() - binding.viewPager.height - binding.topFlow.height - (if (binding.groupBottomDesc.visibility == View.VISIBLE) binding.dividerBottom.height else 0)
                this.deltaValue = deltaValue1 - deltaValue2
                dispatchScrollDelta(this.deltaValue)
            } else {
                // A form that fits keeps the computed peek, and the sheet and scroll view both
                // take that height.
                setPeekHeightForBottomDesc()
                contentParams.height = bottomSheetBehavior.peekHeight
                scrollParams.height = contentParams.height
            }
        }

        // 请求重新布局
        binding.scrollView.requestLayout()
    }

    private fun adjustSheetHeight(data: BrandInfoData) {
        val contentParams = binding.clContainer.layoutParams as CoordinatorLayout.LayoutParams
        val scrollParams = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams

        // A form taller than the peek shows the drag bar and sizes the sheet to the space below
        // the back button. Example: 2214 − 120 − 150 − 10 = 1934. isDraggable is not changed in
        // this branch.
        if (binding.inputView.height > bottomSheetBehavior.peekHeight + if (data.desc.isNullOrEmpty()) binding.dividerBottom.height else 0) {
            binding.ivDragBar.visibility = View.VISIBLE
            val adjustedHeight =
                getAvailableHeight() - binding.backButton.bottom - binding.topFlow.height - if (binding.groupBottomDesc.visibility == View.VISIBLE) binding.dividerBottom.height else 0

            contentParams.height = adjustedHeight
            scrollParams.height = adjustedHeight
        } else {
            // A form that fits hides the drag bar and locks dragging, so the sheet callbacks never
            // reach the fragments.
            binding.ivDragBar.visibility = View.GONE
            bottomSheetBehavior.isDraggable = false

            setPeekHeightForBottomDesc()

            val adjustedHeight = bottomSheetBehavior.peekHeight

            contentParams.height = adjustedHeight

            scrollParams.height = adjustedHeight
        }
    }

    private fun setPeekHeightForBottomDesc() {
        // Same formula as in setupBottomSheet, except the divider is subtracted only while the
        // description group is visible, so hiding it in bindBrandInfo gives a taller peek.
        bottomSheetBehavior.peekHeight =
            getAvailableHeight() + dp2px(10) + dp2px(7) - binding.viewPager.height - binding.topFlow.height - (if (binding.groupBottomDesc.visibility == View.VISIBLE) binding.dividerBottom.height else 0)
    }

    private fun bindPackageInfo(consumerPackageData: ConsumerPackageData) {
        // The top divider and description are hidden with alpha 0, so they keep their space in the
        // layout while the sort layout shows the package details.
        binding.dividerTop.alpha = 0.0f
        binding.descText.alpha = 0.0f
        binding.sortLayout.visibility = View.VISIBLE
        binding.priceText.text = consumerPackageData.firstText
        // A non-empty secondTextNew replaces the original text and hides the count and tip;
        // otherwise the original text, remaining count and suffix are shown.
        if (consumerPackageData.secondTextNew?.isNotEmpty() == true) {
            binding.originText.text = consumerPackageData.secondTextNew
            binding.countText.visibility = View.GONE
            binding.tipText.visibility = View.GONE
        } else {
            binding.originText.text = consumerPackageData.secondText
            binding.countText.text = consumerPackageData.restExchangeTimes.toString()
            binding.tipText.text = consumerPackageData.suffixText
        }
    }


    private fun restoreSelections() {
        val industryData = binding.inputView.getIndustryInputData()
        // A level-0 industry item gets its first option preselected; an empty list gives null,
        // which clears the selection.
        if (industryData != null && industryData.getOrDefaultIndustryLevel() == LevelEnum.Level0.level) {
            setSelectedIndustry(industryData.selectOptionList?.getOrNull(0))
        }

        val radiusInputData = binding.inputView.getRadiusData()
        val inputTypes = listOf(
            ConditionalInputData.InputType.Range2.type, ConditionalInputData.InputType.Range.type
        )
        // Only Range or Range2 radius items are restored: the option flagged selected is
        // highlighted, and its id, when numeric (for example "3" → 3.0), becomes the radius. A
        // non-numeric id leaves the radius as it was.
        if (radiusInputData != null && inputTypes.contains(radiusInputData.type)) {
            val selectedOption =
                radiusInputData.selectOptionList?.firstOrNull { true == it.selected }
            val selectedId = selectedOption?.id

            highlightOption(
                selectedId, radiusInputData.selectOptionList,
                binding.inputView.radiusView?.findViewById(R.id.recycler_view)
            )

            selectedOption?.id?.toDoubleOrNull()?.let {
                onRadiusChanged(it)
            }

        }

        binding.inputView.aoiTypeView?.let { aoiTypeView ->
            val recyclerView = aoiTypeView.findViewById<RecyclerView>(R.id.recycler_view) ?: return@let
            val adapter = recyclerView.adapter as? SkuConditionalInputMultiOptionAdapterV2
            if (adapter != null) {
                // The first two user-distribution options are marked selected by default, each
                // refreshed in the adapter separately.
                adapter.data.getOrNull(0)?.let {
                    it.selected = true
                    adapter.notifyItemChanged(0)
                }
                adapter.data.getOrNull(1)?.let {
                    it.selected = true
                    adapter.notifyItemChanged(1)
                }
            }
        }

        // A city location already cached by LocationManager is applied at once; without one,
        // nothing is located here.
        LocationManager.getCityLocationLive().value?.let {
            onCityLocated(it)
        }
    }

    private fun handleAvoidCompetition(isDelete: Boolean) {
        // Deleting clears the competitor and restores the row's unselected look; otherwise
        // InputBrandListActivity is opened.
        if (isDelete) {
            selectedBrand = null
            updateAvoidCompetition(hasBrandSelected = false)
        } else {
            val intent = Intent(this, InputBrandListActivity::class.java)
            inputBrandLauncher.launch(intent)
        }
    }

    private fun handleBrandPref(isDelete: Boolean) {
        if (isDelete) {
            selectedBrands.clear()
            updateCustomer(hasBrandSelected = false)
        } else {
            val intent = Intent(this, BrandPrefSelectionActivity::class.java)
            // The current list is sent as the starting selection so the preference screen can show
            // and edit it.
            intent.putExtra(
                "key_selected_data_list", selectedBrands
            )
            brandPrefLauncher.launch(intent)

        }
    }

    private fun updateAvoidCompetition(hasBrandSelected: Boolean) {
        val view = binding.inputView.avoidCompetitionView ?: return

        // The title and option swap background and boldness: with a competitor, the option is bold
        // and shows the brand name; without one, the title is bold and the option shows the item's
        // buttonText.
        val title = view.findViewById<TextView>(R.id.tv_title)
        val tvAccount = view.findViewById<TextView>(R.id.tvOption)
        if (hasBrandSelected) {
            title.setBackgroundResource(R.drawable.shape_sku_conditional_input_activity_btn_1)
            title.setTypeface(Typeface.DEFAULT)
            tvAccount.text = selectedBrand?.name
            view.findViewById<View>(R.id.flow_not_select).setBackgroundResource(R.drawable.shape_sku_conditional_input_activity_btn_2)
            tvAccount.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            title.setBackgroundResource(R.drawable.shape_sku_conditional_input_activity_btn_2)
            title.setTypeface(Typeface.DEFAULT_BOLD)
            tvAccount.text = binding.inputView.getAvoidCompetitionInputData()?.buttonText
            view.findViewById<View>(R.id.flow_not_select).setBackgroundResource(R.drawable.shape_sku_conditional_input_activity_btn_1)
            tvAccount.setTypeface(Typeface.DEFAULT)
        }
        val radiusOptions = view.findViewById<View>(R.id.rv_distance)
        // The radius options and the clear control are shown only while a competitor is selected.
        radiusOptions.visibility = if (hasBrandSelected) View.VISIBLE else View.GONE
        val deleteDivider = view.findViewById<View>(R.id.tv_no_select)
        deleteDivider.visibility = if (hasBrandSelected) View.VISIBLE else View.GONE
    }

    private fun updateCustomer(hasBrandSelected: Boolean) {
        val view = binding.inputView.customerView ?: return

        val title = view.findViewById<TextView>(R.id.inputTitle)
        val tvAccount = view.findViewById<TextView>(R.id.tvPrefBrand)
        if (hasBrandSelected) {
            title.setBackgroundResource(R.drawable.shape_sku_conditional_input_activity_btn_1)
            title.setTypeface(Typeface.DEFAULT)
            view.findViewById<View>(R.id.layoutPrefBrand)
                .setBackgroundResource(R.drawable.shape_sku_conditional_input_activity_btn_2)
            tvAccount.setTypeface(Typeface.DEFAULT_BOLD)
            // Scrolling to the bottom is posted so it runs after the row has been laid out again,
            // and only while the sheet is expanded.
            view.post {
                try {
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    }
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("fullScroll FOCUS_DOWN error", e))
                }
            }
        } else {
            title.setBackgroundResource(R.drawable.shape_sku_conditional_input_activity_btn_2)
            title.setTypeface(Typeface.DEFAULT_BOLD)
            view.findViewById<View>(R.id.layoutPrefBrand)
                .setBackgroundResource(R.drawable.shape_sku_conditional_input_activity_btn_1)
            tvAccount.setTypeface(Typeface.DEFAULT)
        }
        val tvDelete = view.findViewById<TextView>(R.id.tvDelete)
        // The delete label shows the brand names joined with "、" and is visible only while at
        // least one brand is selected.
        tvDelete.visibility = if (hasBrandSelected) View.VISIBLE else View.GONE
        tvDelete.text = selectedBrands.map { it.name }.joinToString("、")
    }


    private fun onPayDialogResponse(data: JSONObject) {

        try {
            // goodsId is the ref id as a Long. A non-numeric ref id makes toLong throw, the error
            // is reported, payParams keeps its earlier value, and the flow continues.
            data.put("goodsId", skuFillInfoViewModel.refIdLiveData.value?.toLong())
            payParams = data.toString()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onPay compose error", e))
        }

        //VIP 跳转
        val vipLink =
            pageDataLiveData.value?.data?.vipLink
        if (vipLink != null) {
            // The VIP link gets the URL-encoded JSON appended as the "ps" query parameter. For example, "a/b"
            // becomes "a/b?ps={...}" and "a/b?x=1" becomes "a/b?x=1&ps={...}". An empty URL stays
            // empty and a null URL stays null.
            val baseUrl = vipLink.url
            vipLink.url = baseUrl?.let {
                val param = Uri.encode(data.toString())
                if (it.isEmpty()) {
                    ""
                } else {
                    if (it.contains("?")) {
                        "$it&ps=$param"
                    } else {
                        "$it?ps=$param"
                    }
                }
            }
            // The URL is changed only for the openLink call and then restored, so the vipLink
            // object held in the LiveData keeps its original URL for later taps.
            AppRouter.openLink(this, vipLink)
            vipLink.url = baseUrl

        } else {
            // Without a VIP link, loading is shown and settlement is requested with the same JSON
            // string.
            showLoading(R.string.info_loading)
            val param = data.toString()

            introViewModel.requestSettlementV6(param)
        }
    }

    private fun onNextClick() {
        ClickEventManager.upload(
            PAGE_ID,
            skuFillInfoViewModel.refIdLiveData.value,
            "6030300",
            "6030301"
        )

        val data = pageDataLiveData.value?.data ?: return
        // A null JSON means a check already showed its message; the sheet is expanded so the field
        // in question can be seen.
        val jsonObject = buildSubmitJson() ?: run {
            expandSheet()
            return@onNextClick
        }

        LogUtils.debug("BrandIntroductionV4Activity nextClick: jsonObject=$jsonObject")
        // The JSON is stored as params on the page's link object, which the response data still
        // holds.
        data.link?.link?.params = jsonObject.toString()
        // CommercialAreasRecommendation never reaches the benefit or pay paths: with package info
        // it asks for confirmation first, otherwise it requests the business-fence page directly.
        if (data.goodsId == BrandIds.CommercialAreasRecommendation.id) {
            if (data.pkgShowResp != null) {
                showPackageConfirm(data.pkgShowResp!!, jsonObject)
            } else {
                showLoading(R.string.info_loading)
                viewModel.getBusinessFenceRecommendFrontPage(jsonObject.toString())
            }
            return
        }

        if (data.isBenefit == true) {
            showLoading(R.string.info_loading)
            // On success the link is read from the report result LiveData rather than from the
            // callback; on failure a non-empty message is toasted.
            viewModel.generateFreeReport(jsonObject.toString(), {
                dismissLoading()
                viewModel.getReportResult().value?.data?.link?.let {
                    postLinkEvent(it)
                }
            }) { _, message ->
                dismissLoading()
                if (!message.isNullOrEmpty()) {
                    ToastUtils2.showToast(message)
                }
            }
        } else {
            onPay(jsonObject)
        }
    }

    private fun showPackageConfirm(c: ConsumerPackageData, b: JSONObject) {
        // Cancel only closes the dialog. Confirm adds the package question id and exchange type to
        // the same JSON and starts the pre-check, whose observer goes on to addQuestion.
        DialogHelper.createCommonDialog(
            this,
            getString(R.string.package_exchange_title),
            c.secondTip ?: getString(R.string.package_usage_confirm_desc),
            getString(R.string.common_cancel),
            getString(R.string.btn_confirm),
            object : DialogHelper.ConfirmDialogListener {
                override fun onLeftClicked(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClicked(dialog: Dialog) {
                    dialog.dismiss()
                    showLoading(R.string.info_loading)
                    b.put("userQuestionPkgItemId", c.questionId)
                    b.put("reportExchangeType", c.reportExchangeType)

                    skuFillInfoViewModel.preCheck(b)
                }

            }).show()
    }

    private fun buildSubmitJson(): JSONObject? {
        // Checks run in a fixed order and stop at the first failure, which shows that field's
        // message and returns null: shop name, location, coordinates, region, industry, price,
        // features, target brands, competitor, then the extra checks in validateInputs.
        val requiredShopName = binding.inputView.getShopNameInputData()?.required == true
        if (requiredShopName && binding.inputView.shopNameView?.findViewById<EditText>(R.id.etShopName)?.text.isNullOrEmpty()) {
            ToastUtils2.showToast(binding.inputView.getShopNameInputData()?.requiredMsg)
            return null
        }
        if (skuFillInfoViewModel.mapConfig == null && binding.inputView.getLocationInputData()?.required == true) {
            ToastUtils2.showToast(binding.inputView.getLocationInputData()?.requiredMsg)
            return null
        }
        // A latitude or longitude of exactly 0.0 is rejected, which catches picker results that
        // lacked coordinates; with no map config this check is skipped.
        if (skuFillInfoViewModel.mapConfig?.lat == 0.0 || skuFillInfoViewModel.mapConfig?.lng == 0.0) {
            ToastUtils2.showTip(getString(R.string.source_need_lng_lat_error))
            return null
        }

        if (region?.code.isNullOrEmpty() && binding.inputView.getRegionInputData()?.required == true) {
            ToastUtils2.showToast(binding.inputView.getRegionInputData()?.requiredMsg)
            return null
        }
        // 检查行业
        val requiredIndustry = binding.inputView.getIndustryInputData()?.required == true
        // The required-industry check fails only when there is no code and also no option chosen
        // through setSelectedIndustry.
        if (industryCode.isNullOrEmpty()) {
            if (requiredIndustry) {
                if (selectedIndustry == null) {
                    ToastUtils2.showToast(binding.inputView.getIndustryInputData()?.requiredMsg)
                    return null
                }
            }
        }
        // 检查价格
        if (selectedPrice?.value.isNullOrEmpty()) {
            if (binding.inputView.getPriceInputData()?.required == true) {
                ToastUtils2.showToast(binding.inputView.getPriceInputData()?.requiredMsg)
                return null
            }
        }

        // atv gets priceKey only when a price was set; an empty atv object is left out of the
        // request.
        val atv = JSONObject()
        selectedPrice?.let {
            atv.put("priceKey", it.value)
        }

        // 检查客户特征
        val isRequiredFeature = binding.inputView.getCustomerInputData()?.feature?.required == true
        if (isRequiredFeature && selectedFeatures.isEmpty()) {
            ToastUtils2.showToast(binding.inputView.getCustomerInputData()?.feature?.requiredMsg)
            return null
        }
        // 检查目标顾客群
        val isRequiredBrand = binding.inputView.getCustomerInputData()?.brand?.required == true
        if (isRequiredBrand && selectedBrands.isEmpty()) {
            ToastUtils2.showToast(binding.inputView.getCustomerInputData()?.brand?.requiredMsg)
            return null
        }

        // 检查竞争对手
        if (selectedBrand == null && binding.inputView.getAvoidCompetitionInputData()?.required == true) {
            ToastUtils2.showToast(binding.inputView.getAvoidCompetitionInputData()?.requiredMsg)
            return null
        }
        // 特殊校验
        if (validateInputs()) {
            return null
        }
        val params = JSONObject()


        // "gps" is sent only when a point is chosen and the form has a location row. radiusKm is
        // the selected option's id when there is a radius view, otherwise the stored radius.
        if (skuFillInfoViewModel.mapConfig != null && binding.inputView.locationView != null) {
            params.put("lat", skuFillInfoViewModel.mapConfig?.lat)
            params.put("lng", skuFillInfoViewModel.mapConfig?.lng)
            params.put("poiName", skuFillInfoViewModel.mapConfig?.search)
            params.put(
                "radiusKm",
                if (binding.inputView.radiusView != null) getSelectedOption(binding.inputView.radiusView?.findViewById(R.id.recycler_view))?.id else radius
            )
        }

        val sj = JSONObject()
        if (!industryCode.isNullOrEmpty()) {
            sj.put("formatCategoryName", industryName)
            sj.put("formatCategoryCode", industryCode)
        }

        val jsonObject = JSONObject()
        if (atv.length() > 0) {
            jsonObject.put("atv", atv)
        }
        // Prefers the brand info's goodsId and falls back to the ref id when brand info is not
        // loaded.
        val goodsId =
            pageDataLiveData.value?.data?.goodsId
                ?: skuFillInfoViewModel.refIdLiveData.value
        jsonObject.put("goodsId", goodsId)
        if (params.length() > 0) {
            jsonObject.put("gps", params)
        }

        if (sj.length() > 0) {
            jsonObject.put("industry", sj)
        }

        //备注
        binding.inputView.industryView?.let {
            // The remark comes from the et_input field inside the industry row, so a form without
            // that row sends no remark.
            jsonObject.put("remark", it.findViewById<EditText>(R.id.et_input).text.toString())
        }

        // 获取商铺名称
        binding.inputView.shopNameView?.let {
            val etShopName = JSONObject()
            etShopName.put("name", it.findViewById<EditText>(R.id.etShopName).text.toString())
            jsonObject.put("inputTypeShopReq", etShopName)
        }

        // Each helper adds its own top-level key only when its conditions hold, so the order here
        // does not affect the result.
        putInputBFRecommend(jsonObject)
        putRegionInfo(jsonObject)
        putPreferInfo(jsonObject)
        putCustomerInfo(jsonObject)
        putAvoidBrandInfo(jsonObject)

        return jsonObject
    }

    private fun toJsonArray(list: ArrayList<ConditionalInputKeyValueData>): JSONArray {
        // Maps each option to a code/text pair. Example: id "a", name "A" becomes
        // {"code":"a","text":"A"}; an empty list gives [].
        val ja = JSONArray()
        list.forEach {
            val jo = JSONObject()
            jo.put("code", it.id)
            jo.put("text", it.name)
            ja.put(jo)
        }
        return ja
    }

    private fun putAvoidBrandInfo(jsonObject: JSONObject) {
        // Added only when a competitor is selected; the radius is the option selected in that
        // row's rv_distance list, or left out when none is.
        val target = JSONObject()
        selectedBrand?.let {
            target.put("brandCode", it.code)
            target.put("brandName", it.name)
            if (binding.inputView.getAvoidCompetitionInputData() != null) {

                val data = getSelectedOption(
                    binding.inputView.avoidCompetitionView?.findViewById(R.id.rv_distance)
                )
                target.put("radius", data?.id)

            }
        }

        if (target.length() > 0) {
            jsonObject.put("inputTypeAvoidBrandReq", target)
        }
    }

    private fun putCustomerInfo(jsonObject: JSONObject) {
        // Without a customer item nothing is added; with one, inputTypeCustomerReq is always
        // added, even as an empty object. org.json drops a key whose value is null, so an
        // unselected sex or age is simply absent.
        val customerInputData = binding.inputView.getCustomerInputData() ?: return

        val target = JSONObject()
        if (customerInputData.sex != null) {
            target.put(
                "sex", getSelectedOption(
                    binding.inputView.customerView?.findViewById(R.id.rv_sex)
                )?.id
            )
        }
        if (customerInputData.age != null) {
            target.put(
                "age", getSelectedOption(
                    binding.inputView.customerView?.findViewById(R.id.rv_age)
                )?.id
            )
        }
        if (customerInputData.feature != null) {
            target.put("feature", toJsonArray(selectedFeatures))
        }
        if (customerInputData.brand != null) {
            target.put("brand", toJsonArray(selectedBrands))
        }

        jsonObject.put("inputTypeCustomerReq", target)

    }

    private fun putPreferInfo(jsonObject: JSONObject) {
        // Preference values come from each row's single-option list; inputTypePreferReq is added
        // only when at least one id was selected.
        val target = JSONObject()
        // 商圈偏好
        if (binding.inputView.getBusinessPrefInputData() != null) {

            val data = getSelectedOption(
                binding.inputView.businessPrefView?.findViewById(R.id.recycler_view)
            )
            target.put("business", data?.id)
        }

        // 竞争偏好
        if (binding.inputView.getCompetitionPrefInputData() != null) {
            val data = getSelectedOption(
                binding.inputView.competitionPrefView?.findViewById(R.id.recycler_view)
            )
            target.put("competition", data?.id)
        }

        if (target.length() > 0) {
            jsonObject.put("inputTypePreferReq", target)
        }
    }

    private fun putRegionInfo(jsonObject: JSONObject) {
        // Added only once a region is set; the text is the same province-city-region string shown
        // in the row.
        val target = JSONObject()
        // 区域
        region?.let {
            target.put("code", it.code)
            target.put(
                "text", "${province?.name}-${city?.name}-${region?.name}"
            )
        }

        if (target.length() > 0) {
            jsonObject.put("region", target)
        }
    }

    private fun putInputBFRecommend(jsonObject: JSONObject) {
        // Only CommercialAreasRecommendation gets this object. aoiType is always present, even as
        // an empty array. consumeGrade is added whenever the row has selectData, with code and
        // text missing while no level is chosen. Brand and industry arrays appear only when
        // non-empty.
        val ref = skuFillInfoViewModel.refIdLiveData.value
        if (ref != BrandIds.CommercialAreasRecommendation.id) return

        val target = JSONObject()

        // 用户分布
        val distributionArray = JSONArray()
        binding.inputView.getAoiTypeInputData()?.let { inputData ->
            inputData.selectOptionList?.forEach { option ->
                if (option.selected == true)
                    distributionArray.put(JSONObject().apply {
                        put("code", option.id)
                        put("text", option.name)
                    })
            }
        }
        target.put("aoiType", distributionArray)

        // 消费人群
        binding.inputView.getConsumptionLevelInputData()?.selectData?.apply {
            val obj = JSONObject()
            obj.put("code", consumptionLevel?.id)
            obj.put("text", consumptionLevel?.name)
            target.put("consumeGrade", obj)
        }

        // 品牌偏好
        binding.inputView.getPrefBrand2InputData()?.selectData?.apply {
            val preferred = prefBrand?.let {
                if (it.isNotEmpty()) {
                    JsonHelper.parseObjectSafely(it, Array<Item>::class.java)?.toList()
                } else {
                    null
                }
            }
            val preferredBrands = JSONArray().apply {
                preferred?.forEach { brand ->
                    put(JSONObject().apply {
                        put("code", brand.code)
                        put("text", brand.name)
                    })
                }
            }
            if (preferredBrands.length() > 0) target.put("brandPrefer", preferredBrands)
        }

        // 回避品牌
        binding.inputView.getAvoidBrand2InputData()?.selectData?.apply {
            val avoided = avoidBrand?.let {
                if (it.isNotEmpty()) {
                    JsonHelper.parseObjectSafely(it, Array<Item>::class.java)?.toList()
                } else {
                    null
                }
            }
            val avoidedBrands = JSONArray().apply {
                avoided?.forEach { brand ->
                    put(JSONObject().apply {
                        put("code", brand.code)
                        put("text", brand.name)
                    })
                }
            }
            if (avoidedBrands.length() > 0) target.put("brandAvoid", avoidedBrands)
        }

        // 行业偏好
        binding.inputView.getPrefIndustryInputData()?.selectData?.apply {
            val industries = prefIndustry?.let {
                if (it.isNotEmpty()) {
                    JsonHelper.parseObjectSafely(it, Array<Item>::class.java)?.toList()
                } else {
                    null
                }
            }
            val preferredIndustries = JSONArray().apply {
                industries?.forEach { industry ->
                    put(JSONObject().apply {
                        put("code", industry.code)
                        put("text", industry.name)
                    })
                }
            }
            if (preferredIndustries.length() > 0) target.put("industryPrefer", preferredIndustries)
        }

        jsonObject.put("inputBFRecommendReq", target)
    }

    private fun getSelectedOption(layout: RecyclerView?): ConditionalInputKeyValueData? {
        // Only single-option adapters report a selection; a missing view, another adapter type or
        // no selection gives null.
        return (layout?.adapter as? SkuConditionalInputSingleOptionAdapterV2)?.getSelectedItem()
    }

    fun onPay(jsonObject: JSONObject?) {
        // A null JSON is reported and stops the pay flow.
        if (jsonObject == null) {
            ErrorReporter.report(Throwable("onPay error【NULL】"))
            return
        }

        onPayDialogResponse(jsonObject)
    }

    private fun restorePrefIndustry(text: String?) {
        val tvInput = binding.inputView.prefIndustryView
            ?.findViewById<TextView>(R.id.tvIndustryOption)
            ?: return
        val input = binding.inputView.getPrefIndustryInputData() ?: return
        // An empty result clears the stored preference and its text; unparseable JSON leaves both
        // unchanged; otherwise the names are joined with "、" and the raw JSON is stored.
        if (text.isNullOrEmpty()) {
            input.selectData.prefIndustry = null
            tvInput.text = ""
            return
        }
        val selectedItems = if (text.isNotEmpty()) {
            JsonHelper.parseObjectSafely(text, Array<Item>::class.java)?.toList()
        } else {
            null
        }

        if (selectedItems == null) return
        val displayText = selectedItems.joinToString("、") { it.name.orEmpty() }
        tvInput.text = displayText
        input.selectData.prefIndustry = text
    }

    private fun setConsumptionLevel(level: ConditionalInputKeyValueData?) {
        // A null level is ignored. The level is stored on the selectData of the item behind the
        // consumption row itself, which is what validation and the request read.
        level ?: return
        binding.inputView.consumptionLevelView?.let {
            it.findViewById<TextView>(R.id.tvConsumptionLevelOption).text = level.name
            binding.inputView.getInputDataByView(it)?.selectData?.consumptionLevel = level
        }
    }

    private fun onCityLocated(data: MapCityLocation) {
        // For the two recommendation goods the city's coordinates go to location(), whose result
        // sets the region; any other goods reverse-geocode the point to pick a location instead.
        val refId = skuFillInfoViewModel.refIdLiveData.value
        if (refId == BrandIds.LocationRecommendation.id || refId == BrandIds.CommercialAreasRecommendation.id) {
            val params = JSONObject()
            params.put("latitude", data.latitude)
            params.put("longitude", data.longitude)
            skuFillInfoViewModel.location(params.toString())

            return
        }
        moveMapCamera(LatLng(data.latitude, data.longitude))
    }

    private fun onPoiSelected(poiItem: MapPoiItem, moveCamera: Boolean) {
        // Creates the map config on first use, then overwrites its search text and coordinates;
        // the row text update is posted so it runs after pending layout work. moveCamera only
        // appears in the error report.
        try {
            val latLng = LatLng(poiItem.latitude, poiItem.longitude)

            //更新 UI 显示用户选择的 POI（兴趣点）的标题（title）。
            binding.inputView.post {
                binding.inputView.setLocationText(poiItem.title ?: "")
            }
            if (skuFillInfoViewModel.mapConfig == null) {
                skuFillInfoViewModel.mapConfig = MapConfigValue()
            }
            skuFillInfoViewModel.mapConfig?.search = poiItem.title
            skuFillInfoViewModel.mapConfig?.lat = latLng.latitude
            skuFillInfoViewModel.mapConfig?.lng = latLng.longitude
        } catch (e: Throwable) {
            ErrorReporter.report(
                Throwable("onPoiSelected failed with poiItem=$poiItem, moveCamera=$moveCamera", e)
            )
        }
    }

    private fun onRouterResult(mainActivity: BrandIntroductionV4Activity, result: ActivityResult) {
        // Forwards every result, whether or not a location was picked, to the dispatcher that
        // holds the callback.
        LocationPickDispatcher.dispatchResult(mainActivity, result)
    }

    private fun onLocationsFound(locations: List<MapPoiItem>?) {
        // Only the first POI is used; a null or empty list changes nothing.
        if (locations?.isNotEmpty() == true) {
            onPoiSelected(locations[0], false)
        }
    }

    private fun applyIndustryResult(activity: BrandIntroductionV4Activity, result: ActivityResult) {
        // The label is built from the form's current industry level. Example: level 2 with "Food"
        // and "Tea" gives "Food - Tea" and stores level2's code; level 3 appends the third name
        // and stores level3. Any other level ignores the result.
        val data = result.data ?: return

        try {
            val level1 = data.getParcelableExtra<MultiLevelData>("level1")
            val level2 = data.getParcelableExtra<MultiLevelData>("level2")
            val level3 = data.getParcelableExtra<MultiLevelData>("level3")
            val industryInputData = activity.binding.inputView.getIndustryInputData()
            val industryLevel = industryInputData?.getOrDefaultIndustryLevel()

            if (industryLevel == LevelEnum.Level2.level) {
                val industryText = "${level1?.pickerViewText} - ${level2?.pickerViewText}"
                activity.updateIndustry(industryText, level2)
                return
            }

            if (industryLevel == LevelEnum.Level3.level) {
                val level3Text =
                    "${level1?.pickerViewText} - ${level2?.pickerViewText} - ${level3?.pickerViewText}"
                activity.updateIndustry(level3Text, level3)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onActivityResult error", e))
        }
    }

    private fun applyPrefIndustryResult(
        activity: BrandIntroductionV4Activity,
        result: ActivityResult
    ) {
        // A missing result intent leaves the preference unchanged; otherwise the returned string
        // goes to restorePrefIndustry, where an empty string clears it.
        val data = result.data ?: return

        try {
            val text = data.getStringExtra("data")
            activity.restorePrefIndustry(text)
        } catch (error: Throwable) {
            ErrorReporter.report(Throwable("mPickPrefIndustryActivityResultLauncher onActivityResult error", error))
        }
    }

    private fun applyPrefBrand2Result(mainActivity: BrandIntroductionV4Activity, result: ActivityResult) {
        try {
            val data = result.data ?: return
            val tv = mainActivity.binding.inputView.prefBrand2View
                ?.findViewById<TextView>(R.id.tvPrefBrandOption)
                ?: return
            val inputData = mainActivity.binding.inputView.getPrefBrand2InputData() ?: return

            // An empty or absent string clears the stored brand and its text. Unparseable JSON
            // returns without changing anything; otherwise the raw JSON is stored and the names
            // are joined with "、".
            val text = data.getStringExtra("data")
            if (text.isNullOrEmpty()) {
                inputData.selectData.prefBrand = null
                tv.text = ""
                return
            }

            val list = JsonHelper.parseObjectSafely(text, Array<Item>::class.java)?.toList() ?: return

            inputData.selectData.prefBrand = text
            tv.text = list.joinToString("、") { it.name.orEmpty() }
        } catch (error: Throwable) {
            ErrorReporter.report(Throwable("mPrefBrand2ResultLauncher result error", error))
        }
    }

    private fun applyPreferredBrandResult(
        mainActivity: BrandIntroductionV4Activity,
        result: ActivityResult
    ) {
        try {
            val data = result.data ?: return
            val list = data.getParcelableArrayListExtra<ConditionalInputKeyValueData>(
                "key_selected_data_list"
            )

            // The list is cleared before copying, so an empty or missing result also clears all
            // preferences and switches the row to its unselected look.
            mainActivity.selectedBrands.clear()
            if (!list.isNullOrEmpty()) {
                mainActivity.selectedBrands.addAll(list)
            }
            mainActivity.updateCustomer(mainActivity.selectedBrands.isNotEmpty())
        } catch (error: Throwable) {
            ErrorReporter.report(Throwable("BrandPrefSelectionActivity result error", error))
        }
    }

    private fun applyBrandResult(
        mainActivity: BrandIntroductionV4Activity,
        result: ActivityResult
    ) {

        // 用户输入竞争对手后
        try {

            val data = result.data ?: return
            // The brand comes from the "key_brand" parcelable extra; the row is then shown as
            // selected and the scroll view is moved to the bottom after the next layout.
            mainActivity.selectedBrand =
                data.getParcelableExtra("key_brand")
            mainActivity.updateAvoidCompetition(hasBrandSelected = true)
            mainActivity.binding.inputView.post {
                try {
                    mainActivity.binding.scrollView.fullScroll(View.FOCUS_DOWN)
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("fullScroll FOCUS_DOWN error", e))
                }
            }

        } catch (error: Throwable) {
            ErrorReporter.report(Throwable("BrandPrefSelectionActivity result error", error))
        }
    }

    private fun highlightOption(
        originalValue: String?,
        selectOptionList: List<ConditionalInputKeyValueData>?,
        recyclerView: RecyclerView?,
    ) {
        // A null value or list does nothing. The first option whose id matches is selected in a
        // single-option adapter, and the loop stops there; other adapter types are left unchanged.
        selectOptionList ?: return
        val adapter = recyclerView?.adapter
        selectOptionList.forEachIndexed { index, iop ->
            if (originalValue == null) {
                return@forEachIndexed
            }
            if (originalValue == iop.id) {
                if (adapter is SkuConditionalInputSingleOptionAdapterV2) {
                    adapter.setSelectedPosition(index)
                }
                return
            }
        }
    }

    private fun trackTabClick(pos: Int) {
        // Two specific tab titles each have their own button id; any other title, including a
        // missing one, uses the third id.
        val title = introVpAdapter.data?.getOrNull(pos)?.name

        val btnId = when (title) {
            "视频" -> "6030501"
            "图文" -> "6030502"
            else -> "6030503"
        }


        ClickEventManager.upload(
            PAGE_ID, skuFillInfoViewModel.refIdLiveData.value,
            "6030500",
            btnId
        )
    }

    override fun onViewClick(v: View) {
        // Next builds and sends the request, the example text posts its link when there is one,
        // and back finishes the activity.
        when (v.id) {
            binding.ivNext.id -> {
                onNextClick()
            }

            binding.tvExample.id -> {
                val link = pageDataLiveData.value?.data?.exampleLink?.link ?: return
                postLinkEvent(link)
            }

            binding.backButton.id -> {
                finish()
            }
        }
    }

    override fun onClick(v: View) {
        // The qualified super call uses ViewClickListener's own onClick for every click this class
        // receives.
        super<ViewClickListener>.onClick(v)
    }

}
