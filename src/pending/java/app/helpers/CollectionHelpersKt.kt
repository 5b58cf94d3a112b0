/*
 * Collection utilities: null-skipping add, hash collections presized from an expected count, list
 * compaction and element-to-index maps.
 */
package app.helpers

inline fun <T : Any> MutableCollection<T>.addIfNotNull(o: T?) {
    if (o != null) {
        add(o)
    }
}

// Initial capacity that holds expectedSize elements under the default load factor
private fun calculateCapacity(expectedSize: Int): Int {
    if (expectedSize < 3) return 3
    // Keeps expectedSize under the 0.75 load factor: 12 gives 12 + 4 + 1 = 17, and 12/17 is about
    // 0.71.
    return expectedSize + expectedSize / 3 + 1
}

fun <K : Any, V : Any> newHashMapWithCapacity(expectedSize: Int): HashMap<K, V> = HashMap(calculateCapacity(expectedSize))

fun <T : Any> newHashSetWithCapacity(expectedSize: Int): HashSet<T> = HashSet(calculateCapacity(expectedSize))

fun <T : Any> newLinkedHashSetWithCapacity(expectedSize: Int): LinkedHashSet<T> = LinkedHashSet(calculateCapacity(expectedSize))

/**
 * Lists of size 0 or 1 become new immutable lists; larger ones return the same trimmed receiver.
 */
fun <T> ArrayList<T>.compactList(): List<T> {
    return when (size) {
        0 -> emptyList()
        1 -> listOf(first())
        else -> {
            trimToSize()
            this
        }
    }
}

/**
 * A duplicate keeps its last index: [a, b, a] gives a=2, b=1.
 */
fun <T> Iterable<T>.associateIndices(): Map<T, Int> {
    val result = LinkedHashMap<T, Int>()
    forEachIndexed { i, t -> result.put(t, i) }
    return result
}
