/*
 * Shared function object that inflates ActivityStallBinding from the given LayoutInflater, for use
 * where a (LayoutInflater) -> ActivityStallBinding is expected.
 */
package com.rendazo.sscm.ui.booth

import android.view.LayoutInflater
import com.rendazo.sscm.databinding.ActivityStallBinding

internal object ViewBindingInflater : (LayoutInflater) -> ActivityStallBinding {
    override fun invoke(inflater: LayoutInflater): ActivityStallBinding = ActivityStallBinding.inflate(inflater)
}
