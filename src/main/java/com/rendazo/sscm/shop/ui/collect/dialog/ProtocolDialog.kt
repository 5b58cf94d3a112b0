/*
 * Shows an agreement dialog with a reject button and an agree button, both of which dismiss it.
 * Window animation is turned off through the base dialog's hook.
 */
package com.rendazo.sscm.shop.ui.collect.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.shop.binding.ShopCollectProtocolDialogBinding
import com.rendazo.android.common.dialog.BaseDialogFragment
import listeners.ViewClickListener

class ProtocolDialog : BaseDialogFragment() {

    interface AgreementListener {

    }

    val agreement: AgreementListener?
        get() = null

    /**
     * Returning true tells the base dialog not to apply a window animation when this dialog shows
     * or hides.
     */
    override fun isWindowAnimationDisabled() : Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ShopCollectProtocolDialogBinding.inflate(inflater, container, false)
        // Rejecting sends no callback; the dialog simply closes.
        binding.rejectTv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                dismiss()
            }
        })

        binding.agreeTv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                agreement
                dismiss()
            }
        })


        return binding.root
    }

    companion object Factory
}
