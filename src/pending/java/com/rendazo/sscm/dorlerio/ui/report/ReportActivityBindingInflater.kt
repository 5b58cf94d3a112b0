/*
 * Function object that inflates the report activity's binding from a given LayoutInflater, usable
 * wherever such a factory lambda is expected.
 */
package com.rendazo.sscm.dorlerio.ui.report

import android.view.LayoutInflater
import app.obmeno.binding.ReportActivityBinding as UgcmActivityReportBinding

object ReportActivityBindingInflater : (LayoutInflater) -> UgcmActivityReportBinding {
    override fun invoke(p1: LayoutInflater): UgcmActivityReportBinding {
        return UgcmActivityReportBinding.inflate(p1)
    }
}
