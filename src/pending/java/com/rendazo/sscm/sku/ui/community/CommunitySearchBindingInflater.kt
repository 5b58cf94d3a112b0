/*
 * A function object that inflates the community search view binding from the given LayoutInflater,
 * with no parent view.
 */
package com.rendazo.sscm.sku.ui.community

import android.view.LayoutInflater
import app.sku.databinding.CommunitySearchBinding as SkuActivityCommunitySearchBinding

internal object CommunitySearchBindingInflater : (LayoutInflater) -> SkuActivityCommunitySearchBinding {
    override fun invoke(factory: LayoutInflater): SkuActivityCommunitySearchBinding {
        return SkuActivityCommunitySearchBinding.inflate(factory)
    }
}
