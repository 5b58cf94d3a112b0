/*
 * Labels pie slices with the formatted value, a line break, then the entry's label; a null entry
 * prints null as the label.
 */
package com.rendazo.sscm.shop.ui.views

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry

import com.github.mikephil.charting.formatter.PercentFormatter

class CenterValueFormatter(chart: PieChart) :PercentFormatter(chart) {

    override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
        val valueText = getFormattedValue(value)
        return "$valueText\n${pieEntry?.label}"
    }
}
