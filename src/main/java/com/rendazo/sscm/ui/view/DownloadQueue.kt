package com.rendazo.sscm.ui.view

/**
 * One bubble of ShineLoadingView: its centre, radius, current alpha (0..1), alpha change per tick
 * and whether it is fading out.
 */
class DownloadQueue {
    var x = 0f
    var y = 0f
    var radius = 0f
    var alpha = 0f
    var speed = 0f
    var isReversing = false
}
