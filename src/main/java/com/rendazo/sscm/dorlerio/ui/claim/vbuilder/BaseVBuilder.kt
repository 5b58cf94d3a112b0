/*
 * Base for input builders: subclasses supply createView, and buildView calls it and keeps the view
 * it returns.
 */
package com.rendazo.sscm.dorlerio.ui.claim.vbuilder

import android.content.Context
import android.view.View
import com.rendazo.sscm.dorlerio.data.ModuleInputItemData

abstract class BaseVBuilder(
    val context: Context,
    val itemData: ModuleInputItemData,
    val listener: VBuilderListener
) : InputController {
    /**
     * Null until buildView runs; each later call replaces it with a new view.
     */
    private var view: View? = null

    fun buildView(): View {
        val view = this.createView()
        this.view = view
        return view
    }

    abstract fun createView(): View
}
