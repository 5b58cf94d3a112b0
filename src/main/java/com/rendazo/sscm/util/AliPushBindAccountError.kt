/*
 * Declares a throwable type that carries only a message string.
 */
package com.rendazo.sscm.util

/**
 * Extends Throwable directly, so catch blocks for Exception miss it.
 */
class AliPushBindAccountError(message: String) : Throwable(message)
