/*
 * Reads bundled JSON arrays from app assets into typed lists through one generic loader. Each
 * public method builds a Gson TypeToken for its element type and passes it with a fixed asset path
 * to loadList.
 */
package com.rendazo.sscm.privacy

import android.content.Context
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Type

/**
 * 从 assets 加载隐私合规数据（个人信息清单、第三方 SDK 清单）
 * 所有公开方法返回非空集合；失败时上报错误并返回空集合，不抛异常。
 */
object PrivacyAssetLoader {

    private const val SDK_LIST_PATH = "privacy/sdk_list.json"
    private const val PERSONAL_INFO_LIST_PATH = "privacy/personal_info_list.json"

    /**
     * 读取 assets 下指定路径的 JSON 文件并解析为 T 的列表。
     */
    private fun <T> loadList(context: Context, assetPath: String, type: Type): List<T> {
        // A missing asset, a read error or a parse exception is reported and yields an empty list.
        return try {
            // use closes the stream even when reading throws; the reader uses the default charset.
            val json = context.assets.open(assetPath).use { stream ->
                BufferedReader(InputStreamReader(stream)).readText()
            }
            // A null from parseArraySafely also becomes an empty list, but without a report.
            JsonHelper.parseArraySafely<List<T>>(json, type) ?: emptyList()
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("PrivacyAssetLoader load failed asset=$assetPath", t))
            emptyList()
        }
    }

    /** 个人信息列表，非空 */
    fun loadPersonalInfoList(context: Context): List<PrivacyPersonalInfoItem> {
        // The anonymous TypeToken subclass keeps the full generic type at runtime; the erased T in
        // loadList could not supply it.
        val type = object : TypeToken<List<PrivacyPersonalInfoItem>>() {}.type
        return loadList(context, PERSONAL_INFO_LIST_PATH, type)
    }

    /** 第三方 SDK 列表，非空 */
    fun loadSdkList(context: Context): List<PrivacySdkItem> {
        val type = object : TypeToken<List<PrivacySdkItem>>() {}.type
        return loadList(context, SDK_LIST_PATH, type)
    }
}
