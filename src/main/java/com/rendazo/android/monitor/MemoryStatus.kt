package com.rendazo.android.monitor

/** Memory state of the device as [ProcessInfo.Real.getMemoryStatus] reports it. */
sealed class MemoryStatus {
    /** A low-RAM device: no figures are given. */
    object Unsupported : MemoryStatus()

    /** Memory is low, or nothing is left above the system's threshold. */
    object Unavailable : MemoryStatus()

    /** [remainingBytes] above the threshold, of which [heapHeadroomBytes] this process's heap can still take. */
    data class Available(val remainingBytes: Long, val heapHeadroomBytes: Long) : MemoryStatus()
}
