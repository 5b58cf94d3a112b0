package app.sku.visibility

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue

/**
 * Sorted by deprecation level first. The public-API flag only matters when levels are equal.
 */
abstract class Visibility : Comparable<Visibility> {
    abstract fun isPublicAPI(): Boolean

    abstract val deprecationLevel: DeprecationLevelValue

    // On equal levels, a non-public entry sorts after a public one.
    override fun compareTo(other: Visibility): Int {
        val result = deprecationLevel.compareTo(other.deprecationLevel)
        return if (result == 0) other.isPublicAPI().compareTo(isPublicAPI()) else result
    }
}
