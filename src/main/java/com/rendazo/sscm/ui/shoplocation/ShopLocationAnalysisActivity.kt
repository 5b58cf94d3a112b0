/*
 * Runs a screen where the user picks a map location with a radius, a three-level industry and a
 * minimum and maximum price, then sends them as one JSON question through ShopLocationViewModel.
 * init wires the buttons and price inputs to the activity itself and registers the map launcher
 * with LocationPickDispatcher. initData creates the view model, observes its detail and submit
 * results, and starts loadShopLocation, whose result fills the title and price views. Map picks go
 * through applyMapConfig and industry picks through handlePickResult. Those two, and every price
 * keystroke, call updateSubmitEnabled to gate the submit button, and an optional "GPS_R" entry in
 * the start input prefills the location.
 */
package com.rendazo.sscm.ui.shoplocation

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.rendazo.sscm.databinding.ActivityShopLocationAnalysisBinding
import listener.ViewClickListener
import app.common.ui.LocationPickDispatcher
import app.ext.ErrorReporter
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.MapComponent
import com.rendazo.android.common.data.MapConfig
import com.rendazo.android.common.data.MapConfigValue
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.data.BrandIntroductionPageData
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.help.MapPickerIntents
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.industry.PickIndustryThreeLevelsActivity
import com.rendazo.sscm.util.PageTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The activity is its own click listener for the three buttons and its own TextWatcher for both
 * price inputs, so onViewClick and onTextChanged serve all of them.
 */
class ShopLocationAnalysisActivity : BaseViewBindingActivity<ActivityShopLocationAnalysisBinding>(), ViewClickListener, TextWatcher {
    private val binding get() = mBinding
    companion object {
        /**
         * The page id goes under "key_ref_id" and the caller's JSON input under "key_input". A
         * null activity starts nothing, and a null input is stored as a null extra, which
         * readIntentExtras then skips.
         */
        fun start(activity: Activity?, pageId: String, input: String? = null) {
            activity?.startActivity(Intent(activity, ShopLocationAnalysisActivity::class.java).apply {
                this.putExtra("key_ref_id", pageId) //页面id
                this.putExtra("key_input", input) //上层页面构建的input
            })
        }

        /**
         * Passes the raw map result to LocationPickDispatcher, the dispatcher that init registered
         * mapPickLauncher with.
         */
        private fun ShopLocationAnalysisActivity.handleMapResult(result: ActivityResult) {
            LocationPickDispatcher.dispatchResult(this, result)
        }


        //处理返回数据
        private fun ShopLocationAnalysisActivity.handlePickResult(
            result: ActivityResult,
        ) {
            // When no data Intent comes back, nothing on the screen or in the fields changes.
            result.data?.let { data->
                try { // 处理返回的数据
                    val level1 =
                        data.getParcelableExtra<MultiLevelData>("level1")
                    val level2 =
                        data.getParcelableExtra<MultiLevelData>("level2")
                    val level3 =
                        data.getParcelableExtra<MultiLevelData>("level3")

                    // 处理选中的数据
                    binding.industryText.text =
                        "${level1?.getPickerViewText()} - ${level2?.getPickerViewText()} - ${level3?.getPickerViewText()}"
                    this.categoryCode = level3?.code.toString()
                    this.categoryName = level3?.name.toString()
                    updateSubmitEnabled()

                    // The hint shows when any of the three level names contains "其他". The remark
                    // is cleared on every new pick, whether or not the hint shows.
                    var isContainsOther =
                        level1?.name?.contains("其他") == true || level2?.name?.contains("其他") == true || level3?.name?.contains(
                            "其他"
                        ) == true
                    //重新选择后清空备注，选中“其他”时显示提示
                    binding.remarkInput.setText("")
                    binding.otherHint.visibility = if (isContainsOther) View.VISIBLE else View.GONE

                } catch (throwable: Throwable) {
                    // Any failure while reading or applying the levels is only reported, so views
                    // set before the failure keep their new values.
                    ErrorReporter.report(Throwable("onOptionsSelect error", throwable))
                }

            }
        }
    }

    private lateinit var shopLocationAnalysisViewModel: ShopLocationViewModel

    /**
     * Set only from the third industry level; the code is sent as formatCategoryCode and the name
     * appears in the displayed question text.
     */
    private var categoryCode: String? = null
    private var categoryName: String? = null
    /**
     * Stays null until a location has been applied, which keeps the submit button disabled.
     */
    private var mapConfigValue: MapConfigValue? = null
    private var brandName:String? = null
    private var inputJson: String? = null

    /**
     * Used when no "key_ref_id" extra is present. An extra that is present but null becomes an
     * empty string instead.
     */
    private var pageId: String = "10001"

    /**
     * Default picker configuration with a 1000 m radius and no coordinates. applyMapConfig
     * replaces it so the next picker launch starts from the last chosen place.
     */
    private var mapConfig: MapConfig = MapConfig(
        MapComponent(),
        value = MapConfigValue(
            lat = null,
            lng = null,
            radius = 1000,
            search = null,
            cityName = null,

            address = null,
            screenShot = null
        )
    )

    private fun readIntentExtras() {
        if (intent != null) {
            if (intent.hasExtra("key_ref_id")) {
                pageId = intent.getStringExtra("key_ref_id") ?: ""
            }
            if (intent.hasExtra("key_input")) {
                inputJson = intent.getStringExtra("key_input")
                // Skips parsing for a missing, empty or literal "null" input string.
                if (inputJson != null && inputJson?.isNotEmpty() == true && inputJson != "null") {
                    try {
                        val inputArray = JSONArray(inputJson)
                        val countArray = inputArray.length()
                        for (i in 0 until countArray) {
                            val obj = inputArray.getJSONObject(i)
                            val code = obj.getString("code")
                            val value = obj.getJSONObject("value")
                            // Only the first entry whose code is "GPS_R" is used. The break stops
                            // the loop after it has been applied.
                            if (code != "GPS_R") continue
                            if (value != null) {
                                val lat = value.getDouble("lat")
                                val lng = value.getDouble("lng")
                                val poiName = value.getString("poiName")
                                val radiusKm = value.getDouble("radiusKm")
                                // The input gives the radius in kilometres and the screen works in
                                // metres. For example, 1.5 km becomes 1500, and toInt drops any
                                // fractional metre.
                                val radiusM = (radiusKm * 1000.0).toInt()
                                applyMapConfig(
                                    MapConfigValue(
                                        lat = lat,
                                        lng = lng,
                                        radius = radiusM,
                                        search = poiName,
                                        cityName = null,

                                        address = null,
                                        screenShot = null
                                    )
                                )
                            }
                            break
                        }
                    } catch (e: Throwable) {
                        // A malformed input is reported with the page id and raw input, and the
                        // screen stays in its placeholder state.
                        ErrorReporter.report(Throwable("checkIntent failed with pageId=$pageId, input=$inputJson", e))
                    }
                }

            }
        }
    }

    /**
     * Submit is enabled only when a location is set, both price fields hold text and both category
     * code and name are non-empty.
     */
    private fun updateSubmitEnabled() {
        binding.submitButton.isEnabled =
            mapConfigValue != null &&
                    !TextUtils.isEmpty(binding.minPriceInput.text.toString()) &&
                    !TextUtils.isEmpty(binding.maxPriceInput.text.toString()) &&
                    !TextUtils.isEmpty(categoryCode) &&
                    !TextUtils.isEmpty(categoryName)

    }

    /**
     * Radii under 1000 m show one decimal, so 500 gives "0.5km". Larger radii use integer
     * division, so 1500 gives "1km".
     */
    private fun formatRadius(radiusM: Int): String {
        return if (radiusM < 1000) String.format(
            "%.1fkm",
            radiusM / 1000f
        ) else String.format("%dkm", radiusM / 1000)
    }

    override fun getViewBinding(): (LayoutInflater) -> ActivityShopLocationAnalysisBinding =
        ActivityShopLocationAnalysisBinding::inflate

    override fun getLayoutId(): Int = R.layout.activity_shop_location_analysis

    /**
     * Both launchers are created as field initializers so registration happens before the activity
     * starts, as the Activity Result API requires.
     */
    private val mapPickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleMapResult(result)
        }

    // 注册结果回调
    private val industryPickLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handlePickResult(result)
        }

    /**
     * The map launcher is handed to LocationPickDispatcher first. readIntentExtras may call
     * applyMapConfig, which writes to binding views.
     */
    override fun init() {
        LocationPickDispatcher.registerLauncher(this, mapPickLauncher)
        super.init()
        readIntentExtras()
        binding.titleBar.setBackAction(this)

        binding.industryButton.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
        binding.minPriceInput.addTextChangedListener(this)
        binding.maxPriceInput.addTextChangedListener(this)
        binding.mapButton.setOnClickListener(this)

        //页面状态
        binding.pageStateLayout.setOnReloadButtonClickListener(object :
            PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadShopLocation()
            }
        })
        // Draws the sale price with a strike-through line.
        binding.salePriceText.paint.flags = binding.salePriceText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun initData() {
        super.initData()

        shopLocationAnalysisViewModel =
            ViewModelProviders.of(this).get(ShopLocationViewModel::class.java)

        // On code 0 with data, the loading dialog stays up for waitTime seconds (1 if absent; 3
        // gives 3000 ms) before routing on. The wait runs in lifecycleScope, so it is dropped if
        // the activity is destroyed first.
        shopLocationAnalysisViewModel.questionResult.observeSafely(this) {
            if (it.code == 0) {
                if (it.data == null) {
                    dismissLoading()
                    ToastUtils2.showError(getString(R.string.error_common))
                } else {
                    lifecycleScope.launch {
                        //提交成功后等待waitTime显示界面
                        val waitTime = ((it.data?.waitTime ?: 1) * 1000).toLong()
                        delay(waitTime)
                        dismissLoading()
                        AppRouter.openAddQuestion(this@ShopLocationAnalysisActivity, it.data)
                    }
                }
            } else {
                dismissLoading()
                ToastUtils2.showError(it.msg)
            }
        }
        // 数据
        shopLocationAnalysisViewModel.universalDetail.observeSafely(this) {
            showLoadingState(false)
            if (it.code == 0) {
                if (it.data == null) {
                    showErrorState(true, -1)
                } else {
                    bindPageData(it.data)
                }
            } else {
                showErrorState(true, it.code)
                ToastUtils2.showError(it.msg)
            }
        }
        loadShopLocation()
    }


    /**
     * Code -9999 shows the no-network state, and every other error code, including -1, shows the
     * load-failed state.
     */
    private fun showErrorState(isError: Boolean, code: Int) {
        if (isError) {
            if (code == -9999) {
                binding.pageStateLayout.state = PageStateLayout.Companion.State.NO_NET
            } else {
                //数据异常
                binding.pageStateLayout.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            binding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun showLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.pageStateLayout.state = PageStateLayout.Companion.State.LOADING
        } else {
            binding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * Called on first load and again from the page-state reload button, each time showing the
     * loading state first.
     */
    private fun loadShopLocation() {
        showLoadingState(true)
        shopLocationAnalysisViewModel.loadBrandDetailUniversal(
            this.pageId,
            PageTracker.getPageIdByPageName(ShopLocationAnalysisActivity::class.java.name)
        )
    }

    //bind data
    private fun bindPageData(brand: BrandIntroductionPageData) {
        binding.titleBar.setTitle(brand.name)
        this.brandName = brand.name
        // Filled with showPrice first, then overwritten with the prefixed price when price is
        // present or hidden when it is absent.
        binding.priceText.text = brand.showPrice
        // A sale price of "0" is treated the same as no sale price.
        if (brand.salePrice.isNullOrEmpty() || brand.salePrice == "0") {
            binding.salePriceText.visibility = View.GONE
        } else {
            binding.salePriceText.visibility = View.VISIBLE
            binding.salePriceText.text = brand.salePrice
        }
        if (brand.price.isNullOrEmpty()) {
            binding.priceText.visibility = View.GONE
        } else {
            binding.priceText.visibility = View.VISIBLE
            binding.priceText.text = "${brand.pricePre ?: ""}${brand.price}"
        }
        if (brand.priceSuffix.isNullOrEmpty()) {
            binding.priceSuffixText.visibility = View.GONE
        } else {
            binding.priceSuffixText.visibility = View.VISIBLE
            binding.priceSuffixText.text = brand.priceSuffix
        }

        if (brand.buyNumberFormatter.isNullOrEmpty()) {
            binding.buyNumberText.visibility = View.GONE
        } else {
            binding.buyNumberText.visibility = View.VISIBLE
            binding.buyNumberText.text = brand.buyNumberFormatter
        }
    }

    /**
     * Clears focus from a price input when the touch falls outside it, then lets normal dispatch
     * continue.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        KeyboardUtils.clearFocusIfOutside(this, ev, binding.minPriceInput)
        KeyboardUtils.clearFocusIfOutside(this, ev, binding.maxPriceInput)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Shows the location panel in place of the placeholder and labels the radius, so a null radius
     * reads "0.0km".
     */
    private fun applyMapConfig(result: MapConfigValue) {
        binding.placeholderLayout.visibility = View.GONE
        binding.mapInfoLayout.visibility = View.VISIBLE
        binding.searchNameText.text = result.search
        binding.radiusText.text = "半径：${formatRadius(result.radius ?: 0)}"
        // The stored config keeps the existing component and copies the picked values, but drops
        // address and screenshot. That way only position, radius, search text and city are sent
        // back to the picker.
        this.mapConfig = MapConfig(
            component = this.mapConfig.component,
            value = MapConfigValue(
                lat = result.lat,
                lng = result.lng,
                radius = result.radius,
                search = result.search,
                cityName = result.cityName,

                address = null,
                screenShot = null
            )
        )
        // The full result, including any screenshot, is kept here for submission and for the
        // submit gate.
        this.mapConfigValue = result
        // A result without a screenshot leaves the previously shown image in place.
        if (result.screenShot != null) {
            binding.screenshotView.setImageBitmap(result.screenShot)
        }
        updateSubmitEnabled()
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }


    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    /**
     * Recomputes the submit state on every edit of either price field; the other two watcher
     * callbacks do nothing.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        updateSubmitEnabled()
    }

    override fun afterTextChanged(p0: Editable?) {
    }

    private fun submitQuestion() {
        // Blocks submission when latitude or longitude is exactly 0.0.
        if (mapConfigValue?.lat == 0.0 || mapConfigValue?.lng == 0.0) {
            ToastUtils2.showToast(getString(R.string.map_position_empty_tips))
            return
        }

        // 经纬度数据
        val gpsValue = JSONObject().apply {
            put("lat", mapConfigValue?.lat)
            put("lng", mapConfigValue?.lng)
            put("poiName", mapConfigValue?.search)
            // Converts metres back to kilometres, so 1500 becomes 1.5. A missing radius is sent as
            // 0.5.
            put("radiusKm", (mapConfigValue?.radius ?: 500) * 1f / 1000)
        }
        // 行业数据
        val industryValue = JSONObject().apply {
            put("formatCategoryCode", this@ShopLocationAnalysisActivity.categoryCode)
        }
        // 价格区间数据
        val priceValue = JSONObject().apply {
            put("min", binding.minPriceInput.text.toString())
            put("max", binding.maxPriceInput.text.toString())
        }
        // A minimum above the maximum stops submission. Prices that fail to parse as Int are only
        // reported, and submission continues.
        try {
            if (binding.minPriceInput.text.toString()
                    .toInt() > binding.maxPriceInput.text.toString().toInt()
            ) {
                ToastUtils2.showToast(getString(R.string.price_range_tips))
                return
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onUnlockNow of parsing price range failed", e))
        }

        // input数组
        val inputArray = JSONArray().apply {
            put(JSONObject().apply {
                put("code", "GPS_R")
                put("value", gpsValue)
            })
            put(JSONObject().apply {
                put("code", "INDUSTRY")
                put("value", industryValue)
            })
            put(JSONObject().apply {
                put("code", "ATV")
                put("value", priceValue)
            })
        }


        // 主请求数据
        val mainRequest = JSONObject().apply {
            put("showTemplateCnfId", this@ShopLocationAnalysisActivity.pageId)
            put("originalQuestion", this@ShopLocationAnalysisActivity.brandName)
            put("remark", binding.remarkInput.text.toString())
            // With search "P", radius 1500, category "C" and brand "B", this builds "P周边1km的C行业B".
            val showQuestion =
                "${mapConfigValue?.search}周边" + formatRadius(mapConfigValue?.radius ?: 0) + "的${this@ShopLocationAnalysisActivity.categoryName}行业" + this@ShopLocationAnalysisActivity.brandName
            put("showQuestion", showQuestion)
            // The input array is embedded as a JSON string, not as a nested array.
            put("input", inputArray.toString())
        }

        // The loading dialog shown here is dismissed by the questionResult observer in every
        // branch.
        this.showLoading(R.string.loading_submit_data)

        // 发送请求
        shopLocationAnalysisViewModel.addQuestion(mainRequest.toString())

    }


    /**
     * Matches the clicked view by id and handles at most one action per click.
     */
    override fun onViewClick(v: View) {//点击
        if (v.id == binding.industryButton.id) {
            // 从指定的Activity跳转
            val intent = Intent(this, PickIndustryThreeLevelsActivity::class.java)
            // The brand name becomes the picker title and is null until the detail has loaded.
            intent.putExtra("title", this.brandName)
            industryPickLauncher.launch(intent)
            return
        }

        if (v.id == binding.mapButton.id) {
            // Opens the picker from the current mapConfig and page id; the callback applies the
            // chosen place.
            LocationPickDispatcher.launchPick(this, MapPickerIntents.newIntentFromConfig(this, this.mapConfig, this@ShopLocationAnalysisActivity.pageId)) {
                applyMapConfig(it)
            }
            return
        }
        if (v.id == binding.submitButton.id) {
            submitQuestion()
            return
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Detaches the text watchers after super.onDestroy; any exception here is ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            binding.minPriceInput.removeTextChangedListener(this)
            binding.maxPriceInput.removeTextChangedListener(this)
            updateSubmitEnabled()
        } catch (throwable: Throwable) {
        }
    }


}
