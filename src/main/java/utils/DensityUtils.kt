package utils

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.DimenUtils
import com.rendazo.sscm.shop.utils.openLink as postLinkData

/**
 * dp/sp to pixels through the app's display metrics (whole pixels unless the name says Float),
 * plus the colour, inflater and link helpers the screens reach through the same name.
 */
object DensityUtils {

    private fun context(): Context = BaseApplication.getAppContext()

    @JvmStatic
    fun dpToPx(dp: Int): Int = DimenUtils.dpToPx(context(), dp)

    @JvmStatic
    fun dpToPx(dp: Float): Int = DimenUtils.dpToPx(context(), dp)

    @JvmStatic
    fun dpToPx(dp: Double): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Double): Int = dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Double): Int = dpToPx(dp)

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = DimenUtils.dpToPx(context, dp)

    @JvmStatic
    fun dp2pxDouble(dp: Double): Int = dpToPx(dp)

    @JvmStatic
    fun dpToPxInt(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun toPx(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun fractionalDpToPx(dp: Double): Int = dpToPx(dp)

    @JvmStatic
    fun floatDpToPx(dp: Float): Int = dpToPx(dp)

    /** [dp] in pixels, with the fraction kept. */
    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = DimenUtils.contextDp2px(context(), dp)

    @JvmStatic
    fun dp2pxFloat(dp: Double): Float = dpToPxFloat(dp.toFloat())

    @JvmStatic
    fun spToPx(context: Context, sp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics).toInt()

    @JvmStatic
    fun spToPx(context: Context, sp: Int): Int = spToPx(context, sp.toFloat())

    @JvmStatic
    fun spToPx(sp: Int): Int = spToPx(context(), sp)

    @JvmStatic
    fun sp(sp: Int): Int = spToPx(sp)

    @JvmStatic
    fun sp2px(context: Context, sp: Int): Int = spToPx(context, sp)

    @JvmStatic
    fun getColor(colorRes: Int): Int = ContextCompat.getColor(context(), colorRes)

    /** LayoutInflater.from gives an Activity its window's inflater and any other context a new one. */
    @JvmStatic
    fun getLayoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

    /** The link goes out on the "link" bus, whose observer routes it by type and url. */
    @JvmStatic
    fun openLink(link: LinkData) = postLinkData(link)

    @JvmStatic
    fun handleLink(link: LinkData) = postLinkData(link)

    @JvmStatic
    fun jumpLink(link: LinkData) = postLinkData(link)

    @JvmStatic
    fun jumpToLink(link: LinkData) = postLinkData(link)
}
