/*
 * A no-op callback; invoking it does nothing and returns Unit.
 */
package com.rendazo.sscm.sku.ui.community

internal object EmptyLocateAction : Function0<Unit> {
    override fun invoke() {
    }
}
