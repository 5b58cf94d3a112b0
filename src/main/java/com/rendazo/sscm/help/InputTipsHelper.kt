/*
 * Starts an asynchronous AMap input-tips lookup for a keyword, passing suggestions to the caller's
 * listener.
 */
package com.rendazo.sscm.help

import android.content.Context
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery

object InputTipsHelper {
    fun requestInputTips(context: Context, keyWord: String, city: String?, inputListener: Inputtips.InputtipsListener) {
        val inputQuery = InputtipsQuery(keyWord, city)
        // Keeps suggestions inside the given city.
        inputQuery.cityLimit = true
        val inputTips = Inputtips(context, inputQuery)
        // Attached before sending, so the reply has a receiver.
        inputTips.setInputtipsListener(inputListener)
        inputTips.requestInputtipsAsyn()
    }
}
