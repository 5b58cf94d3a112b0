/*
 * Supplies the area-specific parts of BaseFilter's range panel: the hint and title strings, the
 * square-metre unit, nine preset ranges with their labels, and the analytics events for confirm
 * and reset. BaseFilter calls these hooks while it builds and runs its views. When withOptions is
 * false there are no presets, so only the typed min and max fields can set a condition.
 */
package com.rendazo.sscm.shop.ui.square.filters

import analytics.EventTracker

class AreaFilter(
    private val withOptions: Boolean,
    onConfirm: BaseFilter.(Boolean) -> Unit,
) : BaseFilter(onConfirm) {

    override fun trackConfirm() {
        super.trackConfirm()
        // This runs at the start of BaseFilter.applyInput, so the event is sent even when the
        // typed range is then rejected.
        EventTracker.trackEvent(tag, null, "139000", "139002")
    }

    override fun trackReset() {
        super.trackReset()
        EventTracker.trackEvent(tag, null, "139000", "139001")
    }

    override fun getMinHint(): String {
        return "最小面积"
    }

    override fun getMaxHint(): String {
        return "最大面积"
    }

    override fun getUnit(): String {
        return "㎡"
    }

    override fun formatLabel(sectionFilterData: SectionFilterData2): String {
        return AreaLabelFormatter.format(sectionFilterData)
    }

    override fun createSections(): MutableList<SectionFilterData2> {
        val list = arrayListOf<SectionFilterData2>()
        if (!withOptions) {
            // An empty list makes BaseFilter.buildViews hide the whole preset row.
            return list
        }
        list.add(SectionFilterData2(from = 0, to = 10))
        list.add(SectionFilterData2(from = 10, to = 20))
        list.add(SectionFilterData2(from = 20, to = 40))
        list.add(SectionFilterData2(from = 40, to = 60))
        list.add(SectionFilterData2(from = 60, to = 80))
        list.add(SectionFilterData2(from = 80, to = 120))
        list.add(SectionFilterData2(from = 120, to = 160))
        list.add(SectionFilterData2(from = 160, to = 200))
        // to = -1 marks the open-ended top range, the same value applyInput uses when the max
        // field is empty.
        list.add(SectionFilterData2(from = 200, to = -1))
        return list
    }

    override fun getTitle(): String {
        return "面积筛选"
    }

    companion object AreaLabelFormatter {
        /**
         * For from = 10 and to = 20 this returns "10-20m²", and from = 200 with to = -1 takes the
         * open-ended form.
         */
        fun format(sectionFilterData: SectionFilterData2): String {
            // -1 marks a section without an upper bound
            return if (sectionFilterData.to == -1) {
                "${sectionFilterData.from}m²以上"
            } else {
                "${sectionFilterData.from}-${sectionFilterData.to}m²"
            }
        }
    }
}
