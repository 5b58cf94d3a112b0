/*
 * Shows the device's current city with a relocate control and hands the last good fix to a caller.
 * setCallBack stores the consumer and starts the first request. startLocating spins the refresh
 * icon while MapLocationUtil works, then writes the city or a failure message into the text view.
 * A successful fix is kept in currentLocation, and a click on the success-start view passes it to
 * the callback.
 */
package com.rendazo.sscm.component.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.databinding.ComponentViewLocationBinding
import app.resources.IdRes
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.utils.MapLocationUtil
import listeners.ViewClickListener

class LocationViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewClickListener {

    private val binding = ComponentViewLocationBinding.inflate(LayoutInflater.from(context))
    private var callBack: ((MapCityLocation) -> Unit)? = null
    /**
     * Set only when a fix arrives with errorCode 0; a later failure leaves the previous fix in
     * place.
     */
    private var currentLocation:MapCityLocation? = null

    init {
        bindClicks()
        addView(binding.root)
    }

    private fun bindClicks() {
        binding.successStartFlow.setOnClickListener(this)
        binding.successEndFlow.setOnClickListener(this)
        binding.failEndFlow.setOnClickListener(this)
    }

    private fun startLocating(ivRelocate: View, locateTextView: TextView) {
        // Rotates the icon a full turn from its current angle every second, repeating until one of
        // the location callbacks cancels it.
        val animator =
            ObjectAnimator.ofFloat(ivRelocate, "rotation", ivRelocate.rotation, ivRelocate.rotation + 360f).apply {
                duration = 1000
                repeatCount = ObjectAnimator.INFINITE
                start()
            }
        MapLocationUtil.requestLocation(object : MapLocationUtil.LocationCallback {
            override fun onLocationSuccess(location: MapCityLocation?) {
                animator.cancel()
                // A non-null result still counts as a failure unless its errorCode is 0.
                if (location != null && location.errorCode == 0) {
                    locateTextView.text = location.city
                    locateTextView.tag = location.cityCode
                    currentLocation = location
                } else {
                    locateTextView.text = "定位失败"
                }

            }

            override fun onLocationFailure(s: String) {
                locateTextView.text = "定位失败"
                animator.cancel()
            }
        })
    }

    fun setCallBack(callBack: ((MapCityLocation) -> Unit)){
        this.callBack = callBack
        // Locating starts here rather than in init, so no request runs until a consumer is
        // registered.
        startLocating(binding.updateImage,binding.cityNameText)
    }

    override fun onViewClick(v: View) {
        when(v.id){
            IdRes.flow_success_end -> {
                startLocating(binding.updateImage,binding.cityNameText)
            }
            IdRes.flow_fail_end -> {

            }
            IdRes.flow_success_start -> {
                // Nothing is delivered if no successful fix has arrived yet.
                currentLocation?.let{
                    callBack?.invoke(it)
                }
            }
        }
    }
}
