/*
 * Supplies the fixed Version 1.7.10 that Version.CURRENT is initialised from.
 */
package util.core

internal object VersionDefaults {
    @JvmStatic
    fun currentVersion(): Version = Version(1, 7, 10)
}
