/*
 * Wraps an inflated title bar layout in a FrameLayout, built in the constructor, and sizes its
 * root to 14.7% of the first value from ScreenUtils.getScreenSize. Most setters return this so
 * calls can be chained, but setBackground and setRightTextColor return nothing. Several methods
 * are plain aliases of setBackAction, which shows the back button and makes it call the activity's
 * onBackPressed.
 */
package com.rendazo.android.common.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import app.binding2.TitleBarBinding
import com.rendazo.android.common.utils.ScreenUtils

class TitleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(
        context,
        attrs,
        defStyleAttr
) {
    /**
     * Assigned in initView, which init calls, so it is ready before any setter can run.
     */
    private lateinit var binding: TitleBarBinding
    private lateinit var titleView: View

    fun setBackAction(activity: Activity): TitleView {
        binding.backButton.visibility = View.VISIBLE
        // A view holds one click listener, so this replaces any listener set earlier through
        // setBackClickListener, and vice versa.
        binding.backButton.setOnClickListener { activity.onBackPressed() }
        return this
    }

    fun bindActivity(activity: Activity): TitleView = setBackAction(activity)

    fun attachActivity(activity: Activity): TitleView = setBackAction(activity)

    fun setBackClickListener(listener: OnClickListener): TitleView {
        binding.backButton.visibility = View.VISIBLE
        binding.backButton.setOnClickListener(listener)
        return this
    }

    fun setOnViewClickListener(activity: Activity): TitleView = setBackAction(activity)

    init {
        initView()
    }

    fun initView() {
        // Inflated without a parent, so the root has no layout params until addView gives it
        // FrameLayout defaults. adjustHeight must therefore run after addView, or
        // titleView.layoutParams would be null.
        binding = TitleBarBinding.inflate(LayoutInflater.from(context))
        titleView = binding.root
        addView(titleView)
        adjustHeight()
    }

    /**
     * 14.7%的高度
     */
    fun adjustHeight() {
        val titleParams = titleView.layoutParams
        // E.g. a first value of 1080 gives 1080 × 14.7 / 100 = 158.76, truncated to 158 px.
        titleParams.height = (ScreenUtils.getScreenSize(context)[0] * 14.7 / 100).toInt()
        titleView.layoutParams = titleParams
    }

    fun setLeftIcon(iconRes: Int): TitleView {
        binding.backButton.setImageResource(iconRes)
        return this
    }

    fun setRightIcon(res: Int, clickListener: OnClickListener?): TitleView {
        binding.rightIcon.visibility = View.VISIBLE
        binding.rightIcon.setImageResource(res)
        // Passing null clears the icon's click listener while the icon stays visible.
        binding.rightIcon.setOnClickListener(clickListener)
        return this
    }

    fun setRightText(text: String, clickListener: OnClickListener?): TitleView {
        binding.rightText.visibility = View.VISIBLE
        binding.rightText.text = text
        binding.rightText.setOnClickListener(clickListener)
        return this
    }

    fun setTitleRes(@StringRes title: Int): TitleView {
        binding.titleText.setText(title)
        return this
    }

    fun setTitle(title: String?): TitleView {
        binding.titleText.text = title
        return this
    }

    fun setTitleText(title: String?): TitleView = setTitle(title)

    /** Tints the back and right icons. */
    fun setIconColor(@ColorInt color: Int): TitleView {
        binding.backButton.setColorFilter(color)
        binding.rightIcon.setColorFilter(color)
        return this
    }

    /** Shows the right text action, which only non-authors get. */
    fun showNonAuthorAction(show: Boolean): TitleView {
        // Changes only visibility; the text and listener come from setRightText, which itself
        // makes the text visible.
        binding.rightText.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    fun setTitleColor(@ColorInt color: Int): TitleView {
        binding.titleText.setTextColor(color)
        return this
    }

    /**
     * An overload of View.setBackground that colours the inner container rather than this
     * FrameLayout; it returns Unit, so it ends a chain.
     */
    fun setBackground(@ColorInt color: Int) {
        binding.container.setBackgroundColor(color)
    }

    fun setBackVisible(isVisible: Boolean): TitleView {
        binding.backButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        return this
    }

    fun setRightVisible(isVisible: Boolean): TitleView {
        binding.rightIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
        return this
    }

    fun setRightTextColor(@ColorInt colorInt: Int) {
        binding.rightText.setTextColor(colorInt)
    }

    /**
     * Exposes the inner views for callers that need more than the setters offer.
     */
    fun getLeftImageView(): ImageView {
        return binding.backButton
    }

    fun getRightText(): TextView {
        return binding.rightText
    }
}
