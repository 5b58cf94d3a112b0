/*
 * Declares a single send operation that returns a Boolean to its caller.
 */
package com.rendazo.sscm.im.ui

internal interface CardSender {
    fun send(): Boolean
}
