package com.rendazo.sscm.ui.querydata

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentMapBinding
import app.binding.TagItemBinding
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.EventBusDef
import com.rendazo.android.common.LinkUrls
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.data.MapConfigValue
import com.rendazo.android.common.manager.message.CommonUserMsgManager
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.CardData
import com.rendazo.sscm.data.IsochroneInfoData
import com.rendazo.sscm.data.PointData
import com.rendazo.sscm.dp2px
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.observeResult
import com.rendazo.sscm.showUsedUpDialog
import com.rendazo.sscm.ui.adapter.query_data.QDLegendAdapter
import com.rendazo.sscm.ui.adapter.query_data.QDServiceAdapter
import com.rendazo.sscm.ui.adapter.query_data.QueryDataCustomMapAdapter
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import imageloader.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.b_2
import listeners.ViewClickListener
import org.json.JSONObject

class QueryDataV2Fragment : BaseFragment(), ViewClickListener,
    TencentMap.OnCameraChangeListener, QueryDataCallback {

    private var pageIndex = -1
    private var hasSelectedCity = false
    private var cityName: String? = null
    private var poiName: String? = null
    private var currentMapId: String? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var mutex: b_2? = null
    private var cacheMap = HashMap<String, String>()
    private var mCustomAreaList = mutableListOf<PolygonOptions>()
    private var uiSettings: UiSettings? = null
    private var lastLatLng: LatLng? = null
    @Volatile
    private var isochroneInfo: IsochroneInfoData? = null
    private lateinit var mBinding: FragmentMapBinding
    private lateinit var mViewModel: QDV2StateViewModel
    private var customMapAdapter: QueryDataCustomMapAdapter? = null
    private var legendAdapter: QDLegendAdapter? = null
    private var serviceAdapter: QDServiceAdapter? = null

    // Shows the info card of the given point together with its buttons and tags
    private fun showPointCard(point: PointData) {
        // Cards are only shown for points that carry card data; otherwise the card's visibility
        // and contents are left untouched.
        if (point.cardData == null) {
            return
        }
        val card: CardData = point.cardData
        mBinding.clCard.visibility = View.VISIBLE
        ImageLoader.load(mBinding.ivPic, card.icon, true)
        ImageLoader.load(mBinding.ivCardBg, card.backImage)
        mBinding.tvName.text = card.name
        mBinding.tvAddress.text = card.address
        mBinding.btRight.text = card.column?.name
        mBinding.btRight.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                ClickEventManager.upload(getMapKey(), null, "3360700", "3360703")
                val link = card.column?.link
                if (link != null) {
                    // The fill-info page gets a rebuilt link carrying this point's coordinates and
                    // the card name as a "poi" JSON field; every other link is opened unchanged.
                    if (link.url == LinkUrls.SkuFillInfoPage.url) {
                        val value = MapConfigValue(point.lng, point.lat, null, card.name, null, null, null)
                        val json = JSONObject()
                        json.put("poi", JsonHelper.toJson(value))
                        AppRouter.navigate(
                            activity,
                            LinkData(5, link.id, LinkUrls.SkuFillInfoPage.url, json.toString(), null, true)
                        )
                        return
                    }
                    AppRouter.navigate(activity, link)
                }
            }
        })
        mBinding.btLeft.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                ClickEventManager.upload(getMapKey(), null, "3360700", "3360702")
                forwardPointData(point)
            }
        })
        // Tags from a previously shown point are cleared first, otherwise they would pile up on
        // each call.
        mBinding.llTags.removeAllViews()
        card.tagList?.forEach { tag ->
            val tagBinding = TagItemBinding.inflate(layoutInflater)
            tagBinding.tvTag.text = tag
            mBinding.llTags.addView(
                tagBinding.root,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(19))
            )
        }
        // The map tools fade to fully transparent over 200 ms while the card is visible.
        mBinding.llMapTools.animate().alpha(0f).setDuration(200L).start()
    }

    override fun getLayoutId(): Int = -1

    override fun initData() {
        locateController.bindLifecycle(lifecycle)
        mViewModel = ViewModelProviders.of(this).get(QDV2StateViewModel::class.java)

        mViewModel.topMapData.observeResult(this) {
            if (it.code == 0) {
                try {
                    if (it.data == null) {
                        ToastHelper.showRes(R.string.network_server_data_error)
                        return@observeResult
                    }
                    forwardTopMapData(it.data!!)
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("qdTopMapData handle error"))
                }
            } else {
                ToastHelper.show(it.msg)
            }
        }

        mViewModel.bottomContentData.observeResult(this) {
            // The progress indicator is hidden before the code is checked, so both success and
            // failure clear it.
            setProgressVisible(false)
            if (it.code == 0) {
                if (it.data != null) {
                    showErrorTip(false, -1)
                    setLinkData(mViewModel.getExportDataLink(it.data))
                    setUsedUpLinkData(mViewModel.getUsedUpLink(it.data))

                    setBottomContentData(it.data)
                } else {
                    // A success code with null data is still shown as an error, passing code 0 to
                    // the tip.
                    showErrorTip(true, it.code)
                    ToastHelper.show(getString(R.string.network_server_data_error))
                }
            } else {
                showErrorTip(true, it.code)
                ToastHelper.show(it.msg)

            }
        }
        mViewModel.mapDetailResult.observeResult(this) {
            if (it.code == 0) {
                setMapDetailData(it.data)
                updateLegend(it.data?.legend)
                // The result is handled on the Default dispatcher, off the main thread; legend and
                // detail views are updated on the main thread before that.
                lifecycleScope.launch(Dispatchers.Default) {
                    applyMapDetailResult(it)
                }
            } else {
                ToastHelper.show(it.msg)
            }
        }
        mViewModel.deleteResult.observeResult(this) {
            dismissToast()
            if (it.code == 0) {
                ToastHelper.showSuccess("删除成功")
                try {
                    onCustomMapDeleted()
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("onCustomMapDeleted error", e))
                }
            } else {
                ToastHelper.show(it.msg)

            }
            // The page index goes back to its initial -1 whether or not the delete succeeded.
            setPageIndex(-1)
        }
        mViewModel.checkResult.observeResult(this) {
            dismissToast()
            if (it.code == 0) {
                showIsochroneDetail(it.data, getCacheKey())
            } else {
                ToastHelper.show(it.msg)

            }
        }
        mViewModel.isochroneInfoData.observeResult(this) {
            dismissToast()
            if (it.code == 0) {
                setIsochroneInfoData(it.data)
            } else {
                ToastHelper.show(it.msg)
            }
        }
        mViewModel.mockProgress.observe(this) {
            applyProgressValue(it)
        }
        mViewModel.progressResult.observeResult(this) {
            if (it.code == 0) {
                if (it.data == null) {
                    ToastHelper.show(getString(R.string.network_server_data_error))
                    onQueryProgressFailed()
                } else {
                    // A null progress counts as 0, so only an explicit value of exactly 100
                    // triggers completion.
                    val progress = it.data!!.progress ?: 0f
                    if (progress == 100f) {
                        // Completion is dispatched back to the main thread.
                        lifecycleScope.launch(Dispatchers.Main) {
                            onQueryProgressComplete(progress)
                        }
                    }
                }
            } else {
                ToastHelper.show(it.msg)
                onQueryProgressFailed()
            }
        }
        mViewModel.regeoResult.observe(this) {
            onPoiListLoaded(it)
        }
        mViewModel.submitResult.observeResult(this) {
            if (it.code == 0) {
                if (it.data == null) {
                    ToastHelper.show(getString(R.string.network_server_data_error))
                }
            } else {
                //次数用尽的情况
                if (it.code == 201022) {
                    // When the link has no id, the source page is written into it before the
                    // used-up dialog receives it.
                    val linkData = getLinkData()
                    if (linkData != null) {
                        if (linkData.id.isNullOrEmpty()) {
                            linkData.id = getSourcePage()
                        }
                    }
                    activity?.showUsedUpDialog(it.msg, getLinkData())
                } else {
                    ToastHelper.show(it.msg)
                }
            }
            // Reached on every outcome, including failures with null data, so the keyword is
            // always cleared after a submit.
            setAddQuestionData(it.data)
            setKeyword(null)
        }

        // Each pay-success event from the VIP dialog is forwarded, with its payload, as a pending
        // refresh.
        LiveEventBus.get(EventBusDef.VipDialogPaySuccess.type).observe(this) {
            onPendingRefresh(it)
        }
        tencentMap.setMyLocationEnabled(false)
        CommonUserMsgManager.apply {
            guideImageLiveData.observe(this@QueryDataV2Fragment) {
                onGuideImageChanged(it)
            }
            serviceImageLiveData.observe(this@QueryDataV2Fragment) {
                onServiceImageChanged(it)
            }
        }

        // Runs after every observer above has been registered.
        resetViewState()


    }

    companion object
}
