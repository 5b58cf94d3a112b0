/*
 * Singleton (Int) -> Unit callback; invoking it forwards the index to onIndexSelected.
 */
package com.rendazo.sscm.dorlerio.ui.report

object IndexSelectedListener : (Int) -> Unit {

    fun onIndexSelected(index: Int) {

    }

    override fun invoke(index: Int) {
        onIndexSelected(index)
    }
}
