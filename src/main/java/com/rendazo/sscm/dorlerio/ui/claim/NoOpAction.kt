/*
 * A singleton () -> Unit whose invoke does nothing.
 */
package com.rendazo.sscm.dorlerio.ui.claim

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
