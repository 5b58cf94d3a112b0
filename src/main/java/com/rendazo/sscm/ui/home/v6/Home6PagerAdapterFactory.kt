/*
 * Builds and returns a new, empty Home6PagerAdapter each time it is invoked as a factory function.
 */
package com.rendazo.sscm.ui.home.v6

import com.rendazo.sscm.ui.home.v6.adapter.Home6PagerAdapter

object Home6PagerAdapterFactory: () -> Home6PagerAdapter {
    override fun invoke(): Home6PagerAdapter {
        return Home6PagerAdapter()
    }
}
