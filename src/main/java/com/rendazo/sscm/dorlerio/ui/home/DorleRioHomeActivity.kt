/*
 * Activity whose layout is the MapHomeBinding view binding, supplied to the base class as its
 * inflate function.
 */
package com.rendazo.sscm.dorlerio.ui.home

import android.view.LayoutInflater
import com.rendazo.android.common.base.BaseViewBindingActivity
import app.obmeno.binding.MapHomeBinding as UgcmActivityMapHomeBinding

class DorleRioHomeActivity : BaseViewBindingActivity<UgcmActivityMapHomeBinding>() {
    override fun getViewBinding(): (inflater: LayoutInflater) -> UgcmActivityMapHomeBinding = UgcmActivityMapHomeBinding::inflate

}
