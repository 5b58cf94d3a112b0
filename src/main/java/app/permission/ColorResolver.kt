/*
 * Looks up colours and drawables by resource id through ContextCompat. resolveColor and resolve
 * both delegate to getColor, and resolve falls back to the application context when it is given
 * null.
 */
package app.permission

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Colours and drawables by resource id, through ContextCompat.
 */
object ColorResolver {

    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun resolveColor(context: Context, @ColorRes id: Int): Int = getColor(context, id)

    @JvmStatic
    fun resolve(context: Context?, @ColorRes id: Int): Int =
        getColor(context ?: com.rendazo.android.common.BaseApplication.getAppContext(), id)

    /**
     * The !! turns a null result from ContextCompat.getDrawable into a NullPointerException at
     * this call.
     */
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable = ContextCompat.getDrawable(context, id)!!
}
