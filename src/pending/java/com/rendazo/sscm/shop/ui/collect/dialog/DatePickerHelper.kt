package com.rendazo.sscm.shop.ui.collect.dialog

import android.content.Context
import android.view.View
import app.ext.dpToPx
import java.util.Date

/**
 * This class is never instantiated. Callers use the static show.
 */
abstract class DatePickerHelper {
    fun interface OnDateSelectedListener {
        fun onDateSelected(date: Date)
    }
    companion object {
        fun show(context: Context, listener: OnDateSelectedListener) {
            x0.b_2(context) { date, v ->
                dispatchDate(listener, date, v)
            }.n(-13336577)
                .o(-13421773)
                .q(-1)
                .h(-526599)
                .e(dpToPx(8))
                .b(true)
                .d(-6710887)
                .j("","","","","","")
                .a()
                .u()
        }

        /**
         * Only the date reaches the listener. The view the picker passes is dropped.
         */
        private fun dispatchDate(listener: OnDateSelectedListener, date: Date, v: View?) {
            listener.onDateSelected(date)
        }
    }
}
