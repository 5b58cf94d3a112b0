/*
 * Supplies a single-section community filter's household options, building its entries from the
 * household select options in community home data. A selection counts as made once a value is set.
 */
package com.rendazo.sscm.sku.ui.community.filters

import com.rendazo.sscm.sku.data.CommunityHomeData
import com.rendazo.sscm.sku.data.SectionFilterData

class HouseholdFilter(onConfirm: (SingleSectionFilter, Boolean) -> Unit) : SingleSectionFilter(onConfirm) {
    override fun hasSelection(): Boolean {
        return getValue() != null
    }

    override fun getItemText(item: SectionFilterData): String {
        // Items without a name show the default text instead.
        return item.name ?: getDefaultText()
    }

    override fun createItems(): List<SectionFilterData> {
        val res = mutableListOf<SectionFilterData>()
        // Returns an empty list, so entries come only from buildItems.
        return res
    }

    override fun buildItems(data: CommunityHomeData): List<SectionFilterData> {
        val res = mutableListOf<SectionFilterData>()
        // If the household data or its option list is null, the result is empty; otherwise the
        // option order is kept.
        data.houseHolds?.selectOptionList?.forEach {
            res.add(SectionFilterData(name = it.name, value = it.value))
        }
        return res
    }
}
