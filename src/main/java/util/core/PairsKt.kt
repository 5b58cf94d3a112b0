package util.core

/** Converts this to a [Pair] with this in the `first` and [that] in the `second`. */
public infix fun <A, B> A.to(that: B): Pair<A, B> = Pair(this, that)
