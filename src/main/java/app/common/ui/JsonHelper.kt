/*
 * Wraps one shared Gson instance. The plain methods let Gson exceptions reach the caller, while
 * the Safely variants catch any Throwable, report it to ErrorReporter with the input and return
 * null or an empty string. The overloads take either a Class or a reflect Type, and a Type can
 * describe a generic collection.
 */
package app.common.ui

import app.ext.ErrorReporter
import com.google.gson.Gson
import java.lang.reflect.Type

object JsonHelper {
    private val gson = Gson()

    /** Callers written against a singleton getter read the object through this. */
    val instance: JsonHelper get() = this

    /**
     * Use this Type overload for generic types such as lists; any failure is reported with the raw
     * JSON and yields null.
     */
    fun <T> parseArraySafely(
        json: String,
        type: Type,
    ): T? {
        return try {
            fromJsonType(json, type)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("parseArraySafely failed with json=$json, clazz=$type", t))
            null
        }
    }

    /**
     * A failure is reported with the raw JSON; the caller then gets null where it reads a value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> parseArraySafely(
        json: String,
        clazz: Class<T>,
    ): T = parseArraySafely<T>(json, clazz as Type) as T

    fun <T> fromJson(
        json: String?,
        clazz: Class<T>,
    ): T {
        // A null json makes Gson return null instead of throwing.
        return gson.fromJson(json, clazz)
    }

    fun <T> fromJson(
        json: String?,
        type: Type,
    ): T {
        return gson.fromJson(json, type)
    }

    fun <T> fromJsonType(
        json: String,
        type: Type,
    ): T {
        return gson.fromJson(json, type)
    }

    fun <T> fromJsonType(
        json: String,
        clazz: Class<T>,
    ): T {
        return gson.fromJson(json, clazz)
    }

    /**
     * A null json gives null with no report, because Gson returns null without throwing.
     */
    fun <T> parseObjectSafely(
        json: String?,
        clazz: Class<T>,
    ): T? {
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

    fun toJsonSafely(any: Any?): String {
        // A null input gives an empty string without calling Gson, whereas toJson(null) returns
        // the text "null".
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
