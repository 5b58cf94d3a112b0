package ext

import utils.DensityUtils

/** [dp] in pixels, as a float, at the application's display density. */
fun dpToPxFloat(dp: Double): Float = DensityUtils.dpToPxFloat(dp.toFloat())
