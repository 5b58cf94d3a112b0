/*
 * Wraps one shared Gson instance that parses JSON into types or classes and serializes objects
 * back. The plain methods let Gson exceptions propagate. The Safely variants catch any Throwable,
 * report it through ErrorReporter with the input attached, and return null or an empty string
 * instead.
 */
package app.permission

import com.google.gson.Gson
import java.lang.reflect.Type
import app.ext.ErrorReporter

object GsonUtils {

    private val gson: Gson = Gson()

    fun <T> parseType(json: String, type: Type): T {
        return gson.fromJson(json, type)
    }

    fun <T> parseTypeSafely(json: String, type: Type): T? {
        return try {
            parseType<T>(json, type)
        } catch (e: Throwable) {
            ErrorReporter.report(
                Throwable(
                    "parseArraySafely failed with json=$json, clazz=$type",
                    e
                )
            )
            null
        }
    }

    fun <T> parseClass(json: String?, clazz: Class<T>): T {
        return gson.fromJson(json, clazz)
    }

    fun <T> parseClassSafely(json: String?, clazz: Class<T>): T? {
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("parseObjectSafely failed with json=$json, clazz=$clazz", e))
            null
        }
    }

    fun toJson(any: Any?): String {
        return gson.toJson(any)
    }

    /**
     * Null input and a serialization failure both give an empty string, whereas toJson(null)
     * returns the text null.
     */
    fun toJsonSafely(any: Any?): String {
        return if (any == null) {
            ""
        } else {
            try {
                gson.toJson(any)
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("parseObjectToStringSafely failed with input=$any", e))
                ""
            }
        }
    }

}
