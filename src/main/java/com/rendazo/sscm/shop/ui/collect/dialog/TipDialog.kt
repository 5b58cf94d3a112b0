/*
 * Displays a dialog with a section's name as its title and its remark as its content, and the
 * close icon dismisses it. newInstance stores the Section in a plain field rather than in
 * arguments, so the text is set only when onCreateView runs on that same instance. If section is
 * null, the text views are left as inflated.
 */
package com.rendazo.sscm.shop.ui.collect.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.shop.binding.TipDialogBinding
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.sscm.shop.data.Section
import listeners.ViewClickListener

class TipDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(data: Section): TipDialog {
            val fragment = TipDialog()
            fragment.section = data
            return fragment
        }
    }

    private lateinit var binding: TipDialogBinding
    private var section: Section? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TipDialogBinding.inflate(inflater)
        binding.closeIv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                dismiss()
            }
        })
        section?.let { info ->
            binding.titleTv.setText(info.name)
            binding.contentTv.setText(info.remark)
        }
        return binding.root
    }
}
