package com.rendazo.sscm.ui.home.v6

/** The older home's "more" arrow: scrolls the home back to its top. */
class ScrollToTopBlock(private val fragment: Home6Fragment) {
    fun invoke() {
        fragment.binding.scrollView.smoothScrollTo(0, 0)
    }
}
