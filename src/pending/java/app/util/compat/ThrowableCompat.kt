/*
 * Calls Throwable.addSuppressed by reflection and supplies a Random built by RandomProvider; both
 * methods are open for subclasses to override.
 */
package app.util.compat

import app.util.random.RandomProvider
import kotlin.random.Random

private object ThrowableMethods {
    val addSuppressedMethod = Throwable::class.java.methods
        .firstOrNull { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }

    val getSuppressedMethod = Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
}

open class ThrowableCompat {

    /**
     * The method is looked up once, when ThrowableMethods is first used; if no match was found,
     * this call does nothing.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun newRandom(): Random = RandomProvider()

}
