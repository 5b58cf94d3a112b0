/*
 * Sizes itself to the width its parent offers and to the status bar height reported by
 * ScreenUtils, ignoring the height spec entirely.
 */
package com.rendazo.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.rendazo.android.common.utils.ScreenUtils

/**
 * 用于通用界面View.用于填充statusBar
 */
class StatusBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : View(context, attrs) {

    companion object {
        /**
         * Shared by every instance; each construction reads it again, so the latest value wins.
         */
        private var statusBarHeight = 0
    }

    init {
        statusBarHeight = ScreenUtils.getStatusBarHeight()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                statusBarHeight)
    }
}
