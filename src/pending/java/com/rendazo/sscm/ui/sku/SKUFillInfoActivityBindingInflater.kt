/*
 * Singleton function that inflates the fill-info activity's view binding from a LayoutInflater. It
 * can be used wherever an inflater-to-binding function is expected.
 */
package com.rendazo.sscm.ui.sku

import android.view.LayoutInflater
import com.rendazo.sscm.databinding.SkuActivityFillInfoBinding

object SKUFillInfoActivityBindingInflater : (LayoutInflater) -> SkuActivityFillInfoBinding {

    override fun invoke(layoutInflater: LayoutInflater): SkuActivityFillInfoBinding {
        // The one-argument inflate uses no parent, so the root view is not attached to any view
        // group.
        return SkuActivityFillInfoBinding.inflate(layoutInflater)
    }
}
