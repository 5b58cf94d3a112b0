package app.common.ui

import app.ext.ErrorReporter
import com.google.gson.Gson
import java.lang.reflect.Type

object JsonHelper {
    private val gson = Gson()

    /**
     * Any Throwable is reported together with the raw JSON, and the method returns null.
     */
    fun parseArraySafely(
        json: String,
        type: Type,
    ): Any? {
        return try {
            fromJsonType(json, type)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("parseArraySafely failed with json=$json, clazz=${type.javaClass}", t))
            null
        }
    }

    fun fromJson(
        json: String?,
        clazz: Class<*>,
    ): Any? {
        // Gson returns null for null input.
        return gson.fromJson(json, clazz)
    }

    fun fromJsonType(
        json: String,
        type: Type,
    ): Any? {
        return gson.fromJson(json, type)
    }

    fun parseObjectSafely(
        json: String?,
        clazz: Class<*>,
    ): Any? {
        return try {
            gson.fromJson(json, clazz)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("parseObjectSafely failed with json=$json, clazz=$clazz", t))
            null
        }
    }

    fun toJson(any: Any?): String {
        return gson.toJson(any)
    }

    /**
     * Null input and serialisation failures both give "", never Gson's "null".
     */
    fun toJsonSafely(any: Any?): String {
        if (any == null) {
            return ""
        }
        return try {
            gson.toJson(any)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("parseObjectToStringSafely failed with input=$any", t))
            ""
        }
    }
}
