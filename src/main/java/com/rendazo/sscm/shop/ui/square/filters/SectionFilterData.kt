/*
 * Range filter option: its from/to bounds, an observable selection flag, and whether the bounds
 * were typed in.
 */
package com.rendazo.sscm.shop.ui.square.filters

import androidx.lifecycle.MutableLiveData

data class SectionFilterData(
    val selected: MutableLiveData<Boolean> = MutableLiveData(false),
    val from: Int = 0,
    val to: Int = 0,
    val fromEdit: Boolean = false,//true-编辑框输入
)
