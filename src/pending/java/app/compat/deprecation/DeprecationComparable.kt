/*
 * Orders objects by deprecation level. When levels tie, an object ranks above another only if the
 * other is hidden and it is not.
 */
package app.compat.deprecation

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue

abstract class DeprecationComparable : Comparable<DeprecationComparable> {

    abstract fun deprecationLevel(): DeprecationLevelValue

    abstract fun isHidden(): Boolean

    override fun compareTo(other: DeprecationComparable): Int = compareByLevel(other)

    private fun compareByLevel(other: DeprecationComparable): Int {
        val baseResult = deprecationLevel().compareTo(other.deprecationLevel())
        if (baseResult != 0) return baseResult
        // A hidden receiver with an equal level always compares as 0.
        if (isHidden()) return baseResult
        return if (other.isHidden()) 1 else baseResult
    }
}
