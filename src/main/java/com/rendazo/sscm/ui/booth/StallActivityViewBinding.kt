/*
 * Keeps a file-private reference to ActivityStallBinding's inflate function, taking a
 * LayoutInflater.
 */
package com.rendazo.sscm.ui.booth

import android.view.LayoutInflater
import com.rendazo.sscm.databinding.ActivityStallBinding

private val factory: (LayoutInflater) -> ActivityStallBinding = ActivityStallBinding::inflate
