package com.rendazo.sscm.ui.querydata

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.manager.message.CommonUserMsgManager
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.help.LinkClickTracker
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import app.binding.FragmentMapBinding
import app.ext.postLinkEvent
import listeners.ViewClickListener

class QueryDataV2Fragment : BaseFragment(), ViewClickListener,
    TencentMap.OnCameraChangeListener, QueryDataCallback {

    companion object {
    }

    private lateinit var mBinding: FragmentMapBinding

    // 选中的城市
    private var cityName: String? = null

    private lateinit var mViewModel: QDV2StateViewModel
    private lateinit var cityPickerLauncher: ActivityResultLauncher<Intent>

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.tvCity -> {
                val intent = Intent(requireActivity(), SelectOpenCityActivity::class.java)
                intent.putExtra("key_selected_city", cityName)
                intent.putExtra("key_nationwide", false)
                // Throws if cityPickerLauncher was never assigned, since it is lateinit.
                cityPickerLauncher.launch(intent)
            }
            R.id.iconSeventeen -> {
                // The click is tracked even when no count message has loaded; the link is then
                // null and only the event posting below is skipped.
                LinkClickTracker.uploadLinkTrack(
                    getPageId(),
                    null,
                    CommonUserMsgManager.countLiveData.value?.link
                )
                CommonUserMsgManager.countLiveData.value?.link?.postLinkEvent()
            }
            R.id.iconElevenF -> {
                collapseRecommendPanel()
                collapseLegendExtension()
                hidePoiCard()
                launchServicePage()
            }
            R.id.btnLocate -> {
                collapseLegendExtension()
                collapseRecommendPanel()
                hidePoiCard()
                moveToSavedLocation()
            }
            R.id.questionnaire -> {
                // Nothing opens once the fragment is detached and activity is null.
                activity?.let { AppHelper.openWebPage(it, "#/custom") }
            }
            // Branches are checked top to bottom and the first equal id wins. These ids are read
            // from mBinding, so it must be assigned before any click arrives or reading it throws.
            mBinding.iconSceneNotices.id -> {
                LinkClickTracker.uploadLinkTrack(
                    getPageId(),
                    null,
                    CommonUserMsgManager.guideLiveData.value?.link
                )
                CommonUserMsgManager.guideLiveData.value?.link?.postLinkEvent()
            }
            mBinding.bottomContent.dataCompareHeader.id,
            mBinding.bottomContent.dataCompareButton.id -> {
                // Passes null when the bottom content has not loaded yet.
                handleBenefitLink(mViewModel.bottomContentData.value?.data?.dataCompareArea?.benefitLink)
            }
            mBinding.bottomContent.reportHeader.id,
            mBinding.bottomContent.reportButton.id -> {
                handleBenefitLink(mViewModel.bottomContentData.value?.data?.reportArea?.benefitLink)
            }
        }
    }
}
