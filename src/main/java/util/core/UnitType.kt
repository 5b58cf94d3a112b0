/*
 * Internal singleton object whose string form reads "kotlin.Unit".
 */
package util.core

@PublishedApi
internal object UnitType {
    override fun toString(): String = "kotlin.Unit"
}
