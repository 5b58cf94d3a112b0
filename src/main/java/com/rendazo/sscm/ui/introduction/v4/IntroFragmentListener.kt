package com.rendazo.sscm.ui.introduction.v4

/**
 * What BrandIntroductionV4Activity tells the intro pages (video and image) it holds: the sheet
 * over them expanded or collapsed, the sheet's drag delta, the bottom margin they must keep free,
 * shown/hidden, and a pause for the player. A page reacts only to those it overrides.
 */
interface IntroFragmentListener {
    fun onSheetExpanded() {}

    fun onSheetCollapsed() {}

    fun onDeltaChanged(delta: Int) {}

    fun onBottomMarginChanged(margin: Int) {}

    fun setBottomMargin(margin: Int) {}

    fun onShow() {}

    fun onHide() {}

    fun pausePlayer() {}
}
