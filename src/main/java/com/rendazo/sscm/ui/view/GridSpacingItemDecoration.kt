package com.rendazo.sscm.ui.view

/** Grid spacing by span count and spacing in px: the decoration GridSpacingItemDecoration2. */
typealias GridSpacingItemDecoration = GridSpacingItemDecoration2
