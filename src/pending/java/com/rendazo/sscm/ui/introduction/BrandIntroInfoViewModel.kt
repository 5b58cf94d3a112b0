/*
 * Holds state for a brand intro screen: info read from a Bundle, a position, and an enabled flag
 * stored as 1 or 0. Each method posts to a private MutableLiveData that observers read through its
 * public asLiveData view.
 */
package com.rendazo.sscm.ui.introduction

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendazo.sscm.data.BrandIntroInfoData
import livedata.asLiveData

class BrandIntroInfoViewModel : ViewModel() {

    private val infoInput = MutableLiveData<BrandIntroInfoData>()
    val info: LiveData<BrandIntroInfoData> = infoInput.asLiveData()

    private val enabledInput = MutableLiveData<Int>()
    val enabled: LiveData<Int> = enabledInput.asLiveData()

    private val positionInput = MutableLiveData<Int>()
    val position: LiveData<Int> = positionInput.asLiveData()

    /**
     * Does nothing if the bundle is null or has no parcelable under "key_input", so info keeps its
     * last value.
     */
    fun loadFromArguments(bundle: Bundle?) {
        bundle ?: return
        val info = bundle.getParcelable<BrandIntroInfoData>("key_input")
        info ?: return
        infoInput.postValue(info)
    }

    fun setPosition(position: Int) {
        positionInput.postValue(position)
    }

    fun setEnabled(enabled: Boolean) {
        // For example, setEnabled(false) posts 0.
        enabledInput.postValue(if (enabled) 1 else 0)
    }
}
