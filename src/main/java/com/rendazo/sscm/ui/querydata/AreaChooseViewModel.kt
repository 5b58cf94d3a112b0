package com.rendazo.sscm.ui.querydata

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the area-choose step of the surroundings survey (AreaChooseFragment): the arguments the
 * step was opened with (the place and area the survey starts from), kept across configuration
 * changes. Null when the fragment was created without a bundle.
 */
class AreaChooseViewModel : ViewModel() {

    private val arguments = MutableLiveData<Bundle?>()

    val areaArguments: LiveData<Bundle?> = arguments

    fun load(bundle: Bundle?) {
        arguments.value = bundle
    }
}
