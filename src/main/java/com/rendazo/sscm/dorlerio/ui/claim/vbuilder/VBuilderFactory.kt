/*
 * Picks a view builder by the item's dictType, passes it the shared listener and returns the view
 * it builds. Each call constructs a fresh builder, so every field gets its own instance. Image and
 * Video both use MediaVBuilder.
 */
package com.rendazo.sscm.dorlerio.ui.claim.vbuilder

import android.content.Context
import android.view.View
import com.rendazo.sscm.dorlerio.data.ModuleInputItemData

class VBuilderFactory(private val vBuilderListener: VBuilderListener) {

    fun createView(context: Context, itemData: ModuleInputItemData): View? {
        return when (itemData.dictType) {
            ModuleInputItemData.Type.Input.value -> {
                InputBoxVBuilder(context, itemData, vBuilderListener).buildView()
            }
            ModuleInputItemData.Type.Single.value -> {
                SingleVBuilder(context, itemData, vBuilderListener).buildView()
            }
            ModuleInputItemData.Type.Multi.value -> {
                MultiVBuilder(context, itemData, vBuilderListener).buildView()
            }
            ModuleInputItemData.Type.Image.value -> {
                MediaVBuilder(context, itemData, vBuilderListener).buildView()
            }
            ModuleInputItemData.Type.Video.value -> {
                MediaVBuilder(context, itemData, vBuilderListener).buildView()
            }
            ModuleInputItemData.Type.RenderRatio.value -> {
                GenderRatioVBuilder(context, itemData, vBuilderListener).buildView()
            }
            ModuleInputItemData.Type.Industry.value -> {
                IndustryInputVBuilder(context, itemData, vBuilderListener).buildView()
            }
            else -> {
                // Unknown types produce no view, so callers must handle null.
                null
            }
        }
    }
}
