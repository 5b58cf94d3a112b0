/*
 * Builds Dialog objects in a shared style and never shows them; callers call show().
 * createCommonDialog fills a title and description layout and passes it to createDualButtonDialog,
 * which places the view in a frame with two buttons. createInfoDialog gives a centred dialog with
 * a close icon, and createCustomDialog takes an exact size. The custom and dual-button dialogs
 * finish in applyDialogWindow, which colours the navigation bar behind the dialog.
 */
package app.common.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import app.binding2.DialogBaseBinding
import com.rendazo.android.common.utils.ScreenUtils
import app.ext.ColorIds
import app.ext.LayoutIds
import app.ext.StyleIds
import app.ext.ViewIds

object DialogHelper {

    /**
     * Each handler receives the dialog so it can decide whether to dismiss it; the buttons do not
     * dismiss on their own.
     */
    interface ConfirmDialogListener {
        fun onLeftClicked(dialog: Dialog)

        fun onRightClicked(dialog: Dialog)
    }

    /**
     * A null title or desc leaves that TextView empty, and null button labels become empty
     * strings.
     */
    fun createCommonDialog(
        context: Context,
        title: String?,
        desc: String?,
        leftText: String?,
        rightText: String?,
        listener: ConfirmDialogListener?
    ): Dialog {
        val contentView = LayoutInflater.from(context)
            .inflate(LayoutIds.lib_common_layout_dialog_common, null)
        contentView.findViewById<TextView>(ViewIds.tv_title).text = title
        contentView.findViewById<TextView>(ViewIds.tv_desc).text = desc
        return createDualButtonDialog(
            context,
            contentView,
            leftText ?: "",
            rightText ?: "",
            listener
        )
    }

    fun createInfoDialog(context: Context, title: String?, desc: String?): Dialog {
        val contentView = LayoutInflater.from(context)
            .inflate(LayoutIds.lib_common_layout_dialog_info, null)
        contentView.findViewById<TextView>(ViewIds.tv_title).text = title
        contentView.findViewById<TextView>(ViewIds.tv_desc).text = desc
        val dialog = Dialog(context, StyleIds.lib_common_dialog_style)
        dialog.setContentView(contentView)
        dialog.window?.apply {
            setGravity(Gravity.CENTER_VERTICAL)
            val params = attributes
            // The width is 77.33% of the screen width, for example 1080 px gives 835 px.
            params.width = (ScreenUtils.getScreenWidth(context) * 0.7733f).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
            setWindowAnimations(StyleIds.anim_alpha_dialog)
        }
        // Both a tap outside and the close icon dismiss it.
        dialog.setCanceledOnTouchOutside(true)
        contentView.findViewById<View>(ViewIds.iv_close).setOnClickListener { dialog.dismiss() }
        return dialog
    }

    fun createCustomDialog(
        context: Context,
        view: View,
        width: Int,
        height: Int
    ): Dialog {
        val dialog = Dialog(context, StyleIds.lib_common_dialog_style)
        dialog.setContentView(view)
        dialog.window?.setGravity(Gravity.CENTER)
        // Width and height are passed through as given, either pixels or a LayoutParams constant
        // such as MATCH_PARENT.
        dialog.window?.attributes?.width = width
        dialog.window?.attributes?.height = height
        dialog.setCanceledOnTouchOutside(true)
        return applyDialogWindow(context, dialog)
    }

    fun createDualButtonDialog(
        context: Context,
        view: View,
        leftText: String,
        rightText: String,
        listener: ConfirmDialogListener?
    ): Dialog {
        val dialog = Dialog(context, StyleIds.lib_common_dialog_style)
        val rootBinding = DialogBaseBinding.inflate(LayoutInflater.from(context))
        rootBinding.btnCancel.text = leftText
        rootBinding.btnConfirm.text = rightText
        // With a null listener the buttons do nothing, and the dialog closes only by a tap outside
        // or by back.
        rootBinding.btnCancel.setOnClickListener { listener?.onLeftClicked(dialog) }
        rootBinding.btnConfirm.setOnClickListener { listener?.onRightClicked(dialog) }
        // The caller's view must have no parent yet, because addView throws when the view already
        // has one.
        rootBinding.flContent.addView(view)
        view.bringToFront()
        dialog.setContentView(rootBinding.root)
        dialog.window?.setGravity(Gravity.CENTER_VERTICAL)
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.setWindowAnimations(StyleIds.anim_alpha_dialog)
        dialog.setCanceledOnTouchOutside(true)
        return applyDialogWindow(context, dialog)
    }

    private fun applyDialogWindow(context: Context, dialog: Dialog): Dialog {
        // The window must draw the system bar backgrounds for navigationBarColor to take effect.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog.window?.navigationBarColor = ResourceUtils.resolveColor(context, ColorIds.default_bg)
        return dialog
    }
}
