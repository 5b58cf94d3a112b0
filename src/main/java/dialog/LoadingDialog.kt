package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.rendazo.sscm.R

/**
 * Modal loading dialog: a spinner with a message on a dark rounded card, built through [Builder].
 */
class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private var messageView: TextView? = null

    fun setMessage(message: CharSequence?) {
        messageView?.text = message
        messageView?.visibility = if (TextUtils.isEmpty(message)) View.GONE else View.VISIBLE
    }

    class Builder(private val context: Context?) {
        private var message: CharSequence? = null
        private var cancelable = true

        fun setMessage(message: CharSequence?): Builder {
            this.message = message
            return this
        }

        fun message(message: CharSequence?): Builder = setMessage(message)

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun cancelable(cancelable: Boolean): Builder = setCancelable(cancelable)

        fun create(): LoadingDialog = build()

        fun build(): LoadingDialog {
            val context = requireNotNull(context) { "LoadingDialog needs a context" }
            val dialog = LoadingDialog(context, R.style.CommonDialog)
            val density = context.resources.displayMetrics.density
            val padding = (20 * density).toInt()
            val card = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                minimumWidth = (110 * density).toInt()
                setPadding(padding, padding, padding, padding)
                background = GradientDrawable().apply {
                    setColor(Color.parseColor("#CC000000"))
                    cornerRadius = 8 * density
                }
            }
            card.addView(ProgressBar(context))
            val text = TextView(context).apply {
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                gravity = Gravity.CENTER
                setPadding(0, (12 * density).toInt(), 0, 0)
            }
            card.addView(text)
            dialog.setContentView(card)
            dialog.messageView = text
            dialog.setMessage(message)
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelable)
            return dialog
        }
    }
}
