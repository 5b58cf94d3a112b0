package ext

import androidx.core.content.ContextCompat
import com.rendazo.android.common.BaseApplication

/** The colour value of this colour resource id, read through the application context. */
fun Int.getColor(): Int = ContextCompat.getColor(BaseApplication.getAppContext(), this)

/** The colour value of the colour resource [id], read through the application context. */
fun colorRes(id: Int): Int = id.getColor()
