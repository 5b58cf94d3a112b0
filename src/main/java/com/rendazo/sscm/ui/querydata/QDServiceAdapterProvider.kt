/*
 * A singleton factory that returns a new QDServiceV4Adapter on each call, so callers never share
 * an instance.
 */
package com.rendazo.sscm.ui.querydata

import com.rendazo.sscm.ui.querydata.adapter.QDServiceV4Adapter

object QDServiceAdapterProvider : () -> QDServiceV4Adapter {
    override fun invoke(): QDServiceV4Adapter = QDServiceV4Adapter()
}
