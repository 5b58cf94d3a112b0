/*
 * Marks the home screen as scrolled in the main view model.
 */
package com.rendazo.sscm.ui.home.v6

class ScrollInitAction(private val fragment: Home6Fragment) {
    fun run() {
        fragment.getMainViewModel().setHomeScrolled(true)
    }
}
