/*
 * Routes map location-pick results back to the Activity that started the pick. An Activity first
 * registers its launcher. launchPick then stores a one-shot callback and starts the intent, and
 * the Activity's result handler passes the ActivityResult to dispatchResult, which removes the
 * callback and invokes it with the parsed location. Both maps have weak Activity keys and are
 * cleared in the Activity's onDestroy.
 */
package app.common.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.rendazo.android.common.data.MapConfigValue
import java.util.WeakHashMap

/**
 * 地图选点结果分发器。
 *
 * 以 [Activity] 为 key 区分不同 Activity 的 launcher 和 callback。
 */
object LocationPickDispatcher {

    // 每个 Activity 持有一个 launcher，在 Activity 销毁时释放。
    private val launchers = WeakHashMap<Activity, ActivityResultLauncher<Intent>>()

    /**
     * Holds one pending callback per Activity; a second launchPick before a result arrives
     * replaces the first.
     */
    private val pendingCallbacks = WeakHashMap<Activity, (MapConfigValue) -> Unit>()

    /**
     * 为 [activity] 注册选点 launcher，需在 [launchPick] 之前调用。
     */
    fun registerLauncher(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        launchers[activity] = launcher
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                launchers.remove(activity)
                pendingCallbacks.remove(activity)
            }
        })
    }

    /**
     * 启动选点 Activity。launcher 未注册时抛出 [IllegalStateException]。
     */
    fun launchPick(activity: Activity, intent: Intent, onResult: (MapConfigValue) -> Unit) {
        val launcher = launchers[activity]
            ?: error("LocationPickResultDispatcher: register launcher on ${activity::class.java.simpleName} before launch")
        pendingCallbacks[activity] = onResult
        launcher.launch(intent)
    }

    /** 分发选点结果，仅在 RESULT_OK 且解析出选点时回调。 */
    fun dispatchResult(activity: Activity, result: ActivityResult) {
        // The callback is removed before the checks, so it fires at most once and is dropped when
        // the result is cancelled or cannot be parsed.
        val callback = pendingCallbacks.remove(activity) ?: return
        if (result.resultCode == Activity.RESULT_OK) {
            val mapConfig = MapPickerHelper.parseSelectedLocation(result.data) ?: return
            callback.invoke(mapConfig)
        }
    }
}
