/*
 * Binds one city-name string into the item_location row. It shows the string in city_tv and shows
 * or hides clear_tv according to showClearButton, then wires three click handlers. Tapping the
 * city text or the clear text sends that view's current text to listener, with a null itemData.
 * Tapping location_tv spins location_iv while a location request runs, then writes the located
 * city name and code into city_tv.
 */
package com.rendazo.sscm.ui.adapter

import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.library.map.utils.AmapLocationUtil
import com.rendazo.sscm.R

/**
 * Description: 渲染 广州  字样   清除   字样的view
 *
 */
open class LocationItemBinder : QuickItemBinder<String>() {
    var listener: ItemActionListener? = null
    /**
     * This is read only inside convert, so a change takes effect when the row is next bound.
     */
    var showClearButton = false

    override fun convert(holder: BaseViewHolder, data: String) {
        holder.setText(R.id.city_tv, data)
        holder.setGone(R.id.clear_tv, !showClearButton)
        val clearView = holder.getView<TextView>(R.id.clear_tv)
        // This sends the clear view's own label, not data, as the keyword.
        clearView.setOnClickListener { listener?.onKeywordSelected(null,holder.getView<TextView>(R.id.clear_tv).text.toString()) }
        val cityNameView = holder.getView<TextView>(R.id.city_tv)
        // This reads the view's text at click time, so after a successful location fix it reports
        // the located city rather than the bound data.
        cityNameView.setOnClickListener { listener?.onKeywordSelected(null,cityNameView.text.toString()) }
        val locationBtn = holder.getView<View>(R.id.location_tv)
        locationBtn.setOnClickListener {
            startLocationRotation(holder.getView(R.id.location_iv), holder.getView<TextView>(
                R.id.city_tv))
        }
    }

    private fun startLocationRotation(locationIv: View, cityTv: TextView) {
        val rotateAnim = ObjectAnimator.ofFloat(
            locationIv, "rotation",
            locationIv.rotation, locationIv.rotation + 360
        )
        // The icon turns 360 degrees from its current angle every second and keeps repeating until
        // onLocationSuc cancels it.
        rotateAnim.duration = 1000
        rotateAnim.repeatCount = ObjectAnimator.INFINITE
        rotateAnim.start()
        AmapLocationUtil.requestLocation(object : AmapLocationUtil.LocationCallback {
            override fun onLocationSuc(location: AMapLocation?) {
                rotateAnim.cancel()
                // Only a non-null result with errorCode 0 updates city_tv. Any other result shows
                // the failure toast and leaves the text and tag unchanged.
                if (location != null && location.errorCode == 0) {
                    ToastHelper.showSuccessToast(locationIv.context.getString(R.string.tips_location_success))
                    cityTv.text = location.city
                    // The city code is kept in the view's tag. The adapter's data string is not
                    // changed, so rebinding the row shows data again.
                    cityTv.tag = location.cityCode
                } else {
                    ToastHelper.showErrorToast(locationIv.context.getString(R.string.tips_location_fail))
                }
            }
        })
    }
    override fun getLayoutId(): Int = R.layout.item_location
    interface ItemActionListener{
        fun onKeywordSelected(itemData:String?,keyword: String)
    }
}
