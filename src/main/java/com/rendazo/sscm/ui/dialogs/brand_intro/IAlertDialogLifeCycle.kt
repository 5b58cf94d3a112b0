package com.rendazo.sscm.ui.dialogs.brand_intro

/**
 * A pay dialog that wants its owner activity's onResume, to check the pay status again after
 * returning from the pay app (BrandIntroductionV4Activity forwards it).
 */
interface IAlertDialogLifeCycle {
    fun onResume()
}
