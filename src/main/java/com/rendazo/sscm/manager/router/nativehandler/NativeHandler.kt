package com.rendazo.sscm.manager.router.nativehandler

/**
 * RouterDispatcher's name for a link handler: the same contract as [LinkHandler]
 * (handle(activity, link) for one route key).
 */
typealias NativeHandler = LinkHandler
