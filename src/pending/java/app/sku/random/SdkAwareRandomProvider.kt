/*
 * Overrides b() so that a new ub.a_2 is returned when the Android SDK level is at least 24 or
 * cannot be read. Otherwise the superclass result is returned.
 */
package app.sku.random

import app.sku.compat.ThrowableCompat
import kotlin.random.Random
import ub.a_2

open class SdkAwareRandomProvider : ThrowableCompat() {

    /**
     * This holder is separate from the one in ThrowableCompat and reads SDK_INT on its own first
     * use.
     */
    private object SdkIntHolder {
        val sdkInt: Int? = run {
            val buildStats = runCatching {
                val buildClass = Class.forName("android.os.Build\$VERSION")
                buildClass.getField("SDK_INT").get(null) as? Int
            }.getOrNull()
            buildStats?.takeIf { it > 0 }
        }
    }

    private fun isSdkAtLeast(level: Int): Boolean {
        val sdk = SdkIntHolder.sdkInt
        // A null level passes every check, so 24 is treated as met.
        return sdk == null || sdk >= level
    }

    override fun b(): Random {
        return if (isSdkAtLeast(24)) {
            a_2()
        } else {
            super.b()
        }
    }
}
