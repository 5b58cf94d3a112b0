/*
 * Exposes the report screen's binding inflate as a value that takes only a LayoutInflater.
 */
package com.rendazo.sscm.dorlerio.ui.report

import android.view.LayoutInflater
import app.obmeno.binding.ReportActivityBinding as UgcmActivityReportBinding

internal val ReportBindingInflater: (LayoutInflater) -> UgcmActivityReportBinding = UgcmActivityReportBinding::inflate
