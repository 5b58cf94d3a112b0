/*
 * Wraps a captured activity, listener and decor view as a one-argument function, so any options
 * list it receives is passed straight to PickerManager's set-and-show call.
 */
package com.rendazo.sscm.ui

import android.app.Activity
import android.view.ViewGroup
import com.rendazo.sscm.data.MultiLevelData

internal class ShowProvinceCityAreaPickerCallback(
    private val activity: Activity,
    private val listener: PickerManager.ProvinceCityAreaSelectListener,
    private val decorView: ViewGroup,
) : (List<MultiLevelData>) -> Unit {

    override fun invoke(options: List<MultiLevelData>) {
        PickerManager.setProvinceCityAreaDataAndShow(activity, options, listener, decorView)
    }
}
