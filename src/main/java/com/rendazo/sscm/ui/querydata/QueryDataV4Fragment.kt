/*
 * Shows a map page that draws a zone around the point at the map's centre and builds a place
 * report from the bottom panel. Each time the camera settles, the centre becomes targetLatLng and
 * queryTarget asks QDV4ViewModel for the zone of the current style; QDV4MapRenderer draws the
 * answer. Choosing a style first checks the isochrone quota, and the isochrone style only takes
 * effect once the server returns isochrone info for the chosen trip type. Generating a report
 * sends the target, style and trip type to ReportModel, whose listener drives the loading view and
 * opens the result link at 100. Locating, the picked city and incoming POI arguments all just move
 * the camera, which leads back into the same zone query.
 */
package com.rendazo.sscm.ui.querydata

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.library.map.LocationManager
import com.rendazo.library.map.locate.MapPageLocateController
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.sscm.R
import com.rendazo.sscm.data.IsochroneData
import com.rendazo.sscm.data.IsochroneInfoData
import com.rendazo.sscm.data.QDV4BottomContentData
import com.rendazo.sscm.data.QDV3MapZoneData
import com.rendazo.sscm.data.QueryStyle
import com.rendazo.sscm.data.QueryStyleData
import com.rendazo.sscm.showUsedUpDialog
import com.rendazo.sscm.ui.dialogs.qd.QDV4QueryStylePickDialog
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import com.rendazo.sscm.ui.querydata.adapter.QDV4DataCompareAdapter
import com.rendazo.sscm.ui.querydata.map.MapQueryStateLite
import com.rendazo.sscm.ui.querydata.map.QDV4MapRenderer
import com.rendazo.sscm.ui.querydata.report.ReportGenData
import com.rendazo.sscm.ui.querydata.report.ReportModel
import com.rendazo.sscm.data.AddQuestionData
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import databinding.MapPageBinding
import app.ext.postLinkEvent
import app.ext.ErrorReporter
import kotlinx.coroutines.launch
import listeners.ViewClickListener
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The V4 data map (main tab `queryData4` and QueryDataV4Activity): the map around the located or
 * picked place, its business area, custom circle or walking isochrone drawn by QDV4MapRenderer, the
 * bottom panel bound by QDV4DataBinder, and the surroundings report generated for the place.
 * The isochrone is a quota: checkIsochronal asks the server first and an exhausted quota shows the
 * member dialog; a report refused as used up (201022) shows the used-up dialog.
 */
class QueryDataV4Fragment : BaseFragment(), ViewClickListener, TencentMap.OnCameraChangeListener,
    QueryDataCallback {

    /** Locate switch of the page: on once the page may locate on its own. */
    class MapState {
        /**
         * Starts false; initData turns it on before the locate controller is bound to the
         * lifecycle.
         */
        private val locateEnabled = AtomicBoolean(false)

        fun locateEnabled(): AtomicBoolean = locateEnabled
    }

    lateinit var mBinding: MapPageBinding

    val mapState = MapState()

    /**
     * Restores the POI carried in the fragment arguments; its camera move is what centres the map
     * on that POI.
     */
    val poiInitViewModel by lazy { ViewModelProvider(this).get(PoiInitViewModel::class.java) }

    private lateinit var viewModel: QDV4ViewModel

    private val tencentMap: TencentMap by lazy { mBinding.mapView.map }

    /**
     * Shared by the data binder and the map renderer; the bottom-content observer sets its loading
     * flag after binding.
     */
    private val dataManager = MapQueryStateLite()

    private val dataBinder by lazy { QDV4DataBinder(dataManager, lifecycleScope) }

    private val mapRenderer by lazy { QDV4MapRenderer(tencentMap, lifecycleScope, dataManager) }

    /**
     * The style in force, mutated in place and also handed to the style picker dialog; it starts
     * as business area with no radius.
     */
    private val queryStyle = QueryStyleData(QueryStyle.BUSINESS_AREA, null)

    /**
     * Latest bottom panel data; generateReport takes the first report-area menu entry from it.
     */
    private var bottomContent: QDV4BottomContentData? = null

    /**
     * Link shown in the used-up dialog when a report fails with 201022.
     */
    private var usedUpLink: LinkData? = null

    private var cityName: String? = null

    private var poiName: String? = null

    /**
     * Map centre from the last settled camera; until the first one, zone queries, isochrone
     * requests and reports do nothing.
     */
    private var targetLatLng: LatLng? = null

    /**
     * Trip type last requested for the isochrone; it labels the style button and goes into the
     * report.
     */
    private var isochroneType: Int? = null

    /**
     * The last report sent, kept so an isochrone fence that arrives afterwards is written onto it.
     */
    private var pendingReport: ReportGenData? = null

    /**
     * Link of the generated report, opened by openReportResult.
     */
    private var resultLink: LinkData? = null

    private val locateController by lazy {
        // The check and callback objects receive this fragment and reach it through the relay
        // functions at the end of the file.
        MapPageLocateController(
            activity,
            QueryDataV4Fragment::class.java.name,
            canAutoLocate = LocatePermissionCheck(this),
            canApplyInitial = PoiMissingCheck(this),
            onStart = { mBinding.clBottom.tvPoiName.setText(R.string.locating) },
            onSuccess = CityLocatedAction(this),
            onFailure = LocationReadyAction(this)
        )
    }

    /**
     * A result without data, without a city or with the city already shown changes nothing.
     */
    private val cityPickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        val city = data.getStringExtra("key_selected_city")
        if (city != null && city != cityName) {
            cityName = city
            mBinding.tvCity.text = city
            val lat = data.getDoubleExtra("key_selected_city_lat", 0.0)
            val lng = data.getDoubleExtra("key_selected_city_lng", 0.0)
            // Missing coordinates default to 0.0; once the camera settles, onCameraChangeFinished
            // queries the zone around the new centre.
            tencentMap.animateCamera(CameraUpdateFactory.newLatLng(LatLng(lat, lng)))
        }
    }

    private val reportListener = object : ReportModel.ReportListener {
        override fun onStart(data: ReportGenData) {
            // The loading view is reset to 0 and started on the UI thread.
            activity?.runOnUiThread {
                mBinding.shineLoading.visibility = View.VISIBLE
                mBinding.shineLoading.setProgress(0)
                mBinding.shineLoading.startTicking()
            }
        }

        override fun onSuccess(d1: ReportGenData, d2: AddQuestionData) {
            resultLink = d2.link
            // The view is not hidden here; reportGenerateProgress takes the view to 100, and
            // openReportResult then hides it and posts resultLink.
            lifecycleScope.launch { reportGenerateProgress(this@QueryDataV4Fragment, 100f) }
        }

        override fun onFailure(d: ReportGenData, msg: String?, code: Int) {
            hideReportLoading()
            // 201022 means the report quota is used up: the used-up dialog with usedUpLink
            // replaces the toast.
            if (code == 201022) {
                activity?.let { showUsedUpDialog(it, msg, usedUpLink) }
            } else {
                ToastUtils2.showToast(msg ?: getString(R.string.network_error_try_refresh))
            }
        }

        override fun onError(d: ReportGenData, e: Throwable) {
            hideReportLoading()
            ErrorReporter.report(Throwable("QueryDataV4Fragment generate report error", e))
            ToastUtils2.showToast(R.string.network_error_try_refresh)
        }
    }

    /**
     * The view comes from MapPageBinding in createView, not from a layout id.
     */
    override fun getLayoutId(): Int = -1

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = MapPageBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(QDV4ViewModel::class.java)
        // The map view gets its create call before tencentMap, which reads mBinding.mapView.map,
        // is first used.
        mBinding.mapView.onCreate(savedInstanceState)
        tencentMap.setOnCameraChangeListener(this)
        mapState.locateEnabled().set(true)
        locateController.bindLifecycle(lifecycle)

        viewModel.getBusinessAreaLiveData().observe(this) { result ->
            if (result.code == 0 && result.data != null) {
                mapRenderer.render(result.data)
            } else {
                ToastUtils2.showToast(result.msg ?: getString(R.string.network_error_try_refresh))
            }
        }
        viewModel.getBottomContentLiveData().observe(this) { result ->
            val data = result.data as? QDV4BottomContentData
            if (result.code == 0 && data != null) {
                bottomContent = data
                usedUpLink = data.usedUpLink
                dataBinder.bind(mBinding, data)
                // The panel's data is bound first, then the shared state's loading flag is set.
                dataManager.loading.set(true)
            } else {
                ToastUtils2.showToast(result.msg ?: getString(R.string.network_error_try_refresh))
            }
        }
        // The isochrone quota: allowed opens the trip picker, otherwise the member dialog.
        viewModel.checkResult.observe(this) { result ->
            val data = result.data
            if (result.code != 0 || data == null) {
                ToastUtils2.showToast(result.msg ?: getString(R.string.network_error_try_refresh))
                return@observe
            }
            val activity = activity ?: return@observe
            // Only true opens the style picker; false or null goes straight to the trip-type
            // dialog.
            if (data.dialogMode == true) {
                QDV4QueryStylePickDialog(activity, queryStyle, data, StylePickedCallback(this)).show()
            } else {
                viewModel.getIsochroneDialog(activity, data, poiName, isochroneType) { type ->
                    requestIsochrone(type)
                }?.show()
            }
        }
        viewModel.isochroneInfoData.observe(this) { result ->
            if (result.code == 0 && result.data != null) {
                // The style switches to isochrone only now that the server has answered, so a
                // failed request keeps the old style and label.
                queryStyle.queryStyle = QueryStyle.ISOCHRONE
                updateQueryStyleText()
                targetLatLng?.let { viewModel.fetchBusinessArea(QDV3MapZoneData.ZoneType.ISOCHRONE.type, it) }
                (result.data as IsochroneInfoData).fence?.let { pendingReport?.isochroneFence = it }
            } else {
                ToastUtils2.showToast(result.msg ?: getString(R.string.network_error_try_refresh))
            }
        }
        poiInitViewModel.poiLiveData().observe(this) { model ->
            tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(model.lat, model.lng), 16f))
        }
        // Observers are in place before the arguments and the bottom content are loaded.
        poiInitViewModel.restoreFromBundle(arguments)
        viewModel.loadBottomContent()
    }

    override fun initView() {
        mBinding.clBottom.rvDataCompare.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.clBottom.rvDataCompare.adapter = QDV4DataCompareAdapter()
        mBinding.tvCity.setOnClickListener(this)
        mBinding.tvQueryStyle.setOnClickListener(this)
        mBinding.ivLocate.setOnClickListener(this)
        mBinding.clBottom.tvPoiName.setOnClickListener(this)
        updateQueryStyleText()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.tvCity -> {
                val intent = Intent(requireActivity(), SelectOpenCityActivity::class.java)
                intent.putExtra("key_selected_city", cityName)
                intent.putExtra("key_nationwide", false)
                cityPickLauncher.launch(intent)
            }
            // The style button never opens a picker directly; it asks the quota first and
            // checkResult decides what to show.
            R.id.tvQueryStyle -> viewModel.checkIsochronal(IsochroneData.IsochroneFrom.TYPE_QD_D.type, true)
            R.id.ivLocate -> locateController.relocate()
            R.id.tvPoiName -> generateReport()
        }
    }

    /** A style from the picker; the isochrone needs the trip type the quota dialog asks for. */
    fun onStylePicked(style: QueryStyleData, isochrone: IsochroneData?) {
        // The isochrone choice is not applied here: the trip-type dialog leads to
        // requestIsochrone, and isochroneInfoData applies it.
        if (style.queryStyle == QueryStyle.ISOCHRONE) {
            val activity = activity ?: return
            viewModel.getIsochroneDialog(activity, isochrone, poiName, isochroneType) { type ->
                requestIsochrone(type)
            }?.show()
            return
        }
        queryStyle.queryStyle = style.queryStyle
        queryStyle.radiusInKm = style.radiusInKm
        updateQueryStyleText()
        queryTarget()
    }

    private fun requestIsochrone(type: Int) {
        // Without a settled map centre there is nothing to request.
        val target = targetLatLng ?: return
        isochroneType = type
        // Body sent as a JSON string, e.g. {"lat":31.2,"lng":121.4,"type":2} for trip type 2.
        val params = JSONObject().apply {
            put("lat", target.latitude)
            put("lng", target.longitude)
            put("type", type)
        }
        viewModel.getIsochroneInfo(params.toString())
    }

    private fun updateQueryStyleText() {
        mBinding.tvQueryStyle.text = when (queryStyle.queryStyle) {
            QueryStyle.BUSINESS_AREA -> "商圈"
            // A radius style without a radius shows "1.0km"; radiusInKm 2.5 shows "2.5km".
            QueryStyle.RADIUS -> "${queryStyle.radiusInKm ?: 1.0}km"
            QueryStyle.ISOCHRONE -> dataBinder.formatTripTimeLabel(isochroneType)
        }
    }

    /** Draws the zone of the current style around the map's target. */
    private fun queryTarget() {
        val target = targetLatLng ?: return
        // Each style maps to one zone type: business area to FENCE, radius to CIRCLE, isochrone to
        // ISOCHRONE.
        val type = when (queryStyle.queryStyle) {
            QueryStyle.BUSINESS_AREA -> QDV3MapZoneData.ZoneType.FENCE.type
            QueryStyle.RADIUS -> QDV3MapZoneData.ZoneType.CIRCLE.type
            QueryStyle.ISOCHRONE -> QDV3MapZoneData.ZoneType.ISOCHRONE.type
        }
        viewModel.fetchBusinessArea(type, target)
    }

    private fun generateReport() {
        val target = targetLatLng ?: return
        // With no bottom content or an empty menu, goodsId and link go out as null.
        val service = bottomContent?.reportArea?.menu?.firstOrNull()
        val data = ReportGenData(
            goodsId = service?.goodsId,
            link = service?.link,
            poiName = poiName,
            latitude = target.latitude,
            longitude = target.longitude,
            type = queryStyle.queryStyle.ordinal,
            radiusInKm = queryStyle.radiusInKm,
            isochroneFenceType = isochroneType,
            interfaceType = ReportGenData.InterfaceType.V4.value
        )
        // Stored before sending so that a fence from a later isochrone answer still reaches this
        // request.
        pendingReport = data
        ReportModel.generateReport(data, reportListener)
    }

    private fun hideReportLoading() {
        mBinding.shineLoading.stopTicking()
        mBinding.shineLoading.visibility = View.GONE
    }

    /** Called once the loading view shows 100: the generated report opens. */
    internal fun openReportResult() {
        hideReportLoading()
        resultLink?.postLinkEvent()
    }

    internal fun onLocationSuccess(city: MapCityLocation) {
        cityName = city.city
        // A place without a POI name shows its address.
        poiName = city.poiName ?: city.address
        mBinding.tvCity.text = cityName
        mBinding.clBottom.tvPoiName.text = poiName
        LocationManager.updateSelectedCity(city)
        // Moving to zoom 16 makes the camera settle on the fix, which queries the zone there.
        tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(city.latitude, city.longitude), 16f))
    }

    /** A failed or refused fix: with permission it is a failure, without it the hint asks for it. */
    internal fun onLocatePermissionChecked() {
        // The permission check is run again here: if permission is granted, the fix itself failed.
        if (LocatePermissionCheck(this)()) {
            LocateFailedAction(this)()
        } else {
            mBinding.clBottom.tvPoiName.setText(R.string.real_location_hint)
        }
    }

    internal fun onLocateFailed() {
        mBinding.clBottom.tvPoiName.setText(R.string.unknown)
        ToastUtils2.showToast(R.string.network_error_try_refresh)
    }

    override fun onCameraChange(position: CameraPosition?) = Unit

    override fun onCameraChangeFinished(position: CameraPosition?) {
        // A null position or target is ignored; every settled camera replaces the target and
        // redraws the zone.
        val target = position?.target ?: return
        targetLatLng = target
        queryTarget()
    }

    override fun reloadData() {
        // A new POI in the arguments moves the camera, which in turn reloads the zone.
        poiInitViewModel.restoreFromBundle(arguments)
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        mBinding.mapView.onResume()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        mBinding.mapView.onPause()
    }

    override fun onDestroyView() {
        // Teardown errors are reported rather than thrown, so super.onDestroyView still runs.
        try {
            mBinding.shineLoading.stopTicking()
            mBinding.mapView.onDestroy()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("QueryDataV4Fragment onDestroyView error", e))
        }
        super.onDestroyView()
    }

    /** The report loading view consumes back while it shows. */
    override fun onBackPressed(): Boolean {
        if (mBinding.shineLoading.visibility == View.VISIBLE) {
            hideReportLoading()
            return true
        }
        return false
    }
}

/**
 * These relays forward from the locate, pick and report helpers to the fragment's internal
 * methods.
 */
internal fun relayStylePick(fragment: QueryDataV4Fragment, style: QueryStyleData, isochrone: IsochroneData?) =
    fragment.onStylePicked(style, isochrone)

internal fun relayLocationSuccess(fragment: QueryDataV4Fragment, city: MapCityLocation) =
    fragment.onLocationSuccess(city)

internal fun relayLocatePermission(fragment: QueryDataV4Fragment) = fragment.onLocatePermissionChecked()

internal fun relayLocateFailed(fragment: QueryDataV4Fragment) = fragment.onLocateFailed()

internal fun relayOpenReportResult(fragment: QueryDataV4Fragment) = fragment.openReportResult()
