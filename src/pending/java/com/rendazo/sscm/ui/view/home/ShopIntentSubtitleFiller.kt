/*
 * Fills the second card's three subtitles from tab 1's form values at the matching indexes 0, 1
 * and 2.
 */
package com.rendazo.sscm.ui.view.home

/** Copies the submitted shop values back into the subtitles of the second card. */
internal class ShopIntentSubtitleFiller(
    private val layout: Home5QuickSubmitIntentLayout,
) : () -> Unit {

    override fun invoke() {
        // A missing card or subtitle skips only that slot, while a missing tab value sets the
        // subtitle to null.
        layout.getModuleData()?.items?.get(1)?.subtitle?.get(0)?.let { title ->
            title.value = layout.tabItemsMap[1]?.get(0)?.value
        }
        layout.getModuleData()?.items?.get(1)?.subtitle?.get(1)?.let { title ->
            title.value = layout.tabItemsMap[1]?.get(1)?.value
        }
        layout.getModuleData()?.items?.get(1)?.subtitle?.get(2)?.let { title ->
            title.value = layout.tabItemsMap[1]?.get(2)?.value
        }
    }
}
