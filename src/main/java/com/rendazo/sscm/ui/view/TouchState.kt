/*
 * Mutable holder for one touch's start and last coordinates, pressed flag and velocity.
 */
package com.rendazo.sscm.ui.view

class TouchState {
    var startX = 0f
    var startY = 0f
    var lastX = 0f
    var lastY = 0f
    var pressed = false
    var velocity = 0f
}
