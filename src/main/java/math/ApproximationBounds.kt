/*
 * Pairs a lower and an upper value of one type.
 */
package math

internal data class ApproximationBounds<T>(val lower: T, val upper: T)
