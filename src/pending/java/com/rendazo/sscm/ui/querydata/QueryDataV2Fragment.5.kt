package com.rendazo.sscm.ui.querydata

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.common.BrandIds
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.library.map.LocationManager
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.AddQuestionData
import com.rendazo.sscm.data.IsochroneInfoData
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.data.PoiData
import com.rendazo.sscm.data.QDV2Service
import com.rendazo.sscm.help.MapPickerIntents
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import app.binding.FragmentMapBinding
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.ext.getTintedDrawable
import listener.ViewClickListener
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

class QueryDataV2Fragment : BaseFragment(),
    ViewClickListener, TencentMap.OnCameraChangeListener, QueryDataCallback {

    companion object

    private lateinit var mBinding: FragmentMapBinding

    private lateinit var mViewModel: QDV2StateViewModel

    private val isIsochroneMode = AtomicBoolean(false)
    private var isPickingLocation = AtomicBoolean(false)

    private var isLegendShown = AtomicBoolean(false)

    private var isLocating: Boolean = false

    private var centerLatLng: LatLng? = null

    /**
     * 半径圆圈
     */
    private lateinit var mCenterCircle: Circle

    /**
     * 等时圈的Polygon
     */
    private lateinit var mCenterPolygon: Polygon

    private var centerMarker: Marker? = null

    private var isBindingDone = AtomicBoolean(false)

    private var cameraMovePending = false

    private var radius: Double? = null

    private var poiName: String? = null

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    private var hasSelectedCity: Boolean = false

    private var cityCode: String? = null

    private var addQuestionData: AddQuestionData? = null

    /**
     * 等时圈点位信息
     */
    @Volatile
    private var isochroneInfo: IsochroneInfoData? = null

    private val excludedKeys: List<String> = ArrayList()

    private fun showPermissionException(
        title: String,
        desc: String,
        button: String,
        isPermissionType: Boolean,
    ) {
        mBinding.layoutGpsOrPermissionException.root.visibility = View.VISIBLE
        mBinding.layoutGpsOrPermissionException.titleText.text = title
        mBinding.layoutGpsOrPermissionException.messageText.text = desc
        mBinding.layoutGpsOrPermissionException.btToAsk.text = button
        mBinding.layoutGpsOrPermissionException.btToAsk.setOnClickListener(ViewClickHandler(isPermissionType))
    }

    private fun onMapAdapterItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Exceptions from the item handler are reported, not rethrown.
        try {
            onMapItemClick(position)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onMapItemClick error", e))
        }
    }

    private fun showLegendExtension() {
        animateRecommendPanel(false)
        val extensionContainer = mBinding.clLegendExtension.clLegendExtensionRoot
        // This only runs while the extension is hidden, so repeated calls do not restart the
        // animation.
        if (!extensionContainer.isVisible) {
            val childView = mBinding.clLegendExtension.legendExtensionContent
            // The width is unconstrained and the height is capped at 136.5dp. The root then
            // animates from 1 to the measured height plus 55.5dp. At density 2, a 200px child
            // gives a target of 311px.
            childView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.makeMeasureSpec(136.5.dpToPx(), View.MeasureSpec.AT_MOST)
            )
            // measuredHeight was captured by measure() above, so zeroing the height here does not
            // change the animation target.
            childView.layoutParams.height = 0
            val animator = ValueAnimator.ofInt(1, childView.measuredHeight + 55.5.dpToPx())
            animator.duration = 200
            animator.addUpdateListener { updateLegendHeight2(extensionContainer, it) }
            // The root is made visible just before the animator starts, so its first frame is at
            // height 1 rather than full size.
            extensionContainer.visibility = View.VISIBLE
            animator.start()
        }
    }

    /**
     * Both coordinates must pass AppHelper.isValidDouble, not just be non-null.
     */
    private fun hasValidLatLng(): Boolean {
        return centerLatLng != null &&
                AppHelper.isValidDouble(centerLatLng?.latitude) &&
                AppHelper.isValidDouble(centerLatLng?.longitude)
    }

    private fun updateLegendHeight2(clLegendExtensionRoot: ConstraintLayout, animator: ValueAnimator?) {
        val layoutParams = clLegendExtensionRoot.layoutParams
        // The animator must be non-null, because casting a null value to Int throws. ofInt always
        // yields Int values.
        layoutParams.height = animator?.animatedValue as Int
        clLegendExtensionRoot.layoutParams = layoutParams
        clLegendExtensionRoot.requestLayout()
    }

    /**
     * 重置页面:包括加载状态和对应数据
     */
    private fun resetViewState() {
        // The error view is hidden and loading is shown before both loads start.
        showErrorState(false, -1)
        showLoadingState(true)

        // 加载数据
        mViewModel.loadBottomContentData()
        mViewModel.loadTopMapData()
    }

    /**
     * 组装定位与范围参数并请求商品数据
     *
     * @param item 商品信息
     * @param industry 行业信息
     */
    private fun requestPoiData(item: QDV2Service, industry: MultiLevelData?) {
        // A request is refused while locating is in progress, so it never goes out with a position
        // that is about to change.
        if (getLocateController().getLocatingState().get()) {
            ToastUtils2.show("\u6b63\u5728\u83b7\u53d6\u5b9a\u4f4d")
            return
        }
        if (!hasValidLatLng()) {
            ToastUtils2.showRes(R.string.lib_base_location_invalid)
            return
        }
        val gpsObj = JSONObject().apply {
            put("lat", centerLatLng?.latitude)
            put("lng", centerLatLng?.longitude)
            put("poiName", poiName)
        }
        val industryObj = JSONObject().apply {
            industry?.let {
                put("formatCategoryName", it.name)
                put("formatCategoryCode", it.code)
            }
        }

        val dataObj = JSONObject()
        // reqType 2 means isochrone and 1 means radius. org.json drops a key put with null, so
        // fenceType and fence are left out while isochroneInfo is null.
        if (isIsochroneMode.get()) {
            // 等时圈模式
            dataObj.put("reqType", 2)
            dataObj.put("fenceType", isochroneInfo?.type)
            dataObj.put("fence", isochroneInfo?.fence)
        } else {
            // 半径模式
            dataObj.put("reqType", 1)
            // radiusKm is sent only in radius mode. A null radius falls back to Radius.One.
            gpsObj.put("radiusKm", radius ?: PoiData.Companion.Radius.One.value)
        }

        dataObj.apply {
            put("goodsId", item.goodsId)
            put("gps", gpsObj)
            // Industry is attached only when it has entries. A null industry leaves industryObj
            // empty, so the key is omitted.
            if (industryObj.length() > 0) put("industry", industryObj)
        }
        loadGoodsInfo(dataObj)
    }

    private fun onPoiSelected(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val item = MapPickerIntents.getPoiItem(result.data)
            if (item != null) {
                handlePickedPoi(item)
            }
        }
    }

    private fun setIsochroneMode(useIso: Boolean, checkChangeCondition: Boolean = false) {
        // Leaving isochrone mode with checkChangeCondition asks for confirmation instead of
        // switching. Calls using the default false switch at once.
        if (isIsochroneMode.get() && !useIso && checkChangeCondition) {
            showIsochroneChangeDialog(true)
            return
        }
        isIsochroneMode.set(useIso)
        mCenterCircle.isVisible = !useIso
        mCenterPolygon.isVisible = useIso

        updateHintCard()

        if (useIso) {
            mBinding.headerBinding.radiusContainer.visibility = View.INVISIBLE
            mBinding.headerBinding.isochroneContainer.visibility = View.VISIBLE
            mBinding.headerBinding.isochroneTypeText.text = formatTripTimeLabel(isochroneInfo?.type)
            mBinding.headerBinding.radiusTab.setTextColor(AppHelper.getColor(R.color.color_347fff))
            mBinding.headerBinding.radiusTab.background = getDrawableEnd()

            mBinding.headerBinding.isochroneTab.setTextColor(AppHelper.getColor(R.color.white))
            mBinding.headerBinding.isochroneTab.background = getNormalDrawable()
        } else {
            // Leaving isochrone mode discards the fence, so a later isochrone request has no fence
            // until new info is set.
            isochroneInfo = null
            mBinding.headerBinding.radiusContainer.visibility = View.VISIBLE
            mBinding.headerBinding.isochroneContainer.visibility = View.INVISIBLE
            mBinding.headerBinding.isochroneTab.setTextColor(Color.parseColor("#FF333333"))
            mBinding.headerBinding.isochroneTab.background = getDrawableStart()

            mBinding.headerBinding.radiusTab.setTextColor(AppHelper.getColor(R.color.white))
            mBinding.headerBinding.radiusTab.background = getSelectedDrawable()
        }
    }

    private fun onCitySelected(activityResult: ActivityResult) {
        val data = activityResult.data
        if (data != null) {
            try {
                val selectedCity = data.getStringExtra("key_selected_city")
                val selectedCityCode = data.getStringExtra("key_selected_city_code")
                // Both name and code are required, otherwise nothing is loaded. This request
                // carries only cityCode in gps, with no coordinates.
                if (!selectedCity.isNullOrEmpty() && !selectedCityCode.isNullOrEmpty()) {
                    val dataObj = JSONObject()
                    dataObj.put("goodsId", BrandIds.CitySearch.id)
                    val gpsObj = JSONObject()
                    gpsObj.put("cityCode", selectedCityCode)
                    dataObj.put("gps", gpsObj)
                    loadGoodsInfo(dataObj)
                }
            } catch (e: Throwable) {
                // Any failure while reading the result or building the request shows a toast and
                // is reported, instead of crashing.
                ToastUtils2.showRes(2131821913)
                ErrorReporter.report(Throwable("Select city error", e))
            }
        }
    }

    private fun onLocateCitySelected(activityResult: ActivityResult) {
        val data = activityResult.data
        if (data != null) {
            try {
                val selectedCity = data.getStringExtra("key_selected_city")
                // Picking the city already shown does nothing. Missing coordinates default to 0.0.
                if (mBinding.cityText.text != selectedCity) {
                    mBinding.cityText.text = selectedCity
                    val lng = data.getDoubleExtra("key_selected_city_lng", 0.0)
                    val lat = data.getDoubleExtra("key_selected_city_lat", 0.0)
                    val selectedCityCode = data.getStringExtra("key_selected_city_code")
                    LocationManager.setSelectedCity(
                        QueryDataV2Fragment::class.java.name, selectedCity, selectedCityCode, lat, lng
                    )
                    // The flag is set before animateCamera, so it is already in place for the
                    // camera change this move triggers.
                    cameraMovePending = true
                    getTencentMap().animateCamera(CameraUpdateFactory.newLatLng(LatLng(lat, lng)))
                }
            } catch (e: Throwable) {
                ToastUtils2.showRes(2131821913)
                ErrorReporter.report(Throwable("Select city error", e))
            }
        }
    }

    /**
     * When selected, both icons and the price are white on a #347FFF row. When unselected, the
     * left icon is blue, the right is grey and the price is black on white.
     */
    private fun setTabSelected(selected: Boolean) {
        val selectedTextColor = if (selected) {
            AppHelper.getColor(R.color.white)
        } else {
            Color.parseColor("#347FFF")
        }
        val unselectedTextColor = if (selected) {
            AppHelper.getColor(R.color.white)
        } else {
            Color.parseColor("#999999")
        }

        val priceColor = if (!selected) {
            AppHelper.getColor(R.color.black)
        } else {
            AppHelper.getColor(R.color.white)
        }

        val leftDrawable = getTintedDrawable(R.drawable.img_bd_service_filter_left, selectedTextColor)
        val rightDrawable = getTintedDrawable(R.drawable.img_bd_service_filter_right, unselectedTextColor)

        val startSolidColor = if (selected) {
            Color.parseColor("#347FFF")
        } else {
            AppHelper.getColor(R.color.white)
        }

        val drawableStart =
            DrawableCreator.Builder()
                .setCornersRadius(17.5.dpToPx().toFloat())
                .setSolidColor(startSolidColor)
                .build()

        mBinding.iconThirteen.setImageDrawable(leftDrawable)
        mBinding.priceText.setTextColor(priceColor)
        mBinding.iconTwelve.setImageDrawable(rightDrawable)
        mBinding.filterRow.background = drawableStart
    }

    private fun setAddQuestionData(addQuestionData: AddQuestionData?) {
        this.addQuestionData = addQuestionData
        // A null value clears the loading UI instead of scheduling progress polling.
        if (addQuestionData == null) {
            resetLoadingState()
            setLoadingVisible(false)
            return
        }

        // A missing reportInstanceId or waitTime is passed as 0.
        mViewModel.scheduleGetReportGeneratingProgress(
            addQuestionData.reportInstanceId ?: 0L, addQuestionData.waitTime ?: 0
        )
    }

    private fun setCenterRadius(zoom: Float, radius: Double?) {
        // The radius is in kilometres and the circle needs metres, so it is multiplied by 1000;
        // 1.5 becomes 1500 m. A null radius falls back to Radius.HalfOfOne, not the Radius.One
        // default used for requests.
        mCenterCircle.radius = ((radius ?: PoiData.Companion.Radius.HalfOfOne.value) * 1000).toDouble() // 圆形区域半径，单位为米。
        getTencentMap().animateCamera(CameraUpdateFactory.zoomTo(zoom))
    }

}
