package com.rendazo.sscm.ui.querydata

/**
 * A query-data page shown as a main tab. When the main screen hands the tab new "param_poi"
 * arguments while it is already added, it calls [reloadData] so the page reads them again.
 */
interface QueryDataCallback {
    fun reloadData()
}
