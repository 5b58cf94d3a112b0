/*
 * Caps a NestedScrollView's height. The cap comes from a styleable attribute or from
 * updateMaxHeight, and -1 means no cap. Whenever the cap is positive, onMeasure swaps the incoming
 * height spec for an AT_MOST spec of that size.
 */
package com.rendazo.sscm.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.rendazo.sscm.R

/**
 * Main idea: NestedScrollView with a fixed max height
 */
class MaxHeightNestedScrollView : NestedScrollView {

  var mMaxHeight = -1

  constructor(context: Context): super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    if (attrs != null) {
      readStyle(context, attrs)
    }
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    if (attrs != null) {
      readStyle(context, attrs)
    }
  }

  private fun readStyle(context: Context, attrs: AttributeSet) {
    val typedArray = context.obtainStyledAttributes(
      attrs,
      R.styleable.MaxHeightNestedScrollView,
    )
    // Index 0 is the first attribute of the styleable; when it is absent, -1 is kept. match_parent
    // or wrap_content come back negative, which leaves the cap off.
    mMaxHeight = typedArray.getLayoutDimension(
      0,
      mMaxHeight,
    )
    typedArray.recycle()
  }

  fun updateMaxHeight(maxHeight: Int) {
    // Non-positive values are ignored, so this method cannot remove a cap once it is set.
    if (maxHeight <= 0) {
      return
    }
    mMaxHeight = maxHeight
    requestLayout()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // A positive cap replaces the parent's spec entirely: a 400 px cap inside an EXACTLY 300 spec
    // still measures up to 400.
    val newHeightMeasureSpec = if (mMaxHeight > 0) {
      MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
    } else {
      heightMeasureSpec
    }
    super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
  }
}
