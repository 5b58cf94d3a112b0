package com.rendazo.sscm.shop.ui.views

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry

import e3.c_2

/**
 * Value formatter for the open-shop pie data.
 */
class CenterValueFormatter(chart: PieChart) :c_2(chart) {

    /**
     * Value text on the first line and the entry label on the second.
     */
    override fun c(value: Float, pieEntry: PieEntry?): String {
        val valueText = b(value)
        return "$valueText\n${pieEntry?.label}"
    }
}
