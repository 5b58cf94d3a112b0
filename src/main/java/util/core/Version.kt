package util.core

/**
 * Represents a version made of major, minor and patch components.
 *
 * @property major the major component of the version
 * @property minor the minor component of the version
 * @property patch the patch component of the version
 */
class Version internal constructor(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {

    /**
     * Packs the components into one Int, e.g. 1.7.10 -> 65536 + 1792 + 10 = 67338. Ordering,
     * equality and hashing use only this.
     */
    private val encoded = encode(major, minor, patch)

    constructor(major: Int, minor: Int) : this(major, minor, 0)

    private fun encode(major: Int, minor: Int, patch: Int): Int {
        // Each component must fit in 8 bits so the packed fields never overlap.
        require(major in 0..255 && minor in 0..255 && patch in 0..255) { "Version components are out of range: $major.$minor.$patch" }
        return major.shl(16) + minor.shl(8) + patch
    }

    /**
     * Cannot overflow, since encoded values lie within 0..0xFFFFFF.
     */
    override fun compareTo(other: Version): Int =
        this.encoded - other.encoded

    override fun equals(other: Any?): Boolean =
        this === other || other is Version && this.encoded == other.encoded

    override fun hashCode(): Int =
        encoded

    override fun toString() = "$major.$minor.$patch"

    companion object {
        @JvmField
        val CURRENT = VersionDefaults.currentVersion()
    }
}
