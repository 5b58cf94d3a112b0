/*
 * Reports when the current process started and how much memory it can still use. Both start times
 * are lazy, so /proc is read at most once per process and later reads reuse the cached value.
 * getMemoryStatus fills a reused MemoryInfo from ActivityManager, subtracts the low-memory
 * threshold, and caps what is left by the room the Java heap can still grow.
 */
package com.rendazo.android.monitor

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.system.Os
import android.system.OsConstants
import java.io.FileReader

internal class ProcessInfo {
    @SuppressLint("NewApi")
    object Real {
        private val runningProcessInfo = ActivityManager.RunningAppProcessInfo()
        private val memoryInfo = ActivityManager.MemoryInfo()

        val processStartUptimeMillis by lazy { Process.getStartUptimeMillis() }

        val processForkRealtimeMillis: Long by lazy { computeStartTimeMillis() }

        private fun computeStartTimeMillis(): Long {
            val myStarTimeJiffies = readStartTimeJiffies(Process.myPid())
            val clockHz = Os.sysconf(OsConstants._SC_CLK_TCK)
            // Converts ticks to milliseconds: 250000 ticks at 100 Hz gives 250000 * 1000 / 100 =
            // 2500000 ms.
            return myStarTimeJiffies * 1000 / clockHz
        }

        private fun readStartTimeJiffies(pid: Int): Long {
            FileReader("/proc/$pid/stat").buffered().use { BufferedReader ->
                val line = BufferedReader.readLine()
                // After the command name, index 19 is the starttime field (in clock ticks)
                val startTimeJiffies = line
                    .substringAfter(") ")
                    .split(' ')[19]
                    .toLong()
                return startTimeJiffies
            }
        }

        fun getMemoryStatus(context: Context): MemoryStatus {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            if (am.isLowRamDevice) return MemoryStatus.Unsupported
            am.getMemoryInfo(memoryInfo)
            if (memoryInfo.lowMemory) return MemoryStatus.Unavailable
            val availMemoryBytes = memoryInfo.availMem
            val thresholdBytes = memoryInfo.threshold
            val remainingMemoryBytes = availMemoryBytes - thresholdBytes
            if (remainingMemoryBytes > 0) {
                val runtime = Runtime.getRuntime()
                val heap = runtime.totalMemory() - runtime.freeMemory()
                val heapLimit = (runtime.maxMemory() - heap)
                // For example, 1500 MB available with a 500 MB threshold leaves 1000 MB, and if
                // the heap can grow only 300 MB more, the headroom is 300 MB.
                val heatHeadroom = remainingMemoryBytes.coerceAtMost(heapLimit)
                return MemoryStatus.Available(remainingMemoryBytes, heatHeadroom)
            }
            return MemoryStatus.Unavailable
        }
    }
}
