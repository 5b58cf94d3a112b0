package com.rendazo.sscm.ui.view

import android.content.Context
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that folds long text to a few lines (android:maxLines, 3 if not set) ending in an
 * ellipsis, and unfolds it on updateFoldState(false). After each measure it tells its listener
 * whether the text is shown folded: onFoldChanged when attached, onFoldQueued before that.
 */
class AutoFoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface OnFoldListener {
        /** The fold state found while not attached yet. */
        fun onFoldQueued(isFolded: Boolean)

        /** The fold state changed while attached. */
        fun onFoldChanged(isFolded: Boolean)
    }

    private val foldLines: Int = maxLines.takeIf { it in 1 until Int.MAX_VALUE } ?: 3
    private var onFoldListener: OnFoldListener? = null
    private var reportedFold: Boolean? = null
    private var spanList: List<Any> = emptyList()

    /** Whether the text is (to be) shown folded; folding shows only when the text is longer. */
    var isFolded: Boolean = true
        private set

    init {
        maxLines = foldLines
        ellipsize = TextUtils.TruncateAt.END
    }

    fun setOnFoldListener(listener: OnFoldListener?) {
        onFoldListener = listener
    }

    /** The link spans that the text carries; kept with the view while it folds and unfolds. */
    fun setSpanList(spanList: List<Any>) {
        this.spanList = spanList
    }

    fun updateFoldState(folded: Boolean) {
        isFolded = folded
        maxLines = if (folded) foldLines else Int.MAX_VALUE
        reportedFold = folded
        onFoldListener?.onFoldChanged(folded)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        reportedFold = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth - compoundPaddingLeft - compoundPaddingRight
        val content = text ?: return
        if (width <= 0) {
            return
        }
        val full = StaticLayout.Builder.obtain(content, 0, content.length, paint, width)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()
        val folded = isFolded && full.lineCount > foldLines
        if (reportedFold != folded) {
            reportedFold = folded
            if (isAttachedToWindow) {
                onFoldListener?.onFoldChanged(folded)
            } else {
                onFoldListener?.onFoldQueued(folded)
            }
        }
    }
}
