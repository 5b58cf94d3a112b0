/*
 * Treats the end of report generation as a back press on the fragment.
 */
package com.rendazo.sscm.ui.querydata

internal class ReportGenerateFinishHandler(private val fragment: QueryDataV3Fragment) : () -> Unit {

    override fun invoke() {
        fragment.onBackPressed()
    }

}
