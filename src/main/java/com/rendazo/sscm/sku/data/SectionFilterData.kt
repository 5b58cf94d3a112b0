/*
 * Holds one filter section's from and to bounds, name, value and a LiveData selected flag.
 */
package com.rendazo.sscm.sku.data

import androidx.lifecycle.MutableLiveData

data class SectionFilterData(
    val selected: MutableLiveData<Boolean> = MutableLiveData(false),
    val from: Int = 0,
    val to: Int = 0,
    val fromEdit: Boolean = false,
    val name: String? = null,
    val value: String? = null
)
