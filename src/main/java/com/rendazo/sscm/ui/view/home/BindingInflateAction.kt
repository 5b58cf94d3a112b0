/*
 * Inflates a fresh LayoutHome5QuickSubmitIntentBinding from the held context on every call.
 */
package com.rendazo.sscm.ui.view.home

import android.content.Context
import android.view.LayoutInflater
import databinding.LayoutHome5QuickSubmitIntentBinding

/**
 * 绑定充气动作
 */
class BindingInflateAction(
    private val context: Context,
) : () -> LayoutHome5QuickSubmitIntentBinding {
    override fun invoke(): LayoutHome5QuickSubmitIntentBinding {
        // With no parent given, the inflated root is not attached to any view group.
        return LayoutHome5QuickSubmitIntentBinding.inflate(
            LayoutInflater.from(context)
        )
    }
}
