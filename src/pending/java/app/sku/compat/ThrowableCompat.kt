/*
 * Overrides a(cause, exception). When the Android SDK level can be read and is at least 19, or
 * when it cannot be read at all, exception is attached to cause with Throwable.addSuppressed.
 * Otherwise the superclass handles it.
 */
package app.sku.compat

import lb.a_2

open class ThrowableCompat : a_2() {

    private object SdkIntHolder {
        /**
         * Read once, when the holder is first used. It is null when the Build class or field is
         * missing, when the value is not an Int, or when the value is not positive.
         */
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
        // An unknown level counts as new enough, so without Android's Build class the
        // addSuppressed path is taken.
        return sdk == null || sdk >= level
    }

    override fun a(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.a(cause, exception)
        }
    }
}
