/*
 * Allows one observer per key: observeEvent first unregisters any stored observer for that key,
 * then stores the new one and binds it to the owner's lifecycle. The map is shared by all owners,
 * so observing the same key from a second owner detaches the first owner's observer.
 */
package app.common.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.concurrent.ConcurrentHashMap

object LiveEventHelper {
    private val observerMap: ConcurrentHashMap<String, Observer<*>> = ConcurrentHashMap()

    @JvmStatic
    fun <T> observeEvent(
        lifecycleOwner: LifecycleOwner,
        key: String,
        type: Class<T>,
        observer: Observer<T>,
    ) {
        removeObserver(key, type)
        observerMap.put(key, observer)
        LiveEventBus
            .get(key, type)
            .observe(lifecycleOwner, observer)
    }

    @JvmStatic
    fun <T> removeObserver(
        key: String,
        type: Class<T>,
    ) {
        // Removing from the map before unregistering means a second call for the same key finds
        // nothing and returns early.
        @Suppress("UNCHECKED_CAST")
        val observer: Observer<T>? = observerMap.remove(key) as Observer<T>?
        if (observer == null) {
            return
        }
        LiveEventBus
            .get(key, type)
            .removeObserver(observer)
    }
}
