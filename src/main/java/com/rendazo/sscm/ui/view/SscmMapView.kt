package com.rendazo.sscm.ui.view

import android.content.Context
import android.util.AttributeSet

/**
 * 地图组件
 */
class SscmMapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : com.rendazo.library.map.views.SscmMapView(context, attrs, defStyleAttr)
