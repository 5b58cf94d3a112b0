/*
 * Writes tab 0's first three form values into the first card's three subtitles, matching index for
 * index.
 */
package com.rendazo.sscm.ui.view.home

/** Copies the submitted brand values back into the subtitles of the first card. */
internal class BrandIntentSubtitleFiller(
    private val layout: Home5QuickSubmitIntentLayout,
) : () -> Unit {

    override fun invoke() {
        // A missing card or subtitle skips only that slot, while a missing tab value sets the
        // subtitle to null.
        layout.getModuleData()?.items?.get(0)?.subtitle?.get(0)?.let { title ->
            title.value = layout.tabItemsMap[0]?.get(0)?.value
        }
        layout.getModuleData()?.items?.get(0)?.subtitle?.get(1)?.let { title ->
            title.value = layout.tabItemsMap[0]?.get(1)?.value
        }
        layout.getModuleData()?.items?.get(0)?.subtitle?.get(2)?.let { title ->
            title.value = layout.tabItemsMap[0]?.get(2)?.value
        }
    }
}
