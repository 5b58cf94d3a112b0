/*
 * Provides a shared no-argument callback, backed by noop, that does nothing.
 */
package com.rendazo.sscm.dorlerio.ui.report

internal val MapNoopCallback: () -> Unit = ::noop

internal fun noop() = Unit
