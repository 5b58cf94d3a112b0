package base

import androidx.core.content.ContextCompat
import com.rendazo.android.common.BaseApplication

/** Resource reads for the base library. */
object DensityUtils {

    /** The colour value of the colour resource [resId]. */
    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(BaseApplication.getAppContext(), resId)
}
