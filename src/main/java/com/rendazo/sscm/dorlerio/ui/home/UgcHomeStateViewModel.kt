/*
 * Serves a map home screen: it picks the report to highlight, builds its two popup dialogs, maps
 * report status to styling, and fetches data from the network. The dialog builders inflate their
 * own bindings, wire click tracking and close buttons, and return the Dialog to the caller. Each
 * loader turns its arguments into a JSON string and calls the service inside viewModelScope. It
 * then posts the result to a matching public LiveData that the screen observes.
 */
package com.rendazo.sscm.dorlerio.ui.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ui.DialogHelper
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.ext.postLinkEvent
import com.rendazo.android.common.base.BaseStateViewModel
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.dorlerio.data.HomeReportData
import app.obmeno.binding.HomeEmptyReportDialogBinding
import app.obmeno.binding.HomeReportDialogBinding
import app.obmeno.binding.IndustryTagItemBinding
import com.rendazo.sscm.dorlerio.http.Http
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import imageloader.ImageLoader
import kotlinx.coroutines.launch
import listeners.ViewClickListener
import org.json.JSONArray
import org.json.JSONObject
import analytics.EventTracker

class UgcHomeStateViewModel : BaseStateViewModel<String, Unit>() {
    override fun createDefaultState(): String = "UgcHomeStateViewModel"

    private val reportLiveData = MutableLiveData<Any>()

    // First report whose status is 1 or 3, or null if there is none
    fun findActiveReport(list: List<HomeReportData>?): HomeReportData? {
        if (list.isNullOrEmpty()) return null
        // An empty or null list returns null at once; otherwise the first match in list order
        // wins, so earlier entries take priority.
        list.forEach {
            if (it.status == HomeReportData.STATUS_AUDITED || it.status == HomeReportData.STATUS_BOUGHT) return it
        }
        return null
    }

    /**
     * The urge button logs a click and passes the tapped view to urgeCallback, but it does not
     * dismiss the dialog, so the caller decides that.
     */
    fun showUrgeDialog(inflater: LayoutInflater, urgeCallback: (View) -> Unit): Dialog {
        val binding = HomeEmptyReportDialogBinding.inflate(inflater)
        binding.tvUrge.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                EventTracker.trackClick("10393", null, "3930100", "3930103")
                urgeCallback(v)
            }
        })
        // The dialog has to exist before the close listener is set, because that listener captures
        // it in order to dismiss it.
        val dialog =
            DialogHelper.createCustomDialog(inflater.context, binding.root, 195.dpToPx(), 210.dpToPx())
        binding.ivClose.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                dialog.dismiss()
            }
        })
        return dialog
    }

    @SuppressLint("SetTextI18n")
    fun showReportDialog(inflater: LayoutInflater, dorleRioReportData: HomeReportData): Dialog {
        val binding = HomeReportDialogBinding.inflate(inflater)
        binding.tvTitle.text = dorleRioReportData.name
        binding.tvOwner.text = "${dorleRioReportData.userName}创建"
        binding.tvUpdateTime.text = "${dorleRioReportData.gmtModified}更新"
        binding.tvUnlock.text = "${dorleRioReportData.viewCnt}人解锁查看"
        // pic holds JSON array text, and only its first element is used, and only when it is a
        // string. An empty array or a non-string entry leaves the image unset.
        if (dorleRioReportData.pic != null) {
            val pic = JSONArray(dorleRioReportData.pic).opt(0)
            if (pic is String) {
                ImageLoader.loadImageWithRadius(binding.ivPic, pic)
            }
        }
        binding.qflTag.removeAllViews()
        val industry = dorleRioReportData.industry
        try {
            // industry is split on semicolons into one tag view per segment, so "food;retail"
            // gives two tags. A failure is wrapped and reported instead of thrown, and any tags
            // added before it stay.
            if (!industry.isNullOrEmpty()) {
                val split = industry.split(";").toList()
                split.forEach { string ->
                    val tag = IndustryTagItemBinding.inflate(inflater)
                    tag.root.text = string
                    binding.qflTag.addView(tag.root)
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("parse report dialog tag error", e))
        }
        // Each tap logs the click, and the link is posted only when reportColumn and its link are
        // both non-null.
        binding.btUnlock.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                EventTracker.trackClick("10393", null, "3930100", "3930102")
                dorleRioReportData.reportColumn?.link?.let { link ->
                    postLinkEvent(link)
                }
            }
        })
        val dialog =
            DialogHelper.createCustomDialog(inflater.context, binding.root, 206.dpToPx(), 211.dpToPx())
        binding.ivClose.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                dialog.dismiss()
            }
        })
        return dialog
    }

    /**
     * Bought and uncreated statuses get their own colors, and every other status falls back to the
     * last branch. getStatusTextColor follows the same mapping.
     */
    fun getStatusBackgroundColor(homeReportData: HomeReportData): Int {
        return when (homeReportData.status) {
            HomeReportData.STATUS_BOUGHT -> Color.parseColor("#4DFF7842")
            HomeReportData.STATUS_UNCREATED -> Color.parseColor("#4DEDAB7A")
            else -> Color.parseColor("#4DFFA142")
        }
    }

    fun getStatusTextColor(homeReportData: HomeReportData): Int {
        return when (homeReportData.status) {
            HomeReportData.STATUS_BOUGHT -> Color.parseColor("#FFFF7550")
            HomeReportData.STATUS_UNCREATED -> Color.parseColor("#FFE0A173")
            else -> Color.parseColor("#FFFF9546")
        }
    }

    /**
     * Bought reports get a 2dp outline and all others 1.5dp, converted to pixels.
     */
    fun getStatusStrokeWidth(homeReportData: HomeReportData): Float {
        return if (homeReportData.status == HomeReportData.STATUS_BOUGHT) 2.dpToPx().toFloat() else 1.5.dpToPx().toFloat()
    }

    val homeBottomData = MutableLiveData<Result2.Success<*>>()

    /**
     * The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
     * postValue hands the result to homeBottomData observers from any thread.
     */
    fun loadHomeBottomData(latLng: LatLng) {
        val jsonObject = JSONObject()
        jsonObject.put("lat", latLng.latitude)
        jsonObject.put("lng", latLng.longitude)
        val params = jsonObject.toString()
        viewModelScope.launch {
            val roadAreaList = RetrofitUtil.requestForBaseResponse {
                Http.appService.auditedRoadAreaList(params)
            }
            homeBottomData.postValue(roadAreaList as Result2.Success<*>)
        }
    }

    val homeAreaData = MutableLiveData<Result2.Success<*>>()

    /**
     * If latLng is null, JSONObject.put with a null value drops the lat and lng keys, so only
     * radius is sent.
     */
    fun loadHomeAreaData(latLng: LatLng?, radius: Float) {
        val jsonObject = JSONObject()
        jsonObject.put("lat", latLng?.latitude)
        jsonObject.put("lng", latLng?.longitude)
        jsonObject.put("radius", radius)
        val params = jsonObject.toString()
        viewModelScope.launch {
            val roadAreaList = RetrofitUtil.requestForBaseResponse {
                Http.appService.roadAreaList(params)
            }
            homeAreaData.postValue(roadAreaList as Result2.Success<*>)
        }
    }

    val userNeedData = MutableLiveData<Result2.Success<*>>()

    /**
     * For the same reason, a null code sends an empty JSON object.
     */
    fun recordUserNeed(code: String?) {
        val jsonObject = JSONObject()
        jsonObject.put("code", code)
        val params = jsonObject.toString()
        viewModelScope.launch {
            val userNeedRecord = RetrofitUtil.requestForBaseResponse {
                Http.appService.recordUserNeed(params)
            }
            userNeedData.postValue(userNeedRecord as Result2.Success<*>)
        }
    }
}
