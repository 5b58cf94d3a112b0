/*
 * Singleton function object that inflates the SKU fill-info view binding wherever a
 * LayoutInflater-to-binding factory is expected.
 */
package com.rendazo.sscm.ui.sku

import android.view.LayoutInflater
import com.rendazo.sscm.databinding.SkuActivityFillInfoBinding

internal object SkuFillInfoBindingInflater: (LayoutInflater) -> SkuActivityFillInfoBinding {
    override fun invoke(inflater: LayoutInflater) = SkuActivityFillInfoBinding.inflate(inflater)
}
