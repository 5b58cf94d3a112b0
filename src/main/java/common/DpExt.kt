package common

import android.util.TypedValue
import com.rendazo.android.common.BaseApplication

/** dp to pixels through the app's display metrics: Float keeps the fraction, Int truncates. */
fun Float.dpToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, BaseApplication.getAppContext().resources.displayMetrics)

fun Int.dpToPx(): Int = toFloat().dpToPx().toInt()

fun Int.dpToPxInt(): Int = dpToPx()
