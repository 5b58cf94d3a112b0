/*
 * Looks for signs of runtime method hooking in two ways: it scans the current call stack for
 * specific class and method names, and it checks whether StackTraceElement.getClassName is
 * declared native. checkXposed runs this check in a coroutine, writes the result to the same
 * env.log path that RootCheckUtils uses, and then calls the callback.
 */
package com.rendazo.android.monitor

import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.utils.CoroutineUtils
import kotlinx.coroutines.launch
import storage.FileHelper
import java.io.File
import java.lang.reflect.Modifier

object XposedCheckUtils {
    val logFilePath: String =
        BaseApplication.getAppContext().getExternalFilesDir(null)?.absolutePath + File.separator + "env.log"

    /**
     * Reads the method's modifier bits. The result is true only when the NATIVE bit (0x100 in
     * java.lang.reflect.Modifier) is set, and false if the method cannot be found.
     */
    private fun isGetClassNameHooked(): Boolean {
        try {
            val getClassNameMethod = StackTraceElement::class.java.getDeclaredMethod("getClassName")
            return getClassNameMethod.modifiers and Modifier.NATIVE != 0
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            return false
        }
    }

    fun isXposedDetected(): Boolean {
        try {
            // Throwing and catching at once captures the frames of the current call chain as an
            // array.
            throw Exception("xposed check")
        } catch (e: Exception) {
            val ste = e.stackTrace
            // 统计堆栈信息中是否存在特定调用
            var runInitCount = 0
            for (tmp in ste) {
                // The increment only runs when the class name matches, because && short-circuits.
                // For example, ZygoteInit frames at indexes 5 and 9 give counts 1 and 2, and the
                // second one returns true.
                if ("com.android.internal.os.ZygoteInit" == tmp.className && ++runInitCount == 2) {
                    return true
                }
                // Each remaining check needs an exact class name and an exact method name on the
                // same frame, and the first frame that matches ends the scan.
                if ("com.saurik.substrate.MS\$2" == tmp.className && "invoke" == tmp.methodName) {
                    return true
                }
                if ("de.robv.android.xposed.XposedBridge" == tmp.className && "main" == tmp.methodName) {
                    return true
                }
                if ("de.robv.android.xposed.XposedBridge" == tmp.className && "handleHookedMethod" == tmp.methodName) {
                    return true
                }
            }
            // This is reached only when no frame matched, so the reflection check is the last
            // probe.
            if (isGetClassNameHooked()) {
                return true
            }
            return false
        }
    }

    fun checkXposed(callback: () -> Unit) {
        CoroutineUtils.defaultScope.launch {
            val sb = StringBuilder()
            sb.append("'\n'Xposed check: ")
            sb.append(isXposedDetected())
            // Whether this appends to or replaces what checkRootWriteFile wrote depends on
            // FileHelper.writeFile, since both write to the same file.
            FileHelper.writeFile(logFilePath, sb.toString())
            callback.invoke()
        }
    }
}
