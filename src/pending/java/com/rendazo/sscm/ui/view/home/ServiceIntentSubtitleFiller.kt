package com.rendazo.sscm.ui.view.home

/** Copies the submitted service values back into the subtitles of the third card. */
internal class ServiceIntentSubtitleFiller(
    private val layout: Home5QuickSubmitIntentLayout,
) : () -> Unit {

    override fun invoke() {
        // Offset by one: subtitle 0 takes tab 2's entry 1, subtitle 1 takes entry 2, and entry 0
        // is skipped.
        layout.getModuleData()?.items?.get(2)?.subtitle?.get(0)?.let { title ->
            title.value = layout.tabItemsMap[2]?.get(1)?.value
        }
        layout.getModuleData()?.items?.get(2)?.subtitle?.get(1)?.let { title ->
            title.value = layout.tabItemsMap[2]?.get(2)?.value
        }
    }
}
