/*
 * Builds an explicit intent for a target activity and starts it from any context, merging extras
 * from an existing intent, a bundle and typed key-value pairs. When a restart is requested,
 * MainActivity is started in a new task before the target.
 */
package app.launch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.rendazo.sscm.ui.main.MainActivity
import java.io.Serializable

object ActivityLauncher {
    /**
     * Starts [clazz], copying the extras of [intent] and [bundle] and adding [args] as extras.
     */
    fun startActivity(context: Context?, clazz: Class<*>, intent: Intent? = null, bundle: Bundle? = null, vararg args: Pair<String, Any?>, isRestart: Boolean? = false) {
        // A null context ends the call silently, with nothing started.
        context ?: return
        val launchIntent = Intent(context, clazz)

        // A non-Activity context, such as an application or service context, has no task to start
        // into, so the platform rejects the start unless FLAG_ACTIVITY_NEW_TASK is set.
        if (context !is Activity) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Launch MainActivity in a new task first
        if (isRestart == true) {
            // Any throwable from this launch is swallowed, so the target activity is still started
            // afterwards.
            try {
                val pairs = arrayOf<Pair<String, String>?>("" to "")
                val restartIntent = Intent(context, MainActivity::class.java)
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val pair = pairs[0]
                restartIntent.putExtra(pair?.first, pair?.second)
                context.startActivity(restartIntent)
            } catch (e: Throwable) {
            }
        }

        // Extras merge in the order intent, bundle, then args, so a later source overwrites an
        // earlier one; a key "id" set in both the bundle and args ends with the args value.
        intent?.let {
            launchIntent.putExtras(it)
        }

        bundle?.let {
            launchIntent.putExtras(it)
        }

        args.forEach {
            // Pairs with an empty key or a null value are skipped.
            if (it.first.isNullOrEmpty()) {
                return@forEach
            }
            val key = it.first
            val value = it.second ?: return@forEach
            // Branches are tested in order, so the first matching type picks the putExtra
            // overload: a String lands as String before CharSequence or Serializable, and a value
            // that is both Parcelable and Serializable goes in as Parcelable. A value matching no
            // branch is dropped without error.
            when (value) {
                is String -> launchIntent.putExtra(key, value)

                is Int -> launchIntent.putExtra(key, value)

                is IntArray -> launchIntent.putExtra(key, value)

                is Long -> launchIntent.putExtra(key, value)

                is LongArray -> launchIntent.putExtra(key, value)

                is Float -> launchIntent.putExtra(key, value)

                is FloatArray -> launchIntent.putExtra(key, value)

                is Double -> launchIntent.putExtra(key, value)

                is DoubleArray -> launchIntent.putExtra(key, value)

                is Boolean -> launchIntent.putExtra(key, value)

                is BooleanArray -> launchIntent.putExtra(key, value)

                is Char -> launchIntent.putExtra(key, value)

                is CharArray -> launchIntent.putExtra(key, value)

                is Byte -> launchIntent.putExtra(key, value)

                is ByteArray -> launchIntent.putExtra(key, value)

                is Short -> launchIntent.putExtra(key, value)

                is ShortArray -> launchIntent.putExtra(key, value)

                is Parcelable -> launchIntent.putExtra(key, value)

                is Serializable -> launchIntent.putExtra(key, value)

                is CharSequence -> launchIntent.putExtra(key, value)

                is Bundle -> launchIntent.putExtra(key, value)

                is Array<*> -> {
                    // The element type is judged by the first element only; an empty array, or one
                    // whose first element is none of these types, adds nothing.
                    if (value.isNotEmpty()) {
                        when (value[0]) {
                            is String -> launchIntent.putExtra(key, value as Array<String>)

                            is CharSequence -> launchIntent.putExtra(key, value as Array<CharSequence>)

                            is Parcelable -> launchIntent.putExtra(key, value as Array<Parcelable>)
                        }
                    }
                }

                is ArrayList<*> -> {
                    // As with arrays, only the first element picks the list overload, and empty
                    // lists add nothing.
                    if (value.isNotEmpty()) {
                        when(value[0]) {
                            is Int     -> launchIntent.putIntegerArrayListExtra(key, value as ArrayList<Int>)

                            is String  -> launchIntent.putStringArrayListExtra(key, value as ArrayList<String>)

                            is CharSequence -> launchIntent.putCharSequenceArrayListExtra(key, value as ArrayList<CharSequence>)

                            is Parcelable  -> launchIntent.putParcelableArrayListExtra(key, value as ArrayList<Parcelable>)
                        }
                    }
                }
            }
        }
        // The target starts last, after the optional MainActivity launch.
        context.startActivity(launchIntent)
    }
}
