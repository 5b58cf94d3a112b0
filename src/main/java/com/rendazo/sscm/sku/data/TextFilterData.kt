/*
 * Describes a text filter option whose selection is observable LiveData, starting unselected for
 * each new instance.
 */
package com.rendazo.sscm.sku.data

import androidx.lifecycle.MutableLiveData

data class TextFilterData (
    val isPlaceholder: Boolean = false,
    val selected: MutableLiveData<Boolean> = MutableLiveData(false),
    val condition: String = ""
)
