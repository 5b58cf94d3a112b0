/*
 * Attaches a suppressed exception to a cause, natively on SDK 19 or later and through the parent
 * compat strategy on older levels.
 */
package app.compat.exception

import app.util.compat.ThrowableCompat

open class AddSuppressedStrategy : ThrowableCompat() {

    private object SdkHolder {
        /**
         * The SDK level is read reflectively; if it cannot be read or is not positive it is null,
         * which isSdkAtLeast treats as meeting any level.
         */
        private val sdkInt: Int? =
            runCatching { Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int }
                .getOrNull()
                ?.takeIf { it > 0 }

        fun isSdkAtLeast(level: Int): Boolean =
            sdkInt == null || sdkInt!! >= level
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (SdkHolder.isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }
}
