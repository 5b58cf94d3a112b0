package com.rendazo.sscm.ui.home.v6.adapter

/**
 * A page of the older home's tab pager (Home6PagerAdapter): set up once, when the pager makes it. Each page overrides
 * the step it needs.
 */
interface HomeTabView {
    fun initView() {}

    fun initData() {}
}
