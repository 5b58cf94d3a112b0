/*
 * One filter range: from and to bounds (to = -1 means open), a LiveData highlight flag, and
 * whether it came from typed input.
 */
package com.rendazo.sscm.shop.ui.square.filters

import androidx.lifecycle.MutableLiveData

data class SectionFilterData2(
    val selected: MutableLiveData<Boolean> = MutableLiveData(false),
    val from: Int = 0,
    val to: Int = 0,
    val fromEdit: Boolean = false,
) {
    override fun toString(): String {
        return "SectionFilterData(selected=$selected, from=$from, to=$to, fromEdit=$fromEdit)"
    }
}
