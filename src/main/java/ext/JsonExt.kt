package ext

import com.google.gson.Gson

private val gson = Gson()

/** This object as JSON text; "" when Gson cannot write it. */
fun Any.toJson(): String = try {
    gson.toJson(this)
} catch (e: Throwable) {
    ""
}
