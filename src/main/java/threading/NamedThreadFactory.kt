/*
 * Builds threads that carry a numbered name, for telling them apart.
 */
package threading

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** ThreadFactory whose threads are named [name]-1, [name]-2, ... */
class NamedThreadFactory(private val name: String) : ThreadFactory {
    /**
     * Atomic, so two concurrent calls do not get the same number.
     */
    private val count = AtomicInteger()

    override fun newThread(r: Runnable): Thread = Thread(r, name + "-" + count.incrementAndGet())
}
