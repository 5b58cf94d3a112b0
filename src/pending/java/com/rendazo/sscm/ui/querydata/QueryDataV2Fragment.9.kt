package com.rendazo.sscm.ui.querydata

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.ColorUtils
import app.binding.FragmentMapBinding
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.SpanBuilder
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.AddQuestionData
import com.rendazo.sscm.data.BenefitLinkData
import com.rendazo.sscm.data.IsochroneData
import com.rendazo.sscm.data.IsochroneInfoData
import com.rendazo.sscm.data.PointData
import com.rendazo.sscm.data.QDCustomMapData
import com.rendazo.sscm.data.QDTopMapData
import com.rendazo.sscm.help.DialogFactory
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.ui.adapter.query_data.QueryDataCustomMapAdapter
import com.rendazo.sscm.ui.adapter.query_data.QueryDataMapAdapter
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.rendazo.android.common.utils.ScreenUtils
import imageloader.ImageLoader
import kotlinx.coroutines.sync.Mutex
import listeners.ViewClickListener
import org.json.JSONObject
import app.ext.ErrorReporter
import java.util.concurrent.atomic.AtomicBoolean

class QueryDataV2Fragment : BaseFragment(), ViewClickListener, TencentMap.OnCameraChangeListener, QueryDataCallback {
    private var linkData: LinkData? = null
    private var linkData2: LinkData? = null
    private var cityCode: String? = null
    private var cityName: String? = null
    private var poiName: String? = null
    private var radius: Double? = null
    private var addQuestionData: AddQuestionData? = null
    private var topMapData: QDTopMapData? = null
    private var currentMapId: String? = null
    private var customMapSelected: Boolean = false
    @Volatile
    private var isochroneInfo: IsochroneInfoData? = null
    private val hashMapLazy = lazy {
        hashMapOf<String, Any>()
    }
    private lateinit var mBinding: FragmentMapBinding
    private lateinit var mMapAdapter: QueryDataMapAdapter
    private lateinit var mCustomMapAdapter: QueryDataCustomMapAdapter
    private lateinit var mViewModel: QDV2StateViewModel

    /**
     * Lazy so requireActivity is only called on first use, after the fragment is attached. Alpha
     * 77 of 255 is about 30% opacity.
     */
    private val blueLeftBg = lazy {
        arrayOf(
            Color.parseColor("#F0F5FF"),
            ColorUtils.setAlphaComponent(Color.parseColor("#2266FF"), 77)
        ).let { colors ->
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors.toIntArray()).apply {
                setStroke(
                    ScreenUtils.dpToPx(requireActivity(), 1),
                    Color.parseColor("#CCE0FF")
                )
                cornerRadius = 30f
            }
        }
    }

    private val drawableStart by lazy {
        AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_map_center)
            ?.apply {
                val widthPx = ScreenUtils.dpToPx(requireActivity(), 18)
                val heightPx = ScreenUtils.dpToPx(requireActivity(), 18)
                // An 18dp square so the icon has a fixed size wherever these bounds are used.
                setBounds(0, 0, widthPx, heightPx)
            }
    }
    /**
     * Same as the left background but mirrored, with alpha 128, about 50% opacity.
     */
    private val blueRightBg = lazy {
        arrayOf(
            Color.parseColor("#F0F5FF"),
            ColorUtils.setAlphaComponent(Color.parseColor("#2266FF"), 128)
        ).let { colors ->
            GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors.toIntArray()).apply {
                setStroke(
                    ScreenUtils.dpToPx(requireActivity(), 1),
                    Color.parseColor("#CCE0FF")
                )
                cornerRadius = 30f
            }
        }
    }
    private val normalDrawable: Drawable
        get() = blueLeftBg.value
    private val selectedDrawable: Drawable
        get() = blueRightBg.value

    /**
     * Atomic flags, since these modes may be read outside the thread that sets them.
     */
    private val isIsochroneMode = AtomicBoolean(false)
    private var isLegendShown = AtomicBoolean(false)
    private var pageIndex = 0
    private var mutex = Mutex()

    // Removes the custom map at pageIndex and keeps the adapter selection pointing at a remaining item.
    private fun removeCurrentCustomMap() {
        // An out-of-range pageIndex leaves the list and selection unchanged.
        if (pageIndex >= 0 && pageIndex < mCustomMapAdapter.data.size) {
            mCustomMapAdapter.removeAt(pageIndex)
            // Items after pageIndex have shifted down by one, so a selection on the removed item
            // must move to a remaining one. With no custom maps left, the first admin map is
            // selected and the top map is redrawn with no custom maps.
            if (mCustomMapAdapter.selectedPosition == pageIndex) {
                if (mCustomMapAdapter.data.size > 0) {
                    selectCustomMap(mCustomMapAdapter.data.lastIndex)
                } else {
                    if (mMapAdapter.itemCount > 0) {
                        onCustomMapSelected(0)
                    }
                    renderTopMap(QDTopMapData(topMapData?.addMap, topMapData?.adminMaps, null))
                }
            }

            // A selection above the removed index is moved down one so it stays on the same item.
            if (mCustomMapAdapter.selectedPosition > pageIndex) {
                mCustomMapAdapter.selectPosition(mCustomMapAdapter.selectedPosition - 1)
            }
        }
    }

    private fun showErrorState(show: Boolean, code: Int) {
        if (show) {
            // -9999 shows the no-network state; any other code shows the load-failed state.
            if (code == -9999) {
                mBinding.pageState.setState(PageStateLayout.Companion.State.NO_NET)
            } else {
                mBinding.pageState.setState(PageStateLayout.Companion.State.LOAD_FAILED)
            }
        } else {
            mBinding.pageState.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    private fun bindBenefitLink(tvVip: TextView, ivBenefit: ImageView, background: ImageView, benefitLink: BenefitLinkData?){
        // A null link leaves the views as they are and attaches no click listeners.
        benefitLink ?: return
        tvVip.text =  SpanBuilder(benefitLink.name)
            .setForegroundColor(
                benefitLink.highLight,
                AppHelper.getColor(com.mobile.auth.R.color.colorPrimary)
            ).spannable

        // Types 3 and 4 show only the loaded image; any other type keeps the highlighted text set
        // above and the current visibilities.
        when (benefitLink.benefitType) {
            1  -> {
                tvVip.setTextColor(Color.parseColor("#676C84"))
                tvVip.text = SpanBuilder(benefitLink.name)
                    .setForegroundColor(
                        benefitLink.highLight,
                        AppHelper.getColor(com.mobile.auth.R.color.colorPrimary)
                    ).spannable
                background.setImageResource(R.drawable.bg_home_vip_shop)
                ivBenefit.visibility = View.GONE
                background.visibility = View.VISIBLE
            }
            2 -> {
                tvVip.setTextColor(Color.parseColor("#C46321"))
                tvVip.text = benefitLink.name
                ImageLoader.loadImageWithRadius(ivBenefit, benefitLink.icon)
                ivBenefit.visibility = View.VISIBLE
                background.visibility = View.GONE
            }
            3, 4 -> {
                ImageLoader.loadImageWithRadius(background, benefitLink.icon)
                background.visibility = View.VISIBLE
                tvVip.visibility = View.GONE
                ivBenefit.visibility = View.GONE
            }
        }
        mBinding.headerBinding.benefitLayout.setOnClickListener(this)
        mBinding.headerBinding.benefitText.setOnClickListener(this)
        mBinding.headerBinding.benefitIcon.setOnClickListener(this)
        mBinding.headerBinding.benefitBackground.setOnClickListener(this)
    }


    private fun selectCustomMap(position: Int) {
        if (position < 0 || position >= mCustomMapAdapter.data.size) return
        val customMap = mCustomMapAdapter.getItem(position) as QDCustomMapData
        clearAreaSelection()
        hidePoiCard()
        collapseRecommendPanel()

        // Area selection, POI card and recommend panel are cleared even when the map is unchanged;
        // re-selecting the current map only refreshes its name and does not query again.
        if (currentMapId == customMap.mapId) {
            mBinding.priceText.text = customMap.name ?: "未命名"
            return
        }
        mBinding.priceText.text = customMap.name ?: "未命名"
        mCustomMapAdapter.selectPosition(position)
        currentMapId = customMap.mapId
        customMapSelected = true
        // -1 clears the admin map selection so only the custom list shows a selected item.
        mMapAdapter.selectPosition(-1)
        setTabSelected(true)
        // currentMapId must be set before this call so the new map is the one saved and queried.
        saveAndQueryMap()
    }

    private fun showIsochroneDialog(isochroneData: IsochroneData?, poiName: String?) {
            val dialog = mViewModel.getIsochroneDialog(activity, isochroneData, poiName, isochroneInfo?.type) {
                // Without a target location only a toast is shown and no request is sent.
                if (targetLatLng == null) {
                    ToastUtils2.showToast(R.string.position_fail)
                } else {
                    showToast(R.string.load_wait_message)
                    val jsonObject = JSONObject()
                    // Sent as {"type": <picked type>, "from": <TYPE_QD_B type>, "latLng": {"lat":
                    // ..., "lng": ...}}.
                    jsonObject.put("type", it)
                    jsonObject.put("from", IsochroneData.IsochroneFrom.TYPE_QD_B.type)
                    val jsonObject2 = JSONObject()
                    jsonObject2.put("lat", targetLatLng?.latitude)
                    jsonObject2.put("lng", targetLatLng?.longitude)
                    jsonObject.put("latLng", jsonObject2)
                    mViewModel.loadIsochroneInfo(jsonObject.toString())
                }
            }
            dialog?.show()

    }
    private fun loadGoodsInfo(jsonObject: JSONObject) {
        // Cleared again by resetLoadingState and openAddQuestion.
        isLegendShown.set(true)
        try {
            // optString returns an empty string, not null, when "goodsId" is absent; the goods id
            // is stored in cityCode.
            cityCode = jsonObject.optString("goodsId")
        } catch (e: Throwable) {
        }
        setLoadingVisible(true)
        mViewModel.addSurroundingQuestion(jsonObject.toString())
    }

    private fun showLoadingState(show: Boolean) {
        if (show) {
            mBinding.pageState.setState(PageStateLayout.Companion.State.LOADING)
        } else {
            mBinding.pageState.setState(PageStateLayout.Companion.State.NONE)
        }
    }
    
    private fun resetLoadingState() {
        setLoadingVisible(false)
        isLegendShown.set(false)
    }
    /**
     * Confirming always clears the isochrone; keepIsochrone = true leaves isochrone mode on.
     */
    private fun showIsochroneChangeDialog(keepIsochrone: Boolean = false) {
        try {
            val contentView = LayoutInflater.from(activity).inflate(R.layout.map_dialog_view_confirm, null)
            contentView.findViewById<TextView>(R.id.title).text = "请谨慎操作"
            contentView.findViewById<TextView>(R.id.message).text = "检测到您正在变更条件，您根据当前位置生成的等时圈将失效，请谨慎操作！"
            val alertDialog = DialogFactory.showViewConfirmDialog(
                requireActivity(),
                contentView,
                "取消",
                "确认更改",
                object : DialogFactory.ConfirmDialogListener {
                    // Cancel keeps the isochrone and moves the camera back to its fence.
                    override fun onLeftClicked(dialog: Dialog) {
                        dialog.dismiss()
                        // With no fence bounds, cancel only dismisses the dialog.
                        isochroneInfo?.fenceLatLngBounds?.let { latLngBounds ->
                            setPendingFlag(true)
                            tencentMap.animateCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                    latLngBounds,
                                    ScreenUtils.dpToPx(activity, 50)
                                )
                            )
                        }
                    }

                    override fun onRightClicked(dialog: Dialog) {
                        dialog.dismiss()
                        clearIsochrone(false)
                        if (keepIsochrone.not()) {
                            resetIsochroneMode()
                        }
                    }
                })
            // Not cancelable, so the user must choose one of the two buttons.
            alertDialog.setCancelable(false)
            alertDialog.show()
        } catch (throwable: Throwable) {
            // Failures while building or showing the dialog are reported, not rethrown.
            ErrorReporter.report(Throwable("showUsingIsochroneButPositionChangeDialog error", throwable))
        }
    }

    private val cacheMapId: String
        get() {
            val user = UserManager.getUserLiveData().value
            // The key is scoped per user code, e.g. code "u1" gives "cache-map-id-u1"; without a
            // user, every session shares one key.
            return "cache-map-id-${user?.code ?: ""}"
        }

    private fun openAddQuestion() {
        AppRouter.openAddQuestion(activity, addQuestionData)
        setLoadingVisible(false)
        isLegendShown.set(false)
    }

    private fun buildRadiusText(): String {
        // In isochrone mode the label shows the trip time of the current isochrone instead of a
        // radius.
        if (isIsochroneMode.get()) {
            return formatTripTimeLabel(isochroneInfo?.type)
        }
        // The fragment radius wins over the view model radius; e.g. 1.5 gives "1.5km半径范围".
        val value = radius?.toFloat() ?: getPoiInitViewModel().paramData.value?.radius
        val builder = StringBuilder()
        return builder.append(value).append("km半径范围").toString()
    }

    private fun loadPoiGoods(poiData: PointData) = loadGoodsInfo(buildPoiJson(poiData))

    companion object
}
