/*
 * Bottom-anchored, screen-wide dialog fragment that offers to turn on notifications: the second
 * button calls NotifyManager.enableNotify and the cancel button only dismisses. The
 * BaseDialogFragment overrides set gravity, width, theme and cancel behaviour. The binding is
 * inflated in onCreateView and click listeners are attached in onStart.
 */
package com.rendazo.sscm.ui.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogCancelBinding
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.sscm.R
import com.rendazo.sscm.push.NotifyManager
import listeners.ViewClickListener

class NoticeEnableTipDialog : BaseDialogFragment() {
    private lateinit var binding: DialogCancelBinding

    /**
     * This listener does not call dismiss; it only asks NotifyManager to enable notifications,
     * passing null.
     */
    class SureClickListener : ViewClickListener {
        override fun onViewClick(v: View) {
            NotifyManager.enableNotify(null)
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getLayoutWidth(): Int = resources.displayMetrics.widthPixels

    override fun isDialogCancelable(): Boolean = true

    override fun isCanceledOnTouchOutside(): Boolean = true

    override fun getThemeResId(): Int = R.style.dialog_rightput_theme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCancelBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Binding happens in onStart, after onCreateView has set the binding, so the listeners are
        // attached again each time the fragment starts.
        bindClickListeners()
    }
    private fun bindClickListeners() {
        binding.cancelTextView.setOnClickListener(object :ViewClickListener{
            override fun onViewClick(v: View) {
                dismiss()
            }
        })
        binding.secondTextView.setOnClickListener(SureClickListener())
    }
}
