/*
 * Shows a two-button prompt whose title, message and button labels come from a Config held in a
 * field, so setConfig or newInstance must run before onCreateView builds the view. Each button
 * reports to the optional ButtonListener and then dismisses the dialog, and the dialog keeps no
 * other state.
 */
package com.rendazo.sscm.shop.ui.collect.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.shop.binding.ShopCollectPromptDialogBinding
import com.rendazo.android.common.dialog.BaseDialogFragment
import listeners.ViewClickListener

class PromptDialog : BaseDialogFragment() {
    private var config: Config? = null

    data class Config(
        val title: String,
        val message: String,
        val positiveText: String,
        val negativeText: String,
    )

    interface ButtonListener {
        fun onNegativeClick()
        fun onPositiveClick()
    }

    /**
     * Optional; when it is null, both buttons only dismiss the dialog.
     */
    var listener: ButtonListener? = null

    fun setConfig(config: Config?) {
        this.config = config
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ShopCollectPromptDialogBinding.inflate(inflater, container, false).also {
            // With no Config set, the labels keep whatever text the inflated layout already has.
            config?.let { cfg ->
                it.titleTv.text = cfg.title
                it.contentTv.text = cfg.message
                it.negativeButtonTv.text = cfg.negativeText
                it.positiveButtonTv.text = cfg.positiveText
            }
            it.negativeButtonTv.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    // The listener runs before dismiss(), so the dialog is still showing while the
                    // callback executes.
                    listener?.onNegativeClick()
                    dismiss()
                }
            })
            it.positiveButtonTv.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    listener?.onPositiveClick()
                    dismiss()
                }
            })
        }
        return binding.root
    }

    companion object {
        fun newInstance(config: Config): PromptDialog {
            val dialog = PromptDialog()
            dialog.setConfig(config)
            return dialog
        }

    }

}
