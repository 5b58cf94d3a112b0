/*
 * Turns the home data's household select options into section filter items, copying each name and
 * value pair in order. The static createOptions list is always empty, so options come only from
 * createOptionsFrom.
 */
package com.rendazo.sscm.sku.ui.community.filters

import com.rendazo.sscm.sku.data.CommunityHomeData
import com.rendazo.sscm.sku.data.SectionFilterData

/**
 * @ Description:  户型
 */
class HouseholdSectionFilter(
    onConfirm: (BaseSectionFilterLayout, Boolean) -> Unit
) :
    BaseSectionFilterLayout(onConfirm) {

    override fun hasCondition(): Boolean {
        return getValue() != null
    }

    /**
     * An item with a null name is shown as undefinedText.
     */
    override fun getItemName(sectionFilterData: SectionFilterData): String {
        return sectionFilterData.name ?: undefinedText
    }

    override fun createOptions(): List<SectionFilterData> = ArrayList()

    override fun createOptionsFrom(data: CommunityHomeData): List<SectionFilterData> {
        val list = ArrayList<SectionFilterData>()
        data.houseHolds?.selectOptionList?.forEach {
            list.add(
                SectionFilterData(
                    name = it.name,
                    value = it.value
                )
            )
        }
        return list
    }
}
