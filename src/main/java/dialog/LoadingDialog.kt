/*
 * Builds its whole view tree in code when constructed, with no layout resource. The tree is a
 * vertical LinearLayout card holding a ProgressBar and, when a message is given, a white caption
 * under it. Builder collects the message and a single cancelable flag, then constructs the dialog
 * and applies the flag.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.rendazo.android.common.utils.DimenUtils

/**
 * A small modal loading dialog: a spinner over an optional message, on a dark rounded card.
 * Built with [Builder]; shown and dismissed like any Dialog.
 */
class LoadingDialog(context: Context, message: CharSequence?) : Dialog(context) {

    init {
        val padding = DimenUtils.dpToPx(context, 20)
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                // #CC000000 is black with alpha 0xCC, so the card is mostly opaque and the screen
                // behind it shows faintly.
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = DimenUtils.dpToPx(context, 8).toFloat()
            }
            addView(ProgressBar(context))
            // A null or empty message leaves out the TextView entirely, so the card then holds
            // only the spinner.
            if (!message.isNullOrEmpty()) {
                addView(TextView(context).apply {
                    text = message
                    setTextColor(Color.WHITE)
                    textSize = 14f
                    setPadding(0, DimenUtils.dpToPx(context, 10), 0, 0)
                })
            }
        }
        setContentView(card, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Clearing the window background leaves only the rounded card visible; otherwise the
        // theme's window background would show around its corners.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    class Builder(private val context: Context) {
        private var message: CharSequence? = null
        private var cancelable = true

        fun setMessage(message: CharSequence?): Builder = apply { this.message = message }

        fun message(message: CharSequence?): Builder = setMessage(message)

        fun setCancelable(cancelable: Boolean): Builder = apply { this.cancelable = cancelable }

        fun cancelable(cancelable: Boolean): Builder = setCancelable(cancelable)

        fun build(): LoadingDialog = LoadingDialog(context, message).apply {
            // One flag drives both back-key cancelling and tap-outside cancelling. The default
            // true allows both.
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
        }

        fun create(): LoadingDialog = build()
    }
}
