/*
 * Runs when locating begins: it sets the locating flag, then calls onLocationReset.
 */
package com.rendazo.sscm.ui.querydata

internal class LocateStartHandler(private val fragment: QueryDataFragment):()->Unit {
    override fun invoke() {
        fragment.isLocating.set(true)
        fragment.onLocationReset()
    }
}
