/*
 * Runs onPointSelected for a point and reports any Throwable, wrapped with a label, instead of
 * rethrowing.
 */
package com.rendazo.sscm.ui.booth

import com.rendazo.sscm.data.StallPointData
import app.ext.ErrorReporter

/**
 * 用于安全地更新poi的展示信息
 */
private fun StallActivity.updatePoiCard(poi: StallPointData) {
    try {
        onPointSelected(poi)
    } catch (e: Throwable) {
        ErrorReporter.report(Throwable("updatePoiCard error", e))
    }
}
