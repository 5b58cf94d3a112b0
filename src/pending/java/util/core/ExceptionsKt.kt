package util.core

/**
 * Adds the specified exception to the list of exceptions that were
 * suppressed to deliver this exception.
 *
 * @param exception the exception to be added to the suppressed exceptions
 */
inline fun Throwable.addSuppressed(exception: Throwable) {
    // A throwable is never recorded as suppressing itself.
    if (this !== exception) {
        lb.SuppressionHandler.addSuppressed(this, exception)
    }
}
