/*
 * Shows a date picker dialog built with the pickerview library and hands the chosen date to a
 * caller-supplied listener. The companion show call builds, styles and displays the picker in one
 * chain, and its confirm callback passes through dispatchDate to reach the listener.
 */
package com.rendazo.sscm.shop.ui.collect.dialog

import android.content.Context
import android.view.View
import app.ext.dpToPx
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.util.Date

abstract class DatePickerHelper {
    fun interface OnDateSelectedListener {
        fun onDateSelected(date: Date)
    }
    companion object {
        fun show(context: Context, listener: OnDateSelectedListener) {
            // The builder's callback receives the picked date and a view, and only the date is
            // forwarded to the listener.
            TimePickerBuilder(context) { date, v ->
                dispatchDate(listener, date, v)
            }.setSubmitColor(-13336577)
                .setTitleColor(-13421773)
                .setBgColor(-1)
                .setTitleBgColor(-526599)
                .setContentTextSize(dpToPx(8))
                .isCenterLabel(true)
                .setCancelColor(-6710887)
                .setLabel("","","","","","")
                .build()
                .show()
        }

        private fun dispatchDate(listener: OnDateSelectedListener, date: Date, v: View?) {
            listener.onDateSelected(date)
        }
    }
}
