/*
 * Version made of any number of integer components, with a LATEST constant, an EMPTY instance and
 * a reader for a stream in which a count is followed by that many ints.
 */
package binary.version

import ic.BaseVersion
import java.io.DataInputStream
import java.io.InputStream

class BinaryVersion(vararg numbers: Int) : BaseVersion(*numbers) {
    /**
     * Returns `true` if this version is compatible with [LATEST].
     */
    val isCompatibleWithLatest: Boolean get() = isCompatible(LATEST)

    companion object {
        @JvmField
        val LATEST = BinaryVersion(1, 0, 7)

        @JvmField
        val EMPTY = BinaryVersion()

        fun readVersion(stream: InputStream): BinaryVersion {
            val dataStream = DataInputStream(stream)
            // Reads big-endian ints: the count first, then that many numbers. A count of 0 or less
            // gives an empty range and so a version with no numbers.
            val n = dataStream.readInt()
            val numbers = (1..n).map { dataStream.readInt() }.toIntArray()
            return BinaryVersion(*numbers)
        }
    }
}
