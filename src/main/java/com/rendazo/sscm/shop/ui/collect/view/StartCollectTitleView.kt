/*
 * Title bar view that inflates its layout when constructed, sizes the bar's height from the screen
 * size, and offers chainable setters for the title, a clickable right-hand text and a back button.
 * setRightText waits for the first layout pass. It then gives the title equal left and right
 * margins based on the wider of the back button and the right text, so the centered title does not
 * run under either one.
 */
package com.rendazo.sscm.shop.ui.collect.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import app.ext.dpToPx
import app.shop.binding.StartCollectTitleBinding
import com.rendazo.android.common.utils.ScreenUtils
import kotlin.math.max

class StartCollectTitleView : FrameLayout {

    /**
     * Set in initView, which every constructor reaches through the three-argument one, so it is
     * ready before any setter runs.
     */
    private lateinit var binding: StartCollectTitleBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initView()
    }

    fun initView() {
        binding = StartCollectTitleBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
        applyTitleHeight()
    }

    private fun applyTitleHeight() {
        binding.titleLayout.layoutParams = binding.titleLayout.layoutParams.apply {
            val s = ScreenUtils.getScreenSize(context)
            // The height is 14.7% of the first value returned by getScreenSize, truncated: a value
            // of 1080 gives 158.76, so 158 px.
            height = (s[0] * 14.7 / 100).toInt()
        }
    }

    fun setTitle(title: String?): StartCollectTitleView {
        binding.tvTitle.text = title
        return this
    }

    fun setRightText(text: String, onClickListener: View.OnClickListener?): StartCollectTitleView {
        binding.tvRight.visibility = View.VISIBLE
        binding.tvRight.text = text
        binding.tvRight.setOnClickListener(onClickListener)
        binding.tvRight.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the margins are computed only once; reassigning layoutParams
                // below requests another layout, which would otherwise run this listener again on
                // every pass.
                binding.tvRight.viewTreeObserver.removeOnGlobalLayoutListener(this)
                //标题左右边距取两侧控件中较宽者，保持标题居中且不被遮挡
                val backMargin =
                    (binding.ivBack.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                val backWidth = binding.ivBack.width + backMargin
                val endMargin =
                    (binding.tvRight.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        MarginLayoutParamsCompat.getMarginEnd(it)
                    } ?: 0
                val rightWidth = binding.tvRight.width + endMargin
                // Example: a back width of 40 plus a margin of 16 gives 56, and a right width of
                // 80 plus an end margin of 12 gives 92, so both sides of the title get 92 plus
                // 10dp converted to pixels.
                val margin = max(backWidth, rightWidth) + 10.dpToPx()
                val constraintLayout =
                    binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
                constraintLayout.leftMargin = margin
                constraintLayout.rightMargin = margin
                // Assigned back to the view so the new margins take effect in the next layout.
                binding.tvTitle.layoutParams = constraintLayout
            }
        })
        return this
    }

    fun showBackButton(activity: Activity): StartCollectTitleView {
        binding.ivBack.visibility = View.VISIBLE
        binding.ivBack.setOnClickListener {
            activity.onBackPressed()
        }
        return this
    }

    fun hideRightText() {
        binding.tvRight.visibility = View.GONE
    }

}
