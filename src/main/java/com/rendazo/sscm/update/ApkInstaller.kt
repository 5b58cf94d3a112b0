/*
 * Launches the system package installer for a downloaded APK and computes a file's MD5 as hex.
 * installApk chooses a file URI or a FileProvider content URI depending on the platform version,
 * and can end the process after the installer starts. computeMd5 returns an empty string instead
 * of throwing.
 */
package com.rendazo.sscm.update

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.ext.ErrorReporter
import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest
import kotlin.system.exitProcess

fun installApk(
    context: Context,
    file: File,
    isCompel: Boolean,
) {
    val intent = Intent(Intent.ACTION_VIEW)
    // Below Android N the raw file URI is passed directly. From N on, the content URI's authority
    // must match a provider declared as the package name plus ".fileprovider".
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        intent.setDataAndType(
            Uri.fromFile(file),
            "application/vnd.android.package-archive",
        )
    } else {
        val apkUri =
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file,
            )
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val resInfoList =
            context.packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY,
            )
        // Grants read access on the URI to each package whose activity can handle the intent.
        for (info in resInfoList) {
            context.grantUriPermission(
                info.activityInfo.packageName,
                apkUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION,
            )
        }
    }
    // Required because the context need not be an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
    // When compelled, the app exits right after the installer activity is launched.
    if (isCompel) {
        exitProcess(0)
    }
}

fun computeMd5(file: File): String {
    if (!file.isFile) {
        return ""
    }
    val buffer = ByteArray(1024)
    try {
        val md5 = MessageDigest.getInstance("MD5")
        FileInputStream(file).use { input ->
            while (true) {
                val len = input.read(buffer, 0, 1024)
                if (len == -1) break
                md5.update(buffer, 0, len)
            }
        }
        // Signum 1 keeps the value positive, and %032x pads leading zeros. For example, a digest
        // starting with byte 0x0a still yields 32 digits beginning "0a".
        val digestValue = BigInteger(1, md5.digest())
        return String.format("%032x", digestValue)
    } catch (e: Throwable) {
        ErrorReporter.report(e)
        return ""
    }
}
