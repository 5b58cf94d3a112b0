package app.common.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps at most one observer per key. Observing a key again first detaches the previous observer
 * from the bus.
 */
object LiveEventHelper {
    private val observerMap: ConcurrentHashMap<String, Observer<Any>> = ConcurrentHashMap()

    @JvmStatic
    fun observeEvent(
        lifecycleOwner: LifecycleOwner,
        key: String,
        type: Class<Any>,
        observer: Observer<Any>,
    ) {
        removeObserver(key, type)
        observerMap.put(key, observer)
        LiveEventBus
            .get(key, type)
            .observe(lifecycleOwner, observer)
    }

    @JvmStatic
    fun removeObserver(
        key: String,
        type: Class<Any>,
    ) {
        // Removing a key that was never observed does nothing.
        val observer: Observer<Any>? = observerMap.remove(key)
        if (observer == null) {
            return
        }
        LiveEventBus
            .get(key, type)
            .removeObserver(observer)
    }
}
