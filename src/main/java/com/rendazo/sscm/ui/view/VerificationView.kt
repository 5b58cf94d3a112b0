/*
 * A numeric code entry control built from codeLength one-character EditText boxes laid out in a
 * row, plus an overlay View added last that takes taps and long presses. Every edit in a box runs
 * updateCodeState. That call reports the joined code to listener, moves focus and the keyboard to
 * the first empty box, and disables all boxes once the last one is filled. The delete key clears
 * the last filled box. Pasted digits, whether from box 0 or from the overlay's long-press popup,
 * are spread one per box. Child order matters: indices 0 until codeLength are the boxes and index
 * codeLength is the overlay.
 */
package com.rendazo.sscm.ui.view

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.MarginLayoutParamsCompat
import com.rendazo.android.common.utils.DimenUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import java.util.regex.Pattern
import app.common.ui.DrawableHelper

/**
 * Registers itself as both TextWatcher and OnKeyListener on every box, so all boxes share one set
 * of callbacks and the single lastBoxEmpty flag.
 */
class VerificationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), TextWatcher, View.OnKeyListener {

    /**
     * Holds the sizes from the last onMeasure specs. Inside this class they take the place of
     * View's width and height, and onLayout uses them rather than its l, t, r, b arguments.
     */
    private var width: Int = 0
    private var height: Int = 0
    /**
     * Called by updateCodeState after every change with the joined box text and whether all
     * codeLength boxes hold a character, for example ("12", false) in a 4-box view.
     */
    var listener: ((input: String?, isFinished: Boolean) -> Unit)? = null

    var finish: ((isFinished: Boolean?) -> Unit)? = null

    private val pasteListenerLazy by lazy {
        // The lambda ignores the text handed to onPaste and reads the clipboard again itself.
        VerifyEditText.PasteListener {
            pasteFromClipboard()
        }
    }
    /**
     * Installed only on box 0, ahead of LengthFilter(1). A multi-character insert is taken as a
     * paste: the inserted text is spread over all boxes, then LengthFilter trims box 0 to one
     * character.
     */
    private val thirdPartyFilterLazy by lazy {
        InputFilter { source: CharSequence, _: Int, _: Int, _: Spanned?, _: Int, _: Int ->
            LogUtils.error(source.toString())
            return@InputFilter when (source.length) {
                0 -> {
                    source
                }
                1 -> {
                    source
                }
                else -> {
                    pasteDigits(source.toString())
                    source
                }
            }
        }
    }
    /**
     * Set in beforeTextChanged from the last box's state just before an edit. onKey reads it to
     * tell whether a delete in the last box has just removed that box's own character.
     */
    private var lastBoxEmpty = true

    /**最后用于绘制下划线的画笔*/
    private var linePaint: Paint

    /**屏幕密度*/
    private val density: Float = this.resources.displayMetrics.density

    /**字体大小*/
    private var textSize: Float = 18 * density

    /**验证码输入框数量*/
    private var codeLength: Int = 4

    /**输入框颜色*/
    private var boxColor: Int = Color.BLACK

    /**字体颜色*/
    private var textColor: Int = Color.BLACK

    /**附加到窗口时是否自动获取焦点*/
    private var focusOnAttach: Boolean = true

    private var boxBackgroundRes: Int = 0

    private var cursorRes: Int = 0

    /**每个验证码输入框的宽度，为0时取控件高度*/
    private var spacing: Float = 0F

    /**不为1时，输入框宽度按 控件宽度*比例/4 计算*/
    private var spacingRatio: Float = 0F

    /**所有输入框下划线颜色*/
    private var lineColor: Int = Color.BLACK

    /**下划线的宽度*/
    private var lineWidth: Float = 1F

    init {
        // 获取自定义属性集合
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerificationView)
        textSize = typedArray.getDimension(R.styleable.VerificationView_textSize, textSize)
        codeLength = typedArray.getInteger(R.styleable.VerificationView_length, codeLength)
        boxBackgroundRes =
            typedArray.getResourceId(R.styleable.VerificationView_box_background, 0)
        boxColor = typedArray.getColor(R.styleable.VerificationView_box_color, Color.BLACK)
        textColor = typedArray.getColor(R.styleable.VerificationView_text_color, Color.BLACK)
        cursorRes = typedArray.getResourceId(R.styleable.VerificationView_cursor, 0)
        focusOnAttach =
            typedArray.getBoolean(R.styleable.VerificationView_focus_on_attach, focusOnAttach)
        spacing = typedArray.getDimension(R.styleable.VerificationView_box_margin, 0f)
        // The attribute defaults to 1, which onLayout treats as keeping spacing as given.
        spacingRatio = typedArray.getFloat(R.styleable.VerificationView_box_margin_ratio, 1f)
        lineColor = typedArray.getColor(R.styleable.VerificationView_line_color, Color.BLACK)
        lineWidth = typedArray.getDimension(R.styleable.VerificationView_line_width, 1f)
        typedArray.recycle()
        linePaint = Paint()
        // A ViewGroup skips onDraw unless this flag is cleared.
        setWillNotDraw(false)
        // Creates the boxes as children 0 until codeLength. Each box's tag holds its index so
        // onKey can recognise the last box.
        for (i in 0 until codeLength) {
            val verifyEditText = EditText(context)
            verifyEditText.gravity = Gravity.CENTER
            verifyEditText.textAlignment = TEXT_ALIGNMENT_CENTER
            verifyEditText.includeFontPadding = false
            // Black doubles as "no colour", so a box_color of black keeps the default background.
            // A box_background resource set below replaces either one.
            if (boxColor != Color.BLACK) {
                verifyEditText.background = ColorDrawable(boxColor)
            }
            verifyEditText.includeFontPadding = false
            if (boxBackgroundRes != 0) {
                verifyEditText.setBackgroundResource(boxBackgroundRes)
            }
            verifyEditText.setEms(1)
            if (cursorRes != 0) {
                try {
                    // Sets TextView's private cursor drawable field by reflection. If that fails,
                    // the box keeps its default cursor.
                    val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                    field.isAccessible = true
                    field.set(verifyEditText, cursorRes)
                } catch (ignore: Throwable) {
                }
            }
            verifyEditText.inputType = InputType.TYPE_CLASS_NUMBER
            verifyEditText.setTextColor(textColor)
            verifyEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            verifyEditText.addTextChangedListener(this)
            verifyEditText.setOnKeyListener(this)
            verifyEditText.tag = i
            // Filters run in array order, so the paste filter on box 0 sees the full inserted text
            // before LengthFilter(1) cuts it down.
            if (i == 0) {
                verifyEditText.filters = arrayOf(thirdPartyFilterLazy, LengthFilter(1))
            } else {
                verifyEditText.filters = arrayOf(LengthFilter(1))
            }
            this.addView(verifyEditText)
        }
        // The overlay is added after the boxes, so it becomes child codeLength, is drawn over them
        // and is the first to receive touches.
        val view = View(context)
        view.setOnLongClickListener {
            val popView = TextView(context)
            popView.text = context.getString(R.string.paste_verification_code)
            popView.setTextColor(
                DrawableHelper.resolveColor(
                    context,
                    com.qiyukf.unicorn.R.color.white
                )
            )
            popView.setPadding(40, 20, 40, 20)
            popView.background = context.resources.getDrawable(R.drawable.bg_copy_tip)
            // The popup is focusable, so a tap outside closes it. Tapping its text closes it and
            // pastes from the clipboard.
            val popupWindow = PopupWindow(
                popView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true
            )
            popView.setOnClickListener {
                popupWindow.dismiss()
                pasteFromClipboard()
            }
            popupWindow.isTouchable = true
            popupWindow.setBackgroundDrawable(
                DrawableHelper.solidColorDrawable(
                    AppHelper.getColor(
                        com.qiyukf.unicorn.R.color.white
                    )
                )
            )
            popView.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            System.out.println(
                if (this.layoutParams is MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(this.layoutParams as MarginLayoutParams) else 0
            )
            System.out.println(
                if (this.layoutParams is MarginLayoutParams) (this.layoutParams as MarginLayoutParams).rightMargin else 0
            )
            // Anchored below the overlay, 10 px down. The x offset is the screen width minus the
            // popup width minus twice the view's end margin.
            popupWindow.showAsDropDown(
                view,
                DimenUtils.getScreenWidth(context) - popView.measuredWidth - 2 * if (this.layoutParams is MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(this.layoutParams as MarginLayoutParams) else 0,
                10
            )
            true
        }
        // A tap on the overlay never reaches the boxes, so this handler refocuses the proper box
        // instead.
        view.setOnClickListener {
            handleBackspace()
        }
        this.addView(view)
    }

    /**
     * Scans from the last box backward and clears the first box that holds a character. That box's
     * watcher then runs updateCodeState, which moves focus to the first empty box. Nothing happens
     * when all boxes are empty.
     */
    private fun deleteLastChar() {
        for (i in codeLength - 1 downTo 0) {
            val field = getChildAt(i) as EditText
            if (field.text.length == 1) {
                field.setText("")
                break
            }
        }
    }

    private fun pasteFromClipboard() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboard.hasPrimaryClip() && clipboard.primaryClip != null && clipboard.primaryClip!!.itemCount > 0) {
            // If the clip has no text, the concatenation yields the string "null", which isNumeric
            // rejects.
            pasteDigits("" + clipboard.primaryClip?.getItemAt(0)?.text)
        }
    }

    /**
     * Accepts the paste only if every character is a digit, then fills boxes from the left. With 4
     * boxes, "12345" sets 1, 2, 3, 4 and drops the 5, "12" fills only boxes 0 and 1, and "12a4"
     * changes nothing. Each setText fires afterTextChanged, so updateCodeState runs once per
     * filled box.
     */
    private fun pasteDigits(paste: String) {
        if (isNumeric(paste)) {
            for (i in paste.indices) {
                if (i < codeLength) {
                    (getChildAt(i) as EditText).setText(paste[i].toString())
                }
            }
        }
    }

    private fun updateCodeState() {
        val sb = StringBuffer()
        // Each box holds at most one character, so the joined length equals codeLength only when
        // every box is filled.
        for (i in 0 until codeLength) {
            sb.append((getChildAt(i) as EditText).text.toString())
        }
        listener?.invoke(sb.toString(), sb.length == codeLength)
        // Re-enables boxes up to and including the first empty one, then stops there with focus,
        // keyboard and cursor on it.
        for (i in 0 until codeLength) {
            val verifyEditText = getChildAt(i) as EditText
            (getChildAt(i) as EditText).isEnabled = true
            if (verifyEditText.text.isEmpty()) {
                focusAndShowKeyboard(verifyEditText)
                verifyEditText.isCursorVisible = true
                return
            }
        }
        // Reached only when no box is empty. All boxes are disabled, the keyboard is hidden and
        // focus leaves the last box until handleBackspace re-enables it.
        val lastBox = getChildAt(codeLength - 1) as EditText
        if (lastBox.text.isNotEmpty()) {
            for (i in 0 until codeLength) {
                (getChildAt(i) as EditText).isEnabled = false
            }
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(lastBox.windowToken, 0)
            lastBox.isCursorVisible = false
            lastBox.clearFocus()
        }
    }

    /**
     * Runs on an overlay tap. When the code is complete, only the last box is re-enabled and
     * focused, so a delete key can clear it. Otherwise focus goes to the first empty box.
     */
    private fun handleBackspace() {
        val lastBox = getChildAt(codeLength - 1) as EditText
        if (lastBox.text.isNotEmpty()) {
            lastBox.isEnabled = true
            focusAndShowKeyboard(lastBox)
            lastBox.isCursorVisible = true
        } else {
            updateCodeState()
        }
    }

    private fun focusAndShowKeyboard(v: View) {
        v.isFocusable = true
        v.isFocusableInTouchMode = true
        v.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(v, 0)
    }

    /**
     * Runs after an edit in any box, including the programmatic setText calls made by paste and
     * delete.
     */
    override fun afterTextChanged(s: Editable?) {
        synchronized(this@VerificationView) {
            updateCodeState()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        val lastBox = getChildAt(codeLength - 1) as EditText
        lastBoxEmpty = lastBox.text.isEmpty()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Acts on delete key release. In the last box, another character is cleared only if that box
     * was already empty before the key, because a filled last box has just lost its own character.
     * In any other box, the last filled box is cleared. Returning false still lets the box handle
     * the key.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event != null && event.action == KeyEvent.ACTION_UP) {
            if (v?.tag == codeLength - 1) {
                if (lastBoxEmpty) {
                    deleteLastChar()
                }
                lastBoxEmpty = true
            } else {
                deleteLastChar()
            }
        }
        return false
    }

    /**
     * True only for a non-empty string made entirely of the digits 0 to 9. The pattern alone would
     * also accept an empty string, which the first branch rules out.
     */
    fun isNumeric(paste: String?): Boolean {
        return when {
            paste.isNullOrEmpty() -> {
                false
            }
            Pattern.compile("[0-9]*").matcher(paste).matches() -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Detaches the watcher while clearing so that each setText does not run updateCodeState. The
     * single call afterwards reports the empty code and re-enables and focuses box 0.
     */
    fun clearAll() {
        for (i in 0 until codeLength) {
            val verifyEditText = this.getChildAt(i) as EditText
            verifyEditText.removeTextChangedListener(this)
            verifyEditText.setText("")
            verifyEditText.addTextChangedListener(this)
        }
        updateCodeState()
    }

    /**
     * After a 200 ms delay, updateCodeState focuses the first empty box and shows the keyboard. It
     * also invokes listener with the current text.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (focusOnAttach) {
            this.postDelayed({
                updateCodeState()
            }, 200)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (spacing == 0F) {
            return
        }
        linePaint.isAntiAlias = true
        linePaint.color = lineColor
        linePaint.strokeWidth = lineWidth
    }

    /**
     * Precondition: codeLength must be at least 2, because the gap divides by codeLength - 1. With
     * width 400, height 80, spacing 0, ratio 1 and 4 boxes, each box is 80 wide, the gap is (400 -
     * 320) / 3 = 26, and the boxes start at x 0, 106, 212 and 318.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (spacingRatio != 1F) {
            // The divisor is fixed at 4 whatever codeLength is, so width 400 with ratio 0.5 gives
            // boxes 50 wide.
            spacing = width * spacingRatio / 4
        }
        val childWidth = (if (spacing != 0F) spacing else height.toFloat()).toInt()
        //子控件之间的间隔
        val residue = (width - (childWidth * codeLength)) / (codeLength - 1)
        for (i in 0 until codeLength) {
            val child = getChildAt(i) as EditText
            // Every box is given the same LayoutParams object, taken from box 0, sized to
            // childWidth by the full height.
            val layoutParams = getChildAt(0).layoutParams
            layoutParams.width = childWidth
            layoutParams.height = this@VerificationView.height
            child.layoutParams = layoutParams
            child.setPadding(0, 0, 0, 0)
            val x = (residue + childWidth) * i
            child.layout(x, 0, x + childWidth, this@VerificationView.height)
        }
        // The overlay is stretched over the whole control, on top of the boxes.
        val unused = getChildAt(codeLength)
        unused.layout(0, 0, width, this@VerificationView.height)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = MeasureSpec.getSize(widthMeasureSpec)
        height = MeasureSpec.getSize(heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Routes the context-menu paste action to mPasteListener with the clipboard's first item as
     * text. Every menu id is reported as handled and super is never called.
     */
    class VerifyEditText @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : AppCompatEditText(context, attrs, defStyleAttr) {
        var mPasteListener: PasteListener? = null

        fun interface PasteListener {
            fun onPaste(paste: String)
        }

        override fun onTextContextMenuItem(id: Int): Boolean {
            if (id == android.R.id.paste) {
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                if (clipboard.hasPrimaryClip() && clipboard.primaryClip != null && clipboard.primaryClip!!.itemCount > 0) {
                    mPasteListener?.onPaste("" + clipboard.primaryClip?.getItemAt(0)?.text)
                }
            }
            return true
        }
    }

}
