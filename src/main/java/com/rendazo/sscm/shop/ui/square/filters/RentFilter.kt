/*
 * Supplies the rent-specific parts of BaseFilter's range panel: the price hints, currency unit and
 * title, nine preset monthly-rent ranges with their labels, and the analytics events for confirm
 * and reset. With withOptions false the preset list is empty, which leaves only the typed min and
 * max fields.
 */
package com.rendazo.sscm.shop.ui.square.filters

import analytics.EventTracker

class RentFilter(
    private val withOptions: Boolean,
    onConfirm: BaseFilter.(Boolean) -> Unit,
) : BaseFilter(onConfirm) {
    override fun trackConfirm() {
        super.trackConfirm()
        // This is sent before applyInput validates anything, so a rejected range still records a
        // confirm event.
        EventTracker.trackEvent(tag, null, "140000", "140002")
    }

    override fun trackReset() {
        super.trackReset()
        EventTracker.trackEvent(tag, null, "140000", "140001")
    }

    override fun getMinHint(): String {
        return "最低价"
    }

    override fun getMaxHint(): String {
        return "最高价"
    }

    override fun getUnit(): String {
        return "元"
    }

    override fun formatLabel(sectionFilterData: SectionFilterData2): String {
        return RentLabelFormatter.format(sectionFilterData)
    }

    override fun createSections(): MutableList<SectionFilterData2> {
        val list = arrayListOf<SectionFilterData2>()
        // Returning no sections hides the preset row in buildViews.
        if (!withOptions) {
            return list
        }
        list.add(SectionFilterData2(from = 0, to = 5000))
        list.add(SectionFilterData2(from = 5000, to = 8000))
        list.add(SectionFilterData2(from = 8000, to = 12000))
        list.add(SectionFilterData2(from = 12000, to = 18000))
        list.add(SectionFilterData2(from = 18000, to = 24000))
        list.add(SectionFilterData2(from = 24000, to = 30000))
        list.add(SectionFilterData2(from = 30000, to = 40000))
        list.add(SectionFilterData2(from = 40000, to = 60000))
        // This is the open-ended top range, where to = -1 means no upper price limit.
        list.add(SectionFilterData2(from = 60000, to = -1))
        return list
    }

    override fun getTitle(): String {
        return "月租金筛选"
    }

    companion object RentLabelFormatter {
        /**
         * For from = 5000 and to = 8000 the label is "5000-8000". Ranges are shown without the
         * unit.
         */
        fun format(sectionFilterData: SectionFilterData2): String {
            // -1 marks a section without an upper bound
            return if (sectionFilterData.to == -1) {
                "${sectionFilterData.from}以上"
            } else {
                "${sectionFilterData.from}-${sectionFilterData.to}"
            }
        }
    }
}
