package com.rendazo.sscm.ui.booth

import android.view.LayoutInflater
import app.binding.MapPanelBinding as ActivityStallBinding

/**
 * The declared type selects the single-argument LayoutInflater overload of inflate.
 */
private val factory: (LayoutInflater) -> ActivityStallBinding = ActivityStallBinding::inflate
