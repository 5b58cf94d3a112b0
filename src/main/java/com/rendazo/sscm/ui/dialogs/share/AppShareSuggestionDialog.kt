/*
 * Shows a full-screen dialog that steps through suggested texts and copies the one on screen.
 * onCreate loads recommendTexts, then updateText shows the head entry and updateLayout picks a
 * layout by how many entries remain. Tapping messageText drops the head entry and reruns both
 * methods, until only one entry is left.
 */
package com.rendazo.sscm.ui.dialogs.share

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ConfirmDialogBinding
import com.rendazo.android.common.utils.ClipboardUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.AppShareSuggestionInfoData
import com.rendazo.sscm.ui.dialogs.BaseBindingDialog
import java.util.concurrent.CopyOnWriteArrayList
import listeners.ViewClickListener

class AppShareSuggestionDialog(context: Context, private val info: AppShareSuggestionInfoData?) :
    BaseBindingDialog<ConfirmDialogBinding>(context), ViewClickListener {

    /**
     * Holds the entries still to show, head first; contentText shows the head. After onCreate the
     * list only shrinks, and never below one entry once it had any.
     */
    private val recommendTexts: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()

    override fun createBinding(): ConfirmDialogBinding {
        return ConfirmDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.TRANSPARENT
        }

        binding.subtitleText.text = info?.title
        // A null info or recommendList leaves the list empty, so contentText keeps the layout's
        // text and the one-entry layout is used.
        info?.recommendList?.let {
            recommendTexts.addAll(it)
        }

        binding.dialogLayout.setOnClickListener(this)
        binding.cancelText.setOnClickListener(this)
        binding.closeIcon.setOnClickListener(this)
        binding.messageText.setOnClickListener(this)
        binding.confirmText.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        updateText()
        updateLayout()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            // dialogLayout has a listener too, so a tap on the dialog's background dismisses it.
            binding.dialogLayout.id, binding.cancelText.id, binding.closeIcon.id -> {
                dismiss()
            }
            // With [a, b, c], the first tap shows b, and a second tap shows c and switches to the
            // one-entry layout. Further taps do nothing.
            binding.messageText.id -> {
                if (recommendTexts.size > 1) {
                    recommendTexts.removeAt(0)
                    updateText()
                    updateLayout()
                }
            }
            binding.titleText.id, binding.confirmText.id -> {
                // Copies what is displayed, not the list, so an empty list copies the layout's
                // default text.
                ClipboardUtils.copyText(context, binding.contentText.text.toString())
                ToastUtils2.showToast("复制成功")
                dismiss()
            }
        }
    }

    /**
     * With more than one entry, bodyLayout shows, titleText hides, and cancelText is anchored to
     * the parent's right edge (0 is the parent id, and -1 unsets rightToLeft). With one entry or
     * none, bodyLayout hides, titleText shows, and cancelText's right side is anchored to
     * dividerLine.
     */
    private fun updateLayout() {
        if (recommendTexts.size > 1) {
            binding.bodyLayout.visibility = View.VISIBLE
            binding.dividerTop.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            val lp = binding.cancelText.layoutParams as ConstraintLayout.LayoutParams
            lp.rightToRight = 0
            lp.rightToLeft = -1
            binding.cancelText.layoutParams = lp
        } else {
            binding.bodyLayout.visibility = View.GONE
            binding.dividerTop.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            val lp = binding.cancelText.layoutParams as ConstraintLayout.LayoutParams
            lp.rightToLeft = R.id.dividerLine
            binding.cancelText.layoutParams = lp
        }
    }

    /**
     * An empty list leaves contentText unchanged.
     */
    private fun updateText() {
        if (recommendTexts.isNotEmpty()) {
            binding.contentText.text = recommendTexts[0]
        }

    }
}
