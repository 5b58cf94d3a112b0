/*
 * Supplies a fresh QDServiceV4Adapter each time it is invoked as a function.
 */
package com.rendazo.sscm.ui.querydata

import com.rendazo.sscm.ui.querydata.adapter.QDServiceV4Adapter

object QDServiceAdapterFactory: () -> QDServiceV4Adapter{
    override fun invoke(): QDServiceV4Adapter {
        return QDServiceV4Adapter()
    }

}
