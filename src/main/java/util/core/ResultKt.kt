/*
 * Wraps a Throwable as a Result.Failure and rethrows the exception held by any such failure value;
 * the suppression is what lets it reach Result's internal Failure class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util.core

@PublishedApi
internal fun createFailure(exception: Throwable): Any =
    Result.Failure(exception)

@PublishedApi
internal fun Any?.throwOnFailure() {
    if (this is Result.Failure) throw exception
}
