/*
 * Shared function object that takes no arguments and does nothing.
 */
package com.rendazo.sscm.ui.booth

internal object LocateNoOp : () -> Unit {
    override fun invoke() = Unit
}
