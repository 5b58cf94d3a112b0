/*
 * Routes each Section to the provider registered for its type. getItemType returns the section's
 * itemType, which the base adapter matches against each provider's itemViewType to pick the layout
 * and binder. All ten providers arrive through the constructor, so their listeners are wired by
 * whoever builds this adapter.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.rendazo.sscm.shop.data.Section

class SectionAdapter(
    data: MutableList<Section>?,
    textSectionProvider: TextSectionProvider,
    mediaSectionProvider: MediaSectionProvider,
    tagSectionProvider: TagSectionProvider,
    areaSectionProvider: AreaSectionProvider,
    leaseInfoSectionProvider: LeaseInfoSectionProvider,
    mediaAndTextSectionProvider: MediaAndTextSectionProvider,
    imageSectionProvider: ImageSectionProvider,
    useGuideSectionProvider: SectionGuideProvider,
    commonGroupSectionProvider: CommonGroupSectionProvider,
    booleanSectionProvider: BooleanSectionProvider
) : BaseProviderMultiAdapter<Section>(data) {

    init {
        addItemProvider(textSectionProvider)
        addItemProvider(mediaSectionProvider)
        addItemProvider(tagSectionProvider)
        addItemProvider(areaSectionProvider)
        addItemProvider(leaseInfoSectionProvider)
        addItemProvider(mediaAndTextSectionProvider)
        addItemProvider(imageSectionProvider)
        addItemProvider(useGuideSectionProvider)
        addItemProvider(commonGroupSectionProvider)
        addItemProvider(booleanSectionProvider)
    }

    /**
     * For example, a section with itemType Section.ITEM_TYPE_MEDIA is bound by
     * MediaSectionProvider.
     */
    override fun getItemType(data: List<Section>, position: Int): Int {
        return data[position].itemType
    }
}
