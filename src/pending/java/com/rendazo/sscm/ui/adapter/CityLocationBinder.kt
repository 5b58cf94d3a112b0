/*
 * Shows a location row with a city name, a tip text and a refresh control. Tapping the tip or the
 * name reports a city to the listener. Tapping refresh spins the icon while MapLocationUtil looks
 * up the current location. A found city goes into the name view and its city code into that view's
 * tag, and the next tap on the name passes that code on.
 */
package com.rendazo.sscm.ui.adapter

import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.utils.MapLocationUtil
import com.qiyukf.unicorn.R

open class CityLocationBinder : QuickItemBinder<String>() {
    private var listener: OnCitySelectListener? = null
    /**
     * Read only in convert, so a change made through setLocating appears only after the row is
     * rebound.
     */
    private var locating: Boolean = false
    override fun getLayoutId() = R.layout.item_select_city_location
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.location_text, item)
        // Each bind clears the tag, so a code left from an earlier lookup is not reported with the
        // newly bound name.
        holder.getView<TextView>(R.id.location_text).tag = null
        holder.setGone(R.id.location_tip, !locating)
        holder.getView<TextView>(R.id.location_tip).setOnClickListener { onSelectedCityClick(holder, it) }
        holder.getView<TextView>(R.id.location_text).setOnClickListener { onLocateTextClick(holder, it) }
        holder.getView<View>(R.id.location_refresh).setOnClickListener { onRefreshClick(holder, it) }
    }

    private fun onSelectedCityClick(holder: BaseViewHolder, view: View) {
        // The tip is reported with a null code and its own text as the city.
        listener?.onCitySelected(null, holder.getView<TextView>(R.id.location_tip).text.toString())
    }
    private fun onLocateTextClick(holder: BaseViewHolder, view: View) {
        val locationTV = holder.getView<TextView>(R.id.location_text)
        // The code is null until a lookup has succeeded since the last bind.
        listener?.onCitySelected(locationTV.tag?.toString(), locationTV.text.toString())
    }
    private fun onRefreshClick(holder: BaseViewHolder, view: View) {
        val refreshIcon = holder.getView<View>(R.id.iv_refresh)
        val locationTV = holder.getView<TextView>(R.id.location_text)
        startLocatingAnimation(refreshIcon, locationTV)
    }

    private fun startLocatingAnimation(refreshIcon: View, locationTV: TextView) {
        val startValue = refreshIcon.rotation
        val endValue = startValue + 360
        val testAnim = ObjectAnimator.ofFloat(refreshIcon, "rotation", startValue, endValue)
        testAnim.duration = 1000L
        // Repeats without end; only the two callbacks below stop it.
        testAnim.repeatCount = ObjectAnimator.INFINITE
        testAnim.start()

        MapLocationUtil.requestLocation(object : MapLocationUtil.LocationCallback {
            override fun onLocationSuccess(location: MapCityLocation?) {
                testAnim.cancel()
                // A non-null location must also have errorCode 0 to count as found. Otherwise only
                // the failure message shows and the name stays unchanged.
                if (location != null && location.errorCode == 0){
                    ToastUtils.show(refreshIcon.context.getString(R.string.location_success))
                    locationTV.text = location.city
                    locationTV.tag = location.cityCode
                } else {
                    ToastUtils.show(refreshIcon.context.getString(R.string.location_failed))
                }


            }

            override fun onLocationFailure(message: String?) {
                ToastUtils.show(refreshIcon.context.getString(R.string.location_failed))
                testAnim.cancel()
            }

        })
    }

    fun setLocating(locating: Boolean) {
        this.locating = locating
    }

    fun setListener(listener: OnCitySelectListener?) {
        this.listener = listener
    }

    interface OnCitySelectListener {
        fun onCitySelected(code: String?, city: String)
    }
}
