package com.rendazo.sscm.sku.ui.community

import android.view.LayoutInflater
import com.rendazo.sscm.sku.databinding.SkuActivityCommunitySearchBinding

internal object CommunitySearchBindingInflater : (LayoutInflater) -> SkuActivityCommunitySearchBinding {
    override fun invoke(factory: LayoutInflater): SkuActivityCommunitySearchBinding {
        return SkuActivityCommunitySearchBinding.inflate(factory)
    }
}
