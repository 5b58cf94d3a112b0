/*
 * Selectable option holding a name, a list of codes and a LiveData selected flag, default false.
 */
package com.rendazo.sscm.sku.data

import androidx.lifecycle.MutableLiveData

data class SelectOptionItem(
    val name: String? = null,
    val code: MutableList<String>? = mutableListOf(),
    val selected: MutableLiveData<Boolean>? = MutableLiveData(false)
)
