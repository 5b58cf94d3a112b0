/*
 * Selectable name and value pair whose LiveData selected flag defaults to false.
 */
package com.rendazo.sscm.sku.data

import androidx.lifecycle.MutableLiveData

data class SelectOptionValueItem(
    val name: String? = null,
    val value: String? = null,
    val selected: MutableLiveData<Boolean>? = MutableLiveData(false)
)
