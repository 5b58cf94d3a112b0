/*
 * Acts as a no-argument function that builds a new QDV4DataCompareAdapter on every call.
 */
package com.rendazo.sscm.ui.querydata

import com.rendazo.sscm.ui.querydata.adapter.QDV4DataCompareAdapter

object QDV4DataCompareAdapterFactory: () -> QDV4DataCompareAdapter {
    override fun invoke(): QDV4DataCompareAdapter {
        return QDV4DataCompareAdapter()
    }
}
