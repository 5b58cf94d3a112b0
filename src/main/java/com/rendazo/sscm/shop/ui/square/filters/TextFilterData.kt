/*
 * One text filter option: its label, an observable selection flag, and a placeholder marker that
 * disables it.
 */
package com.rendazo.sscm.shop.ui.square.filters

import androidx.lifecycle.MutableLiveData

data class TextFilterData(
    val isPlaceholder: Boolean = false,
    val selected: MutableLiveData<Boolean> = MutableLiveData(false),
    val condition: String = "",
)
