/*
 * Declares callbacks to pause, conditionally resume, and set a bottom margin.
 */
package com.rendazo.sscm.ui.introduction.v4

interface IntroPlayerCallback {

    fun resumeIfAllowed()

    fun setBottomMargin(bottomMargin: Int)

    fun pausePlayer()

}
