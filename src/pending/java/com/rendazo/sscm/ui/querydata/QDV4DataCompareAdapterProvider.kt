/*
 * A singleton factory that builds a new QDV4DataCompareAdapter on each call and never caches one.
 */
package com.rendazo.sscm.ui.querydata

import com.rendazo.sscm.ui.querydata.adapter.QDV4DataCompareAdapter

object QDV4DataCompareAdapterProvider : () -> QDV4DataCompareAdapter {
    override fun invoke(): QDV4DataCompareAdapter = QDV4DataCompareAdapter()
}
