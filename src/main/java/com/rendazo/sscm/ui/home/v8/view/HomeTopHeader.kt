package com.rendazo.sscm.ui.home.v8.view

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * The pull-to-refresh header of the home tab: the classic arrow and status text, without the
 * last-update time line.
 */
class HomeTopHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ClassicsHeader(context, attrs) {
    init {
        setEnableLastTime(false)
    }
}
