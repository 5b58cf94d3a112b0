package app.helpers

fun Throwable.isProcessCanceled(): Boolean {
    var c: Class<*>? = javaClass
    do {
        // Matching by name needs no compile-time dependency on that class. Walking superclasses
        // also catches its subclasses.
        if (c!!.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
            return true
        }
        c = c.superclass
    } while (c != null)
    return false
}

// Throws e as it is; the return type lets callers write `throw rethrowUnchecked(e)`
fun rethrowUnchecked(e: Throwable): RuntimeException {
    throw e
}
