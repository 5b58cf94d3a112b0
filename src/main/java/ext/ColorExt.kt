package ext

import androidx.core.content.ContextCompat
import com.rendazo.android.common.BaseApplication

/** The colour value of this colour resource id, read through the application context. */
fun Int.getColor(): Int = ContextCompat.getColor(BaseApplication.getAppContext(), this)
